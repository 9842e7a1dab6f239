/*
 * Shows the day-by-day attendance rows for one employee within the range chosen on the previous
 * report screen. onCreate reads the forwarded extras. When online, it starts
 * GetConsolAttendanceInsideData_Webservices with a DataListner callback and copies the range,
 * supervisor and day count into the header. On success the listener fills the list and opens
 * AttendanceImages_List for a tapped row. On failure it hides the list and shows the message in a
 * text view instead.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import durg.Adapter.AttendanceConsolidatedReportInsideAdapter;
import durg.data.CheckNet;
import durg.data.GetAttendanceConsolidatedInside_Bean;
import durg.webservices.GetConsolAttendanceInsideData_Webservices;

import java.util.List;

public class Attendance_Cosolidated_Report_Inside extends Activity {

	private String user_id, password, adminusername, supervisor, empId, e_name,
			date, to_date, from_date, dateDiff;

	private CheckNet checknet, check_net;

	private ListView attendanceConsolidatedReport_list;

	private TextView tvFromdate, tvTodate, tvSupervisor, tvDays, txt, tvDate;

	private EditText ed_search;

	private AttendanceConsolidatedReportInsideAdapter adapter;

	private AlertDialog levelDialog;

	private Context context;

	public String TAG = " ";

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.attendance_cosolidated_report_inside);
		context = Attendance_Cosolidated_Report_Inside.this;

		check_net = new CheckNet(Attendance_Cosolidated_Report_Inside.this);
		attendanceConsolidatedReport_list = (ListView) findViewById(R.id.attendance_list3);
		tvFromdate = (TextView) findViewById(R.id.tvFromdate3);
		tvTodate = (TextView) findViewById(R.id.tvTodate3);
		tvSupervisor = (TextView) findViewById(R.id.tvSupervisor3);
		tvDays = (TextView) findViewById(R.id.tvDayss3);
		txt = (TextView) findViewById(R.id.no_complain);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			e_name = extras.getString("e_name");
			// date is set to an empty string rather than read from the extras; with no extras at
			// all, every field here stays null.
			date = "";
			user_id = extras.getString("user_id");
			empId = extras.getString("empId");
			supervisor = extras.getString("supervisor");
			to_date = extras.getString("todate");
			from_date = extras.getString("fromdate");
			dateDiff = extras.getString("dateDiff");
		}
		checknet = new CheckNet(Attendance_Cosolidated_Report_Inside.this);
		// When offline, no request is sent, the header stays blank and no message is shown.
		if (checknet.isConnectingToInternet()) {

			GetConsolAttendanceInsideData_Webservices getAttendanceListByRole_webservices = new GetConsolAttendanceInsideData_Webservices(
					Attendance_Cosolidated_Report_Inside.this, e_name, date,
					user_id, new DataListner(), from_date, to_date, supervisor,empId);
			getAttendanceListByRole_webservices.execute();


			tvFromdate.setText(from_date);
			tvTodate.setText(to_date);
			tvSupervisor.setText(supervisor);
			tvDays.setText(dateDiff);


		}


	}

	public class DataListner {
		public void onSuccess(final List<GetAttendanceConsolidatedInside_Bean> alist) {
			// Making the list visible here undoes an earlier OnFailure, which hides it.
			attendanceConsolidatedReport_list.setVisibility(View.VISIBLE);
			adapter = new AttendanceConsolidatedReportInsideAdapter(Attendance_Cosolidated_Report_Inside.this, alist, adminusername);
			attendanceConsolidatedReport_list.setAdapter(adapter);
			adapter.notifyDataSetChanged();

			attendanceConsolidatedReport_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					SharedPreferences prefs_date = getApplicationContext().getSharedPreferences("UserData", MODE_PRIVATE);
					// This screen reads the supervisor_id_gcaid preference, a different key from
					// the one the summary screen uses; a missing key gives an empty string.
					String user_iid = prefs_date.getString("supervisor_id_gcaid", "");

					Intent j = new Intent(Attendance_Cosolidated_Report_Inside.this, AttendanceImages_List.class);
					j.putExtra("e_name", alist.get(position).getName());
					j.putExtra("date", alist.get(position).getDate());
					j.putExtra("user_id", user_iid);
					// The employee id goes out under the lowercase key empid, unlike the empId key
					// this screen itself receives.
					j.putExtra("empid",alist.get(position).getEmpId());
					startActivity(j);
				}
			});

		}

		public void OnFailure(String message) {
			// The message view replaces the list: the text becomes visible and the list is removed
			// from the layout with GONE.
			txt.setVisibility(View.VISIBLE);
			attendanceConsolidatedReport_list.setVisibility(View.GONE);
			txt.setText(message);
		}
	}

}
