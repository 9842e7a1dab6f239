/*
 * Shows a blocking progress dialog, then posts a multipart form in the background and parses the
 * JSON status and message from the reply. The form holds the employee list, the user, the
 * supervisor name, the coordinates and a JPEG file. On a "true" status, onPostExecute re-runs
 * LoginRole_Webservices with the credentials stored in the UserData preferences and toasts the
 * server message. Otherwise it shows that message in a dialog, or a network alert when no body was
 * read. The response, status and msg fields carry results from the worker thread to the main
 * thread.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import durg.data.HttpUrl;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

// Uploads the attendance photo, GPS position and present employees to AttendanceSubmit.php, then returns the officer home.
public class AttendanceSubmit_webservice extends AsyncTask<Void, Void, Void> {
	Context contxt;
	/**
	 * response stays null whenever no body was read, and onPostExecute uses that to choose the
	 * network alert.
	 */
	String emplist, user_name, user_id, name, response, status, msg;
	double lat, lng;
	File file;
	ProgressDialog pDialog;
	InputStream is;

	public AttendanceSubmit_webservice(Context contxt, String emplist, String user_name, String user_id, File file,
			String name, double lat, double lng) {
		this.contxt = contxt;
		this.emplist = emplist;
		this.user_name = user_name;
		this.user_id = user_id;
		this.file = file;
		this.name = name;
		this.lat = lat;
		this.lng = lng;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait...");
		// The dialog is not cancelable, so the user cannot leave it until onPostExecute dismisses
		// it.
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			MultipartEntity entity = new MultipartEntity();
			// The "" + prefix turns a null value into the text "null" and turns the doubles into
			// decimal text.
			entity.addPart("emp_list", new StringBody("" + emplist));
			entity.addPart("user_name", new StringBody("" + user_name));
			entity.addPart("user_id", new StringBody("" + user_id));
			entity.addPart("supervisor_name", new StringBody("" + name));
			entity.addPart("latitude", new StringBody("" + lat));
			entity.addPart("longitude", new StringBody("" + lng));
			// The file part always goes out with the type image/jpeg, whatever the file holds.
			entity.addPart("imagepath", new FileBody(file, "image/jpeg"));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(HttpUrl.attendanceSubmit);
			httpPost.setEntity(entity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			is = httpResponse.getEntity().getContent();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If the request failed, is is still null. Building the reader then throws, the catch
		// below logs it, and response stays null.
		try {
			// Lines are rejoined with "\n" because readLine strips the line terminators.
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
			// A body that is not JSON, or lacks status, throws here and is logged. status then
			// stays null, and onPostExecute shows msg in the dialog, which may be null.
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
			// Putting the constant first keeps a null status out of the success branch without
			// throwing.
			if ("true".equals(status)) {
				SharedPreferences prefs = contxt.getSharedPreferences("UserData", Context.MODE_PRIVATE);
				// The stored username and password default to empty strings if absent. execute
				// returns at once, so the toast appears while that login request is still running.
				new LoginRole_Webservices(contxt, prefs.getString("username", ""), prefs.getString("password", "")).execute();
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
