/*
 * Posts user_id, uname and role as a URL-encoded form in the background and parses the JSON status
 * and message. On "true" it builds EmpList from the response array. On the main thread, success
 * starts the upload screen with the list and the user details and finishes the current activity.
 * Failure shows the server message, and a missing body shows a network alert. EmpList, status, msg
 * and response are written in doInBackground and read only afterwards in onPostExecute.
 */
package durg.webservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.UploadNewId;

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
import org.json.JSONArray;
import org.json.JSONObject;

// Gets the supervisor's employees from attendance.php and opens the camera screen for the attendance photo.
public class Attendance_Webservice extends AsyncTask<Void, Void, Void> {
	Context contxt;
	String user_id, uname, role, name, response, status, msg;
	/**
	 * Each entry is "emp_id,emp_name"; for example, id 12 and name Ram give "12,Ram". The array
	 * stays null unless status is "true" and the array is reached.
	 */
	String[] EmpList;
	ProgressDialog pDialog;
	InputStream is;

	public Attendance_Webservice(Context contxt, String user_id, String uname, String role, String name) {
		this.contxt = contxt;
		this.user_id = user_id;
		this.uname = uname;
		this.role = role;
		this.name = name;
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
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
			nameValuePairs.add(new BasicNameValuePair("uname", uname));
			nameValuePairs.add(new BasicNameValuePair("role", role));
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(HttpUrl.attendance);
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse httpresponse = httpclient.execute(httppost);
			is = httpresponse.getEntity().getContent();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// A failed request leaves is null, so this line throws, the catch logs it, and
			// response stays null.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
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
		}
		try {
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
				// getString either returned a value or threw, so status is non-null at this point.
				if (status.equals("true")) {
					JSONArray jArray = jObj.getJSONArray("response");
					// The array is sized from the JSON array, so element i of the reply fills
					// index i.
					EmpList = new String[jArray.length()];
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject obj = jArray.getJSONObject(i);
						EmpList[i] = obj.getString("emp_id") + "," + obj.getString("emp_name");
					}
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
			// Constant-first equals sends a null status, left by a parse failure, to the message
			// dialog.
			if ("true".equals(status)) {
				Intent intent = new Intent(contxt, UploadNewId.class);
				intent.putExtra("EmpList", EmpList);
				intent.putExtra("User_Name", uname);
				intent.putExtra("User_ID", user_id);
				intent.putExtra("name", name);
				// The current activity is finished right after the start, so back does not return
				// to it. The cast requires contxt to be an Activity.
				contxt.startActivity(intent);
				((Activity) contxt).finish();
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
