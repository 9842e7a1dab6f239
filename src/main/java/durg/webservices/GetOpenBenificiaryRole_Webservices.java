/*
 * Requests registration records with bank, ward and image details for a status key and the saved
 * role id, and passes them to a DepartmentCategoryData_List.DataListner through onBenifitSuccess.
 * onPreExecute shows a blocking progress dialog. doInBackground posts the form and reads the reply
 * into response; on status "regtrue", it parses the "response" array into the static alist.
 * onPostExecute closes the dialog and reports the result. Instance fields carry the stream from
 * the request to the reader and the outcome to onPostExecute.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.DepartmentCategoryData_List;

import durg.data.BenifitsRole_Bean;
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetOpenBenificiaryRole_Webservices extends AsyncTask<Void, Void, Void> {

	public String TAG = "GetOpenBenificiaryRole_Webservices";
	Context contxt;
	SessionManager sm;
	String name, mobile_no, gcmId, response, role, msg, status;
	DepartmentCategoryData_List.DataListner listner;
	ProgressDialog pDialog;
	InputStream is;
	/**
	 * Static and shared by all instances. It is replaced only on a "regtrue" reply and otherwise
	 * keeps the previous list.
	 */
	public static ArrayList<BenifitsRole_Bean> alist;

	public GetOpenBenificiaryRole_Webservices(Context contxt, String role, DepartmentCategoryData_List.DataListner listner) {
		this.contxt = contxt;
		this.role = role;
		this.listner = listner;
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

		// Starts null so the finally block can tell whether the client was ever assigned.
		HttpClient httpclient = null;
		try {
			SharedPreferences sp = contxt.getSharedPreferences("UserData", contxt.MODE_PRIVATE);
			sp.getString("adminuser_id", "");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Only these five values are sent as key. Any other role sends no key, so the request
			// carries roleId alone; for example, "Approved" gives key=Approved and roleId, while
			// "T" gives roleId only.
			if(role.equals("Submitted") ||
					role.equals("Approved") ||
					role.equals("Pending") ||
					role.equals("Form not completed") ||
					role.equals("Discard"))
			{
			nameValuePairs.add(new BasicNameValuePair("key", role));
			}
			SharedPreferences sps = contxt.getSharedPreferences("UserData", contxt.MODE_PRIVATE);
			// A missing "role" preference sends roleId as "".
			String roleId = sps.getString("role", ""); 
			sps.getString("uname", ""); 
			
			nameValuePairs.add(new BasicNameValuePair("roleId", roleId));			
				
			httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(HttpUrl.benifits_role_open);
			// No charset is given, so the form values are encoded as ISO-8859-1.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			Log.v("Params...", nameValuePairs + "");
			HttpResponse httpresponse = httpclient.execute(httppost);
			HttpEntity entity = httpresponse.getEntity();
			is = entity.getContent();
			Log.v("devuser", "issss" + is);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If the request threw, is is null and the reader throws here; response stays null, and
		// onPostExecute shows the network alert.
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,"UTF-8"), 8);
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
			// Shuts the client down only if it was assigned, releasing its connections after a
			// read or a failed read.
			if (httpclient != null) {
				httpclient.getConnectionManager().shutdown();
			}
		}

		try {
			if (response != null) {
				JSONObject jsonObj = new JSONObject(response);
				status = jsonObj.getString("status");
				msg = jsonObj.getString("message");
			
				// Only "regtrue" builds a list. A reply with status "true" is not parsed into rows
				// and ends in OnFailure.
				if (status.equals("regtrue")) {
					alist = new ArrayList<BenifitsRole_Bean>();
					JSONArray jsonArray = jsonObj.getJSONArray("response");
					// A missing field ends the loop. Earlier rows stay, but the catch clears
					// status, so no partial list is delivered.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jObj = jsonArray.getJSONObject(i);
						BenifitsRole_Bean data = new BenifitsRole_Bean();					
						// Most JSON keys match the setter names, but imagepath_1, imagepath_2 and
						// imagepath_3 go to imagepath_f, imagepath_s and imagepath_t, and
						// regStatus goes to regstatus.
						data.setReg_id(jObj.getString("reg_id"));
						data.setRegName(jObj.getString("regName"));
						data.setRegAddress(jObj.getString("regAddress"));
						data.setRegDate(jObj.getString("regDate"));
						data.setRegMobileno(jObj.getString("regMobileno"));
						data.setRegstatus(jObj.getString("regStatus"));
						data.setAadhar_no(jObj.getString("aadhar_no"));
						data.setBank_no(jObj.getString("bank_no"));
						data.setBank_name(jObj.getString("bank_name"));
						data.setBank_branch(jObj.getString("bank_branch"));
						data.setWard_name(jObj.getString("ward_name"));
						data.setApprovedBy(jObj.getString("approvedBy"));
						data.setPhase(jObj.getString("phase"));
						data.setImagepath_f(jObj.getString("imagepath_1"));
						data.setImagepath_s(jObj.getString("imagepath_2"));
						data.setImagepath_t(jObj.getString("imagepath_3"));
						data.setAdmin_remark(jObj.getString("admin_remark"));
						alist.add(data);
					}
				}
			}

		} catch (Exception e) {

			// msg is kept, so a failure after "message" was read still passes the server's message
			// on.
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
			
			// Any other status, or a body that is not JSON, goes to OnFailure with the reply's
			// message.
			if ("regtrue".equals(status)) 
			{
				// Uses onBenifitSuccess, whereas GetComplainsRole_Webservices calls onSuccess on
				// the same listener type.
				listner.onBenifitSuccess(alist);
			}
			else
			{
				listner.OnFailure(msg);
			}
		} else {
			// Shown only when no body was read at all, whatever the cause of the failure.
			AlertDialog.Builder adb = new AlertDialog.Builder(contxt);
			AlertDialog ad = adb.setTitle("Message")
					.setMessage("Your network is slow. Please come to network area.")
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
			ad.show();
		}

	}
}
