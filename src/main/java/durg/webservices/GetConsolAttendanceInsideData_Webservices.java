/*
 * Requests consolidated attendance for an employee and a date range, and passes one row per
 * returned entry (id, name, date, in time, out time, total hours) to an
 * Attendance_Cosolidated_Report_Inside.DataListner. onPreExecute shows a blocking progress dialog.
 * doInBackground posts the constructor's filters as a UTF-8 form and reads the reply into
 * response. On status "true", it splits the reply's joined strings into the static alist.
 * onPostExecute saves the reply's supervisor_id through SessionManager and reports the result.
 * Instance fields carry the stream from the request to the reader and the outcome to
 * onPostExecute.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.Attendance_Cosolidated_Report_Inside;

import durg.data.GetAttendanceConsolidatedInside_Bean;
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
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class GetConsolAttendanceInsideData_Webservices extends AsyncTask<Void, Void, Void> {

	public String TAG = "GetOpenComplainsRole_Webservices";
	Context contxt;
	SessionManager sm;
	String e_name,	name, mobile_no, gcmId, response, role, msg, status,imagepath, user_id, date;
	ProgressDialog pDialog;
	InputStream is;
	/**
	 * Static and shared by all instances. It is replaced only on a "true" reply and otherwise
	 * keeps the previous contents.
	 */
	public static ArrayList<GetAttendanceConsolidatedInside_Bean> alist;
	Attendance_Cosolidated_Report_Inside.DataListner listner;
	/**
	 * supervisor_id is filled from the reply and saved in onPostExecute. from_date, to_date,
	 * supervisor and empId come from the constructor and are sent as form fields.
	 */
	private String supervisor_id,dateVal,Ins_date,Ins_in_time,Ins_out_time,Ins_total_hours,Ins_empName,ins_imagepath,from_date,to_date,supervisor,empId;

	

	public GetConsolAttendanceInsideData_Webservices(Context contxt, String e_name, String date, String user_id, 
			Attendance_Cosolidated_Report_Inside.DataListner listner, String from_date, String to_date, String supervisor, String empId) {
		this.contxt = contxt;
		this.e_name = e_name;
		this.listner = listner;
		this.date = date;
		this.user_id = user_id;
		this.from_date = from_date;
		this.to_date = to_date;
		this.supervisor = supervisor;
		this.empId = empId;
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

		HttpClient httpclient = new DefaultHttpClient();
		try {
			SharedPreferences sp = contxt.getSharedPreferences("UserData", contxt.MODE_PRIVATE);
			sp.getString("adminuser_id", "");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("empId", empId));
			// user_id goes out under the key "supervior_id", spelled exactly so.
			nameValuePairs.add(new BasicNameValuePair("supervior_id", user_id));
			nameValuePairs.add(new BasicNameValuePair("from_date", from_date));
			nameValuePairs.add(new BasicNameValuePair("to_date", to_date));
			nameValuePairs.add(new BasicNameValuePair("supervisor", supervisor));
			nameValuePairs.add(new BasicNameValuePair("e_name", e_name));

			
			HttpPost httppost = new HttpPost(HttpUrl.getAttendance_Cosolidated_Inside);
			// The form body is sent as UTF-8, and the reply is read as UTF-8 below.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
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
		// If the request threw, is is null and reading fails here; response stays null, and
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
			// Shutting the connection manager down in finally releases the client's connections
			// after every attempt, whether or not a body was read.
			httpclient.getConnectionManager().shutdown();
		}

		try {
			if (response != null) {
				JSONObject jsonObj = new JSONObject(response);
				// Both "status" and "message" must exist. If either is missing, the catch clears
				// status and the listener gets OnFailure.
				status = jsonObj.getString("status");
				msg = jsonObj.getString("message");
				if (status.equals("true")) {
					// alist is replaced before any field is read. A missing field from here on
					// clears status, so the reply is reported as a failure.
					alist = new ArrayList<GetAttendanceConsolidatedInside_Bean>();
					String s_empName="",s_date="",s_in_time="",s_out_time="",s_total_hours="",s_imagepath="";
					// Every key read in this branch is required. "imagepath" is read too, so a
					// reply without it fails even though no row uses it.
					supervisor_id = jsonObj.getString("supervisor_id");
					s_empName = jsonObj.getString("empName");
					s_date = jsonObj.getString("date");
					s_in_time = jsonObj.getString("in_time");
					s_out_time = jsonObj.getString("out_time");
					s_total_hours = jsonObj.getString("total_hours");
					s_imagepath = jsonObj.getString("imagepath");
					
					
					Ins_empName=s_empName;
					Ins_date=s_date;
					Ins_in_time=s_in_time;
					Ins_out_time=s_out_time;
					Ins_total_hours=s_total_hours;
					ins_imagepath=s_imagepath;
					
					
					String a_empid=jsonObj.getString("empl_id");
					// Names, dates and ids are joined with ":", and times with "---", which keeps
					// a value such as "09:15" whole. Example: empName "A:B", empl_id "7:9", date
					// "d1:d2" and in_time "09:15---09:40" give rows (7, A, d1, 09:15) and (9, B,
					// d2, 09:40).
					String[] a_empName = s_empName.split(":");
					String[] a_date = s_date.split(":");
					String[] a_in_time = s_in_time.split("---");
					String[] a_out_time = s_out_time.split("---");
					String[] a_total_hours = s_total_hours.split("---");
					
					// String.split drops trailing empty strings, so "A:B:" gives two entries, not
					// three.
					String[] empids = a_empid.split(":");
					
					// The row count comes from the names. Every other array must be at least that
					// long, or parsing fails and the reply is reported as a failure.
					// An empty empName still yields one row, since "".split(":") returns one empty
					// string.
					for(int i=0;i<a_empName.length;i++)
					{
						GetAttendanceConsolidatedInside_Bean adata = new GetAttendanceConsolidatedInside_Bean();
						// Entries in the other arrays beyond the number of names are ignored; for
						// example, three ids with two names give two rows.
						adata.setEmpId(empids[i]);
						adata.setName(a_empName[i]);
						adata.setDate(a_date[i]);
						adata.setInDateTime(a_in_time[i]);
						adata.setOutDateTime(a_out_time[i]);
						adata.setTotalHrs(a_total_hours[i]);
						
						alist.add(adata);
					}	
					
				}
				
				
			}

		} catch (Exception e) {

			// msg keeps its value, so a failure after "message" was read still passes the server's
			// message to OnFailure.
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
				// Saved only on "true", which requires "supervisor_id" to be present in the reply.
				sm.saveSuperIDfromGetCAID_Webservice(contxt,supervisor_id);
				listner.onSuccess(alist);			
			}else {
				// Covers any status other than "true" and any parse failure. msg is null if the
				// body was not JSON or lacked "message".
				listner.OnFailure(msg);
			}
		} else {
			// Reached only when no body was read, so any request or read failure shows this alert.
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
