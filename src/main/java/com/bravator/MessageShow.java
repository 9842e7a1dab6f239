/*
 * Shows a registration id passed in the launching intent, under a header with the current weekday
 * and date-time. The intent may also carry a key. When the key is present, the button opens
 * CategoryScreen and finishes; when it is absent or empty, the button signs in again through
 * LoginRole_Webservices with the username and password stored in UserData preferences.
 */
package com.bravator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import durg.webservices.LoginRole_Webservices;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MessageShow extends Activity {
	private TextView regnid;
	  ImageView image;
	String path;
	TextView day, date;
	String weekDay = "";
	String 
	complainid,
	subsection_name,
	colony;
	/**
	 * regid and key both stay null when the intent carries no extras.
	 */
	private String regid;
	Context context;
	private String key;
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_message_show);
	        regnid = (TextView) findViewById(R.id.regnid);
	        day = (TextView) findViewById(R.id.day);
			date = (TextView) findViewById(R.id.mdate);
			// The context is kept so the click listener can reach preferences and start
			// activities.
			context=this;
			  Calendar calendar2 = Calendar.getInstance();
				int i = calendar2.get(Calendar.DAY_OF_WEEK);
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
				// The weekday name comes from DAY_OF_WEEK, and the date uses the same
				// day-month-year, 12-hour pattern as the login screens.
				day.setText(weekDay);
				java.util.Date currentTime = calendar2.getTime();
		        System.out.println("Current time => " + calendar2.getTime());
		        String modifiedDate= new SimpleDateFormat("dd-MMM-yyyy hh:mm:a").format(currentTime);
				date.setText(modifiedDate);
	        Bundle extras = getIntent().getExtras();
			if (extras != null) {
				regid = extras.getString("regid");
				key = extras.getString("key");
			}
	        regnid.setText(regid);
	  		findViewById(R.id.btnMsgTradeLast).setOnClickListener(new View.OnClickListener(){
	  			@Override
				public void onClick(View v) {
	  				// A null or empty key triggers a fresh login; if no credentials are stored,
	  				// empty strings are sent.
	  				if(key==null || key.length()==0)
	  				{
	  					SharedPreferences prefs = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
		  			 String username = prefs.getString("username", "");
		  			 String password= prefs.getString("password", "");
		  			LoginRole_Webservices webservice = new LoginRole_Webservices(
		  					context, username, password);
		  			webservice.execute();
	  				}
	  				else {
	  					Intent i=new Intent(context,CategoryScreen.class);
	  					startActivity(i);
	  					finish();
					}
	  			}});
	  	
}}
