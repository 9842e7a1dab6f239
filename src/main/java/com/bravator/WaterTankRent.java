/*
 * Shows a water tank booking screen and submits it with a payment photo. onCreate reads the tank
 * type, charges and personal details from the "UserData" shared preferences, and turns the
 * "dateTime" intent extra into list rows. Tapping the image opens the camera, and onActivityResult
 * saves the returned bitmap as a JPEG and records its path in absPath. The deposit button checks
 * the details, the booking string, that path and the network connection in that order before it
 * starts WaterTankApplyForm_Webservice with all of them. onCreate resets absPath to null, so a new
 * photo is needed on each fresh screen.
 */
package com.bravator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.data.SessionManager;
import durg.utilities.ImageLoader;
import durg.webservices.WaterTankApplyForm_Webservice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class WaterTankRent extends Activity{

	String afterimageurl;
	String beforeimageurl;
	Context context;
	ImageLoader imgloader;
	private LinearLayout WaterT__ll2;
	private TextView day,date,WaterTankTypeValue,tvDayCharge;
	private ImageView payImg;
	private Button btnDeposit;
	private int wt_cal_waterCharges,wt_cal_dayCharges;
	private String weekDay, dmy;
	Bitmap image;
	// ListView Declaration & its objects declaration
	private ListView listview;
	private StableArrayAdapter timeadapter;
	private ArrayList<String> lsTime;
	private boolean flag;
	private CheckNet check_net;
	/**
	 * join gathers every formatted row in one comma-separated string and starts empty once per
	 * instance.
	 */
	private String fileName,join = "";
	Bitmap imageBitmap;
	Bitmap photo;
	Uri cameraImagePath;
	private static final int CAMERA_REQUEST = 11;

	// Folder path for Captured Image to save
	String path = Environment.getExternalStorageDirectory() + File.separator
			+ "MuncipalCor" + File.separator;
	String picturePath = Environment.getExternalStorageDirectory().getPath();
	File file;
	/**
	 * absPath is static, so every instance shares it; onCreate clears it so a photo from an
	 * earlier screen cannot be submitted.
	 */
	static String absPath;
	private String dateTime,name,contact,address,wt_cal_tank_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.water_tank_rent);

		context = this;
		absPath = null;
		imgloader = new ImageLoader(WaterTankRent.this);
		check_net = new CheckNet(this);

		day = (TextView) findViewById(R.id.day); // to get start day of
													// booking
		date = (TextView) findViewById(R.id.mdate); // to get start date of
													// booking

		// Get Current Date
		Calendar calendar = Calendar.getInstance();
		// Calendar numbers the days SUNDAY=1 to SATURDAY=7, and each of the seven values has a
		// branch, so weekDay is always set.
		int i = calendar.get(Calendar.DAY_OF_WEEK);
		if (Calendar.MONDAY == i) {
			weekDay = "Monday";
		} else if (Calendar.TUESDAY == i) {
			weekDay = "Tuesday";
		} else if (Calendar.WEDNESDAY == i) {
			weekDay = "Wednesday";
		} else if (Calendar.THURSDAY == i) {
			weekDay = "Thursday";
		} else if (Calendar.FRIDAY == i) {
			weekDay = "Friday";
		} else if (Calendar.SATURDAY == i) {
			weekDay = "Saturday";
		} else if (Calendar.SUNDAY == i) {
			weekDay = "Sunday";
		}
		day.setText(weekDay);

		System.out.println("Current time => " + calendar.getTime());
		// The pattern gives the day, an abbreviated month name and the year, then 12-hour time
		// with the AM/PM marker after a colon.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		String formattedDate = df.format(calendar.getTime());
		date.setText(formattedDate);

		// ------------- WaterTank Details set------------ //

		// To get Charges details
		SharedPreferences pre = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);

		// Missing keys default to "" or 0; an empty name, contact or address then stops submission
		// with "Fields are empty".
		wt_cal_tank_type = pre.getString("wt_cal_tank_type", "");
		wt_cal_waterCharges = pre.getInt("wt_cal_waterCharges", 0);
		wt_cal_dayCharges = pre.getInt("wt_cal_dayCharges", 0);
		Log.d(tag, "wt_cal_tank_type--> " + wt_cal_tank_type
				+ " wt_cal_waterCharges--> "
				+ wt_cal_waterCharges + " wt_cal_dayCharges-->"
				+ wt_cal_dayCharges);

		// To get Personal Details
		name = pre.getString("wt_form_name", "");
		contact = pre.getString("wt_form_contact", "");
		address = pre.getString("wt_form_address", "");
		Log.d(tag, "wt_form_name Reg Name--> "
				+ name + " contact--> " + contact
				+ " address--->" + address);

		WaterT__ll2 = (LinearLayout) findViewById(R.id.WaterT__ll2);

		// ListView and its adapter duration
		listview = (ListView) findViewById(R.id.WTlistview);
		WaterTankTypeValue = (TextView) findViewById(R.id.WaterTankTypeValue);
		tvDayCharge = (TextView) findViewById(R.id.Water_tvDayCharge);
		payImg = (ImageView) findViewById(R.id.payImg);
		btnDeposit = (Button) findViewById(R.id.btnDeposit);

		WaterTankTypeValue.setText(wt_cal_tank_type);
		// Appending "" makes the int show as text, because setText(int) would treat the number as
		// a string resource id.
		tvDayCharge.setText(wt_cal_dayCharges + "");

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Booked Duration List
			dateTime = bundle.getString("dateTime");
			Log.d("Hiiii", dateTime + "");
		}

		// listview duration adapter
		String[] times = dateTime.split("--");
		for (String s : times) {
			flag = true;
			String[] t = s.split(",");
			if (t[1].equals("Booked")) {
				join += t[0] + "\t\t\t\t" + t[1] + ",";
			} else {
				join += t[0] + "\t\t\t\t" + t[1] + "\t\t\t\t" + wt_cal_waterCharges + ",";
			}
		}
		// split drops the trailing empty string left by the final comma, and the loop skips any
		// other empty piece.
		String[] timenew = join.split(",");
		lsTime = new ArrayList<String>();
		for (int i1 = 0; i1 < timenew.length; i1++) {
			if (!timenew[i1].equals("")) {
				lsTime.add(timenew[i1]);
			}
		}

		// The anonymous subclass only restyles each row as blue 14sp text; ids still come from
		// StableArrayAdapter.
		timeadapter = new StableArrayAdapter(context,
				android.R.layout.simple_list_item_1, lsTime) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView text = (TextView) view
						.findViewById(android.R.id.text1);
				text.setTextColor(Color.BLUE);
				text.setTextSize(14);
				return view;
			}
		};
		listview.setAdapter(timeadapter);

		listview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Asks the parent not to intercept touches so the list can scroll inside a
				// scrolling parent; returning false lets the list still handle the event.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

		// ------- to take Capture of image----//
		payImg.setOnClickListener(new View.OnClickListener() {
			// The intent has no output file, so the camera returns only a small bitmap in the
			// "data" extra; the fileName set here is replaced when the result arrives.
			public void onClick(View v) {
				Intent i = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				fileName = "MuncipalCorp_" + System.currentTimeMillis()
						+ ".jpg";
				File path1 = new File(path);
				if (!path1.exists()) {
					path1.mkdir();// directory is created;
				}
				startActivityForResult(i, CAMERA_REQUEST);
			}

		});

		// --------- Final Submit Button----------/

		btnDeposit.setOnClickListener(new View.OnClickListener() {
			// Only the first failing check shows a message. Contact is tested by character count
			// alone, so it must be exactly 10 characters. Any exception thrown during the checks
			// or the upload start shows the same message as a missing photo.
			public void onClick(View arg0) {
				try {
					if (name.length() == 0 || contact.length() == 0
							|| address.length() == 0) {
						Toast.makeText(WaterTankRent.this,
								"Fields are empty", Toast.LENGTH_SHORT).show();
					} else if (contact.length() >10 || contact.length()<10) {
						Toast.makeText(WaterTankRent.this,
								"Enter only 10 digit number", Toast.LENGTH_SHORT).show();
					}else
						if (dateTime.length() == 0) {
						Toast.makeText(WaterTankRent.this,
								"Please check availability of hall",
								Toast.LENGTH_SHORT).show();
					}
					else if (absPath != null) {
						file = new File(absPath);
						// The network is checked only after a photo path exists, so an offline
						// user who has no photo sees the photo message first.
						boolean net = check_net.isConnectingToInternet();
						if (!net) {
							Toast.makeText(WaterTankRent.this,
									"No Internet Connection Available.",
									Toast.LENGTH_SHORT).show();
						} else {
							if (file != null) {
								new WaterTankApplyForm_Webservice(WaterTankRent.this,
										name , contact, 
										address, wt_cal_tank_type, wt_cal_waterCharges, wt_cal_dayCharges, file, dateTime).execute();
							}
						}
					} else {
						Toast.makeText(WaterTankRent.this, "तस्वीर लें",
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(WaterTankRent.this, "तस्वीर लें",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	private String reason,tag="WaterTankRent";
	private int dayCharge, hallCharges;
	/**
	 * Each row string maps to its index. A repeated string keeps the index of its last occurrence,
	 * so identical rows share one id.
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
			// Unboxing needs the item to be in mIdMap, which holds because the list is not changed
			// after the adapter is built.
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
		// Back opens WaterTankApplyTips and finishes this activity, so it does not stay on the
		// back stack.
		Intent in = new Intent(WaterTankRent.this, WaterTankApplyTips.class);
		startActivity(in);
		this.finish();
	}
	String filePath = null;
	
	// ------ this method called from Camera click button to take picture -----//


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		// A cancelled capture or a result without extras does nothing and leaves absPath
		// unchanged.
		if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK
				&& data != null && data.getExtras() != null) {
			Bitmap bm = (Bitmap) data.getExtras().get("data");
			// Each returned photo gets a new timestamped name; only a returned photo sets absPath.
			fileName = "MuncipalCorp_" + System.currentTimeMillis()
					+ ".jpg";
			File path1 = new File(path);
			if (!path1.exists()) {
				path1.mkdir();// directory is created;
			}
			File imgsourse = new File(path, fileName);
			FileOutputStream fos = null;

			try {

				fos = new FileOutputStream(imgsourse);

				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// The bitmap is compressed to JPEG at quality 70 in memory, and then the bytes are
				// written to the file in one call.
				bm.compress(Bitmap.CompressFormat.JPEG, 70, stream);
				byte[] byteArray = stream.toByteArray();

				fos.write(byteArray);
				fos.close();
				// absPath and filePath are set only after the write and close succeed; if either
				// throws, the previous path stays.
				absPath = imgsourse.getAbsolutePath();
				SessionManager pref = new SessionManager();
				// The same path is also handed to SessionManager.savePref for use outside this
				// activity.
				pref.savePref(WaterTankRent.this, absPath);
				filePath=imgsourse.getAbsolutePath();
				Log.v("ImagePath", "path is " + absPath);
				
				payImg.setImageBitmap(bm);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// This close covers a write that fails before the close in the try block; when the
				// stream is already closed, closing it again has no effect.
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}

	}

}
