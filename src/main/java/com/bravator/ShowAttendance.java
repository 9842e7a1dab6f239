/*
 * Lets a user pick a from date and a to date, plus a supervisor name, and then opens an attendance
 * report for that range. Two date-picker listeners share one Calendar and write formatted
 * yyyy/MM/dd text into two text views. The search handlers later read that text back and parse it.
 * The supervisor spinner is filled from the UserData preferences according to the stored role. The
 * search buttons are wired only when the launching intent carries extras. Pressing back runs a
 * login web service with the stored credentials instead of closing the screen.
 */
package com.bravator;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.webservices.LoginRole_Webservices;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class ShowAttendance extends Activity {
	private Button btnSearch, btnSearchOverAll, btnSearchAllSupervisors;
	private String supervisors_list;
	private String user_id;

	private TextView tvFromDate, tvToDate;
	private Button btnFromDate, btnToDate;

	private Spinner spinnerSupervisor;

	private Context context;
	private CheckNet checkNet;
	private long fromDateValue, toDateValue;

	SimpleDateFormat fmtDateAndTime = new SimpleDateFormat("yyyy/MM/dd");
	private Calendar myCalendar = Calendar.getInstance();

	/**
	 * Handles the from-date dialog by writing the picked day into the shared myCalendar;
	 * updateFromDate then formats it into tvFromDate. Because the todate listener writes to the
	 * same calendar, each pick also sets the date the next dialog of either kind opens on.
	 */
	DatePickerDialog.OnDateSetListener d = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			myCalendar.set(Calendar.YEAR, year);
			myCalendar.set(Calendar.MONTH, monthOfYear);
			myCalendar.set(Calendar.DATE, dayOfMonth);

			updateFromDate();

		}

	};

	/**
	 * Works like d but finishes in updateToDate, so the to-date text view gets the formatted date.
	 */
	DatePickerDialog.OnDateSetListener todate = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			myCalendar.set(Calendar.YEAR, year);
			myCalendar.set(Calendar.MONTH, monthOfYear);
			myCalendar.set(Calendar.DATE, dayOfMonth);

			updateToDate();

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.showattendance);

			context = this;
			checkNet = new CheckNet(context);

			tvFromDate = (TextView) findViewById(R.id.tvFromDate);
			tvToDate = (TextView) findViewById(R.id.tvToDate);

			spinnerSupervisor = (Spinner) findViewById(R.id.spinnerSupervisor);

			btnFromDate = (Button) findViewById(R.id.btnFromDate);
			btnToDate = (Button) findViewById(R.id.btnToDate);

			btnSearch = (Button) findViewById(R.id.btnSearch);

			btnSearchOverAll = (Button) findViewById(R.id.btnSearchAll);

			btnSearchAllSupervisors = (Button) findViewById(R.id.btnSearchAllSupervisors);

			
			// Empty default for a screen started without extras; only the extras branch below
			// replaces it, and only that branch passes it on.
			user_id = "";

			Bundle extras = getIntent().getExtras(); 
	
			SharedPreferences sharedPreferences = getApplicationContext()
					.getSharedPreferences("UserData", Context.MODE_PRIVATE);
			
			String uname = sharedPreferences.getString("uname", "uname");
			String role=sharedPreferences.getString("role", "");
			String supervisors_list=sharedPreferences.getString("supervisors_list", "");
			System.out.println("<><><>::"+uname);
			System.out.println("<><><>::"+role);
			System.out.println("<><><>::"+supervisors_list);
			
			// Role "1" sees every supervisor from the stored "---"-separated string, sorted
			// alphabetically, so "B---A" lists A then B. Any other role sees only its own uname,
			// which falls back to the literal "uname" when the key is absent.
			if(role.equals("1"))
			{
				String[] items = supervisors_list.split("---");

				Arrays.sort(items);

				{

					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							this, android.R.layout.simple_spinner_item, items);
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					spinnerSupervisor.setAdapter(adapter);

				}
			}
			
			else {
				String[] str1={uname};
				ArrayAdapter<String> str = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, str1);
				str.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				spinnerSupervisor.setAdapter(str);
				
			
			}

			// Without extras no search handler is attached, so the search buttons do nothing. This
			// branch also hides the all-supervisors button. It stores the supervisors_list extra
			// in the field, which is separate from the preference value used to fill the spinner.
			if (extras != null) {
				
				user_id = extras.getString("user_id");

				this.supervisors_list = extras.getString("supervisors_list");

					btnSearchAllSupervisors.setVisibility(View.INVISIBLE);

					btnSearchOverAll.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {

							String dateFrom = tvFromDate.getText().toString();

							String dateTo = tvToDate.getText().toString();

							String supervisor = spinnerSupervisor
									.getSelectedItem().toString();

							// The text views stay blank until a date is picked, so skipping either
							// picker stops the search here, before any parsing.
							if (dateFrom.equals("") || dateTo.equals("")
									|| supervisor.equals("")) {
								Toast.makeText(ShowAttendance.this,
										"Fields are empty", Toast.LENGTH_LONG)
										.show();
								return;
							}

							Date date = null, date1 = null;

							try {
								date = fmtDateAndTime.parse(dateFrom);
							} catch (Exception e) {
								e.printStackTrace();
							}

							Calendar cal = Calendar.getInstance();
							cal.setTime(date);

							try {
								date1 = fmtDateAndTime.parse(dateTo);
							} catch (Exception e) {
								e.printStackTrace();
							}

							Calendar cal1 = Calendar.getInstance();
							cal1.setTime(date1);

							// Counts days inclusively: the millisecond gap is divided by one day
							// and rounded, so a 23- or 25-hour daylight-saving day still counts as
							// one. For example, a from date two days before the to date gives
							// 172800000 ms, day 2, dateDiff 3, and equal dates give 1.
							long diff = cal1.getTimeInMillis()
									- cal.getTimeInMillis();
							long day = Math.round(diff / (double) (24 * 60 * 60 * 1000));

							long dateDiff = day + 1;

							// A to date one or more days before the from date gives dateDiff 0 or
							// less, so the report is not started.
							if (dateDiff < 1) {
								Toast.makeText(ShowAttendance.this,
										"To date is before from date", Toast.LENGTH_LONG)
										.show();
								return;
							}

							Intent intent = new Intent(ShowAttendance.this,
									Attendance_Cosolidated_Report.class);

							intent.putExtra("fromdate", dateFrom);
							intent.putExtra("todate", dateTo);
							intent.putExtra("supervisor", supervisor);
							intent.putExtra("role", "1");
							intent.putExtra("user_id", user_id);
							intent.putExtra("dateDiff", String.valueOf(dateDiff));

							startActivity(intent);

						}

					});

					// Opens the per-day list for the range; unlike the consolidated search it
					// neither parses the dates nor checks their order.
					btnSearch.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {

							String dateFrom = tvFromDate.getText().toString();

							String dateTo = tvToDate.getText().toString();

							String supervisor = spinnerSupervisor
									.getSelectedItem().toString();

							if (dateFrom.equals("") || dateTo.equals("")
									|| supervisor.equals("")) {
								Toast.makeText(ShowAttendance.this,
										"Fields are empty", Toast.LENGTH_LONG)
										.show();
								return;
							}

							Intent intent = new Intent(ShowAttendance.this,
									AttendanceData_List.class);

							intent.putExtra("fromdate", dateFrom);
							intent.putExtra("todate", dateTo);
							intent.putExtra("supervisor", supervisor);
							intent.putExtra("role", "1");
							intent.putExtra("user_id", user_id);

							startActivity(intent);
						}
					});
			}

			btnFromDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					new DatePickerDialog(ShowAttendance.this, d, myCalendar
							.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
							myCalendar.get(Calendar.DAY_OF_MONTH)).show();

				}
			});

			btnToDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					new DatePickerDialog(ShowAttendance.this, todate,
							myCalendar.get(Calendar.YEAR), myCalendar
									.get(Calendar.MONTH), myCalendar
									.get(Calendar.DAY_OF_MONTH)).show();

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Skips super, so back does not close the screen by itself. When online it starts
	 * LoginRole_Webservices with the username and password from UserData, each null if never
	 * stored; offline it only shows a toast.
	 */
	@Override
	public void onBackPressed() {

		
		Log.v("OnbackPresed", "12-05");
		if (checkNet.isConnectingToInternet()) {
			SharedPreferences sharedPreferences = getSharedPreferences(
					"UserData", 0);
			String username = sharedPreferences.getString("username", null);
			String password = sharedPreferences.getString("password", null);
			new LoginRole_Webservices(ShowAttendance.this, username, password)
					.execute();

		} else {

			Toast.makeText(ShowAttendance.this, "No Internet Connection Available.", Toast.LENGTH_SHORT)
					.show();
		
		}
	}
		

	/**
	 * Writes the date in the same yyyy/MM/dd pattern that the search handlers parse back, and
	 * keeps its milliseconds in fromDateValue.
	 */
	private void updateFromDate() {

		tvFromDate.setText(fmtDateAndTime.format(myCalendar.getTime()));

		fromDateValue = myCalendar.getTimeInMillis();

	}

	/**
	 * Like updateFromDate, but fills tvToDate and toDateValue.
	 */
	private void updateToDate() {

		tvToDate.setText(fmtDateAndTime.format(myCalendar.getTime()));

		toDateValue = myCalendar.getTimeInMillis();

	}

}
