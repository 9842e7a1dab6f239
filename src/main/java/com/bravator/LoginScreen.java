/*
 * Mobile-user login screen that shows today's weekday and date. If a number and a name are already
 * stored in the LoginCredentials preferences, it jumps straight to CategoryScreen. Otherwise the
 * Next button checks both fields and the number length, stores the pair through SessionManager
 * and, when a connection is reported, sends them with Login_Webservices.
 */
package com.bravator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.data.SessionManager;
import durg.webservices.Login_Webservices;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LoginScreen extends Activity {
	CheckNet check_net;
	EditText ed_mobile_no, ed_name;
	Button next;
	String mobile_no;
	String username;
	TextView day,date;
	String weekDay = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.login);
			// Views must be bound before the listener is attached. Any exception in this block is
			// only printed, and the screen stays as far as it loaded.
			Initialize();
			next.setOnClickListener(NextListener);
			SharedPreferences prefs = this.getSharedPreferences("LoginCredentials", MODE_PRIVATE);
			mobile_no = prefs.getString("mobile_no","");
			username = prefs.getString("user_name","");
			// An empty stored number or name leaves the form showing. Only when both are present
			// is the form skipped, and this activity is finished so Back does not return to it.
			if (mobile_no.length() == 0 || mobile_no.length() == 0 || username.length() == 0) {
				
			} else {
				Intent intent=new Intent(LoginScreen.this,CategoryScreen.class);
				startActivity(intent);
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public View.OnClickListener NextListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String mobile = ed_mobile_no.getText().toString();
			String name = ed_name.getText().toString();
			// Both fields must be non-empty. If both are blank, only the missing number is
			// reported.
			if (!(mobile.length() != 0 && name.length() != 0)) {
				if (mobile.length() == 0) {
					Toast.makeText(LoginScreen.this,
							"Please enter mobile number", Toast.LENGTH_SHORT)
							.show();
				} else if (name.length() == 0) {
					Toast.makeText(LoginScreen.this, "Please enter full name",
							Toast.LENGTH_SHORT).show();
				}
			} else if (mobile.length() > 10 || mobile.length() < 10) {
				Toast.makeText(LoginScreen.this,
						"Please enter valid phone number", Toast.LENGTH_SHORT)
						.show();
			} else {
				// Stored only once valid: PinVerification_Webservices reads the number back.
				SessionManager session = new SessionManager();
				session.SaveLoginCredentials(LoginScreen.this, name, mobile);
				// The credentials were saved just above, even when no connection is reported and
				// no request is sent.
				if (!check_net.isConnectingToInternet()) {
					Toast.makeText(LoginScreen.this,
							"No Internet Connection Available.",
							Toast.LENGTH_SHORT).show();
				} else {
					Login_Webservices webservice = new Login_Webservices(LoginScreen.this, mobile, name);
					webservice.execute();
				}
			}
		}
	};

	public void Initialize() {
		check_net = new CheckNet(this);
		ed_mobile_no = (EditText) findViewById(R.id.ed_mob);
		ed_name = (EditText) findViewById(R.id.ed_name);
		next = (Button) findViewById(R.id.next_btn);
		day = (TextView)findViewById(R.id.day);
		date = (TextView)findViewById(R.id.mdate);
		Calendar calendar2 = Calendar.getInstance();
		// DAY_OF_WEEK is mapped to an English day name for the header label.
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
		day.setText(weekDay);
		java.util.Date currentTime = calendar2.getTime();
        System.out.println("Current time => " + calendar2.getTime());
        // The pattern gives a two-digit day, abbreviated month and four-digit year, followed by
        // 12-hour time with the am/pm marker after a colon.
        String modifiedDate= new SimpleDateFormat("dd-MMM-yyyy hh:mm:a").format(currentTime);
		date.setText(modifiedDate);
	}
}
