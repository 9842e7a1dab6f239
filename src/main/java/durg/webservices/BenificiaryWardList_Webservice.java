/*
 * Posts an empty form to the ward-list endpoint in the background and parses status and message.
 * On success it appends every ward_name followed by a comma, then a fixed hint. onPostExecute
 * passes that string to whichever listener the constructor set. A false status shows the server
 * message, and a missing body shows a network alert.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.BenificiaryForm;
import com.bravator.SelectDeptRole;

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
import org.json.JSONArray;
import org.json.JSONObject;

/** Fetches the SBM ward names as one comma-separated string, hint last. */
public class BenificiaryWardList_Webservice extends AsyncTask<Void, Void, Void> {

	InputStream is;
	String status, msg, response;
	ProgressDialog pDialog;
	Context contxt;
	/**
	 * The string starts empty and grows in doInBackground. For example, wards A and B give "A,B,"
	 * followed by the hint, so splitting on "," yields the wards first and the hint last.
	 */
	String wardList = "";
	BenificiaryForm.BenificiaryDataListener listner;
	SelectDeptRole.SelectDeptBenificiaryDataListener deptListner;

	/**
	 * Sets only listner, so onPostExecute reports to the form's listener.
	 */
	public BenificiaryWardList_Webservice(Context contxt, BenificiaryForm.BenificiaryDataListener listner,
			String match, String search) {
		this.contxt = contxt;
		this.listner = listner;
	}

	/**
	 * Sets only deptListner; listner stays null, which routes the result to the department
	 * listener in onPostExecute.
	 */
	public BenificiaryWardList_Webservice(Context contxt, SelectDeptRole.SelectDeptBenificiaryDataListener deptListner) {
		this.contxt = contxt;
		this.deptListner = deptListner;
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
			// The request carries no parameters, so the form entity is empty.
			List<NameValuePair> params2 = new ArrayList<NameValuePair>();

			DefaultHttpClient hc = new DefaultHttpClient();
			HttpPost post = new HttpPost(HttpUrl.getBWardList);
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

		// A failed request leaves is null, so this throws, the catch logs it, and response stays
		// null, which leads to the network alert.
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
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
				if (status.equals("true")) {
					JSONArray wardArr = jObj.getJSONArray("response");
					// Each ward is followed by a comma, so the hint added after the loop comes
					// last with no comma after it. An empty array gives just the hint.
					for (int i = 0; i < wardArr.length(); i++) {
						wardList = wardList + wardArr.getJSONObject(i).getString("ward_name") + ",";
					}
					wardList = wardList + "वार्ड का नाम";
				}
			}
		} catch (Exception e) {
			// Clearing status after a parse error routes to the message dialog, where msg holds
			// the server text if it was read before the failure, else null.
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
				// Each constructor leaves exactly one listener non-null, and listner is checked
				// first.
				if (listner != null) {
					listner.onWardListSuccess(wardList);
				} else {
					deptListner.onWardListSuccess(wardList);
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
