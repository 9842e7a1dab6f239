/*
 * Administrator sign-in screen. When a username and password are stored in the UserData
 * preferences, it pre-fills the form from them and ticks the remember box. Next saves the typed
 * pair, requires both fields to be non-empty and, if a connection is reported, records the
 * username in the static userNagarPalika and starts LoginRole_Webservices. The remember box saves
 * the typed pair, or passes nulls when unticked, and Back opens CategoryScreen.
 */
package com.bravator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.data.SessionManager;
import durg.webservices.LoginRole_Webservices;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Login_Role extends Activity {
	CheckNet check_net;
	EditText ed_username, ed_password;
	CheckBox rememberme;
	Button next;
	TextView day, date;
	String weekDay = "";
	public String TAG = "Login_Role";
	/**
	 * Being static, it is shared by every instance and readable from other classes. It holds the
	 * username loaded from preferences on create, or the last one submitted.
	 */
	public static String userNagarPalika;
	String adminusername;
	String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_role);
		try {
			Initialize();
			next.setOnClickListener(NextListener);
			// The listener is attached before the form is pre-filled, so setChecked(true) below
			// fires it if the box was unchecked and writes the stored pair back unchanged.
			rememberme.setOnCheckedChangeListener(RemembermeListener);
			SharedPreferences prefs = this.getSharedPreferences("UserData", MODE_PRIVATE);
			adminusername = prefs.getString("username", "");
			Log.v(TAG, "1 adminusername::::::::::::" + adminusername);
			password = prefs.getString("password", "");
			userNagarPalika = adminusername;
			System.out.println("<><>" + adminusername);

			// If either stored value is missing or empty, the form stays blank; the lone semicolon
			// makes that branch do nothing.
			if (adminusername == null || password == null
					|| adminusername.length() == 0 || password.length() == 0)
				;
			else {
				ed_username.setText(adminusername);
				ed_password.setText(password);
				rememberme.setChecked(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public View.OnClickListener NextListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String username = ed_username.getText().toString();
			String password = ed_password.getText().toString();
			// Saving happens before validation, so whatever is typed, empty fields included, is
			// written on each click.
			SessionManager session = new SessionManager();
			session.saveadmincredential(Login_Role.this, username, password);
			if (!(username.length() != 0 && password.length() != 0)) {
				if (username.length() == 0) {
					Toast.makeText(Login_Role.this, "Please enter User Name",
							Toast.LENGTH_SHORT).show();
				} else if (password.length() == 0) {
					Toast.makeText(Login_Role.this, "Please enter password",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				if (!check_net.isConnectingToInternet()) {
					Toast.makeText(Login_Role.this,
							"No Internet Connection Available.",
							Toast.LENGTH_SHORT).show();
				} else {
					// It is updated only on the path that actually sends a request.
					userNagarPalika = username;
					LoginRole_Webservices webservice = new LoginRole_Webservices(
							Login_Role.this, username, password);
					webservice.execute();
				}
			}
		}
	};
	public CompoundButton.OnCheckedChangeListener RemembermeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			SessionManager session = new SessionManager();
			if (isChecked) {
				session.saveadmincredential(Login_Role.this, ed_username
						.getText().toString(), ed_password.getText()
						.toString());
			} else {
				// Unticking passes null for both values to SessionManager.
				session.saveadmincredential(Login_Role.this, null, null);
			}
		}
	};

	@Override
	public void onBackPressed() {
		// Back is redirected: CategoryScreen is opened and this activity finished, instead of
		// returning to the previous screen.
		Log.v("OnbackPresed", "12-05");
		Intent intent = new Intent(Login_Role.this, CategoryScreen.class);
		startActivity(intent);
		finish();
	}
	public void Initialize() {
		check_net = new CheckNet(this);
		ed_username = (EditText) findViewById(R.id.ed_username);
		ed_password = (EditText) findViewById(R.id.ed_password);
		rememberme = (CheckBox) findViewById(R.id.remember);
		next = (Button) findViewById(R.id.next_btn);
		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);
		// Fills the header with the current weekday name and date-time, in the same format as the
		// other login screen.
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
		day.setText(weekDay);
		java.util.Date currentTime = calendar2.getTime();
		System.out.println("Current time => " + calendar2.getTime());
		String modifiedDate = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a")
				.format(currentTime);
		date.setText(modifiedDate);
	}
}
