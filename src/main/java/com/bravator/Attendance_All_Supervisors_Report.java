/*
 * Shows an attendance report covering all supervisors for a date range. It reads role, supervisor,
 * todate, fromdate and dateDiff from the extras. When online, and unless both dates are empty, it
 * starts GetAttendanceAllSupervisors_Webservices with only the two dates and a DataListner. It
 * then fills the header with the dates, supervisor and day count. Tapping a row opens
 * Attendance_Cosolidated_Report_Inside, passing that row's employee and supervisor together with
 * this screen's date range.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.AttendanceAllSupervisorsDataAdapter;
import durg.data.CheckNet;
import durg.data.GetAttendanceAllSupervisors_Bean;
import durg.webservices.GetAttendanceAllSupervisors_Webservices;

import java.util.List;

public class Attendance_All_Supervisors_Report extends Activity
{

	private ListView attendance_list;
	public String TAG = "DepartmentCategoryData_List";
	private String role,supervisor,  adminusername, password;

	private String user_id;
	private AttendanceAllSupervisorsDataAdapter adapter;
	private CheckNet check_net,checknet;

	

	private AlertDialog levelDialog;

	public int mdayOfMonth;

	private RelativeLayout mainlayout;
	private TextView tvSupervisor,tvFromdate, tvTodate,tvDays;
	
	private String to_date = "",from_date="",dateDiff;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.attendance_all_supervisors_datalist);

			check_net = new CheckNet(Attendance_All_Supervisors_Report.this);

			

			attendance_list = (ListView) findViewById(R.id.attendance_list10);
			tvSupervisor = (TextView) findViewById(R.id.tvSupervisor10);
			tvFromdate = (TextView) findViewById(R.id.tvFromdate10);
			tvTodate = (TextView) findViewById(R.id.tvTodate10);
			


			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				role = bundle.getString("role");
				supervisor = bundle.getString("supervisor");
				to_date = bundle.getString("todate");
				from_date = bundle.getString("fromdate");
				dateDiff = bundle.getString("dateDiff");

			}

			checknet = new CheckNet(Attendance_All_Supervisors_Report.this);
			if (checknet.isConnectingToInternet()) 
			{
				// Only both dates being empty blocks the request; the supervisor is not checked. A
				// missing date extra leaves the field null, so equals throws and the outer catch
				// only prints the trace.
				if(from_date.equals("") && to_date.equals(""))
				{
					Toast.makeText(Attendance_All_Supervisors_Report.this, "Check Date or Supervisor", Toast.LENGTH_LONG).show();
				}
				else
				{
				new GetAttendanceAllSupervisors_Webservices(this, from_date, to_date, new DataListner()).execute();
				tvFromdate.setText(from_date);
				tvTodate.setText(to_date);
				tvSupervisor.setText(supervisor);
				// tvDays is looked up only on this branch. The day count shown is the dateDiff
				// string exactly as received; nothing is computed here.
				tvDays = (TextView) findViewById(R.id.tvDayss);
				tvDays.setText(dateDiff);
				attendance_list.setVisibility(View.VISIBLE);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	

	public class DataListner {
		

		public void onSuccess(final List<GetAttendanceAllSupervisors_Bean> alist) {
			
			adapter = new AttendanceAllSupervisorsDataAdapter(Attendance_All_Supervisors_Report.this, alist,adminusername);
			attendance_list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		

			
			// arg2 indexes the same alist the adapter was built from. The next screen receives
			// this screen's fromdate, todate and dateDiff unchanged, but its user_id and
			// supervisor come from the tapped row's bean, not from this screen's extras.
			attendance_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> pos, View arg1,int arg2, long arg3) 
				{

					Intent i = new Intent(Attendance_All_Supervisors_Report.this,Attendance_Cosolidated_Report_Inside.class);
					i.putExtra("e_name", alist.get(arg2).getName());
					i.putExtra("empId", alist.get(arg2).getEmpId());
					
					i.putExtra("fromdate", from_date);
					
					i.putExtra("todate", to_date);
					i.putExtra("user_id", alist.get(arg2).getSupervisorid());
					i.putExtra("supervisor", alist.get(arg2).getSupervisorname());
					i.putExtra("dateDiff", dateDiff);
					startActivity(i);
					
				

				}

			});
			
		}
	

		/**
		 * The failure reason is shown as a toast, and any list already shown stays in place.
		 */
		public void OnFailure(String failurereason) {
			Toast.makeText(Attendance_All_Supervisors_Report.this, "" + failurereason,Toast.LENGTH_LONG).show();

		}

	}

}
