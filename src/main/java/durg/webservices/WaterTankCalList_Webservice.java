/*
 * Posts a key to the tanker-calendar URL and gathers each "tank_date_time" value from the reply's
 * "response" array. On a "true" status, it saves the result through
 * SessionManager.saveWaterTankCalList. doInBackground builds dateTime and the reply fields.
 * onPostExecute dismisses the progress dialog, saves without any message on success, and otherwise
 * shows the server message or a network alert. No listener is called, so the saved value is the
 * only output.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;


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

/** Fetches the booked tanker slots and stores them as pref "tank_date_time" for WaterTankCalender. */
public class WaterTankCalList_Webservice extends AsyncTask<Void, Void, Void> {

	InputStream is;
	/**
	 * response stays null unless the body was fully read, and that null drives the network alert.
	 */
	String status, msg, response;
	ProgressDialog pDialog;
	Context contxt;
	String key;
	/**
	 * The accumulator starts empty, and each slot is appended with a trailing "--".
	 */
	String dateTime = "";
	SessionManager sm;

	public WaterTankCalList_Webservice(Context contxt, String key) {
		this.contxt = contxt;
		this.key = key;
		sm = new SessionManager();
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

		// Created before the try so that the finally block can shut down its connection manager
		// however the request ends.
		DefaultHttpClient hc = new DefaultHttpClient();
		try {
			List<NameValuePair> params2 = new ArrayList<NameValuePair>();
			// The caller's key is the only form field sent.
			params2.add(new BasicNameValuePair("key", key));

			HttpPost post = new HttpPost(HttpUrl.getWaterTankCalList);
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
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			hc.getConnectionManager().shutdown();
		}

		try {
			// getString throws when status or message is missing, which sends control to the catch
			// below.
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
				if (status.equals("true")) {
					JSONArray calArr = jObj.getJSONArray("response");
					for (int i = 0; i < calArr.length(); i++) {
						JSONObject jcal = calArr.getJSONObject(i);
						// Every value is followed by "--", so two slots "a" and "b" give "a--b--".
						// An empty array gives "", which is still saved.
						dateTime = dateTime + jcal.getString("tank_date_time") + "--";
					}
				}
			}
		} catch (Exception e) {
			// Clearing status after a parse failure keeps a partial dateTime from being saved and
			// shows the message dialog instead.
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
				// Success produces no visible feedback; the dismissal of the progress dialog is
				// the only sign that the call ended.
				sm.saveWaterTankCalList(contxt, dateTime);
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
