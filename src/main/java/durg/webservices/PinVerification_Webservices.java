/*
 * Runs PIN verification off the UI thread. doInBackground reads the mobile number from the
 * "LoginCredentials" preferences, posts it with the entered PIN, and keeps status, msg and, on
 * success, user_id. onPostExecute then stores the id and moves to the next screen, or shows the
 * server message or the network alert. The mobile number must already be in those preferences; if
 * it is absent, an empty string is sent.
 */
package durg.webservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.CategoryScreen;

import durg.data.HttpUrl;
import durg.data.SessionManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

// Checks the SMS PIN of the saved mobile at sms_verification.php; saves the citizen's user id and opens CategoryScreen.
public class PinVerification_Webservices extends AsyncTask<Void, Void, Void> {
	Context contxt;
	/**
	 * user_id is set only when status is "true", and it is the value onPostExecute hands to
	 * SessionManager.
	 */
	String pin, user_id, response, status, msg;
	ProgressDialog pDialog;
	InputStream is;

	/**
	 * contxt must be an Activity: it reads preferences here, hosts the dialogs and is cast to
	 * finish the screen on success.
	 */
	public PinVerification_Webservices(Context contxt, String pin) {
		this.contxt = contxt;
		this.pin = pin;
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
			// Read on the worker thread at request time. A missing mobile_no key gives "" rather
			// than null.
			SharedPreferences sp = contxt.getSharedPreferences("LoginCredentials", Context.MODE_PRIVATE);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("mobile_no", sp.getString("mobile_no", "")));
			nameValuePairs.add(new BasicNameValuePair("pin", pin));
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(HttpUrl.SMS_verification);
			// No charset argument is given here, so the library's default encoding applies to the
			// mobile number and PIN.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse httpresponse = httpclient.execute(httppost);
			is = httpresponse.getEntity().getContent();
		} catch (IOException e) {
			// Only logged; is stays null and the read below fails, so response stays null.
			e.printStackTrace();
		}
		try {
			// A null stream throws here into the catch. Otherwise the body is rebuilt line by line
			// with "\n".
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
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
				if (status.equals("true")) {
					// Read only after a "true" status; a missing key throws and is logged by the
					// catch below.
					user_id = jObj.getString("user_id");
				}
			}
		} catch (Exception e) {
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
				// Stores the id before starting CategoryScreen, so it is already saved when that
				// screen opens.
				new SessionManager().saveUserId(contxt, user_id);
				Intent intent = new Intent(contxt, CategoryScreen.class);
				contxt.startActivity(intent);
				((Activity) contxt).finish();
			} else {
				// Shows the server message for any status other than "true", including a null
				// status when the body was not JSON.
				new AlertDialog.Builder(contxt).setTitle("Message").setMessage(msg)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
			}
		} else {
			// Reached only when no body could be read.
			new AlertDialog.Builder(contxt).setTitle("Message")
					.setMessage("Your network is slow. Please come to network area.")
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
		}
	}
}
