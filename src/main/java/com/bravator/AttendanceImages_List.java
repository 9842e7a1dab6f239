/*
 * Shows the attendance images for one employee on one date. It reads e_name, date, user_id and
 * empid from the extras that AttendanceData_List puts on its row-click intent. When online, it
 * starts GetOpenAttendanceRole_Webservices with a DataListner. On success the listener shows the
 * list and a date header; on failure it hides the list and shows the reason text instead.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import durg.Adapter.AttendanceImagesDataAdapter;
import durg.data.CheckNet;
import durg.data.GetAttendanceImagesRole_Bean;
import durg.webservices.GetOpenAttendanceRole_Webservices;

import java.util.List;

public class AttendanceImages_List extends Activity
{

	ListView attendanceimages_list;
	public String TAG = "DepartmentCategoryData_List";
	String role,searchby, adminusername, password, get_status;
	 
	private String e_name,date,user_id,empid;
	LinearLayout date_layout,searchlayout,datesearchlayout;
	AttendanceImagesDataAdapter adapter;
	CheckNet check_net;

	CheckNet checknet;
	TextView tvDate;
	AlertDialog levelDialog;
	TextView selectcate,txt;
	public int mdayOfMonth;

	RelativeLayout mainlayout;
	
	String to_date = "",from_date="",str_search="";

	TextView ed_fromdate,ed_todate,datesearchicon;
	
	EditText ed_search;
	
	Context context;


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attendanceimages_datalist);

		context=this;
		
		check_net = new CheckNet(AttendanceImages_List.this);

		attendanceimages_list = (ListView) findViewById(R.id.attendanceimages_list);
		tvDate = (TextView) findViewById(R.id.tvDate);
		txt = (TextView) findViewById(R.id.no_complain);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) 
		{
			e_name = bundle.getString("e_name");
			date = bundle.getString("date");
			user_id = bundle.getString("user_id");
			empid=bundle.getString("empid");
		

		}
		checknet = new CheckNet(AttendanceImages_List.this);
		// When offline, no request is made and the screen stays as laid out.
		if (checknet.isConnectingToInternet()) 
		{
			new GetOpenAttendanceRole_Webservices(this, e_name,date, user_id, new DataListner(), empid).execute();

		}

	}

	public class DataListner {

		public void onSuccess(final List<GetAttendanceImagesRole_Bean> alist) {
			
			attendanceimages_list.setVisibility(View.VISIBLE);
			adapter = new AttendanceImagesDataAdapter(AttendanceImages_List.this, alist,adminusername);
			attendanceimages_list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			
			
			// The header date comes from the "date" entry of the "UserData" preferences, not from
			// the date extra, and shows as "Date : " followed by nothing if that entry is unset.
			SharedPreferences sharedpref = context.getSharedPreferences("UserData", MODE_PRIVATE);
			
			String Date= sharedpref.getString("date", "");
			
		
			tvDate.setText("Date : "+Date);
		
		}
	
		/**
		 * The list is hidden and the no_complain text view is reused to show the failure reason.
		 */
		public void OnFailure(String failurereason) 
		{
			txt.setVisibility(View.VISIBLE);
			attendanceimages_list.setVisibility(View.GONE);
			txt.setText(failurereason);
		}

	}
}
