/*
 * Fetches a list of complaint or registration records from the server in the background and passes
 * it to a DepartmentCategoryData_List.DataListner on the UI thread. onPreExecute shows a blocking
 * progress dialog. doInBackground posts a form chosen by role, reads the reply into response and
 * parses it into the shared static alist. onPostExecute closes the dialog and reports the result.
 * The steps share state only through instance fields: is carries the open stream from the request
 * to the reader, and response, status and msg carry the outcome to onPostExecute.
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

import durg.data.GetComplainRole_Bean;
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

public class GetComplainsRole_Webservices extends AsyncTask<Void, Void, Void> {

	public String TAG = "GetComplainsRole_Webservices";
	Context contxt;
	SessionManager sm;
	/**
	 * response, status and msg are written in doInBackground and read by onPostExecute, which
	 * AsyncTask runs after doInBackground returns.
	 */
	String name, mobile_no, gcmId, response, role, msg, status;
	DepartmentCategoryData_List.DataListner listner;
	ProgressDialog pDialog;
	InputStream is;
	/**
	 * Static, so every instance writes the same list. It is replaced only when the reply's status
	 * is "true" or "regtrue"; otherwise it keeps whatever the last such reply left.
	 */
	public static ArrayList<GetComplainRole_Bean> alist;

	public GetComplainsRole_Webservices(Context contxt, String role, DepartmentCategoryData_List.DataListner listner) {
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

		try {
			// A missing "adminuser_id" yields "", which is then sent as userid.
			SharedPreferences sp = contxt.getSharedPreferences("UserData", contxt.MODE_PRIVATE);
			String e_name = sp.getString("adminuser_id", "");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Role "T" sends only key=T. Any other role sends userid and role; for example, role
			// "A" gives userid=<saved id> and role=A.
			if (role.equals("T")) {
				nameValuePairs.add(new BasicNameValuePair("key", role));
			} else {
				nameValuePairs.add(new BasicNameValuePair("userid", e_name));
				nameValuePairs.add(new BasicNameValuePair("role", role));
			}
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(HttpUrl.getcomplains_role);
			// Without a charset argument, UrlEncodedFormEntity encodes the values as ISO-8859-1.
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
		// When the request failed, is is null and building the reader throws; the catch below logs
		// it. response then stays null, and onPostExecute shows the network alert instead of
		// calling the listener.
		try {
			// UTF-8 decoding replaces malformed bytes, so any body decodes. Lines are rejoined with
			// "\n".
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,"UTF-8"), 8);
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
			// An empty body reads as "", not null. It reaches the JSON parser, fails there and is
			// reported through OnFailure with a null message.
			if (response != null) {
				JSONObject jsonObj = new JSONObject(response);
				status = jsonObj.getString("status");
				msg = jsonObj.getString("message");
				// Each status selects a different field set: "true" fills complaint fields,
				// "regtrue" fills registration fields, and any other status builds no list. An
				// empty "response" array still gives an empty list that is delivered.
				if (status.equals("true")) {
					alist = new ArrayList<GetComplainRole_Bean>();
					JSONArray jsonArray = jsonObj.getJSONArray("response");
					// A missing field throws and ends the loop. Rows already added stay, but the
					// catch below clears status, so onPostExecute does not report success with a
					// partial list.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jObj = jsonArray.getJSONObject(i);
						GetComplainRole_Bean data = new GetComplainRole_Bean();
						// Every row carries the status that chose its fields: "true" here and
						// "regtrue" in the branch below.
						data.setKey(status);
						// Some JSON keys differ from the setter names; for example, compid goes to
						// complain_id, imagepath to beforeimage, afterimagepath to afterimage and
						// cellphone to mobileno.
						data.setComplain_id(jObj.getString("compid"));
						data.setDate(jObj.getString("date"));
						data.setCstatus(jObj.getString("cstatus"));
						data.setUsername(jObj.getString("username"));
						data.setSection_name(jObj.getString("sectionname"));
						data.setSsname(jObj.getString("ssname"));
						data.setAddress(jObj.getString("address"));
						data.setBeforeimage(jObj.getString("imagepath"));
						data.setAfterimage(jObj.getString("afterimagepath"));
						data.setLatitude(jObj.getString("latitude"));
						data.setLongitude(jObj.getString("longitude"));
						data.setMobileno(jObj.getString("cellphone"));
						data.setDate_status(jObj.getString("date_status"));
						alist.add(data);
					}
				} else if(status.equals("regtrue")) {
					alist = new ArrayList<GetComplainRole_Bean>();
					JSONArray jsonArray = jsonObj.getJSONArray("response");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jObj = jsonArray.getJSONObject(i);
						GetComplainRole_Bean data = new GetComplainRole_Bean();
						data.setKey(status);
						data.setReg_id(jObj.getString("reg_id"));						
						data.setRegName(jObj.getString("regName"));
						data.setRegAddress(jObj.getString("regAddress"));
						data.setRegDate(jObj.getString("regDate"));
						data.setRegMobileno(jObj.getString("regMobileno"));						
						data.setrImageBack(jObj.getString("rImageBack"));
						data.setrImageFront(jObj.getString("rImageFront"));
						data.setrImageLeft(jObj.getString("rImageLeft"));
						data.setrImageRight(jObj.getString("rImageRight"));
						data.setRegstatus(jObj.getString("regStatus"));
						data.setRegFatherName(jObj.getString("regFatherName"));
						data.setRegTrade_type(jObj.getString("regTrade_type"));
						data.setRegYear(jObj.getString("regYear"));
						data.setRegGumasta_no(jObj.getString("regGumasta_no"));
						alist.add(data);
					}
					
				}
				
			}

		} catch (Exception e) {

			// msg is not cleared, so the listener receives whatever message was read before the
			// failure.
			status = null;
			Log.e("JSON Parser", "Error parsing data " + e.toString());
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		pDialog.dismiss();
		// If "message" is missing, parsing stops after status is set and the catch clears it, so
		// OnFailure is called with a null message.
		if (response != null) {

			// Both success statuses hand over the same static alist, whose rows carry that status
			// as their key.
			if ("true".equals(status)) {
				listner.onSuccess(alist);			
			}else if ("regtrue".equals(status)) {
				listner.onSuccess(alist);
			} else {
				// Covers a "false" or unknown status and any parse failure, since the catch set
				// status to null.
				listner.OnFailure(msg);
			}
		} else {
			// response is null only when no body could be read, so this alert appears for any
			// request or read failure, not just a slow network.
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
