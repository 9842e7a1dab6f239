package com.bravator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import durg.data.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/** Month grid for booking the community hall by whole days; days already booked are not offered. */
public class MyCalendarActivity extends Activity implements OnClickListener {

	private static final String tag = "MyCalendarActivity";
	private static final String dateTemplate = "MMMM yyyy";
	private final String[] months = { "January", "February", "March",
			"April", "May", "June", "July", "August", "September",
			"October", "November", "December" };
	private Button selectedDayMonthYearButton;
	private ImageView prevMonth;
	private ImageView nextMonth;
	private TextView currentMonth;
	private GridView calendarView;
	private GridCellAdapter adapter;
	private Calendar _calendar;
	private int month;
	private int year;
	private int todayValue;
	private HashSet<String> bookedDates = new HashSet<String>();
	private ArrayList<String> selectedDates = new ArrayList<String>();
	Context context;
	private SessionManager sm;
	private String hallName;
	private int hallCharges;
	private String commHall_list, commHallFee_list, reason_list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_water_tank_calender);
		context = this;
		sm = new SessionManager();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			hallName = extras.getString("hallName");
			hallCharges = Integer.parseInt(extras.getString("hallCharges"));
			commHall_list = extras.getString("commHall_list");
			commHallFee_list = extras.getString("commHallFee_list");
			reason_list = extras.getString("reason_list");
			Log.d(tag, "hallName ------->" + hallName + " hallCharges------>" + hallCharges);
		}

		// booked days are stored as "d-Month-yyyy" entries joined by ":"
		SharedPreferences sp = getSharedPreferences("UserData", Context.MODE_PRIVATE);
		bookedDates.addAll(Arrays.asList(sp.getString("date_cmHall", "").split(":")));

		_calendar = Calendar.getInstance(Locale.getDefault());
		month = _calendar.get(Calendar.MONTH) + 1;
		year = _calendar.get(Calendar.YEAR);
		todayValue = year * 10000 + month * 100 + _calendar.get(Calendar.DAY_OF_MONTH);

		selectedDayMonthYearButton = (Button) this.findViewById(R.id.selectedDayMonthYear);
		selectedDayMonthYearButton.setText("Total Days: 0");

		prevMonth = (ImageView) this.findViewById(R.id.prevMonth);
		prevMonth.setOnClickListener(this);

		currentMonth = (TextView) this.findViewById(R.id.currentMonth);

		nextMonth = (ImageView) this.findViewById(R.id.nextMonth);
		nextMonth.setOnClickListener(this);

		calendarView = (GridView) this.findViewById(R.id.calendar);
		setGridCellAdapterToDate(month, year);

		findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog dialog = new Dialog(context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_calender);
				Button btnSave = (Button) dialog.findViewById(R.id.btnSave);
				btnSave.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						final Dialog payDialog = new Dialog(context);
						payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						payDialog.setContentView(R.layout.dialog_comm_hall_payment);
						Button btnTakeImg = (Button) payDialog.findViewById(R.id.btnTakeImg);
						btnTakeImg.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								payDialog.dismiss();
								if (selectedDates.size() > 0) {
									sm.saveCmmHallData(context, hallName, hallCharges,
											selectedDates.size() * hallCharges);
									Intent intent = new Intent(MyCalendarActivity.this, HallRent.class);
									intent.putExtra("dmy", getDmy());
									startActivity(intent);
									finish();
								}
							}
						});

						Button btnPaymentGateway = (Button) payDialog.findViewById(R.id.btnPaymentGateway);
						btnPaymentGateway.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								payDialog.dismiss();
							}
						});
						payDialog.show();
					}
				});

				Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
				btnCancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
	}

	private String getDmy() {
		String dmy = "";
		for (String value : selectedDates) {
			if (dmy.length() != 0) {
				dmy = dmy + ":";
			}
			dmy = dmy + value;
		}
		return dmy;
	}

	private void setGridCellAdapterToDate(int month, int year) {
		adapter = new GridCellAdapter(context, month, year);
		_calendar.set(year, month - 1, 1);
		currentMonth.setText(DateFormat.format(dateTemplate, _calendar.getTime()));
		calendarView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		if (v == prevMonth) {
			if (month <= 1) {
				month = 12;
				year--;
			} else {
				month--;
			}
			setGridCellAdapterToDate(month, year);
		}
		if (v == nextMonth) {
			if (month > 11) {
				month = 1;
				year++;
			} else {
				month++;
			}
			setGridCellAdapterToDate(month, year);
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(context, CommunityHallRental.class);
		intent.putExtra("dmy", getDmy());
		intent.putExtra("daysCount", String.valueOf(selectedDates.size()));
		intent.putExtra("commHall_list", commHall_list);
		intent.putExtra("commHallFee_list", commHallFee_list);
		intent.putExtra("reason_list", reason_list);
		startActivity(intent);
		finish();
	}

	/**
	 * One cell per day as "day-COLOR-Month-year"; "" cells fill the week before day 1. COLOR "DIS"
	 * (past or booked) disables the cell, "BLUE" is free. Tapping a free day picks or unpicks it.
	 */
	public class GridCellAdapter extends BaseAdapter implements OnClickListener {
		private final Context _context;
		private final List<String> list = new ArrayList<String>();

		public GridCellAdapter(Context context, int month, int year) {
			super();
			this._context = context;
			GregorianCalendar cal = new GregorianCalendar(year, month - 1, 1);
			for (int i = 1; i < cal.get(Calendar.DAY_OF_WEEK); i++) {
				list.add("");
			}
			for (int i = 1; i <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
				String dmy = i + "-" + months[month - 1] + "-" + year;
				if (year * 10000 + month * 100 + i < todayValue || bookedDates.contains(dmy)) {
					list.add(i + "-DIS-" + months[month - 1] + "-" + year);
				} else {
					list.add(i + "-BLUE-" + months[month - 1] + "-" + year);
				}
			}
		}

		public String getItem(int position) {
			return list.get(position);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			if (row == null) {
				LayoutInflater inflater = (LayoutInflater) _context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(R.layout.screen_gridcell, parent, false);
			}
			Button gridcell = (Button) row.findViewById(R.id.calendar_day_gridcell);
			gridcell.setOnClickListener(this);

			String item = list.get(position);
			if (item.length() == 0) {
				gridcell.setText("");
				gridcell.setEnabled(false);
				return row;
			}
			String[] gridcellArr = item.split("-");
			String dmy = gridcellArr[0] + "-" + gridcellArr[2] + "-" + gridcellArr[3];
			gridcell.setText(gridcellArr[0]);
			gridcell.setTag(dmy);
			if (gridcellArr[1].equals("DIS")) {
				gridcell.setTextColor(getResources().getColor(R.color.lightgray));
				gridcell.setEnabled(false);
			} else {
				gridcell.setEnabled(true);
				if (selectedDates.contains(dmy)) {
					gridcell.setTextColor(getResources().getColor(R.color.red));
				} else {
					gridcell.setTextColor(getResources().getColor(R.color.green));
				}
			}
			return row;
		}

		public void onClick(View view) {
			String dmy = (String) view.getTag();
			if (selectedDates.contains(dmy)) {
				selectedDates.remove(dmy);
			} else {
				selectedDates.add(dmy);
			}
			Log.d(tag, "dmy------->" + getDmy());
			selectedDayMonthYearButton.setText("Total Days: " + selectedDates.size());
			notifyDataSetChanged();
		}
	}

}
