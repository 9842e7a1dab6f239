/*
 * Shows a captured image passed in as a byte array, labels it with today's weekday and date, and
 * returns the image path to the calling activity when the button is pressed. onCreate wires the
 * views, reads the "imagepath" and "image" extras, starts GPS updates and picks a section list
 * from CategoryScreen.Section_id. onResume and onLocationChanged keep lat and lng current, and
 * onDestroy stops the updates registered in onCreate.
 */
package com.bravator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.data.SectionBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class UploadDocumentPreview extends Activity implements LocationListener {

	ImageView image;
	TextView day,date;
	String roleValue;
	LocationManager locationManager;
	String provider;
	Button submit_btn;
	String imagepath;
	/********** Bean Class *************/
	ArrayList<SectionBean> alist;
	String weekDay = "";
	private String User_Name,User_ID,Section;
	String imagePathOne;
	String subsection_id,msubsection;
	CheckNet checknet;
	TextView textview;
	GPSTracker gps;
	/**
	 * Both hold 0.0 until onResume or a GPS fix writes them.
	 */
	double lat, lng;
	Location location;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uploaded_document_preview);

		
		checknet=new CheckNet(UploadDocumentPreview.this);
		
		image = (ImageView) findViewById(R.id.capture_imagePreview);
		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);
		
		submit_btn = (Button) findViewById(R.id.next_btn);

	
		/************** ImagePath Intent ***********************/

		Bundle bundlePath = getIntent().getExtras();
		// Without extras imagepath stays null; the submit handler reads the path from the intent
		// again rather than from this field.
		if (bundlePath != null) {
			imagepath = bundlePath.getString("imagepath");
		}

		
		/******************* Date And Day ************************/

		Calendar c = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so exactly one branch below matches
		// and weekDay is always set.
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

		String format = "dd-MMM-yyyy";
		// "dd-MMM-yyyy" gives a two-digit day, the abbreviated month name and a four-digit year,
		// using the default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String formattedDate = sdf.format(c.getTime());

		date.setText(formattedDate);
		
		/******************** Location Updates **************************/
		
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
		// A minimum time of 0 ms and a minimum distance of 0 m send every GPS fix to
		// onLocationChanged. The call needs location permission or it throws SecurityException.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
		
 	/*********************** Getting BitmapImage Here ***********************/

		byte[] b;

		// Obtain byte array from key "image"
		b = getIntent().getByteArrayExtra("image");

		// Convert byte array into bitmap
		final Bitmap bmp = BitmapFactory.decodeByteArray(b, 0, b.length);

		// Set bitmap to imgView
		image.setImageBitmap(bmp);

		

		/*********************** Bean Class *********************************/
		
		
		if(CategoryScreen.Section_id==1)
			alist=DurgApplication.getBeanlist1();

		else if (CategoryScreen.Section_id==2)
			alist=DurgApplication.getBeanlist2();
		
		else if (CategoryScreen.Section_id==3)
			alist=DurgApplication.getBeanlist3();
		else if(CategoryScreen.Section_id==4)
			alist=DurgApplication.getBeanlist4();

		
		/*
		 * *************** Returning the image path to the caller *************
		 * **********
		 */

		submit_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The path is read again from the launching intent, so it matches the "imagepath"
				// extra even if the field was never set.
				Intent send_prev = getIntent();
				imagePathOne = send_prev.getStringExtra("imagepath");
				Toast.makeText(UploadDocumentPreview.this,"UploadedImage:"+imagePathOne,Toast.LENGTH_SHORT).show();
			
				Intent res1 = new Intent();
				res1.putExtra("imagePathOne", imagePathOne);
				// The result code 1 equals Activity.RESULT_FIRST_USER, so the caller must test for
				// 1 rather than RESULT_OK (-1) to read "imagePathOne".
				setResult(1, res1);
				finish();
				
			}

		});
		
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		gps= new GPSTracker(UploadDocumentPreview.this);
		// A new GPSTracker is made on each resume. When canGetLocation() is false, the settings
		// alert is shown and lat and lng keep their previous values.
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
		// This pairs with the requestLocationUpdates call in onCreate, so the listener stops
		// getting fixes once the activity is destroyed.
		locationManager.removeUpdates(this);
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {
		 // Each fix overwrites whatever onResume read, so the newest position wins.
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
