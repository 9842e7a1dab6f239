/*
 * Submits attendance for a set of employees. It builds one check box per entry of the "empArray"
 * extra, shows the captured photo with the date and time drawn on a copy, and on confirmation
 * sends the selected employees, user details, image file and GPS position to
 * AttendanceSubmit_webservice. onCreate reads the extras, builds the check boxes, binds each one
 * through setEmpList and sets up the submit listener; setEmpList keeps selchkboxlist in step with
 * the ticks. flag allows one confirmed submission per opening. onBackPressed runs
 * LoginRole_Webservices with stored credentials instead of finishing.
 */
package com.bravator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.data.SectionBean;
import durg.data.SessionManager;
import durg.webservices.AttendanceSubmit_webservice;
import durg.webservices.LoginRole_Webservices;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class UploadImgForAttendance extends Activity implements
		LocationListener {

	ImageView image;
	TextView day, date;
	String roleValue;
	Button atten_btn;
	LocationManager locationManager;
	String provider;

	/********** Bean Class *************/
	ArrayList<SectionBean> alist;
	String imagepath;
	String weekDay = "";
	CheckNet checknet;
	TextView textview;
	/**
	 * This is true only after the employee boxes are built, which needs empArray present and a
	 * non-empty User_ID. It is cleared after a confirmed submit, after which the button only shows
	 * the retake-photo toast.
	 */
	boolean flag;
	LinearLayout checkboxLayout;
	/**
	 * The array is indexed like empArray. Boxes for empty entries are created but never added to
	 * the layout.
	 */
	CheckBox[] checkBox;
	/**
	 * This holds "id. label" strings for the ticked boxes; for example, id "7" with label "Name"
	 * becomes "7. Name".
	 */
	ArrayList<String> selchkboxlist;

	private String empIdValue;
	private String empNameValue;
	private String name;
	/**
	 * This is a same-size ARGB_8888 copy of the decoded photo with the timestamp drawn on it. The
	 * ImageView shows this copy, while the upload sends the file at imagepath.
	 */
	private Bitmap dest2;
	private TextView supervisorName;
	private String User_ID;
	View[] viewDivider;
	/**
	 * It is rebuilt from selchkboxlist on every button press.
	 */
	private String empliist = "";
	private String User_Name;

	private SessionManager sm;
	/**
	 * lat and lng are 0.0 until GPSTracker or a GPS fix sets them.
	 */
	double lat;
	double lng;
	Location location;
	GPSTracker gps;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_img_for_attendance);

		sm = new SessionManager();
		checknet = new CheckNet(UploadImgForAttendance.this);
		image = (ImageView) findViewById(R.id.capture_image);
		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);
		supervisorName = (TextView) findViewById(R.id.supervisorName);
		atten_btn = (Button) findViewById(R.id.atten_btn);

		checkboxLayout = (LinearLayout) findViewById(R.id.Checkbox_Layout);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			imagepath = extras.getString("imagepath");
			name = extras.getString("name");
			String[] empArray = extras.getStringArray("empArray");
			User_Name = extras.getString("User_Name");
			User_ID = extras.getString("User_ID");
			
			// Location is read here only when extras exist; onResume reads it again right after
			// onCreate.
			gps= new GPSTracker(UploadImgForAttendance.this);
			if(gps.canGetLocation())
			{
				lat = gps.getLatitude();
				lng = gps.getLongitude();
				Log.e("lat", ""+lat);
				Log.e("long", ""+lng);

				
			}
			else
			{
				
				gps.showSettingsAlert();
			}
			if (empArray != null) {
				// User_ID must be non-null at this point. An empty id leaves flag false, so the
				// button only shows the retake toast.
				if (!User_ID.equals("")) {

					flag = true;

					selchkboxlist = new ArrayList<String>();
					checkBox = new CheckBox[empArray.length];

					supervisorName.setText("" + name);
					// Each entry is "id,name"; one check box per employee
					for (int i = 0; i < empArray.length; i++) {
						checkBox[i] = new CheckBox(UploadImgForAttendance.this);
						// Each non-empty entry must be "id,name". Text after a second comma is
						// ignored, and an entry with no comma throws
						// ArrayIndexOutOfBoundsException at attempValue[1].
						if (!empArray[i].equals("")) {

							String[] attempValue = empArray[i].split(",");
							empIdValue = attempValue[0];
							empNameValue = attempValue[1];
							checkBox[i].setText(empNameValue);
							checkBox[i].setTextColor(getResources().getColor(
									R.color.black));
							checkBox[i]
									.setBackgroundResource(R.drawable.custom_checkbox);
							checkboxLayout.addView(checkBox[i]);
							// The view id is the array index, so the ids run from 0 to length-1.
							checkBox[i].setId(i);
							// empIdValue is a field that is overwritten on each pass, so it is
							// passed by value here to bind each box to its own id.
							setEmpList(checkBox[i], empIdValue);
						}
					}
				}
			}
		}

		Calendar c = Calendar.getInstance();
		int w = c.get(Calendar.DAY_OF_WEEK);
		if (Calendar.MONDAY == w) {
			weekDay = "Monday";
		} else if (Calendar.TUESDAY == w) {
			weekDay = "Tuesday";
		} else if (Calendar.WEDNESDAY == w) {
			weekDay = "Wednesday";
		} else if (Calendar.THURSDAY == w) {
			weekDay = "Thursday";
		} else if (Calendar.FRIDAY == w) {
			weekDay = "Friday";
		} else if (Calendar.SATURDAY == w) {
			weekDay = "Saturday";
		} else if (Calendar.SUNDAY == w) {
			weekDay = "Sunday";
		}
		day.setText(weekDay);

		System.out.println("Current time => " + c.getTime());

		// "hh:mm:a" gives the 12-hour time followed, after a colon, by the AM/PM marker.
		String format = "dd-MMM-yyyy hh:mm:a";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String formattedDate = sdf.format(c.getTime());

		date.setText(formattedDate);

		/* ********************* Location Manager ***************************** */
		
		
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Every GPS fix reaches onLocationChanged until onDestroy removes the listener.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);

		/*********************** Getting BitmapImage Here *****************/

		byte[] b;

		// Obtain byte array from key "image"
		b = getIntent().getByteArrayExtra("image");

		// Convert byte array into bitmap
		final Bitmap bmp = BitmapFactory.decodeByteArray(b, 0, b.length);
		// The blank bitmap matches the source size. The photo is drawn at offset (1,1), so its
		// last pixel column and row fall outside dest2.
		dest2 = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				Bitmap.Config.ARGB_8888);
		// "dd/MM/yy hh:mma" gives a two-digit day, month and year, then the 12-hour time with the
		// AM/PM marker appended directly.
		String dateTime = new SimpleDateFormat("dd/MM/yy hh:mma")
				.format(Calendar.getInstance().getTime());

		// Stamp the current date and time onto a copy of the image
		Canvas canvas = new Canvas(dest2);
		Paint paint = new Paint();
		// The text size is 1 pixel, and the baseline y passed to drawText is the width of "." at
		// that size, so the timestamp sits at the top-left corner.
		paint.setTextSize(1);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawBitmap(bmp, 1, 1, null);

		canvas.drawText(dateTime, 0, paint.measureText("."), paint);
		image.setImageBitmap(dest2);

		/************ Submitting attendance ***********/

		atten_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Resetting first keeps repeated presses from adding to an earlier string.
				empliist = "";
				if (flag) {
					if (!selchkboxlist.isEmpty()) {
						ArrayList<String> list = selchkboxlist;
						for (String string : list) {
							// Each entry is prepended with a trailing colon. Ticks of "7. A" then
							// "9. B" produce "9. B:7. A:".
							empliist = string + ":" + empliist;

						}

						if (checknet.isConnectingToInternet()) {
							// imagepath must be non-null here; with an empty path no dialog
							// appears and nothing is sent.
							if (!imagepath.equals("")) {
								try {
									AlertDialog.Builder adb = new AlertDialog.Builder(
											UploadImgForAttendance.this);
									// The dialog title shows how many employees are selected, so
									// the user can confirm before sending.
									adb.setTitle("कर्मचारियो की संख्या: "
											+ selchkboxlist.size());
									adb.setCancelable(false);
									adb.setPositiveButton("OK",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													File f1 = new File(
															imagepath);

													// The arguments are, in order: the colon-joined
													// employee list, user name, user id, image file,
													// supervisor name, latitude and longitude.
													AttendanceSubmit_webservice web = new AttendanceSubmit_webservice(
															UploadImgForAttendance.this,
															empliist,
															User_Name,
															User_ID, f1, name,lat,lng);
													web.execute();
													Log.v(":",
															"emplist>>>>>>>>>>>"
																	+ empliist);
													Log.v(":",
															"userName>>>>>>>>>>>"
																	+ User_Name);
													Log.v(":",
															"User_ID>>>>>>>>>>>"
																	+ User_ID);
													Log.v(":", "imagepath>>>>>>>>>>>"
															+ f1.toString());
													Log.v(":", "supervisor name>>>>>>>>>>>"
															+ name);
													Log.v(":",
															"latitude>>>>>>>>>>>"
																	+ lat);
													Log.v(":",
															"longitude>>>>>>>>>>>"
																	+ lng);
													// selected is the same list object, so removeAll
													// empties selchkboxlist. The check boxes keep their
													// ticked state on screen.
													ArrayList<String> selected = selchkboxlist;
													selchkboxlist
															.removeAll(selected);
													// Clearing flag blocks a second submit until the
													// activity is opened again.
													flag = false;
													dialog.cancel();

												}

											});

									adb.setNegativeButton("CANCEL",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface arg0,
														int arg1) {
													// Cancel empties the selection, swaps in the default
													// image and relaunches this activity with its
													// original intent, which rebuilds the screen from
													// the same extras.
													ArrayList<String> selected = selchkboxlist;
													arg0.cancel();
													image
															.setImageResource(R.drawable.default_status_image);
													selchkboxlist
															.removeAll(selected);
													Intent intent = getIntent();
													startActivity(intent);

												}

											});
									AlertDialog ad = adb.create();
									ad.show();
								} catch (Exception e) {
									Toast.makeText(UploadImgForAttendance.this,
											"attendance error "+e, 0).show();
								}

							}

						} 
					} else {
						// This runs when the boxes exist but none is ticked.
						Toast.makeText(UploadImgForAttendance.this, "कर्मचारी चुने",
								Toast.LENGTH_SHORT).show();
					}

				} else
					Toast.makeText(UploadImgForAttendance.this,
							"फिर तस्वीर ले", Toast.LENGTH_SHORT).show();

			}

		});

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back does not finish this activity. It reads
		// "username" and "password" from the "UserData" preferences, which give null when absent,
		// and runs LoginRole_Webservices with them.
		Log.v("OnbackPresed", "12-05");
		SharedPreferences sharedPreferences = getSharedPreferences("UserData",
				MODE_PRIVATE);
		String userName = sharedPreferences.getString("username", null);
		String password = sharedPreferences.getString("password", null);
		LoginRole_Webservices wb = new LoginRole_Webservices(
				UploadImgForAttendance.this, userName, password);
		wb.execute();
	}

	/**
	 * The key "id. label" is rebuilt the same way from the id and the box text on each click.
	 * remove() therefore matches the earlier add as long as the label is unchanged.
	 */
	private void setEmpList(CheckBox cb, final String empIdValue2) {
		final String indexCbvalue = empIdValue2;
		cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					CheckBox checkBox = (CheckBox) v;
					String name = indexCbvalue + ". "
							+ checkBox.getText() + "";
					// isChecked already holds the new state when the click listener runs, so a
					// tick adds the entry and an untick removes it.
					if (((CheckBox) v).isChecked()) {
						Log.e("UploadImgForAttendance", "Checked Value ==>"
								+ name);
						selchkboxlist.add(name + "");
					} else {
						selchkboxlist.remove(name);
					}
				} catch (Exception e) {
					// A failure is logged and also shown in a long toast, and the list is left as
					// it was before the click.
					e.printStackTrace();
					Toast.makeText(UploadImgForAttendance.this,
							"Selected CheckBox " + e, Toast.LENGTH_LONG)
							.show();
				}

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		gps= new GPSTracker(UploadImgForAttendance.this);
		if(gps.canGetLocation())
		{
			lat = gps.getLatitude();
			lng = gps.getLongitude();
			Log.e("lat", ""+lat);
			Log.e("long", ""+lng);

			
		}
		else
		{
			
			gps.showSettingsAlert();
		}
		
	}

	@Override
	protected void onDestroy() {
		// The null check keeps onDestroy from throwing if onCreate stopped before locationManager
		// was set.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {
		// Each new fix replaces the GPSTracker values, so the submit uses the latest position.
		lng = location.getLongitude();
		lat = location.getLatitude();

		Log.v("latitude 2 DEC", "" + lat);
		Log.v("long 2 DEC", "" + lng);

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

}
