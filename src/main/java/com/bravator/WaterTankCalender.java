/*
 * Shows a month grid in which the user picks days and one-hour time slots for tanker bookings,
 * then stores the cost and passes the picks on to WaterTankRent. GridCellAdapter turns the shown
 * month into cell strings of the form "day-COLOR-Month-year" in printMonth and colours them in
 * getView, using the bookings saved under "tank_date_time" in the "UserData" preferences. Tapping
 * a cell finds the day's booked slots with getDateTimeFromDB, builds the free slots with diffCalc,
 * and lists them through getTimefromListView. Picks from that list are added to or removed from
 * chkDuplicateDate, and each change rebuilds date_month_year and daysCount. The Activity and the
 * inner adapter share month, year, the month-offset counters and the pick sets, so month
 * navigation must update these before a new adapter is built.
 */
package com.bravator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.data.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds the calendar state that the inner GridCellAdapter reads and writes directly: the shown
 * month and year, the offsets used to tell past, current and future months apart, and the user's
 * slot picks.
 */
@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class WaterTankCalender extends Activity implements OnClickListener {

	private static final String tag = "WaterTankCalender";
	/**
	 * Header pattern, giving for example "March 2024".
	 */
	private static final String dateTemplate = "MMMM yyyy";
	/**
	 * Shows the running total as "Total Tanker: n", where n is daysCount; the slot dialog rewrites
	 * it on every pick or unpick.
	 */
	private Button selectedDayMonthYearButton;
	private ImageView prevMonth;
	private ImageView nextMonth;
	private TextView currentMonth;
	private GridView calendarView;
	/**
	 * Replaced by a fresh adapter on each month change, because printMonth runs only in the
	 * constructor.
	 */
	private GridCellAdapter adapter;
	/**
	 * Shown month, 1-based (1..12). GridCellAdapter reads it together with year when it filters
	 * stored bookings.
	 */
	@SuppressLint("NewApi")
	private int month;
	/**
	 * Shown year; it changes only when prev/next navigation wraps past January or December.
	 */
	@SuppressLint("NewApi")
	private int year;
	@SuppressLint({ "NewApi", "NewApi", "NewApi", "NewApi" })
	private final DateFormat dateFormatter = new DateFormat();
	/**
	 * Drives the header text; setGridCellAdapterToDate moves it to the newly shown month.
	 */
	private Calendar _calendar;
	/**
	 * Fixed at the moment the screen opens; its year and month serve as the reference point for
	 * the month offsets computed in onClick.
	 */
	private Calendar _calendarOnBkPess;
	/**
	 * Every current pick ("d-Month-yyyy,slot" or "d-Month-yyyy,Booked"), each followed by "--". It
	 * is rebuilt after each slot toggle and sent to WaterTankRent as "dateTime".
	 */
	public String date_month_year = "";
	/**
	 * Counts picked time slots, not distinct days: two slots on one day add 2. On submit it is
	 * multiplied by charges.
	 */
	private int daysCount;
	/**
	 * Zero-based index of the shown month, set by printMonth. Later lookups compare stored month
	 * names against getMonthAsString of this value.
	 */
	public int currentMonthOuterScope;
	/**
	 * Tag of the most recently tapped cell, "d-Month-yyyy". It is the key prefix for every pick
	 * made in the slot dialog.
	 */
	public String dmyValue;
	public String m;
	private String d;
	public String y;
	public String dateTime = "";
	/**
	 * Scratch accumulator for getDateTimeFromDB; that method clears it again before returning a
	 * non-empty result.
	 */
	public String holdTimeValue = "";
	/**
	 * Last toggled pick, "d-Month-yyyy,slot" with any " RED" suffix removed.
	 */
	public String holdLsItem = "";
	/**
	 * Snapshot of chkDuplicateDate taken after each toggle; getView uses it to paint picked days
	 * red.
	 */
	public Object[] globalDisEnabDateValues;
	public ArrayList<String> lsTime;
	/**
	 * Set of picks; adding an item that is already present is how the slot dialog detects an
	 * unpick.
	 */
	HashSet<String> chkDuplicateDate = new HashSet<String>();
	/**
	 * Holds one dmy entry per picked slot, so a day keeps its red colour until its last slot is
	 * removed.
	 */
	ArrayList<String> chkDuplicateDateCopy = new ArrayList<String>();
	/**
	 * Month positions counted from the opening year: month + 12 * (year - opening year).
	 * currentMonthValue is the opening month; prev/next hold the latest navigation result.
	 */
	private int currentMonthValue;
	private int nextMonthValue;
	private int prevMonthValue;
	CheckNet check_net;
	Context context;
	private String tank_type;
	/**
	 * Price of one tanker, read from the launching intent; 0 when no extras were passed.
	 */
	private int charges;
	private SessionManager sm;

	/**
	 * Sets up the header, the arrows and the first adapter for today's month, then reads tank_type
	 * and charges and wires the submit dialog chain.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_water_tank_calender);
		context = this;
		check_net = new CheckNet(context);
		sm=new SessionManager();
		_calendar = Calendar.getInstance(Locale.getDefault());
		_calendarOnBkPess = Calendar.getInstance(Locale.getDefault());
		// Calendar.MONTH is zero-based, so one is added; for March, 2 becomes 3.
		month = _calendar.get(Calendar.MONTH) + 1;
		year = _calendar.get(Calendar.YEAR);
		Log.d(tag, "Calendar Instance:= " + "Month: " + month + " " + "Year: "
				+ year);
		selectedDayMonthYearButton = (Button) this
				.findViewById(R.id.selectedDayMonthYear);
		selectedDayMonthYearButton.setText("Total Tanker: ");

		prevMonth = (ImageView) this.findViewById(R.id.prevMonth);
		prevMonth.setOnClickListener(this);

		currentMonth = (TextView) this.findViewById(R.id.currentMonth);
		currentMonth.setText(DateFormat.format(dateTemplate,
				_calendar.getTime()));

		nextMonth = (ImageView) this.findViewById(R.id.nextMonth);
		nextMonth.setOnClickListener(this);

		calendarView = (GridView) this.findViewById(R.id.calendar);
		currentMonthValue = month;
		// All three offsets start equal, so the first printMonth takes the opening-month branch.
		prevMonthValue = nextMonthValue = currentMonthValue;
		Log.d(tag, "currentMonthValue--->" + currentMonthValue);
		adapter = new GridCellAdapter(getApplicationContext(),
				R.id.calendar_day_gridcell, month, year);
		adapter.notifyDataSetChanged();
		calendarView.setAdapter(adapter);

		Toast.makeText(context, "B4 GetValues", Toast.LENGTH_LONG);
		Log.d(tag, "B4 getValues------->");
		// The adapter above does not read tank_type or charges, so reading them after it is built
		// is fine; without extras both keep their defaults.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			tank_type = extras.getString("tank_type");
			charges = extras.getInt("charges");
			Log.d(tag, "tank_type ------->" + tank_type);
			Log.d(tag, "charges------>" + charges);
		}
		// Submit opens a confirmation dialog. Its Save button opens a payment dialog, and only
		// that dialog's btnTakeImg button saves the data and navigates.
		findViewById(R.id.btnSubmit).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						final Dialog dialog = new Dialog(context);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog_calender);
						Button btnSave = (Button) dialog
								.findViewById(R.id.btnSave);
						btnSave.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								// This inner dialog shadows the confirmation dialog above, so the
								// dismiss calls inside refer to the payment dialog only.
								final Dialog dialog = new Dialog(context);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.dialog_comm_hall_payment);
								Button btnTakeImg = (Button) dialog
										.findViewById(R.id.btnTakeImg);
								btnTakeImg
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												// Continues only after at least one slot has been
												// picked; otherwise the tap just closes the payment
												// dialog.
												if (date_month_year.length() != 0) {
													if (daysCount > 0) {
														 Log.d(tag,"tank_type ------->" +tank_type);
														 Log.d(tag, "charges------>" + charges);

														// Stores tank type, unit charge and total; for
														// example 3 picked slots at 500 give 1500.
														sm.saveWaterTankCalData(
														 context,tank_type, charges, daysCount * charges);
														// Passes the "--"-joined picks on and finishes this
														// screen, so back from WaterTankRent does not return
														// here.
														Intent intent = new Intent(WaterTankCalender.this, WaterTankRent.class);
														intent.putExtra("dateTime",date_month_year);
														startActivity(intent);
														finish();
													}
												}
												dialog.dismiss();
											}

										});

								Button btnPaymentGateway = (Button) dialog
										.findViewById(R.id.btnPaymentGateway);
								btnPaymentGateway
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												if (date_month_year.length() != 0) {
													if (daysCount > 0) {
													}
												}
												dialog.dismiss();
											}
										});

								dialog.show();

							}
						});

						Button btnCancel = (Button) dialog
								.findViewById(R.id.btnCancel);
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

	/**
	 * Builds a new adapter for the given 1-based month, which rebuilds the cell list, then
	 * refreshes the header and attaches the adapter to the grid.
	 */
	private void setGridCellAdapterToDate(int month, int year) {
		adapter = new GridCellAdapter(getApplicationContext(),
				R.id.calendar_day_gridcell, month, year);
		// Keeps the current day of month while changing year and month; the header only formats
		// month and year.
		_calendar.set(year, month - 1, _calendar.get(Calendar.DAY_OF_MONTH));
		currentMonth.setText(DateFormat.format(dateTemplate,
				_calendar.getTime()));
		adapter.notifyDataSetChanged();
		calendarView.setAdapter(adapter);
	}

	/**
	 * Handles the two arrows: it steps month and year with wrap-around, records the new offset,
	 * then redraws the grid.
	 */
	@Override
	public void onClick(View v) {
		if (v == prevMonth) {
			// Going back from January wraps to December of the previous year; for example 1/2024
			// becomes 12/2023.
			if (month <= 1) {
				month = 12;
				year--;
			} else {
				month--;
			}
			Log.d(tag, "Setting Prev Month in GridCellAdapter: " + "Month: "
					+ month + " Year: " + year);
			// Opened in March 2024: going to December 2023 gives 12 + 12 * (2023 - 2024) = 0,
			// which is below currentMonthValue 3, so printMonth treats it as a past month.
			prevMonthValue = month + 12 * (year - _calendarOnBkPess.get(Calendar.YEAR));
			Log.d(tag, "prevMonthValue--->" + prevMonthValue);
			setGridCellAdapterToDate(month, year);
		}
		if (v == nextMonth) {
			if (month > 11) {
				month = 1;
				year++;
			} else {
				month++;
			}
			Log.d(tag, "Setting Next Month in GridCellAdapter: " + "Month: "
					+ month + " Year: " + year);
			// Going to January 2025 from a 2024 opening gives 1 + 12 = 13, which is above
			// currentMonthValue, so it counts as a future month.
			nextMonthValue = month + 12 * (year - _calendarOnBkPess.get(Calendar.YEAR));
			// Keeps prevMonthValue equal to the new position, because printMonth tests
			// prevMonthValue first.
			prevMonthValue = nextMonthValue;
			Log.d(tag, "nextMonthValue--->" + nextMonthValue);
			setGridCellAdapterToDate(month, year);
		}

	}

	/**
	 * Goes back to WaterTankApply only when a connection is available. Otherwise it shows a toast
	 * and stays here, since super.onBackPressed is not called.
	 */
	@Override
	public void onBackPressed() {
		Log.v("OnbackPresed", "12-05");
		if (check_net.isConnectingToInternet()) {
			Intent intent = new Intent(context, WaterTankApply.class);
			context.startActivity(intent);
			((Activity) context).finish();
		} else {
			Toast.makeText(this, "No Internet Connection Available.", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onDestroy() {
		Log.d(tag, "Destroying View ...");
		super.onDestroy();
	}

	/**
	 * Supplies the grid cells for one month and acts as the click listener for each day button. It
	 * also owns the slot-picker dialog and the parsing of stored bookings.
	 */
	public class GridCellAdapter extends BaseAdapter implements OnClickListener {
		private static final String tag = "GridCellAdapter";
		private final Context _context;
		/**
		 * Cell strings "day-COLOR-MonthName-year", where printMonth writes COLOR as "DIS" or
		 * "BLUE". getView splits them on "-", so the parts must not contain a dash.
		 */
		private final List<String> list;
		/**
		 * Indexed by DAY_OF_WEEK - 1, so Sunday is 0.
		 */
		private final String[] weekdays = new String[] { "Sun", "Mon", "Tue",
				"Wed", "Thu", "Fri", "Sat" };
		private final String[] months = { "January", "February", "March",
				"April", "May", "June", "July", "August", "September",
				"October", "November", "December" };
		/**
		 * Non-leap lengths; printMonth adds the leap day itself.
		 */
		private final int[] daysOfMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30,
				31, 30, 31 };
		private int daysInMonth;
		/**
		 * Today's day of month, captured when the adapter is built. It is compared against cell
		 * days in every month, so the branches in printMonth decide when the comparison applies.
		 */
		private int currentDayOfMonth;
		private int currentWeekDay;
		private Button gridcell;


		private StableArrayAdapter timeadapter;
		private String[] arrList;

		private String[] ordTimeMatchList;
		private Calendar _calendarTime;
		private String[] currMnthArr;

		private int[] currDaysOfMonth;
		private int[] currYearArr;

		private final SimpleDateFormat dateFormatter = new SimpleDateFormat(
				"dd-MMM-yyyy");

		private Button btnGgridCell;
		protected int trackTime;
		private TextView num_events_per_day;
		/**
		 * Filled by findNumberOfEventsPerMonth, which returns an empty map, so the per-day event
		 * count in getView is not shown.
		 */
		private final HashMap<String, Integer> eventsPerMonthMap;

		/**
		 * Let the pointer walks in printMonth stop once the last entry of the sorted booked-day
		 * array has been matched.
		 */
		private boolean flag = true;
		private boolean bookFlag = true;
		Hashtable<Integer, ArrayList> hmap = null;

		protected String holdItem = "";

		/**
		 * Records today's day and weekday, then builds the cell list. printMonth must run here
		 * because getCount and getView only read the list.
		 */
		public GridCellAdapter(Context context, int textViewResourceId,
				int month, int year) {
			super();
			this._context = context;
			this.list = new ArrayList<String>();
			Log.d(tag, "==> Passed in Date FOR Month: " + month + " "
					+ "Year: " + year);
			Calendar calendar = Calendar.getInstance();
			setCurrentDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
			setCurrentWeekDay(calendar.get(Calendar.DAY_OF_WEEK));
			Log.d(tag, "New Calendar:= " + calendar.getTime().toString());
			Log.d(tag, "CurrentDayOfWeek :" + getCurrentWeekDay());
			Log.d(tag, "CurrentDayOfMonth :" + getCurrentDayOfMonth());
			Log.d(tag, "B4 getValues------->");
			Toast.makeText(_context, "B4 GetValues", Toast.LENGTH_LONG);

			printMonth(month, year);

			eventsPerMonthMap = findNumberOfEventsPerMonth(year, month);
		}

		private String getMonthAsString(int i) {
			return months[i];
		}

		private String getWeekDayAsString(int i) {
			return weekdays[i];
		}

		private int getNumberOfDaysOfMonth(int i) {
			return daysOfMonth[i];
		}

		public String getItem(int position) {
			return list.get(position);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		/**
		 * Fills list with previous-month filler days, then the month's own days, then next-month
		 * filler days. Each day gets a colour flag from today's date, the month offsets and the
		 * stored bookings for this month.
		 */
		private void printMonth(int pMonth, int pYear) {
			Log.d(tag, "==> printMonth: mm: " + pMonth + " " + "yy: " + pYear);

			int trailingSpaces = 0;
			int daysInPrevMonth = 0;
			int daysInNextMonth = 0;
			int prevMonth = 0;
			int prevYear = 0;
			int nextMonth = 0;
			int nextYear = 0;

			// Month indices are zero-based from here on; pMonth 3 (March) becomes 2.
			int currentMonth = pMonth - 1;
			String currentMonthName = getMonthAsString(currentMonth);
			daysInMonth = getNumberOfDaysOfMonth(currentMonth);

			Log.d(tag, "Current Month:  " + currentMonthName + " having "
					+ daysInMonth + " days.");

			GregorianCalendar cal = new GregorianCalendar(pYear, currentMonth,
					1);
			Log.d(tag, "Gregorian Calendar:= " + cal.getTime().toString());

			// Works out the neighbouring months with year wrap: December's next month is January
			// of pYear + 1, and January's previous month is December of pYear - 1.
			if (currentMonth == 11) {
				prevMonth = currentMonth - 1;
				daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
				nextMonth = 0;
				prevYear = pYear;
				nextYear = pYear + 1;
				Log.d(tag, "*->PrevYear: " + prevYear + " PrevMonth:"
						+ prevMonth + " NextMonth: " + nextMonth
						+ " NextYear: " + nextYear);
				daysInNextMonth = getNumberOfDaysOfMonth(nextMonth);
			} else if (currentMonth == 0) {
				prevMonth = 11;
				prevYear = pYear - 1;
				nextYear = pYear;
				daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
				nextMonth = 1;
				Log.d(tag, "**--> PrevYear: " + prevYear + " PrevMonth:"
						+ prevMonth + " NextMonth: " + nextMonth
						+ " NextYear: " + nextYear);
				daysInNextMonth = getNumberOfDaysOfMonth(nextMonth);
			} else {
				prevMonth = currentMonth - 1;
				nextMonth = currentMonth + 1;
				nextYear = pYear;
				prevYear = pYear;
				daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
				daysInNextMonth = getNumberOfDaysOfMonth(nextMonth);
				Log.d(tag, "***---> PrevYear: " + prevYear + " PrevMonth:"
						+ prevMonth + " NextMonth: " + nextMonth
						+ " NextYear: " + nextYear);
			}

			// Number of leading cells before day 1. If the 1st falls on a Wednesday, DAY_OF_WEEK
			// is 4 and 3 cells come first.
			int currentWeekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
			trailingSpaces = currentWeekDay;

			Log.d(tag, "Week Day:" + currentWeekDay + " is "
					+ getWeekDayAsString(currentWeekDay));
			Log.d(tag, "No. Trailing space to Add: " + trailingSpaces);
			Log.d(tag, "No. of Days in Previous Month: " + daysInPrevMonth);

			// The else belongs to the inner if: in a leap year February gets 29 days, and for
			// March the previous month (February) is treated as 29 days long.
			if (cal.isLeapYear(cal.get(Calendar.YEAR)))
				if (pMonth == 2)
					++daysInMonth;
				else if (pMonth == 3)
					++daysInPrevMonth;

			int currYear;

			// Only entries of the shown year are read. Entries with other years are skipped.
			Hashtable hmapCalYr = new Hashtable();
			for (currYear = pYear; currYear <= pYear; currYear++) {

				hmapCalYr.put(currYear, "");
			}
			HashSet selectDateHashSet = new HashSet();
			HashSet selectDateHashSet2 = new HashSet();
			Log.d("From Cal Adapter", "Callling GetValues");
			SharedPreferences sharedPrefer = _context.getSharedPreferences(
					"UserData", Context.MODE_PRIVATE);
			currentMonthOuterScope = currentMonth;
			// Saved bookings as "--"-separated entries of the form "d-Month-yyyy,slot" or
			// "d-Month-yyyy,Booked"; an empty string means no bookings and skips the parsing.
			String dateValuess = sharedPrefer.getString("tank_date_time", "");

			int[] dateValues = null;

			if (dateValuess.length() != 0) {
				String[] splitDatess = dateValuess.split("--");
				String dayValue = "";
				String monthName = "";
				for (int i = 0; i < splitDatess.length; i++) {

					if (!splitDatess[i].equals("")) {
						// entry: "day-Month-year,timeSlot" or "day-Month-year,Booked"
						String[] dateArr = splitDatess[i].split(",");

						for (int k = 0; k < dateArr.length; k++) {

							if (k == 0) {
								String[] datMonthYr = dateArr[k].split("-");

								for (int j = 0; j < datMonthYr.length; j++) {

									if (j == 0) {
										dayValue = datMonthYr[j];
									} else if (j == 1) {
										monthName = datMonthYr[j];
									} else if (j == 2
											&& hmapCalYr.containsKey(Integer
													.parseInt(datMonthYr[j]))) {
										if (monthName
												.equals(getMonthAsString(currentMonth))) {
											// A "Booked" entry marks a whole day as full
											// (selectDateHashSet2). Any other entry marks a day
											// with at least one taken slot (selectDateHashSet).
											if (dateArr[1].equals("Booked")) {
												selectDateHashSet2.add(Integer
														.parseInt(dayValue));
											} else {
												selectDateHashSet.add(Integer
														.parseInt(dayValue));
											}
										}

										// The sorted array is rebuilt after every matching entry,
										// so after the loop it holds all partly booked days of
										// this month in ascending order.
										if (selectDateHashSet.size() > 0) {
											Iterator it = selectDateHashSet
													.iterator();
											dateValues = new int[selectDateHashSet
													.size()];
											int count = 0;
											while (it.hasNext()) {
												dateValues[count] = (int) it
														.next();
												count++;

											}
											Arrays.sort(dateValues);
										}
									}

								}
							}
						}
					}
				}
			} else {
				Toast.makeText(_context, "got null no values found",
						Toast.LENGTH_LONG);
			}
			int[] disEnbDatArr = null;
			// Fully booked days of this month, sorted ascending so the cell loop can match them
			// with one forward pointer.
			if (selectDateHashSet2.size() > 0) {
				Iterator it = selectDateHashSet2.iterator();
				disEnbDatArr = new int[selectDateHashSet2.size()];
				int count = 0;
				while (it.hasNext()) {
					disEnbDatArr[count] = (int) it.next();
					count++;
				}

				Arrays.sort(disEnbDatArr);

			}

			// With 3 leading cells and a 30-day previous month, this adds days 28, 29 and 30 of
			// that month, all disabled.
			for (int i = 1; i <= trailingSpaces; i++) {
				list.add(String.valueOf(daysInPrevMonth - trailingSpaces + i) + "-" + "DIS" + "-"
						+ getMonthAsString(prevMonth) + "-" + prevYear);
			}

			// True only for the month shown at opening, because prevMonthValue equals the opening
			// month number only at that position.
			if (_calendarOnBkPess.get(Calendar.MONTH) + 1 == prevMonthValue) {

				int k = 0;
				int l = 0;
				for (int i = 1; i <= daysInMonth; i++) {
					Log.d(currentMonthName, i + " " + getMonthAsString(currentMonth)
							+ " " + pYear);
					if (disEnbDatArr != null) {

						// i rises by one each step and the array is sorted, so comparing only
						// against the next unmatched booked day finds every match. For example,
						// with booked days [5, 9], days 5 and 9 become DIS.
						if (bookFlag && l < disEnbDatArr.length
								&& i == disEnbDatArr[l]) {

							list.add(String.valueOf(i) + "-" + "DIS" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);

							if (l == disEnbDatArr.length - 1) {
								bookFlag = false;
							}
							l++;

						} else if (i == getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
						} else if (i > getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);

						}

						else if (i < getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "DIS" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
						}

					} else if (dateValues != null) {
						// Partly booked days keep the same today-based rule, so they stay
						// selectable from today on.
						if (flag && k < dateValues.length
								&& i == dateValues[k]) {
							if (i < getCurrentDayOfMonth())

								list.add(String.valueOf(i) + "-" + "DIS"
										+ "-" + getMonthAsString(currentMonth)
										+ "-" + pYear);
							else {
								list.add(String.valueOf(i) + "-" + "BLUE" + "-"
										+ getMonthAsString(currentMonth) + "-"
										+ pYear);
							}
							if (k == dateValues.length - 1) {
								flag = false;
							}

							k++;

						} else if (i == getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
						} else if (i > getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);

						}

						else if (i < getCurrentDayOfMonth())
							list.add(String.valueOf(i) + "-" + "DIS" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
					} else if (i == getCurrentDayOfMonth()) {
						list.add(String.valueOf(i) + "-" + "BLUE" + "-"
								+ getMonthAsString(currentMonth) + "-" + pYear);
					} else if (i > getCurrentDayOfMonth()) {
						list.add(String.valueOf(i) + "-" + "BLUE" + "-"
								+ getMonthAsString(currentMonth) + "-" + pYear);

					} else if (i < getCurrentDayOfMonth()) {
						list.add(String.valueOf(i) + "-" + "DIS" + "-"
								+ getMonthAsString(currentMonth) + "-" + pYear);
					} else {
						list.add(String.valueOf(i) + "-" + "BLUE" + "-"
								+ getMonthAsString(currentMonth) + "-" + pYear);
					}

				}

				// Pads with disabled days from the 1st of the next month, adding list.size() % 7
				// cells. For example, 3 leading cells plus 31 days is 34 cells, so 6 cells are
				// added.
				for (int i = 0; i < list.size() % 7; i++) {
					Log.d(tag, "NEXT MONTH:= " + getMonthAsString(nextMonth));
					list.add(String.valueOf(i + 1) + "-" + "DIS" + "-"
							+ getMonthAsString(nextMonth) + "-" + nextYear);
				}
			} else if (prevMonthValue < currentMonthValue) {
				for (int i = 1; i <= daysInMonth; i++) {
					Log.d(tag, "PREV MONTH:= " + prevMonth + " => "
							+ getMonthAsString(prevMonth) + " "
							+ String.valueOf((daysInPrevMonth - trailingSpaces)
									+ 1 + i));
					list.add(String.valueOf(i) + "-" + "DIS" + "-"
							+ getMonthAsString(currentMonth) + "-" + pYear);
				}

			} else if (nextMonthValue > currentMonthValue) {
				int k = 0;
				int l = 0;
				for (int i = 1; i <= daysInMonth; i++) {
					Log.d(currentMonthName, i + " " + getMonthAsString(currentMonth)
							+ " " + pYear);
					if (disEnbDatArr != null) {
						if (bookFlag && l < disEnbDatArr.length
								&& i == disEnbDatArr[l]) {

							list.add(String.valueOf(i) + "-" + "DIS" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);

							if (l == disEnbDatArr.length - 1) {
								bookFlag = false;
							}

							l++;

						} else if (i == getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
						} else if (i > getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);

						}

						else if (i < getCurrentDayOfMonth())
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
					}

					else if (dateValues != null) {

						if (flag && k < dateValues.length
								&& i == dateValues[k]) {

							// Here partly booked days remain selectable, because the free slots
							// are worked out later in diffCalc.
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);

							if (k == dateValues.length - 1) {
								flag = false;

							}

							k++;

						} else if (i == getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
						} else if (i > getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);

						}

						else
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
					}

					else if (i == getCurrentDayOfMonth()) {
						list.add(String.valueOf(i) + "-" + "BLUE" + "-"
								+ getMonthAsString(currentMonth) + "-" + pYear);
					} else if (i > getCurrentDayOfMonth()) {
						list.add(String.valueOf(i) + "-" + "BLUE" + "-"
								+ getMonthAsString(currentMonth) + "-" + pYear);

					}
					else {
						list.add(String.valueOf(i) + "-" + "BLUE" + "-"
								+ getMonthAsString(currentMonth) + "-" + pYear);
					}

				}
				for (int i = 0; i < list.size() % 7; i++) {
					Log.d(tag, "NEXT MONTH:= " + getMonthAsString(nextMonth));
					list.add(String.valueOf(i + 1) + "-" + "DIS" + "-"
							+ getMonthAsString(nextMonth) + "-" + nextYear);
				}

			} else if (nextMonthValue < currentMonthValue) {
				Log.d(tag, "NEXT MONTH:= " + getMonthAsString(nextMonth)
						+ " daysInNextMonth ==>" + daysInNextMonth);
				for (int i = 1; i < daysInNextMonth; i++) {

					list.add(String.valueOf(i) + "-" + "DIS" + "-"
							+ getMonthAsString(nextMonth) + "-" + nextYear);
				}

			} else {

				int k = 0;
				int l = 0;
				for (int i = 1; i <= daysInMonth; i++) {
					Log.d(currentMonthName, i + " " + getMonthAsString(currentMonth)
							+ " " + pYear);
					if (disEnbDatArr != null) {
						if (bookFlag && k < disEnbDatArr.length
								&& i == disEnbDatArr[k]) {

							list.add(String.valueOf(i) + "-" + "DIS" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);

							if (k == disEnbDatArr.length - 1) {
								bookFlag = false;
							}
							k++;

						}

						else if (i == getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
						} else if (i > getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);

						} else if (i < getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "DIS" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
						}

					}

					else if (dateValues != null) {
						if (flag && l < dateValues.length
								&& i == dateValues[l]) {

							list.add(String.valueOf(i) + "-" + "DIS" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);

							if (l == dateValues.length - 1) {
								flag = false;
							}
							l++;

						}

						else if (i == getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
						} else if (i > getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "BLUE" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);

						} else if (i < getCurrentDayOfMonth()) {
							list.add(String.valueOf(i) + "-" + "DIS" + "-"
									+ getMonthAsString(currentMonth) + "-"
									+ pYear);
						}

					}

					else if (i == getCurrentDayOfMonth()) {
						list.add(String.valueOf(i) + "-" + "BLUE" + "-"
								+ getMonthAsString(currentMonth) + "-" + pYear);
					} else if (i > getCurrentDayOfMonth()) {
						list.add(String.valueOf(i) + "-" + "BLUE" + "-"
								+ getMonthAsString(currentMonth) + "-" + pYear);
					}
					else {
						list.add(String.valueOf(i) + "-" + "DIS" + "-"
								+ getMonthAsString(currentMonth) + "-" + pYear);
					}

				}
				for (int i = 0; i < list.size() % 7; i++) {
					Log.d(tag, "NEXT MONTH:= " + getMonthAsString(nextMonth));
					list.add(String.valueOf(i + 1) + "-" + "DIS" + "-"
							+ getMonthAsString(nextMonth) + "-" + nextYear);
				}

			}

		}

		/**
		 * Builds and returns an empty map, so getView never finds an event count for a day.
		 */
		private HashMap<String, Integer> findNumberOfEventsPerMonth(int year,
				int month) {
			HashMap<String, Integer> map = new HashMap<String, Integer>();

			return map;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses the row if one is given, splits the cell string into day, flag, month and year,
		 * and sets the text, colour and enabled state. It then paints red the days picked in the
		 * shown month.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			if (row == null) {
				LayoutInflater inflater = (LayoutInflater) _context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(R.layout.screen_gridcell, parent, false);
			}
			gridcell = (Button) row.findViewById(R.id.calendar_day_gridcell);
			gridcell.setOnClickListener(this);

			Log.d(tag, "Current Day: " + getCurrentDayOfMonth());
			// For example "5-BLUE-March-2024" gives day "5", flag "BLUE", month "March" and year
			// "2024".
			String[] gridcellArr = list.get(position).split("-");
			String gridcellDat = gridcellArr[0];

			String gridcellColor = gridcellArr[1];
			String gridcellMonth = gridcellArr[2];
			String gridcellYear = gridcellArr[3];

			if ((!eventsPerMonthMap.isEmpty()) && (eventsPerMonthMap != null)) {
				if (eventsPerMonthMap.containsKey(gridcellDat)) {
					num_events_per_day = (TextView) row
							.findViewById(R.id.num_events_per_day);
					Integer numEvents = eventsPerMonthMap
							.get(gridcellDat);
					num_events_per_day.setText(numEvents.toString());

				}
			}
			gridcell.setText(gridcellDat);

			int disEnbDatArrLength = 0;
			ArrayList disEnbDateArrList = null;
			// Picks are "d-Month-yyyy,slot" strings; split on "-" they give day, month name and
			// "yyyy,slot".
			if (globalDisEnabDateValues != null) {
				disEnbDatArrLength = globalDisEnabDateValues.length;

			} else
				Log.d(tag, "globalDisEnabDateValues"
						+ "  empty || null");
			if (disEnbDatArrLength > 0) {
				disEnbDateArrList = new ArrayList();
				for (int l = 0; l < globalDisEnabDateValues.length; l++) {
					String[] disEnabDat = globalDisEnabDateValues[l].toString()
							.split("-");
					for (int m = 0; m < disEnabDat.length; m++) {
						// Matching is by month name only, so "5-March-2024,04:00 PM" adds day 5
						// whenever March is shown.
						if (disEnabDat[m].equals(getMonthAsString(currentMonthOuterScope))) {
							disEnbDateArrList
									.add(Integer.parseInt(disEnabDat[0]));
						}

					}
				}

			} else {
				Log.d("GridCellAdapter", "globalDisEnabDateValues" + " length "
						+ " 0");
			}
			// Disabled cells are greyed out and cannot be tapped, so onClick never runs for them.
			if (gridcellArr[1].equals("DIS")) {
				gridcell.setTextColor(getResources()
						.getColor(R.color.lightgray));
				gridcell.setEnabled(false);

			}

			// The tag drops the colour flag; onClick reads it back as "d-Month-yyyy".
			gridcell.setTag(gridcellDat + "-" + gridcellMonth + "-" + gridcellYear);
			Log.d(tag, "Setting GridCell " + gridcellDat + "-" + gridcellMonth
					+ "-" + gridcellYear);
			if (gridcellColor.equals("GREY")) {
				gridcell.setTextColor(getResources().getColor(
						R.color.lightgray));
			}
			if (gridcellColor.equals("WHITE")) {
				gridcell.setTextColor(getResources().getColor(
						R.color.lightgray02));
			}
			if (gridcellColor.equals("BLUE")) {

				gridcell.setTextColor(getResources().getColor(R.color.green));

			}

			// Red overrides the colours set above, so a picked day shows red even when it is also
			// disabled.
			if (disEnbDateArrList != null) {
				Log.d(tag, "disEnbDatArr"+" not null");
				int[] disEnbDatArr = new int[disEnbDateArrList.size()];
				int q = 0;
				for (Object disEnbDat: disEnbDateArrList) {
					disEnbDatArr[q] = (int)disEnbDat;
					Log.d(tag, "disEnbDatArr"  + " date element" + "--------->" + disEnbDatArr[q]);
					// Picked days turn red only in cells of the shown month.
					if(gridcellMonth.equals(getMonthAsString(currentMonthOuterScope))){
					int cellDay=Integer.parseInt(gridcellDat);
					if (cellDay == disEnbDatArr[q]) {
						Log.d("Yessssssss", "Matching!!!!!!!!!!!!!!!!");
						gridcell.setTextColor(getResources().getColor(R.color.red));

						Log.d("Yessssssss", "Setting!!!!!!!!!!!!!!!!");
					}}
					q++;

				}
			}

			else {
				Log.d(tag, "disEnbDatArr" + "  null");
			}

			return row;

		}

		/**
		 * Handles a tap on a day: it stores the cell as dmyValue, then opens the slot dialog with
		 * that day's free hours, marking slots already picked for that day.
		 */
		public void onClick(View view) {

			trackTime = 0;

			// The tag comes from getView and has the form "5-March-2024".
			dmyValue = (String) view.getTag();
			String[] dmy = dmyValue.split("-");

			int date = Integer.parseInt(dmy[0]);
			Log.d("WaterTankCal", "on click Passed date is : " + date);

			// Kept so the slot dialog can recolour this cell when a slot is picked or unpicked.
			btnGgridCell = (Button) view;

			getDateValues();
			// currentMonthValue == prevMonthValue means the month shown is the month of opening.
			if (currentMonthValue == prevMonthValue) {
				Log.d(tag,
						"currentMonthValue == month"
								+ (currentMonthValue == month));
				// Days before today in the opening month do nothing.
				if (Integer.valueOf(date) < getCurrentDayOfMonth()) {

					Log.d(tag, "Disabled!!!!!!!!!!!!!!!!!!!!!!!");
				}

				else if (chkDuplicateDate.size() > 0) {

					// Gathers the slots already picked for this exact day. Picks
					// "5-March-2024,04:00 PM" and "5-March-2024,05:00 PM" give "05:00 PM,04:00
					// PM," in reverse set order.
					Object[] dateValues = chkDuplicateDate.toArray();
					String arrayStringVal = "";
					boolean timeFlag = false;
					for (int i = 0; i < dateValues.length; i++) {
						String[] diffdateValues = dateValues[i].toString()
								.split(",");

						if (diffdateValues[0].equals(dmyValue)) {
							arrayStringVal = diffdateValues[1] + ","
									+ arrayStringVal;
							timeFlag = true;

						}

					}

					if (timeFlag == true) {
						Log.d("timeFlag==========true", "TTTTTTTTTTTTTTTTTT");
						String[] strPartsLast = holdLsItem.split(",");
						String getLastHolditem = strPartsLast[1];
						// Booked slots for this day number in the shown month and year, e.g.
						// "04:00 PM,06:00 PM,".
						String datetimeVal = getDateTimeFromDB(dmy[0]);
						String[] timeStringValues = diffCalc(
								Integer.parseInt(dmy[0]), "08:00 AM",
								"10:00 PM", datetimeVal);
						if (timeStringValues != null) {

							// Earlier picks are passed so the dialog can show them in red and let
							// the user unpick them.
							getTimefromListView(timeStringValues,
									arrayStringVal, "");

						} else {

							Log.d("WaterTankCal", "No TimeSlots found");
						}

					}

					else {
						Log.d("timeFlag==========False", "FFFFFFFFFFFFFFFFFFFF");

						String datetimeVal = getDateTimeFromDB(dmy[0]);
						String[] timeStringValues = diffCalc(
								Integer.parseInt(dmy[0]), "08:00 AM",
								"10:00 PM", datetimeVal);
						if (timeStringValues != null) {
							getTimefromListView(timeStringValues, "", "");
						} else {

							Log.d("WaterTankCal", "No TimeSlots found");
						}

					}

				}

				else {
					// No picks yet: lists every free slot of the day with no markings.
					String datetimeVal = getDateTimeFromDB(dmy[0]);
					String[] timeStringValues = diffCalc(
							Integer.parseInt(dmy[0]), "08:00 AM", "10:00 PM",
							datetimeVal);

					if (timeStringValues != null) {
						getTimefromListView(timeStringValues, "", "");
					} else {

						Log.d("WaterTankCal", "No TimeSlots found");
					}
				}
			}

			else

			{
				Log.d(tag,
						"currentMonthValue != month"
								+ (currentMonthValue == month));

				// Outside the opening month there is no past-day check; the slot handling is the
				// same as above.
				if (chkDuplicateDate.size() > 0) {

					Object[] dateValues = chkDuplicateDate.toArray();
					String arrayStringVal = "";
					boolean timeFlag = false;
					for (int i = 0; i < dateValues.length; i++) {
						String[] diffdateValues = dateValues[i].toString()
								.split(",");

						if (diffdateValues[0].equals(dmyValue)) {
							arrayStringVal = diffdateValues[1] + ","
									+ arrayStringVal;
							timeFlag = true;

						}

					}

					if (timeFlag == true) {
						Log.d("timeFlag==========true", "TTTTTTTTTTTTTTTTTT");
						String[] strPartsLast = holdLsItem.split(",");
						String getLastHolditem = strPartsLast[1];
						String datetimeVal = getDateTimeFromDB(dmy[0]);
						String[] timeStringValues = diffCalc(
								Integer.parseInt(dmy[0]), "08:00 AM",
								"10:00 PM", datetimeVal);
						if (timeStringValues != null) {

							getTimefromListView(timeStringValues,
									arrayStringVal, "");

						} else {

							Log.d("WaterTankCal", "No TimeSlots found");
						}

					}

					else {
						Log.d("timeFlag==========False", "FFFFFFFFFFFFFFFFFFFF");

						String datetimeVal = getDateTimeFromDB(dmy[0]);
						String[] timeStringValues = diffCalc(
								Integer.parseInt(dmy[0]), "08:00 AM",
								"10:00 PM", datetimeVal);
						if (timeStringValues != null) {
							getTimefromListView(timeStringValues, "", "");
						} else {

							Log.d("WaterTankCal", "No TimeSlots found");
						}

					}

				}

				else {
					String datetimeVal = getDateTimeFromDB(dmy[0]);
					String[] timeStringValues = diffCalc(
							Integer.parseInt(dmy[0]), "08:00 AM", "10:00 PM",
							datetimeVal);

					if (timeStringValues != null) {
						getTimefromListView(timeStringValues, "", "");
					} else {

						Log.d("WaterTankCal", "No TimeSlots found");
					}
				}
				Log.d(tag, "not DisabledNAAAAAAAAH");
			}

			// When nothing has been picked the string is empty and parse throws, which is caught
			// here; the parsed date is only logged.
			Log.e("Selected date", date_month_year);
			try {
				Date parsedDate = dateFormatter.parse(date_month_year);
				Log.d(tag, "Parsed Date: " + parsedDate.toString());

			} catch (ParseException e) {
				e.printStackTrace();
			}

		}

		/**
		 * Shows a dialog listing the free slots. Slots in prevselectedTimeSlots are shown with a "
		 * RED" suffix and a red background. Tapping an item toggles that pick in chkDuplicateDate
		 * and then closes the dialog. diffCalc must run first, because it sets ordTimeMatchList.
		 */
		private String getTimefromListView(String[] timeValues,
				String prevselectedTimeSlots, String holdLstItem) {

			Hashtable timeValHashtable = new Hashtable();
			int arraylngth = timeValues.length;
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.time_list);
			final ListView listview = (ListView) dialog.findViewById(R.id.listview);
			lsTime = new ArrayList<String>();

			ArrayList selectedTempList = new ArrayList();
			HashSet selectedTimeSlots = null;
			// An empty string means the day has no earlier picks, so free slots are listed as they
			// are.
			boolean selectFlag = prevselectedTimeSlots.equals("");
			if (selectFlag == false) {
				String[] selectedSlotValues = prevselectedTimeSlots.split(",");

				int j = 0;
				selectedTimeSlots = new HashSet();
				// For each earlier pick, every non-empty free slot is added: a matching slot as
				// "slot RED" and the others as plain. For free slots 04:00 PM and 05:00 PM with
				// pick 05:00 PM, the set becomes {04:00 PM, 05:00 PM RED, 05:00 PM}.
				while (j < selectedSlotValues.length) {
					for (int i1 = 0; i1 < timeValues.length; i1++) {
						if (!timeValues[i1].equals("")) {
							if (selectedSlotValues[j].equals(timeValues[i1])) {

								selectedTimeSlots.add(timeValues[i1] + " "
										+ "RED");
								selectedTempList.add(timeValues[i1]);
							} else {

								selectedTimeSlots.add(timeValues[i1]);

							}

						}

					}

					j++;
				}

				// Removing the plain copy of each matched slot leaves one entry per slot, e.g.
				// {04:00 PM, 05:00 PM RED}.
				if (selectedTempList.size() > 0) {
					Log.d("tempList size > 0", "++++++++");
					for (Object itemList : selectedTempList) {
						if (selectedTimeSlots.contains(itemList)) {
							selectedTimeSlots.remove(itemList);
						}

					}
					for (Object selectedTimeStringVal : selectedTimeSlots) {

						timeValHashtable.put(selectedTimeStringVal, "");
					}

					// ordTimeMatchList holds the day's full slot list in time order, so walking it
					// puts the set's entries back into chronological order.
					int ordInterval = ordTimeMatchList.length;
					String[] ordTimeFinal = new String[ordInterval];
					// keep the slots in their original order, marking already selected ones
					for (int posn = 0; posn < ordTimeMatchList.length; posn++) {

						String tempVal = ordTimeMatchList[posn] + " " + "RED";

						if (timeValHashtable.containsKey(ordTimeMatchList[posn])) {

							ordTimeFinal[posn] = ordTimeMatchList[posn];

						}

						else if (timeValHashtable.containsKey(tempVal)) {
							ordTimeFinal[posn] = tempVal;

						}
					}
					for (int a = 0; a < ordTimeFinal.length; a++) {
						if (ordTimeFinal[a] != null)
							lsTime.add(ordTimeFinal[a]);

					}
				}

			}

			else {
				// Empty strings from diffCalc stand for booked slots and are left out.
				if (arraylngth != 0) {
					for (int a = 0; a < timeValues.length; a++) {
						if (!timeValues[a].equals("")) {
							lsTime.add(timeValues[a]);
						}

					}
				}
			}

			// The custom row view strips the "RED" marker from the text and uses the background
			// colour to show whether a slot is picked.
			timeadapter = (new StableArrayAdapter(context,
					android.R.layout.simple_list_item_1, lsTime) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					View view = super.getView(position, convertView, parent);
					TextView text1 = (TextView) view
							.findViewById(android.R.id.text1);

					String itemVal = getItem(position);
					if (!itemVal.endsWith("RED")) {
						view.setBackgroundColor(getResources().getColor(
								R.color.navy));

					} else {

						text1.setText(itemVal.replace("RED", ""));
						view.setBackgroundColor(Color.RED);

					}
					text1.setTextSize(17);

					return view;
				}

			});

			listview.setAdapter(timeadapter);
			// Number of slots offered for this day; if picks for the day reach this count, the day
			// is marked fully booked.
			final int listviewLength = listview.getCount();

			listview.setOnItemClickListener(new OnItemClickListener() {
				private String dateTimeBookedFlag = "Booked";
				// Set when the listener is created, so it uses the dmyValue of the cell that
				// opened this dialog.
				private String bookValue = dmyValue + ","
						+ dateTimeBookedFlag;
				private boolean chkFlag = false;

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					String itmSelect = (String) parent
							.getItemAtPosition(position);

					// "05:00 PM RED" splits into three parts and is cut back to "05:00 PM", so a
					// picked item and its plain form give the same key.
					String[] itmArray = itmSelect.split(" ");
					int len = itmArray.length;
					if (len > 2) {
						if (!itmArray[2].equals("")) {

							itmSelect = itmArray[0] + " " + itmArray[1];
							holdLsItem = dmyValue + "," + itmSelect;
							Log.d("removing itmArray[2] " + itmArray[2]
									+ " and Assigning holdLsItem ", "--------||||---------" + holdLsItem);
						}

					} else {
						holdLsItem = dmyValue + "," + itmSelect;
						Log.d("Assigning holdLsItem ","--------||||---------" + holdLsItem);

					}

					// A new pick is added; a pick that is already present is removed, so tapping a
					// red slot unpicks it.
					if (!chkDuplicateDate.contains(holdLsItem)) {
						Log.d("Adding holdLsItem ",	"--------||||---------" + holdLsItem);

						chkDuplicateDate.add(holdLsItem);
						Log.d("Added holdLsItem ", "--------||||---------" + holdLsItem);

						// One dmy entry per picked slot, so a day with two picks has two entries.
						chkDuplicateDateCopy.add(dmyValue);
						btnGgridCell.setTextColor(getResources().getColor(
								R.color.red));
						daysCount++;

						selectedDayMonthYearButton.setText("Total Tanker: "
								+ daysCount);

						Object[] dateValues = chkDuplicateDate.toArray();

						// Counts the stored entries for this day, including any "Booked" marker
						// already present.
						for (int i = 0; i < dateValues.length; i++) {
							String[] datePart = dateValues[i].toString().split(",");
							if (datePart[0].equals(dmyValue)) {
								trackTime++;

							}

						}
						Log.d(tag, "trackTime ==> " + trackTime + " == or not == "+ "listviewLength ==>" + listviewLength);
						// every slot of this day is taken
						if (trackTime == listviewLength) {
							chkDuplicateDate.add(bookValue);
						}

					} else {

						// Unpicking also drops the day's "Booked" marker. The cell turns green
						// again only when no other pick for the day remains.
						chkDuplicateDate.remove(holdLsItem);
						if (daysCount > 0) {
							daysCount--;
							selectedDayMonthYearButton
									.setText("Total Tanker: " + daysCount);
						}

						if (chkDuplicateDate.contains(bookValue)) {
							chkDuplicateDate.remove(bookValue);
						}

						chkDuplicateDateCopy.remove(dmyValue);

						if (!chkDuplicateDateCopy.contains(dmyValue)) {
							btnGgridCell.setTextColor(getResources().getColor(
									R.color.green));
						}

					}

					// Rebuilds the joined string by putting each entry in front: entries A, B give
					// "B--A--".
					Object[] dateValues = chkDuplicateDate.toArray();

					date_month_year = "";
					for (int posn = 0; posn < dateValues.length; posn++) {
						String datetimeVal = dateValues[posn].toString();
						Log.d("GridCellAdapter", "dateValues[posn] from Time Clickkk--------> " + datetimeVal);
						date_month_year = datetimeVal + "--"+ date_month_year;
					}

					// getView reads this snapshot to colour picked days red the next time cells
					// are drawn.
					globalDisEnabDateValues = dateValues;

					holdItem = itmSelect;
					if (listview.getCount() > 0) {
						Log.d("WaterTankCal", "Removing listview Items");
						for (int k = 0; k < listview.getCount(); k++) {
							timeadapter.remove((String) listview
									.getItemAtPosition(k));

						}

						Log.d("WaterTankCal","listview Items Removed and  String timeSlot is empty -->");

					}

					if (lsTime.size() > 0) {
						Log.d("WaterTankCal", "Removing arrayList Items");
						// Empties lsTime, which backs the adapter, so the next dialog starts from
						// an empty list.
						lsTime.removeAll(lsTime);
						Log.d("WaterTankCal", "arrayList Items Removed");

					}
					dialog.dismiss();

				}

			});
			dialog.show();

			if (holdItem.equals("")) {
				return holdItem;
			}
			return "";
		}

		/**
		 * ArrayAdapter whose item ids come from each string's position when it was built; if a
		 * string appears twice, the later position is kept.
		 */
		private class StableArrayAdapter extends ArrayAdapter<String> {

			HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

			public StableArrayAdapter(Context context, int textViewResourceId,
					List<String> objects) {

				super(context, textViewResourceId, objects);

				for (int i = 0; i < objects.size(); ++i) {
					mIdMap.put(objects.get(i), i);
				}

			}

			@Override
			public long getItemId(int position) {

				String item = getItem(position);
				return mIdMap.get(item);

			}

			@Override
			public boolean hasStableIds() {

				return true;

			}
		}

		public int getCurrentDayOfMonth() {
			return currentDayOfMonth;
		}

		private void setCurrentDayOfMonth(int currentDayOfMonth) {
			this.currentDayOfMonth = currentDayOfMonth;
		}

		public int getDaysOfMonth(int i) {
			return currDaysOfMonth[i];
		}

		public String getMonths(int i) {

			return currMnthArr[i];

		}

		public int getYears(int i) {
			return currYearArr[i];
		}

		public void setCurrentWeekDay(int currentWeekDay) {
			this.currentWeekDay = currentWeekDay;
		}

		public int getCurrentWeekDay() {
			return currentWeekDay;
		}

		/**
		 * Collects the day numbers of the shown month name and of the year field from every stored
		 * entry, whether "Booked" or a slot; the return is null when nothing is stored.
		 */
		public int[] getDateValues() {

			int currYear;

			Hashtable hmapCalYr = new Hashtable();
			for (currYear = year; currYear <= year; currYear++) {

				hmapCalYr.put(currYear, "");
			}
			HashSet selectDateHashSet = new HashSet();

			String month_value = "";
			Log.d("From Cal Adapter", "Callling GetValues");
			SharedPreferences sharedPrefer_new = _context.getSharedPreferences(
					"UserData", Context.MODE_PRIVATE);
			// Same preference key and entry format that printMonth parses.
			String dateValuess = sharedPrefer_new.getString("tank_date_time", "");

			int[] dateValues = null;
			if (dateValuess.length() != 0) {
				String[] splitDatess = dateValuess.split("--");
				String dayValue = "";
				for (int i = 0; i < splitDatess.length; i++) {

					if (!splitDatess[i].equals("")) {

						String[] dateArr = splitDatess[i].split(",");

						for (int k = 0; k < dateArr.length; k++) {

							if (k == 0) {
								String[] datMonthYr = dateArr[k].split("-");

								for (int j = 0; j < datMonthYr.length; j++) {

									if (j == 0) {

										dayValue = datMonthYr[j];
									} else if (j == 1) {

										month_value = datMonthYr[j];

									} else if (j == 2
											&& hmapCalYr.containsKey(Integer
													.parseInt(datMonthYr[j]))) {
										if (month_value
												.equals(getMonthAsString(currentMonthOuterScope))) {
											selectDateHashSet.add(Integer
													.parseInt(dayValue));
										}

										Iterator it = selectDateHashSet.iterator();
										dateValues = new int[selectDateHashSet.size()];
										int count = 0;
										while (it.hasNext()) {
											dateValues[count] = (int) it.next();
											count++;
										}

									}

								}

							}

						}

					}
				}

			}

			else {
				Toast.makeText(_context, "got null no values found",
						Toast.LENGTH_LONG);
			}

			if (dateValues == null || dateValues.length > 0) {
				return dateValues;
			}
			Arrays.sort(dateValues);

			return dateValues;
		}

		/**
		 * Returns the stored booking values for day cellValue in the shown month and year as a
		 * comma-terminated list, or "" when there are none. A "Booked" marker is included as one
		 * of the values.
		 */
		public String getDateTimeFromDB(String cellValue) {

			int currYear;
			String dayValue = "";
			Hashtable hmapCalYr = new Hashtable();
			for (currYear = year; currYear <= year; currYear++) {

				hmapCalYr.put(currYear, "");
			}
			HashSet selectDateHashSet = new HashSet();
			HashSet selectDateHashSet2 = new HashSet();
			Log.d("From Cal Adapter", "Callling GetValues");
			SharedPreferences sharedPrefer_new = _context.getSharedPreferences(
					"UserData", Context.MODE_PRIVATE);
			String dateValuess = sharedPrefer_new.getString("tank_date_time", "");

			int[] dateValues = null;
			if (dateValuess.length() != 0) {
				String[] splitDatess = dateValuess.split("--");
				String monthName = "";
				for (int i = 0; i < splitDatess.length; i++) {

					if (!splitDatess[i].equals("")) {

						String[] dateArr = splitDatess[i].split(",");

						for (int k = 0; k < dateArr.length; k++) {

							if (k == 0) {
								String[] datMonthYr = dateArr[k].split("-");

								for (int j = 0; j < datMonthYr.length; j++) {

									if (j == 0) {
										dayValue = datMonthYr[j];
									}

									if (j == 1) {
										monthName = datMonthYr[j];
									}

									else if (j == 2) {
										// Years other than the shown one are skipped, and a
										// non-numeric year throws.
										if (hmapCalYr.containsKey(Integer
												.parseInt(datMonthYr[j]))) {
											if (monthName.equals(getMonthAsString(currentMonthOuterScope))) {
												selectDateHashSet.add(Integer
														.parseInt(dayValue));
												// Keeps the day number together with its slot, e.g.
												// "5,04:00 PM", so the loop below can filter by day.
												selectDateHashSet2.add(dayValue
														+ "," + dateArr[1]);
											}

											if (selectDateHashSet.size() > 0) {
												Iterator iterator = selectDateHashSet
														.iterator();
												dateValues = new int[selectDateHashSet
														.size()];
												int dateCount = 0;
												while (iterator.hasNext()) {
													dateValues[dateCount] = (int) iterator
															.next();
													Log.d("iterator adding ", dateCount
																	+ "------->"
																	+ dateValues[dateCount]);
													dateCount++;
												}
											}

										}
									}

								}
							}
						}
					}
				}

			} else

			{
				Toast.makeText(context, "got null no values found",
						Toast.LENGTH_LONG);
			}

			// collect the booked time slots of the given day
			for (Object value : selectDateHashSet2) {

				String[] value1 = value.toString().split(",");
				int valueInt = Integer.parseInt(value1[0]);

				// cellValue must be numeric; with cellValue "5", the entries "5,04:00 PM" and
				// "5,06:00 PM" give "04:00 PM,06:00 PM,".
				if (Integer.parseInt(cellValue) == valueInt) {
					holdTimeValue += value1[1] + ",";

				}

			}
			// The field is cleared before returning so the next call starts empty.
			if (holdTimeValue.length() != 0) {

				String returnbookedTime = holdTimeValue;
				holdTimeValue = "";
				return returnbookedTime;

			}
			return "";

		}

		/**
		 * Builds the day's hourly slots from startTime up to but not including endTime, blanks the
		 * ones listed in datetim, and returns the array in time order; it returns null if a time
		 * fails to parse. It also stores the full slot list in ordTimeMatchList.
		 */
		public String[] diffCalc(int yValue, String startTime, String endTime,
				String datetim) {

			String newCurrentTimeSlot = "";
			try {
				Date start = null;
				Date end = null;
				String timeSlot = "";

				// Booked slots such as "04:00 PM,06:00 PM,"; an empty string yields no booked
				// slots.
				String[] strTimeSplit = datetim.split(",");

				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"hh:mm aa", Locale.ENGLISH);
				_calendarTime = Calendar.getInstance();
				SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
				// The current time in 12-hour form, e.g. "03:20 PM", which is split into "03" and
				// "20" and then "PM".
				String strDate = dateFormat.format(_calendarTime.getTime());
				String[] currentTimeArr1 = strDate.split(" ");
				String[] currentTimeArr2 = currentTimeArr1[0].split(":");
				// round the current time up to the next full hour
				String timeValue = currentTimeArr2[0] + "."
						+ currentTimeArr2[1];
				float timeFloat = Float.parseFloat(timeValue);
				// "03.20" becomes 3.2, rounded up to 4, giving "4:00 PM"; an exact hour such as
				// "03.00" stays at 3.
				long round = Math.round(Math.ceil(timeFloat));

				System.out.println(timeFloat + " float time round to " + round);

				newCurrentTimeSlot = round + ":00"
						+ " " + currentTimeArr1[1];
				Log.e("diffCalc|||", " newCurrentTimeSlot is --->" + newCurrentTimeSlot);

				// Rounding 11:xx AM gives 12 still labelled "AM", which here means noon, so it
				// becomes "12:00 PM". Rounding 12:xx PM gives 13, which is rewritten as "1:00 PM".
				// Rounding 11:xx PM leaves no slot today, and 12:xx AM becomes "1:00 AM".
				if (newCurrentTimeSlot.equals("12:00 AM") && currentTimeArr2[0].equals("11")) {
					newCurrentTimeSlot = (round + ":00" + " " + "PM");
				} else if (newCurrentTimeSlot.equals("12:00 PM") && currentTimeArr2[0].equals("11")) {
					newCurrentTimeSlot = endTime;
				} else if (newCurrentTimeSlot.equals("13:00 PM")) {
					newCurrentTimeSlot = (1 + ":00" + " " + "PM");

				} else if (newCurrentTimeSlot.equals("13:00 AM")) {
					newCurrentTimeSlot = (1 + ":00" + " " + "AM");
				}

				// Only today, in the month of opening, starts at the rounded current hour, but not
				// before startTime. Every
				// other day starts at startTime. For example, at 03:20 PM today offers 04:00 PM to
				// 09:00 PM. From 09:01 PM the start rounds to 10:00 PM or later, and no slot is
				// produced.
				if (currentMonthValue == prevMonthValue) {
					if (yValue == getCurrentDayOfMonth()) {
						start = simpleDateFormat.parse(" " + newCurrentTimeSlot);
						if (start.before(simpleDateFormat.parse(" " + startTime))) {
							start = simpleDateFormat.parse(" " + startTime);
						}
						end = simpleDateFormat.parse(" " + endTime);

					} else {
						start = simpleDateFormat.parse(" " + startTime);
						end = simpleDateFormat.parse(" " + endTime);

					}
				} else {
					start = simpleDateFormat.parse(" " + startTime);
					end = simpleDateFormat.parse(" " + endTime);

				}

				System.out.println("Date Start Time: " + start);
				System.out.println("Date End Time: " + end);
				// From 08:00 AM to 10:00 PM this gives 14 slots, 08:00 AM through 09:00 PM, each
				// formatted zero-padded as "hh:mm aa".
				int intervalCount = 0;
				// one-hour slots
				for (long i = start.getTime(); i < end.getTime(); i = i + 3600000) {

					intervalCount++;

					Date d = new Date(i);
					timeSlot += simpleDateFormat.format(d) + ",";
					System.out.println(intervalCount + " Hour Slot --->" + timeSlot);

				}

				Hashtable requestTimeSlots = new Hashtable();
				String[] ordTimeValues = timeSlot.split(",");
				// getTimefromListView reorders earlier picks by this list, so it must be set
				// before that dialog opens.
				ordTimeMatchList = ordTimeValues;
				for (String timehTable : ordTimeValues) {
					requestTimeSlots.put(timehTable, "");
				}
				// drop the slots that are already booked
				for (String timehTable2 : strTimeSplit) {

					if (requestTimeSlots.containsKey(timehTable2)) {
						requestTimeSlots.remove(timehTable2);

					}

				}

				// Keeps positions fixed: for slots [04:00 PM, 05:00 PM, 06:00 PM] with "05:00 PM"
				// booked, the result is [04:00 PM, "", 06:00 PM].
				String[] timeValues = new String[ordTimeValues.length];

				for (int i = 0; i < ordTimeValues.length; i++) {
					if (requestTimeSlots.containsKey(ordTimeValues[i])) {
						timeValues[i] = ordTimeValues[i];
						Log.d("From diffCalc fun timeValues[i] is " ,i + "------->" + timeValues[i]);
					} else {
						timeValues[i] = "";
					}

				}

				return timeValues;
			} catch (Exception e) {
				System.out.println("Error : " + e);

			}

			// Reached only after a caught exception; callers log "No TimeSlots found" on null.
			return null;
		}

	}

}
