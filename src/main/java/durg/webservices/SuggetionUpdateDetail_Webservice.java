/*
 * Sends a user's name, mobile number, suggestion text and date to the suggestion-update URL as a
 * UTF-8 form POST, then reports the server's JSON reply. onPreExecute shows a progress dialog on
 * the UI thread, and onPostExecute dismisses it there. In between, doInBackground fills the shared
 * fields response, status and msg, and onPostExecute branches on them. A status of "true" gives a
 * short toast, any other status an alert with the server message, and a null response a fixed
 * network alert.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import durg.data.HttpUrl;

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
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

// Sends a citizen's suggestion to update_suggetion.php and shows the server's message.
public class SuggetionUpdateDetail_Webservice extends AsyncTask<Void, Void, Void> {
	Context contxt;
	/**
	 * response stays null unless the whole body was read; status and msg stay null unless the body
	 * parses as JSON with both keys.
	 */
	String user_name, mobile_no, suggetion, date, response, status, msg;
	ProgressDialog pDialog;
	InputStream is;

	public SuggetionUpdateDetail_Webservice(Context contxt, String user_name, String mobile_no, String suggetion, String date) {
		this.contxt = contxt;
		this.user_name = user_name;
		this.mobile_no = mobile_no;
		this.suggetion = suggetion;
		this.date = date;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait...");
		// The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("user_name", user_name));
			nameValuePairs.add(new BasicNameValuePair("mobile_no", mobile_no));
			nameValuePairs.add(new BasicNameValuePair("suggetion", suggetion));
			nameValuePairs.add(new BasicNameValuePair("date", date));
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(HttpUrl.update_suggetions);
			// The explicit UTF-8 keeps non-ASCII names and suggestion text intact in the form
			// body.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse httpresponse = httpclient.execute(httppost);
			is = httpresponse.getEntity().getContent();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// If the request above failed, is is still null and this constructor throws. The catch
			// below absorbs that, response stays null, and the user sees the network alert.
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
			// Parsing is skipped when nothing was read; getString throws on a missing key, which
			// leaves the later fields unset.
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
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
			// Comparing from the literal side tolerates a null status. getString also turns a JSON
			// boolean true into "true", so both forms count as success.
			if ("true".equals(status)) {
				Toast.makeText(contxt, msg, Toast.LENGTH_SHORT).show();
			} else {
				new AlertDialog.Builder(contxt).setTitle("Message").setMessage(msg)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
			}
		} else {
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
