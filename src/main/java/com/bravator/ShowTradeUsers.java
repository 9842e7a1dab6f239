/*
 * Collects a date range and opens attendance reports, in one of two modes chosen by the
 * supervisors_list extra. A non-empty list wires the per-supervisor consolidated and daily
 * searches and fills the spinner from the UserData preferences by role. An empty list hides the
 * supervisor controls and leaves only an all-supervisors report. The two date-picker listeners
 * share one Calendar and write yyyy/MM/dd text, which the search handlers parse back into an
 * inclusive day count.
 */
package com.bravator;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class ShowTradeUsers extends Activity {
	Button btnSearch, btnSearchOverAll;
	private Button btnSearchAllSupervisors;
	String supervisors_list;
	private String user_id;

	TextView tvFromDate, tvToDate;

	Spinner spinnerSupervisor;

	private long fromDateValue, toDateValue;

	SimpleDateFormat fmtDateAndTime = new SimpleDateFormat("yyyy/MM/dd");
	Calendar myCalendar = Calendar.getInstance();

	/**
	 * Writes the picked day into the shared myCalendar, then updateFromDate shows it in
	 * tvFromDate. The to-date listener uses the same calendar, so the next dialog opens on
	 * whichever date was picked last.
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
	 * Works like d but updates tvToDate through updateToDate.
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
			setContentView(R.layout.activity_show_trade_users);

			tvFromDate = (TextView) findViewById(R.id.tvFromDate);
			tvToDate = (TextView) findViewById(R.id.tvToDate);

			spinnerSupervisor = (Spinner) findViewById(R.id.spinnerSupervisor);

			Button btnFromDate = (Button) findViewById(R.id.btnFromDate);
			Button btnToDate = (Button) findViewById(R.id.btnToDate);

			btnSearch = (Button) findViewById(R.id.btnSearch);

			btnSearchOverAll = (Button) findViewById(R.id.btnSearchAll);

			btnSearchAllSupervisors = (Button) findViewById(R.id.btnSearchAllSupervisors);

			// Stays empty when there are no extras; in all-supervisors mode it is not sent,
			// because that report receives "0".
			user_id = "";

			Bundle extras = getIntent().getExtras();

			// Without extras only the date pickers are wired, so all three search buttons stay
			// inert.
			if (extras != null) {

				user_id = extras.getString("user_id");

				supervisors_list = extras.getString("supervisors_list");

				// A non-empty list selects per-supervisor mode; an empty string selects the
				// all-supervisors mode in the else branch.
				if (!supervisors_list.equals("")) {

					btnSearchAllSupervisors.setVisibility(View.INVISIBLE);

					btnSearchOverAll.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {

							String dateFrom = tvFromDate.getText().toString();

							String dateTo = tvToDate.getText().toString();

							String supervisor = spinnerSupervisor
									.getSelectedItem().toString();

							Date date = null, date1 = null;

							// A blank or malformed date fails to parse and the handler returns
							// with no message. There is no order check here, so dateDiff can be 0
							// or negative.
							try {
								date = fmtDateAndTime.parse(dateFrom);
							} catch (Exception e) {
								e.printStackTrace();
								return;
							}

							Calendar cal = Calendar.getInstance();
							cal.setTime(date);

							try {
								date1 = fmtDateAndTime.parse(dateTo);
							} catch (Exception e) {
								e.printStackTrace();
								return;
							}

							Calendar cal1 = Calendar.getInstance();
							cal1.setTime(date1);

							// Inclusive day count: the millisecond gap is divided by one day and
							// rounded, so daylight-saving days of 23 or 25 hours still count as
							// one. For example, three calendar days apart gives day 3 and dateDiff
							// 4.
							long diff = cal1.getTimeInMillis()
									- cal.getTimeInMillis();
							long day = Math.round(diff / (24 * 60 * 60 * 1000.0));

							long dateDiff = day + 1;

							Intent intent = new Intent(ShowTradeUsers.this,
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

					// Sends the text unparsed, so blank dates reach AttendanceData_List as empty
					// strings.
					btnSearch.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {

							String dateFrom = tvFromDate.getText().toString();

							String dateTo = tvToDate.getText().toString();

							String supervisor = spinnerSupervisor
									.getSelectedItem().toString();

							Intent intent = new Intent(ShowTradeUsers.this,
									AttendanceData_List.class);

							intent.putExtra("fromdate", dateFrom);
							intent.putExtra("todate", dateTo);
							intent.putExtra("supervisor", supervisor);
							intent.putExtra("role", "1");
							intent.putExtra("user_id", user_id);

							startActivity(intent);

						}
					});

					// The spinner is filled after the handlers are attached; that order does not
					// matter, because the handlers read the selection only when clicked.
					SharedPreferences sharedPreferences = getApplicationContext()
							.getSharedPreferences("UserData", MODE_PRIVATE);

					String uname = sharedPreferences.getString("uname", "");

					String role = sharedPreferences.getString("role", "");

					String supervisorlist = sharedPreferences.getString(
							"supervisors_list", "");

					// Role "1" gets all stored supervisor names split on "---" and sorted
					// alphabetically; any other role gets only its own uname, or an empty entry if
					// uname is not stored.
					if (role.equals("1")) {
						String[] items = supervisorlist.split("---");

						Arrays.sort(items);

						{

							ArrayAdapter<String> adapter = new ArrayAdapter<String>(
									this, android.R.layout.simple_spinner_item,
									items);
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

							spinnerSupervisor.setAdapter(adapter);

						}
					} else {
						String[] str1 = { uname };
						ArrayAdapter<String> str = new ArrayAdapter<String>(
								this, android.R.layout.simple_spinner_item,
								str1);
						str.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

						spinnerSupervisor.setAdapter(str);

					}

				}

				else {

					// Hides the supervisor label, spinner and both per-supervisor searches, so
					// only the all-supervisors search stays visible.
					findViewById(R.id.tvSupervisor).setVisibility(
							View.INVISIBLE);

					spinnerSupervisor.setVisibility(View.INVISIBLE);

					btnSearchOverAll.setVisibility(View.INVISIBLE);

					btnSearch.setVisibility(View.INVISIBLE);

					btnSearchAllSupervisors
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {

									String dateFrom = tvFromDate.getText()
											.toString();

									String dateTo = tvToDate.getText()
											.toString();

									Date date = null, date1 = null;

									try {
										date = fmtDateAndTime.parse(dateFrom);
									} catch (Exception e) {

										e.printStackTrace();
										return;
									}

									Calendar cal = Calendar.getInstance();
									cal.setTime(date);

									try {
										date1 = fmtDateAndTime.parse(dateTo);
									} catch (Exception e) {
										e.printStackTrace();
										return;
									}

									Calendar cal1 = Calendar.getInstance();
									cal1.setTime(date1);

									long diff = cal1.getTimeInMillis()
											- cal.getTimeInMillis();
									// Same inclusive count as the per-supervisor search, for
									// example 1 when both dates are equal.
									long day = Math.round(diff / (24 * 60 * 60 * 1000.0));
									long dateDiff = day + 1;

									Intent intent = new Intent(
											ShowTradeUsers.this,
											Attendance_All_Supervisors_Report.class);

									intent.putExtra("fromdate", dateFrom);
									intent.putExtra("todate", dateTo);
									// Uses the fixed values "All" and user id "0" instead of the
									// spinner selection and the user_id extra.
									intent.putExtra("supervisor", "All");
									intent.putExtra("role", "1");
									intent.putExtra("user_id", "0");

									intent.putExtra("dateDiff",
											String.valueOf(dateDiff));

									startActivity(intent);

								}
							});
				}

			}

			btnFromDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					new DatePickerDialog(ShowTradeUsers.this, d, myCalendar
							.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
							myCalendar.get(Calendar.DAY_OF_MONTH)).show();

				}
			});

			btnToDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					new DatePickerDialog(ShowTradeUsers.this, todate,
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
	 * Uses the yyyy/MM/dd pattern that the search handlers parse, and keeps the milliseconds in
	 * fromDateValue.
	 */
	private void updateFromDate() {

		tvFromDate.setText(fmtDateAndTime.format(myCalendar.getTime()));

		fromDateValue = myCalendar.getTimeInMillis();

	}

	/**
	 * Mirrors updateFromDate for tvToDate and toDateValue.
	 */
	private void updateToDate() {

		tvToDate.setText(fmtDateAndTime.format(myCalendar.getTime()));

		toDateValue = myCalendar.getTimeInMillis();

	}

}
