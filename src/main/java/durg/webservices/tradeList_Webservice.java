/*
 * Posts a form field "key" to HttpUrl.getTradeList in the background, reads the reply as UTF-8
 * text and parses its JSON into a fee string and a list of business names for one of two listener
 * types. onPreExecute shows a progress dialog. doInBackground fills the shared fields is,
 * response, status, msg, feeList and list. onPostExecute runs back on the UI thread, dismisses the
 * dialog and reads those fields to either deliver the results or show an alert.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.TradeForm;
import com.bravator.TradePage_History;

import durg.data.HttpUrl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/** Fetches the trade list with fees; "name:fee;form<>next" records for TradeForm, "name:fee" for key "trd". */
public class tradeList_Webservice extends AsyncTask<Void, Void, Void> {

	InputStream is;
	String status, msg, response;
	ProgressDialog pDialog;
	Context contxt;
	/**
	 * Left as "" by the TradeForm constructor and posted unchanged; any value other than "trd"
	 * makes each record carry form_name and next_form.
	 */
	String key = "";
	/**
	 * Records joined by "---"; with key "trd" and trades A (fee 100) and B (fee 50) it becomes
	 * "A:100---B:50".
	 */
	String feeList = "";
	/**
	 * Business names in reply order, followed by one fixed entry appended after the loop.
	 */
	List<String> list = new ArrayList<String>();
	/**
	 * Only one of the two listeners is set, by whichever constructor ran; onPostExecute prefers
	 * listner when it is non-null.
	 */
	TradeForm.DataListner listner;
	TradePage_History.HistoryDataListner historyListner;

	public tradeList_Webservice(Context contxt, TradeForm.DataListner listner) {
		this.contxt = contxt;
		this.listner = listner;
	}

	public tradeList_Webservice(Context contxt, TradePage_History.HistoryDataListner historyListner, String key) {
		this.contxt = contxt;
		this.historyListner = historyListner;
		this.key = key;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait...");
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
			List<NameValuePair> params2 = new ArrayList<NameValuePair>();
			params2.add(new BasicNameValuePair("key", key));

			DefaultHttpClient hc = new DefaultHttpClient();
			HttpPost post = new HttpPost(HttpUrl.getTradeList);
			post.setEntity(new UrlEncodedFormEntity(params2));
			HttpResponse httpResponse = hc.execute(post);
			HttpEntity entity = httpResponse.getEntity();
			is = entity.getContent();
		} catch (UnsupportedEncodingException e) {
			// On any of these failures is stays null; the reader below then throws, response stays
			// null and the user gets the slow-network alert.
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// readLine strips line endings, so each line gets "\n" back and the text keeps its
			// line breaks.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,
					"UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			response = sb.toString();
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		try {
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
				// Only the string "true" fills the results; any other status leaves feeList and
				// list empty, and msg is shown instead.
				if (status.equals("true")) {
					JSONArray tradeArr = jObj.getJSONArray("response");
					for (int i = 0; i < tradeArr.length(); i++) {
						JSONObject jtrade = tradeArr.getJSONObject(i);
						String name = jtrade.getString("business_name");
						String record = name + ":" + jtrade.getString("fee");
						if (!key.equals("trd")) {
							record = record + ";" + jtrade.getString("form_name") + "<>" + jtrade.getString("next_form");
						}
						// The separator goes only between records, so the string never starts with
						// "---".
						if (feeList.length() != 0) {
							feeList = feeList + "---";
						}
						feeList = feeList + record;
						list.add(name);
					}
					// Added after every name, even when the array is empty, so a successful list
					// holds at least this one entry.
					list.add("व्यवसाय का विवरण");
				}
			}
		} catch (Exception e) {
			// Any JSON failure, a missing field included, clears status so an alert shows msg,
			// which holds the server message only if it was read before the failure; partly built
			// results are not delivered.
			status = null;
			Log.e("JSON Parser", "Error parsing data " + e.toString());
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		pDialog.dismiss();

		if (response != null) {
			if ("true".equals(status)) {
				if (listner != null) {
					listner.onFeeSuccess(feeList);
					listner.onSuccess(list);
				} else {
					historyListner.onFeeSuccess(feeList);
					historyListner.onSuccess(list);
				}
			} else {
				new AlertDialog.Builder(contxt)
						.setTitle("Message")
						.setMessage(msg)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
			}
		} else {
			// A null response means the request or the reading failed, not that the server
			// refused.
			new AlertDialog.Builder(contxt)
					.setTitle("Message")
					.setMessage("Your network is slow. Please come to network area.")
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).create().show();
		}
	}
}
