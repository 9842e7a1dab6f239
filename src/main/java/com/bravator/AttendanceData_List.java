/*
 * Shows attendance rows for a supervisor over a date range. It reads role, supervisor, fromdate,
 * todate and user_id from the intent extras. When online, and unless all three of the dates and
 * supervisor are empty, it starts GetAttendance_Webservices with a DataListner to receive the
 * results, then writes the chosen values into the header. onSuccess fills the list, and tapping a
 * row opens AttendanceImages_List for that employee and date. OnFailure shows a toast.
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

import durg.Adapter.AttendanceDataAdapter;
import durg.data.CheckNet;
import durg.data.GetAttendanceRole_Bean;
import durg.webservices.GetAttendance_Webservices;

import java.util.List;

public class AttendanceData_List extends Activity {

	ListView attendance_list;
	public String TAG = "DepartmentCategoryData_List";
	String role,supervisor, adminusername, password;
	private String user_id;
	AttendanceDataAdapter adapter;
	CheckNet check_net;

	CheckNet checknet;

	AlertDialog levelDialog;

	public int mdayOfMonth;

	RelativeLayout mainlayout;
	TextView tvSupervisor,tvFromdate, tvTodate;
	
	String to_date = "",from_date="";

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.attendance_datalist);

			check_net = new CheckNet(AttendanceData_List.this);

			

			attendance_list = (ListView) findViewById(R.id.attendance_list);
			tvSupervisor = (TextView) findViewById(R.id.tvSupervisor);
			tvFromdate = (TextView) findViewById(R.id.tvInTimeValue);
			tvTodate = (TextView) findViewById(R.id.tvOutTimeValue);
			


			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				role = bundle.getString("role");
				supervisor = bundle.getString("supervisor");
				to_date = bundle.getString("todate");
				from_date = bundle.getString("fromdate");
				user_id = bundle.getString("user_id");

			}

			checknet = new CheckNet(AttendanceData_List.this);
			if (checknet.isConnectingToInternet()) 
			{
				// The warning appears only when all three values are empty; any one non-empty
				// value starts the request. A missing extra leaves a field null, so equals throws
				// here and the outer catch only prints the trace.
				if(from_date.equals("") && to_date.equals("") && supervisor.equals(""))
				{
					Toast.makeText(AttendanceData_List.this, "Check Date or Supervisor", Toast.LENGTH_LONG).show();
				}
				else
				{
				// The header texts and list visibility are set straight after the request starts,
				// without waiting for its result.
				new GetAttendance_Webservices(this, user_id, from_date, to_date, new DataListner(),supervisor).execute();
				tvFromdate.setText(from_date);
				tvTodate.setText(to_date);
				tvSupervisor.setText(supervisor);
				attendance_list.setVisibility(View.VISIBLE);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	

	public class DataListner {
		

		public void onSuccess(final List<GetAttendanceRole_Bean> alist) {
			
			adapter = new AttendanceDataAdapter(AttendanceData_List.this, alist,adminusername);
			attendance_list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		

			
			// arg2 is the tapped row's position, and it indexes the same alist the adapter was
			// built from, so rows and beans line up. The user_id extra sent on comes from the
			// "supervisor_id" preference in "UserData", defaulting to "", not from this screen's
			// user_id extra.
			attendance_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> pos, View arg1,int arg2, long arg3) 
				{

					Intent i = new Intent(AttendanceData_List.this,AttendanceImages_List.class);
					i.putExtra("e_name", alist.get(arg2).getName());
					i.putExtra("date", alist.get(arg2).getDate());
					SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("UserData", MODE_PRIVATE);
					String supervisorid = sharedPreferences.getString("supervisor_id","");
					i.putExtra("user_id", supervisorid);
					i.putExtra("empid", alist.get(arg2).getEmpid());
					startActivity(i);
					
				

				}

			});
			
		}
	

		/**
		 * The reason is shown as a toast, and the list keeps whatever adapter it had before.
		 */
		public void OnFailure(String failurereason) {
			Toast.makeText(AttendanceData_List.this, "" + failurereason,Toast.LENGTH_LONG).show();

		}

	}

}
