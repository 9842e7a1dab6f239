/*
 * Downloads the officer contact list in the background and passes it to a MainActivity listener.
 * doInBackground posts with no body and turns each array entry into an ItemRow with a name, a
 * designation and four phone fields, while also setting status and msg. onPostExecute calls
 * onSuccess only for status "true"; for any other status, or a failed parse, it just dismisses the
 * dialog and makes no callback. Only an unread body brings up the network alert.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.ItemRow;
import com.bravator.MainActivity;

import durg.data.HttpUrl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

// Loads the corporation officers' directory from get_officers_list.php for the swipe list.
public class RetriveOfficersList_Webservice extends AsyncTask<Void, Void, Void> {
	Context contxt;
	/**
	 * msg is parsed but not used by onPostExecute, which has no failure callback.
	 */
	String response, status, msg;
	ProgressDialog pDialog;
	InputStream is;
	MainActivity.DataListner listner;
	/**
	 * Handed to onSuccess only after a "true" status, so rows parsed before a failure are never
	 * delivered.
	 */
	ArrayList<ItemRow> list = new ArrayList<ItemRow>();

	public RetriveOfficersList_Webservice(Context contxt, MainActivity.DataListner listner) {
		this.contxt = contxt;
		this.listner = listner;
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
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(HttpUrl.getOfficerList);
			// An empty POST; no parameters are sent.
			HttpResponse httpresponse = httpclient.execute(httppost);
			is = httpresponse.getEntity().getContent();
		} catch (IOException e) {
			// Only logged; is stays null, so the read below fails and response remains null.
			e.printStackTrace();
		}
		try {
			// A null stream throws here and is caught below. Otherwise the lines are rejoined with
			// "\n".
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
				// getString also turns a JSON boolean true into "true". Any other status leaves
				// list empty.
				if (status.equals("true")) {
					JSONArray jArray = jObj.getJSONArray("response");
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject obj = jArray.getJSONObject(i);
						ItemRow row = new ItemRow();
						row.setItemName(obj.getString("name"));
						row.setItemdesig(obj.getString("designation"));
						row.setItemNumber(obj.getString("mobile_no"));
						// mobile_no2, phone_no_off and phone_no_resi fill ItemNumber1 to
						// ItemNumber3 in that order; a missing key in any entry throws and drops
						// the whole list.
						row.setItemNumber1(obj.getString("mobile_no2"));
						row.setItemNumber2(obj.getString("phone_no_off"));
						row.setItemNumber3(obj.getString("phone_no_resi"));
						list.add(row);
					}
				}
			}
		} catch (Exception e) {
			// Clearing status stops onPostExecute from delivering a partial list.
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
			// There is no else branch, so the listener hears nothing when status is not "true".
			if ("true".equals(status)) {
				listner.onSuccess(list);
			}
		} else {
			// Shown only when no body was read.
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
