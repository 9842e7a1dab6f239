/*
 * Requests attendance for all supervisors' employees between from_date and to_date, sent as a
 * UTF-8 form POST. doInBackground reads the JSON reply. When status is "true", it turns each
 * object of the response array into a GetAttendanceAllSupervisors_Bean in alist. onPostExecute
 * passes alist to the listener's onSuccess or the server message to OnFailure. When no reply was
 * read, it shows a network alert instead.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.Attendance_All_Supervisors_Report;

import durg.data.GetAttendanceAllSupervisors_Bean;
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
import org.json.JSONArray;
import org.json.JSONObject;

// Attendance summary of every supervisor's employees between two dates, from GetAttendenceAllSupervisors.php.
public class GetAttendanceAllSupervisors_Webservices extends AsyncTask<Void, Void, Void> {
	Context contxt;
	String from_date, to_date, response, status, msg;
	Attendance_All_Supervisors_Report.DataListner listner;
	ProgressDialog pDialog;
	InputStream is;
	/**
	 * Filled only in doInBackground and handed to the listener unchanged. A "true" reply with an
	 * empty array therefore delivers an empty list.
	 */
	ArrayList<GetAttendanceAllSupervisors_Bean> alist = new ArrayList<GetAttendanceAllSupervisors_Bean>();

	public GetAttendanceAllSupervisors_Webservices(Context contxt, String from_date, String to_date, Attendance_All_Supervisors_Report.DataListner listner) {
		this.contxt = contxt;
		this.from_date = from_date;
		this.to_date = to_date;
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
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("from_date", from_date));
			nameValuePairs.add(new BasicNameValuePair("to_date", to_date));
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(HttpUrl.getAttendanceAllSupervisors);
			// HTTP.UTF_8 makes the form body encode both dates as UTF-8.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse httpresponse = httpclient.execute(httppost);
			is = httpresponse.getEntity().getContent();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A null stream from a failed request throws here, so response stays null and the network
		// alert is shown.
		try {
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
				if (status.equals("true")) {
					JSONArray jsonArray = jsonObj.getJSONArray("response");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jObj = jsonArray.getJSONObject(i);
						GetAttendanceAllSupervisors_Bean data = new GetAttendanceAllSupervisors_Bean();
						data.setEmpId(jObj.getString("empid"));
						data.setName(jObj.getString("name"));
						// The days value from the reply is stored through setDate.
						data.setDate(jObj.getString("days"));
						data.setSupervisorname(jObj.getString("supervisorname"));
						data.setSupervisorid(jObj.getString("supervisorid"));
						alist.add(data);
					}
				}
			}
		} catch (Exception e) {
			// Clearing status routes onPostExecute to OnFailure instead of delivering a partly
			// filled list.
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
				listner.onSuccess(alist);
			} else {
				// Failures with a readable reply go to the listener rather than an alert, so the
				// report screen decides how to present msg.
				listner.OnFailure(msg);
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
