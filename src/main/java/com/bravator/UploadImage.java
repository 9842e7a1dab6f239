/*
 * Files a complaint for a captured photo. It shows the image and the current day and time, takes
 * an address or landmark entry and a subsection chosen from a dialog, and sends these with the GPS
 * position to Complains_webservice. onCreate sets up the views and listeners and selects the
 * section list from CategoryScreen.Section_id. onResume and onLocationChanged keep lat and lng
 * current for the submit click. The subsection dialog is the only place subsection_id gets filled,
 * so a choice must be made there before submitting.
 */
package com.bravator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.SectionAdapter;
import durg.data.CheckNet;
import durg.data.SectionBean;
import durg.webservices.Complains_webservice;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class UploadImage extends Activity implements LocationListener {

	ImageView image;
	TextView subsection, day, date;
	
	LocationManager locationManager;
	String provider;
	String roleValue;
	
	Button submit_btn;
	/**
	 * This is the path from the "imagepath" extra; the submit handler wraps it in a File for
	 * upload.
	 */
	String imagepath;
	/********** Bean Class *************/
	ArrayList<SectionBean> alist;
	String weekDay = "";
	private String User_Name, User_ID, Section;
	/**
	 * These are filled only by the subsection dialog. subsection_id goes to the web service as the
	 * id, and the visible text is sent separately as sv.
	 */
	String subsection_id, msubsection;
	EditText ed_colony_landmark;
	CheckNet checknet;
	TextView textview;
	GPSTracker gps;
	/**
	 * Both stay 0.0 until onResume or a GPS fix sets them.
	 */
	double lat, lng;
	Location location;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uploadimg);

		checknet = new CheckNet(this);
		image = (ImageView) findViewById(R.id.capture_image);
		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);
		ed_colony_landmark = (EditText) findViewById(R.id.ed_colony);
		subsection = (TextView) findViewById(R.id.subsection);
		submit_btn = (Button) findViewById(R.id.next_btn);

		/************** ImagePath Intent ***********************/
		Bundle bundlePath = getIntent().getExtras();
		if (bundlePath != null) {
			imagepath = bundlePath.getString("imagepath");
		}

		/* ******************* Date And Day ************************ */

		Calendar c = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so exactly one branch matches.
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

		// hh is the 12-hour hour (01 to 12) and no AM/PM field is included. Two spaces separate
		// the date from the time.
		String format = "dd-MMM-yyyy  hh:mm";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String formattedDate = sdf.format(c.getTime());

		date.setText(formattedDate);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Every GPS fix is delivered, with no minimum time or distance, until onDestroy removes
		// this listener.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
		// Getting BitmapImage Here

		byte[] b;

		// Obtain byte array from key "image"
		b = getIntent().getByteArrayExtra("image");

		// Convert byte array into bitmap
		final Bitmap bmp = BitmapFactory.decodeByteArray(b, 0, b.length);

		// Set bitmap to imgView
		image.setImageBitmap(bmp);

		/*********************** Bean Class Model *********************************/
		
		
		if(CategoryScreen.Section_id==1)
			alist=DurgApplication.getBeanlist1();

		else if (CategoryScreen.Section_id==2)
			alist=DurgApplication.getBeanlist2();
		
		else if (CategoryScreen.Section_id==3)
			alist=DurgApplication.getBeanlist3();
		else if(CategoryScreen.Section_id==4)
			alist=DurgApplication.getBeanlist4();

		
		
		
		/*
		 * ******************* Subsection List
		 * *************************************************
		 * ********************************
		 */

		subsection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A fresh dialog and adapter are built on each tap of the subsection view.
				final Dialog dialog = new Dialog(UploadImage.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_dialog);
				// Touches outside do not close the dialog, so it closes on a row tap or the back
				// key.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();

				textview = (TextView) dialog.findViewById(R.id.title);
				textview.setText("उपवर्ग चयन करें");

				ListView listView = (ListView) dialog
						.findViewById(R.id.sectionlist);

				// The adapter gets the same alist that onItemClick indexes, so position i points
				// at the entry behind the tapped row. alist stays null when Section_id is not 1 to
				// 4.
				SectionAdapter adapter = new SectionAdapter(UploadImage.this,
						alist);

				listView.setAdapter(adapter);

				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView,
							View view, final int i, long l) {
						// Both the name and the id are stored. The name is shown and kept in
						// msubsection, while subsection_id is what the submit handler sends.
						subsection.setText(alist.get(i).getSs_name());
						subsection.setTextColor(Color.WHITE);
						msubsection = alist.get(i).getSs_name();
						subsection_id = alist.get(i).getSs_id();

						dialog.dismiss();

					}
				});

			}

		});

		
		  
		// ******************************** Submit complaint ********************************//
		 

		submit_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// sv is the subsection view's current text, so the check below only tests that the
				// view shows some text.
				String ed = ed_colony_landmark.getText().toString();
				String sv = subsection.getText().toString();
				File f1 = new File(imagepath);
				
				// Both fields must be non-empty. The request starts only when checknet reports a
				// connection; otherwise the click does nothing more.
				if ((ed.length() != 0) && (sv.length() != 0)) {
					if (checknet.isConnectingToInternet()) {
						Log.v("Section_id", "ddddd"
								+ CategoryScreen.Section_id);
						Log.e("lat", "" + lat);
						Log.e("long", "" + lng);
						// The arguments are, in order: address text, subsection id, section id,
						// latitude, longitude, image file and subsection text. lat and lng hold
						// the last value written by onResume or onLocationChanged.
						Complains_webservice web = new Complains_webservice(
								UploadImage.this, ed, subsection_id, CategoryScreen.Section_id, lat, lng,f1,sv);
						web.execute();
					}
				} else {
					// The address is checked first, so when both fields are empty only the address
					// prompt appears.
					if (ed.length() == 0) {
						Toast.makeText(UploadImage.this,
								"Please enter your address", Toast.LENGTH_SHORT)
								.show();
					} else if (sv.length() == 0) {
						Toast.makeText(UploadImage.this,
								"Please select subsection", Toast.LENGTH_SHORT)
								.show();
					}
				}
				
			}
		});
		
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		gps= new GPSTracker(UploadImage.this);
		// When no location is available, the settings alert is shown and the earlier lat and lng
		// stay in place.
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
		// was assigned.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {
		 // Each new fix overrides the values read in onResume.
		 lng = location.getLongitude();
		 lat = location.getLatitude();
		  

		 Log.v("latitude 2 DEC", ""+lat);
		 Log.v("long 2 DEC", ""+lng);
		 
		
		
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
