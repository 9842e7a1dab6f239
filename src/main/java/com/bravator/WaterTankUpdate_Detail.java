/*
 * Shows one water tank booking received through the launching Intent's extras and lets an
 * administrator change its status with a remark. onCreate fills the name, address and mobile views
 * and turns the "--" and "," separated booking slots into rows of a blue ListView through
 * StableArrayAdapter. When a payment image reference is present, it also starts a background
 * loader and waits briefly for it. The status label opens a dialog whose choices depend on the
 * status received at launch, and the update button sends the chosen label text and the remark to
 * WaterTankAdminUpdateDetail_Webservice. Pressing back runs LoginRole_Webservices with credentials
 * stored in the UserData preferences instead of closing the screen.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.utilities.ImageLoader;
import durg.webservices.LoginRole_Webservices;
import durg.webservices.WaterTankAdminUpdateDetail_Webservice;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class WaterTankUpdate_Detail extends Activity {
	private TextView NameValue;
	private TextView AddressValue;
	private TextView MobileValue;
	private TextView tu_gumastaNoValue;
	private TextView date_cmHallValue;
	private TextView tradeTypeValue;

	private String name;
	private String mobile;
	private String regid;
	private String Father;
	private String gumastaNo;
	private String tradeType;
	private String Date_cmHall;
	private String year;
	private String water_charges;
	private String total_charges;
	private String tank_date_time;
	private String payImg;
	private String payment;
	private ListView listview;
	private StableArrayAdapter timeadapter;
	private ProgressBar mProgress2;
	private Thread loadWaterTankPayImg;
	private TextView progressText2;
	String status;

	Context context;

	private long duration;

	Button cancel_btn;
	Button capture_btn;

	private static boolean Pay_ON_CLICK = true;
	/**
	 * Tracks the payment-image panel toggle: true means the next tap on contentView1 makes
	 * controlsView1 visible, false means the next tap hides it.
	 */
	private boolean ON_CLICK = true;
	LinearLayout controlsView1;
	TextView contentView1;

	private String tAddress;
	static String absPath;
	Bitmap photo;
	private String imgF;
	private String imgL;
	private String imgR;
	private String imgB;
	private final static int CAMERA_REQUEST = 11;
	private final static int SELECT_FILE = 12;

	String afterimg_url;
	String beforimg_url;
	String complainid;
	String str_address;
	TextView select_status_tv, day, date, address;
	EditText ed_admin_remark;
	String get_status;

	Button update_btn;

	ImageLoader imageLoader;
	CheckNet check_net;

	ImageView imgFront;
	private ImageView imgPayment;
	ImageView imgBack, imgRight, imgLeft, camera_icon;

	private ArrayList<String> lsTime;

	private boolean flag;

	Uri cameraImagePath;

	AlertDialog levelDialog;
	String lng, lat;
	Bitmap image;
	String weekDay = "";

	String path = Environment.getExternalStorageDirectory()
			+ File.separator
			+ "MuncipalCor"
			+ File.separator;

	String picturePath = Environment.getExternalStorageDirectory().getPath();
	String filePath = null;
	Bitmap imageBitmap;
	File file;
	String fileName;
	String role;
	private String dtHold = "";
	
	private String tag = "WaterTankUpdate_Detail";

	/**
	 * Accumulates the formatted slot rows as one comma-terminated string while onCreate parses
	 * tank_date_time; it is split back into list rows afterwards.
	 */
	private String join = "";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.water_tank_update__detail);
		context = WaterTankUpdate_Detail.this;

		mProgress2 = (ProgressBar) findViewById(R.id.progress_bar2_cmh);
		progressText2 = (TextView) findViewById(R.id.progressText2_cmh);
		controlsView1 = (LinearLayout) findViewById(R.id.linearChildOne_cmh);
		contentView1 = (TextView) findViewById(R.id.ShowHideImgs_cmh);

		contentView1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// While the loader thread is still alive the panel cannot be toggled and the user
				// only gets a wait message; ON_CLICK is left unchanged in that case.
				if (loadWaterTankPayImg != null && loadWaterTankPayImg.isAlive()) {
					Toast.makeText(WaterTankUpdate_Detail.this,
							"Loading...Please Wait", Toast.LENGTH_SHORT).show();
				} else {

					if (ON_CLICK == false) {

						controlsView1.setVisibility(View.GONE);
						ON_CLICK = true;
					} else {

						controlsView1.setVisibility(View.VISIBLE);
						ON_CLICK = false;
					}

				}
			}
		});

		imageLoader = new ImageLoader(this);
		check_net = new CheckNet(this);

		NameValue = (TextView) findViewById(R.id.NameValue_cmh);
		AddressValue = (TextView) findViewById(R.id.AddressValue_cmh);
		MobileValue = (TextView) findViewById(R.id.MobileValue_cmh);
		date_cmHallValue = (TextView) findViewById(R.id.date_cmHallValue_cmh);

		imgFront = (ImageView) findViewById(R.id.imgViewLeftTop_cmh);
		listview = (ListView) findViewById(R.id.Wt__lView);

		select_status_tv = (TextView) findViewById(R.id.detailstatus_cmh);
		ed_admin_remark = (EditText) findViewById(R.id.ed_remark_cmh);
		update_btn = (Button) findViewById(R.id.update_btn_cmh);

		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);
		Calendar c = Calendar.getInstance();

		// Maps the Calendar day constant to an English name; weekDay keeps its empty default only
		// if none of the seven constants match.
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

		if (Calendar.MONDAY == dayOfWeek) {
			weekDay = "Monday";
		} else if (Calendar.TUESDAY == dayOfWeek) {
			weekDay = "Tuesday";

		} else if (Calendar.WEDNESDAY == dayOfWeek) {
			weekDay = "Wednesday";

		} else if (Calendar.THURSDAY == dayOfWeek) {
			weekDay = "Thursday";
		} else if (Calendar.FRIDAY == dayOfWeek) {
			weekDay = "Friday";
		} else if (Calendar.SATURDAY == dayOfWeek) {
			weekDay = "Saturday";
		} else if (Calendar.SUNDAY == dayOfWeek) {
			weekDay = "Sunday";
		}

		day.setText(weekDay);

		System.out.println("Current time => " + c.getTime());

		// hh is the 12-hour clock and a is the AM/PM marker, so 15:05 is shown as 03:05:PM after
		// the date part.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		String formattedDate = df.format(c.getTime());
		date.setText(formattedDate);


		// The keys must match those the launching screen puts; payImg and status are used further
		// down without a null check, so the launcher is expected to supply both.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			tAddress = bundle.getString("address");
			name = bundle.getString("name");
			mobile = bundle.getString("mobile");
			regid = bundle.getString("regid");
			water_charges = bundle.getString("water_charges");
			total_charges = bundle.getString("total_charges");
			tank_date_time = bundle.getString("tank_date_time");
			payImg = bundle.getString("payImg");
			status = bundle.getString("status");
		}

		NameValue.setText(name);
		AddressValue.setText(tAddress);
		MobileValue.setText(mobile);

		if (tank_date_time != null) {
			// With tank_date_time "A,B--C,D" and water_charges "500", the segments are "A,B" and
			// "C,D", and each adds "A", four tabs, "B", four tabs, "500," to join. Every segment
			// needs at least two comma-separated parts.
			String[] str_Period_Time = tank_date_time.split("--");

			for (String temp : str_Period_Time) {
				// flag lets the inner loop append only once per segment, always taking the first
				// two fields however many parts the segment has.
				flag = true;
				String[] str_temp = temp.split(",");
				for (int i = 0; i < str_temp.length; i++) {
					if (flag) {
						join = join + str_temp[0] + "\t\t\t\t"
								+ str_temp[1] + "\t\t\t\t" + water_charges
								+ ",";
						flag = false;
					}

				}
			}

			TextView water_tank_total_charges = (TextView) findViewById(R.id.WTank__Total_Charges);
			water_tank_total_charges.setText(total_charges);

			// Splitting on the comma gives one string per slot and empty pieces are skipped below,
			// so a comma inside a slot field or inside water_charges would split that row as well.
			String[] str_Time = join.split(",");

			lsTime = new ArrayList<String>();

			for (int i = 0; i < str_Time.length; i++) {

				if (!(str_Time[i].equals(""))) {
					
					lsTime.add(str_Time[i]);
				}
			}
			
			// The anonymous subclass only restyles the built-in simple_list_item_1 row: blue text
			// at size 14, in sp units by default.
			timeadapter = new StableArrayAdapter(context,android.R.layout.simple_list_item_1, lsTime) {

				public View getView(int position, View convertView,ViewGroup parent) {
					View view = super.getView(position, convertView,parent);
					TextView textView = (TextView) view.findViewById(android.R.id.text1);
					textView.setTextColor(Color.BLUE);
					textView.setTextSize(14);
					
					return view;
				}
			};
			listview.setAdapter(timeadapter);
			
			// Asking the parent not to intercept keeps an enclosing scrolling container from
			// taking the gesture, so the list itself can scroll; returning false lets the ListView
			// still handle the event.
			listview.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow the touch request for parent scroll on touch
					// of child view
					v.getParent().requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});

		}

		select_status_tv.setText(status);

		// ------Load Water Tank Payment Img-----

		if (payImg.length() != 0) {

			// The panel starts hidden while the image loads; ON_CLICK is still true, so the first
			// tap on the toggle label shows it.
			findViewById(R.id.linearChildOne_cmh).setVisibility(View.GONE);
			Log.d(tag, "------->" + payImg);
			// create the thread and bind all the object you need for
			// communication
			loadWaterTankPayImg = new LoadWaterTankPayImgThread(mProgress2,
					progressText2, WaterTankUpdate_Detail.this);
			// start thread
			loadWaterTankPayImg.start();
			try {
				// Blocks the UI thread for at most 2000 ms waiting for the loader; if it is still
				// alive after that, onCreate carries on and the toggle and update handlers show
				// the wait toast until it ends.
				loadWaterTankPayImg.join(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// --------------------- Change Status ------------------------------//

		select_status_tv.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Choices come from the status received at launch, not from the label's current
				// text. Picking one only changes the label and nothing is sent until update_btn is
				// pressed; any other status opens no dialog.
				if (status.equals("Paid")) {

					// The items carry padding spaces, but the switch writes the trimmed text to
					// the label, and that text is what update_btn sends.
					final CharSequence[] charSequences = {
							" Approved ",
							" Discard " };
					AlertDialog.Builder builder_list = new AlertDialog.Builder(
							WaterTankUpdate_Detail.this);
					builder_list.setTitle("Select Status");

					// -1 opens the dialog with nothing checked; a tap sets the label and then
					// dismisses through levelDialog, which always holds the dialog most recently
					// created.
					builder_list.setSingleChoiceItems(charSequences, -1,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int item) {
									switch (item) {

									case 0:
										select_status_tv
												.setText("Approved");
										break;
									case 1:
										select_status_tv
												.setText("Discard");
										break;

									}

									levelDialog.dismiss();

								}
							});
					levelDialog = builder_list.create();
					levelDialog.show();
				} else if (status.equals("Approved")) {

					final CharSequence[] charSequences = { " Discard " };
					AlertDialog.Builder builder_list = new AlertDialog.Builder(
							WaterTankUpdate_Detail.this);
					builder_list.setTitle("Select Status");

					builder_list.setSingleChoiceItems(charSequences, -1,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int item) {
									switch (item) {

									case 0:
										select_status_tv
												.setText("Discard");
										break;

									}
									levelDialog.dismiss();

								}
							});
					levelDialog = builder_list.create();
					levelDialog.show();
				} else if (status.equals("Submitted")) {

					final CharSequence[] charSequences = {
							" Approved ",
							" Form not completed ",
							" Discard " };
					AlertDialog.Builder builder_list = new AlertDialog.Builder(
							WaterTankUpdate_Detail.this);
					builder_list.setTitle("Select Status");

					builder_list.setSingleChoiceItems(charSequences, -1,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int item) {
									switch (item) {

									case 0:
										select_status_tv
												.setText("Approved");
										break;
									case 1:
										select_status_tv
												.setText("Form not completed");
										break;
									case 2:
										select_status_tv
												.setText("Discard");
										break;

									}
									levelDialog.dismiss();

								}
							});
					levelDialog = builder_list.create();
					levelDialog.show();
				} else if (status.equals("Pending for Payment")) {

					// Pending for Payment offers its own status again, so the admin can resend it
					// unchanged with a new remark.
					final CharSequence[] charSequences = {
							" Pending for Payment ",
							" Discard " };
					AlertDialog.Builder builder_list = new AlertDialog.Builder(
							WaterTankUpdate_Detail.this);
					builder_list.setTitle("Select Status");

					builder_list.setSingleChoiceItems(charSequences, -1,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int item) {
									switch (item) {

									case 0:
										select_status_tv
												.setText("Pending for Payment");
										break;
									case 1:
										select_status_tv
												.setText("Discard");
										break;

									}
									levelDialog.dismiss();

								}
							});
					levelDialog = builder_list.create();
					levelDialog.show();
				} else if (status.equals("Form not completed")) {

					final CharSequence[] charSequences = {
							" Approved ",
							" Discard " };
					AlertDialog.Builder builder_list = new AlertDialog.Builder(
							WaterTankUpdate_Detail.this);
					builder_list.setTitle("Select Status");

					builder_list.setSingleChoiceItems(charSequences, -1,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int item) {
									switch (item) {

									case 0:
										select_status_tv
												.setText("Approved");
										break;
									case 1:
										select_status_tv
												.setText("Discard");
										break;

									}
									levelDialog.dismiss();

								}
							});
					levelDialog = builder_list.create();
					levelDialog.show();
				}
			}
		});

		update_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (loadWaterTankPayImg != null && loadWaterTankPayImg.isAlive()) {
					Toast.makeText(WaterTankUpdate_Detail.this,
							"Loading...Please Wait", Toast.LENGTH_SHORT).show();
				} else {
					// This local status shadows the field: it is the label text the admin chose,
					// while the condition below checks the status received at launch.
					String status = select_status_tv.getText().toString();
					String remark = ed_admin_remark.getText().toString();
					
					
					// Updates are sent only when the launch status is one of these five; for any
					// other status the button does nothing and shows no message.
					if (WaterTankUpdate_Detail.this.status
							.equals("Submitted")
							|| WaterTankUpdate_Detail.this.status
									.equals("Approved")
							|| WaterTankUpdate_Detail.this.status
									.equals("Form not completed")
							|| WaterTankUpdate_Detail.this.status
									.equals("Paid")
							|| WaterTankUpdate_Detail.this.status
									.equals("Pending for Payment")) {

						// Both the label text and the remark must be non-empty; a remark of only
						// spaces still counts as filled.
						if (!(status.length() == 0 || remark.length() == 0)) {
							if (check_net.isConnectingToInternet()) {

								new WaterTankAdminUpdateDetail_Webservice(
										WaterTankUpdate_Detail.this, regid,
										status, remark).execute();

							} else {
								Toast.makeText(WaterTankUpdate_Detail.this,
										"No Internet Connection Available.",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(WaterTankUpdate_Detail.this,
									"Fields are empty", Toast.LENGTH_SHORT)
									.show();
						}
					}
				}
			}
		});

	}

	/**
	 * Gives each row an id equal to its text's index in the list passed to the constructor, looked
	 * up through mIdMap. With duplicate texts the later index overwrites the earlier one, so the
	 * duplicates share a single id.
	 */
	private class StableArrayAdapter extends ArrayAdapter<String> {

		HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

		public StableArrayAdapter(Context context, int textViewResourceId, List<String> objects) {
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

	@Override
	public void onBackPressed() {
		
		Log.v("OnbackPresed", "12-05");

		// super.onBackPressed is never called, so back does not close this screen from here.
		// Online, it runs LoginRole_Webservices with the username and password saved under
		// UserData, which are null if they were never stored; offline, the toast is the only
		// effect.
		if (check_net.isConnectingToInternet()) {
			SharedPreferences settings = getSharedPreferences(
					"UserData", 0);
			String userName = settings.getString("username", null);
			String password = settings.getString("password", null);
			new LoginRole_Webservices(this, userName, password).execute();
		} else {
			Toast.makeText(this, "No Internet Connection Available.",
					Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Loads payImg into imgFront through ImageLoader, stores the elapsed milliseconds of that call
	 * in duration, and always returns 100.
	 */
	public int doProcess2() {
		final long startTime = System.currentTimeMillis();
		imageLoader.DisplayImage(payImg, imgFront);
		duration = System.currentTimeMillis() - startTime;
		return 100;
	}
}
