/*
 * Shows a consolidated attendance report for the date range and supervisor passed in by the
 * launching screen. onCreate reads the extras and checks connectivity. It then starts
 * GetAttendanceConsolidated_Webservices with a DataListner callback and fills the header views at
 * once. On success the listener fills the list and adds a row click handler that opens
 * Attendance_Cosolidated_Report_Inside for the tapped employee. That handler forwards the same
 * range, supervisor and day count, so these fields are read both at start-up and on each tap.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.AttendanceCosolidatedDataAdapter;
import durg.data.CheckNet;
import durg.data.GetAttendanceCosolidatedRole_Bean;
import durg.webservices.GetAttendanceConsolidated_Webservices;

import java.util.List;

public class Attendance_Cosolidated_Report extends Activity {

	private String user_id, role, password, adminusername, supervisor;

	private CheckNet checknet, check_net;

	private ListView attendance_list;

	private TextView tvFromdate, tvTodate, tvSupervisor, tvDays;

	/**
	 * These start as empty strings, so a launch without extras still fails the emptiness check
	 * below. An extra that is present but lacks a key yields null instead, which is why that check
	 * also tests for null.
	 */
	private String to_date = "", from_date = "";
	private String dateDiff;

	private AttendanceCosolidatedDataAdapter adapter;

	// Alert Dialog
	private AlertDialog levelDialog;

	// Layout Objects
	private RelativeLayout mainlayout;

	public int mdayOfMonth;

	public String TAG = "DepartmentCategoryData_List";

	// onCreate() method Started
	protected void onCreate(Bundle savedInstanceState) {

		// The whole setup, including super.onCreate, sits in one try, and any exception is only
		// printed, leaving the screen partly initialised.
		try {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.attendance_consolidated_datalist);

			check_net = new CheckNet(Attendance_Cosolidated_Report.this);

			// Initialiing Listview
			attendance_list = (ListView) findViewById(R.id.attendance_list1);

			tvSupervisor = (TextView) findViewById(R.id.tvSupervisor1);
			tvFromdate = (TextView) findViewById(R.id.tvFromdate1);
			tvTodate = (TextView) findViewById(R.id.tvTodate1);


			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				role = extras.getString("role");
				supervisor = extras.getString("supervisor");
				to_date = extras.getString("todate");
				from_date = extras.getString("fromdate");
				user_id = extras.getString("user_id");
				dateDiff = extras.getString("dateDiff");

			}

			checknet = new CheckNet(Attendance_Cosolidated_Report.this);
			if (checknet.isConnectingToInternet()) {
				// The request is skipped only when the from date, to date and supervisor are all
				// empty; any one non-empty value is enough to send it. When offline, nothing is
				// requested and no message appears.
				if ((from_date == null || from_date.equals("")) && (to_date == null || to_date.equals(""))
						&& (supervisor == null || supervisor.equals(""))) {
					Toast.makeText(Attendance_Cosolidated_Report.this, "Check Date or Supervisor", Toast.LENGTH_LONG).show();
				} else {
					GetAttendanceConsolidated_Webservices getDepartmentCategory_webservices = new GetAttendanceConsolidated_Webservices(
							Attendance_Cosolidated_Report.this, user_id, from_date, to_date, new DataListner(), supervisor);
					getDepartmentCategory_webservices.execute();

					// The header views are filled right after the request starts rather than in
					// the callback, so they show the inputs even if the service later fails.
					tvFromdate.setText(from_date);
					tvTodate.setText(to_date);
					tvSupervisor.setText(supervisor);

					tvDays = (TextView) findViewById(R.id.tvDayss);
					tvDays.setText(dateDiff);

					attendance_list.setVisibility(View.VISIBLE);
				}
			}



		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Receives the web service result: onSuccess with the parsed rows, or OnFailure with a
	 * message.
	 */
	public class DataListner {
		public void onSuccess(final List<GetAttendanceCosolidatedRole_Bean> alist) {
			adapter = new AttendanceCosolidatedDataAdapter(Attendance_Cosolidated_Report.this, alist, adminusername);
			attendance_list.setAdapter(adapter);
			adapter.notifyDataSetChanged();

			attendance_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					// The user id sent onward comes from the stored supervisor_id preference, not
					// from this screen's user_id extra; a missing key gives an empty string.
					SharedPreferences prefs_date = getApplicationContext().getSharedPreferences("UserData", MODE_PRIVATE);
					String user_iid = prefs_date.getString("supervisor_id", "");

					Intent i = new Intent(Attendance_Cosolidated_Report.this, Attendance_Cosolidated_Report_Inside.class);
					// position indexes straight into alist, the same list the adapter shows, so
					// the tapped row and its bean stay aligned.
					i.putExtra("e_name", alist.get(position).getName());
					i.putExtra("empId", alist.get(position).getEmpId());
					i.putExtra("fromdate", from_date);
					i.putExtra("todate", to_date);
					i.putExtra("user_id", user_iid);
					i.putExtra("supervisor", supervisor);
					i.putExtra("dateDiff", dateDiff);
					startActivity(i);

				}
			});
		}

		public void OnFailure(String message) {
			// Concatenating with an empty string turns a null message into the text null instead
			// of throwing.
			Toast.makeText(Attendance_Cosolidated_Report.this, "" + message, Toast.LENGTH_LONG).show();

		}
	}

}
