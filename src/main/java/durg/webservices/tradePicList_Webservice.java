/*
 * Posts a registration id and status to HttpUrl.get_trade_pic_list in the background, reads the
 * UTF-8 reply and, when its JSON status is "true", joins the eight picture fields into picList for
 * the history listener's onTradePicsSuccess. A progress dialog shown in onPreExecute stays until
 * onPostExecute dismisses it. onPostExecute then delivers picList or shows the server message or a
 * slow-network alert, based on the response, status and msg fields doInBackground left behind.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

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
import org.json.JSONObject;

/** Fetches the picture URLs of a trade registration as one comma-separated list, slot order f,b,r,l,p,t,e,pay. */
public class tradePicList_Webservice extends AsyncTask<Void, Void, Void> {

	InputStream is;
	String status, msg, response;
	ProgressDialog pDialog;
	Context contxt;
	/**
	 * Both are posted unchanged, as form fields reg_id and status.
	 */
	String reg_id, regStatus;
	/**
	 * Stays "" unless the reply's status is "true".
	 */
	String picList = "";
	/**
	 * Array order fixes each URL's position in picList; eight keys give seven commas.
	 */
	String[] picKeys = { "imagepath_f", "imagepath_b", "imagepath_r", "imagepath_l",
			"imagepath_p", "imagepath_t", "imagepath_e", "imagepath_pay" };
	TradePage_History.HistoryDataListner listner;

	public tradePicList_Webservice(Context contxt, String regStatus, TradePage_History.HistoryDataListner listner, String reg_id) {
		this.contxt = contxt;
		this.regStatus = regStatus;
		this.listner = listner;
		this.reg_id = reg_id;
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
			params2.add(new BasicNameValuePair("reg_id", reg_id));
			params2.add(new BasicNameValuePair("status", regStatus));

			DefaultHttpClient hc = new DefaultHttpClient();
			HttpPost post = new HttpPost(HttpUrl.get_trade_pic_list);
			post.setEntity(new UrlEncodedFormEntity(params2));
			HttpResponse httpResponse = hc.execute(post);
			HttpEntity entity = httpResponse.getEntity();
			is = entity.getContent();
		} catch (UnsupportedEncodingException e) {
			// A failure here leaves is null, so the reading below throws, response stays null and
			// the slow-network alert is shown.
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,
					"UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
			response = sb.toString();
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
		} finally {
			try {
				// Closes the stream when reading threw before the close above.
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
				if (status.equals("true")) {
					// An empty slot keeps its place, so each URL stays at its slot's position; a
					// registration with no pictures at all gives "".
					for (int i = 0; i < picKeys.length; i++) {
						// getString throws when a key is absent, so one missing slot fails the
						// whole parse and clears status.
						String pic = jObj.getString(picKeys[i]);
						if (i != 0) {
							picList = picList + ",";
						}
						picList = picList + pic;
					}
					// With every slot empty the loop builds ",,,,,,,", which strips to nothing and
					// becomes ""; one picture in slot b gives ",x,,,,,," and is kept as it is.
					if (picList.replace(",", "").length() == 0) {
						picList = "";
					}
				}
			}
		} catch (Exception e) {
			// Clears status so onPostExecute shows msg, which is the server message when it was
			// read before the failure.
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
				// Receives "" when the registration has no pictures at all.
				listner.onTradePicsSuccess(picList);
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
