/*
 * Loads the booking reasons and the hall names with their fees for the community hall form, using
 * one background request. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground posts the key, reads the whole body into response, and parses it into reasonList,
 * hallList and hallFee. onPostExecute dismisses the dialog, then either saves the lists through
 * SessionManager and passes them to the listener, or shows an alert. The fields carry all state
 * between these AsyncTask phases, so each instance serves a single execute call.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.bravator.CommunityHallRental;

import durg.data.HttpUrl;
import durg.data.SessionManager;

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

/** Fetches the booking reasons and the halls with fees for CommunityHallRental, each list ending in its hint. */
public class CommunityFormList_Webservice extends AsyncTask<Void, Void, Void> {

	/**
	 * The response stream from the POST. It stays null when the request throws, which makes the
	 * reader below fail and leaves response null.
	 */
	InputStream is;
	String status, msg, response;
	ProgressDialog pDialog;
	Context contxt;
	String key;
	/**
	 * Holds the hall entries as name:fee joined by "---". It starts empty so the first entry gets
	 * no leading separator.
	 */
	String hallFee = "";
	List<String> reasonList = new ArrayList<String>();
	List<String> hallList = new ArrayList<String>();
	SessionManager sm;
	CommunityHallRental.DataListner listner;

	/**
	 * key is the only form field posted. listner receives the parsed lists when the server reports
	 * success.
	 */
	public CommunityFormList_Webservice(Context contxt, boolean flag, String key, CommunityHallRental.DataListner listner) {
		this.contxt = contxt;
		this.key = key;
		this.listner = listner;
		sm = new SessionManager();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait...");
		// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
			List<NameValuePair> params2 = new ArrayList<NameValuePair>();
			params2.add(new BasicNameValuePair("key", key));

			DefaultHttpClient hc = new DefaultHttpClient();
			HttpPost post = new HttpPost(HttpUrl.getComHallList);
			post.setEntity(new UrlEncodedFormEntity(params2));
			HttpResponse httpResponse = hc.execute(post);
			HttpEntity entity = httpResponse.getEntity();
			is = entity.getContent();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reads the body line by line and adds a newline after each line. A null stream throws
		// here and response stays null, which onPostExecute reports as a slow network.
		try {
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
			// Expects status and message at the top level. Only status "true" leads to reading the
			// reason and hall arrays.
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
				if (status.equals("true")) {
					JSONArray reasonArr = jObj.getJSONArray("reason");
					for (int i = 0; i < reasonArr.length(); i++) {
						reasonList.add(reasonArr.getJSONObject(i).getString("reason"));
					}
					// A fixed hint entry is appended after the server reasons, so it is the last
					// item of reasonList whenever the arrays parse.
					reasonList.add("कारण");
					JSONArray hallArr = jObj.getJSONArray("hall");
					for (int i = 0; i < hallArr.length(); i++) {
						JSONObject jhall = hallArr.getJSONObject(i);
						String hall = jhall.getString("hall_name");
						// The separator goes only between entries. With halls A at fee 500 and B
						// at fee 700, hallFee becomes A:500---B:700.
						if (hallFee.length() != 0) {
							hallFee = hallFee + "---";
						}
						hallFee = hallFee + hall + ":" + jhall.getString("hall_fee");
						hallList.add(hall);
					}
					// hallList also ends with a fixed hint entry after the server's hall names.
					hallList.add("सामुदायिक भवन की सूची");
				}
			}
		} catch (Exception e) {
			// Clearing status sends onPostExecute to the alert branch instead of the listener,
			// even if the lists were partly filled.
			status = null;
			Log.e("JSON Parser", "Error parsing data " + e.toString());
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		pDialog.dismiss();

		// A null response means the request or the read failed. A reply with any status other than
		// "true" shows the server message.
		if (response != null) {
			if ("true".equals(status)) {
				// Both lists are joined with "---" for storage, the same separator used inside
				// hallFee. The saved strings therefore include the hint entries.
				sm.saveCommHallList(contxt, TextUtils.join("---", reasonList),
						TextUtils.join("---", hallList), hallFee);
				listner.onSuccess(reasonList, hallList, hallFee);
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
