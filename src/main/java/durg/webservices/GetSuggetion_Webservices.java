/*
 * Loads the suggestion records the server returns, in the background, and passes them to a
 * Suggetion_List listener. The POST carries no form body, and each entry of the reply's "response"
 * array becomes a GetSuggetionBean with its text, date and mobile number. onPostExecute chooses
 * between onSuccess, OnFailure with the server message and the network alert, based on the
 * response, status and msg fields that doInBackground set.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.Suggetion_List;

import durg.data.GetSuggetionBean;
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

// Loads the citizens' suggestions from get_suggetion.php for the officers' list.
public class GetSuggetion_Webservices extends AsyncTask<Void, Void, Void> {
	Context contxt;
	/**
	 * Set on the worker thread and read in onPostExecute. A null response marks a failed request
	 * or read.
	 */
	String response, status, msg;
	Suggetion_List.SuggetionDataListner listner;
	ProgressDialog pDialog;
	InputStream is;
	/**
	 * Passed to onSuccess only when status is "true"; partial results from a failed parse are
	 * never delivered.
	 */
	ArrayList<GetSuggetionBean> alist = new ArrayList<GetSuggetionBean>();

	public GetSuggetion_Webservices(Context contxt, Suggetion_List.SuggetionDataListner listner) {
		this.contxt = contxt;
		this.listner = listner;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Blocking, non-cancelable dialog that stays up until onPostExecute dismisses it.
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
			HttpPost httppost = new HttpPost(HttpUrl.get_suggetions);
			// Sends a POST with no entity, so the server receives no parameters.
			HttpResponse httpresponse = httpclient.execute(httppost);
			is = httpresponse.getEntity().getContent();
		} catch (IOException e) {
			// Only logged; is stays null, which makes the read below fail and leaves response
			// null.
			e.printStackTrace();
		}
		try {
			// A null stream throws here and is caught below. Otherwise the lines are rejoined with
			// "\n" into response.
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
				JSONObject jsonObj = new JSONObject(response);
				status = jsonObj.getString("status");
				msg = jsonObj.getString("message");
				// getString turns a JSON boolean true into "true" as well. Any other status leaves
				// alist empty.
				if (status.equals("true")) {
					JSONArray jsonArray = jsonObj.getJSONArray("response");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jObj = jsonArray.getJSONObject(i);
						GetSuggetionBean data = new GetSuggetionBean();
						data.setSuggetion(jObj.getString("suggetion"));
						data.setDate(jObj.getString("date"));
						data.setMobileno(jObj.getString("mobile_no"));
						alist.add(data);
					}
				}
			}
		} catch (Exception e) {
			// A missing key in any entry, such as "mobile_no", clears status so the listener gets
			// OnFailure instead of a partial list.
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
				// Null-safe check, because a parse failure leaves status null.
				listner.onSuccess(alist);
			} else {
				listner.OnFailure(msg);
			}
		} else {
			// Reached when no body was read at all; server-side failures go to OnFailure instead.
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
