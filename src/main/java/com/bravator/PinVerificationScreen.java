/*
 * Screen that shows today's weekday and date and lets the user submit a PIN. On submit, an empty
 * PIN or a failed connectivity check from CheckNet shows a toast. Otherwise the PIN goes to a new
 * PinVerification_Webservices task, which is started with execute.
 */
package com.bravator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.webservices.PinVerification_Webservices;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PinVerificationScreen extends Activity {
	EditText ed_pin_no;
	Button submit;
	CheckNet check_net;
	TextView day, date;
	String weekDay = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pin_activation);
		check_net = new CheckNet(PinVerificationScreen.this);
		ed_pin_no = (EditText) findViewById(R.id.ed_pin);
		submit = (Button) findViewById(R.id.next_btn);
		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);

		Calendar c = Calendar.getInstance();
		// This local int hides the TextView field of the same name, so the field is reached as
		// this.day below.
		int day = c.get(Calendar.DAY_OF_WEEK);
		// Maps each of Calendar's seven DAY_OF_WEEK constants to an English name; weekDay keeps
		// its empty default only if none match.
		if (Calendar.MONDAY == day)
			weekDay = "Monday";
		else if (Calendar.TUESDAY == day)
			weekDay = "Tuesday";
		else if (Calendar.WEDNESDAY == day)
			weekDay = "Wednesday";
		else if (Calendar.THURSDAY == day)
			weekDay = "Thursday";

		else if (Calendar.FRIDAY == day)
			weekDay = "Friday";

		else if (Calendar.SATURDAY == day)
			weekDay = "Saturday";

		else if (Calendar.SUNDAY == day)
			weekDay = "Sunday";

		this.day.setText(weekDay);
		System.out.println("Current time => " + c.getTime());

		// Two-digit day, short month name in the device's default locale, and four-digit year,
		// joined by hyphens.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		date.setText(formattedDate);

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Not trimmed, so a PIN of only spaces has a length above zero and passes the
				// empty check.
				String pin_no = ed_pin_no.getText().toString();

				if (pin_no.length() == 0) {

					if (pin_no.length() == 0) {
						Toast.makeText(PinVerificationScreen.this,
								"Please enter pin number", Toast.LENGTH_SHORT)
								.show();
					}
					
				} else if(!check_net.isConnectingToInternet()) {
					
					Toast.makeText(PinVerificationScreen.this,
							"No Internet Connection Available.", Toast.LENGTH_SHORT)
							.show();
					
				} else {
					new PinVerification_Webservices(PinVerificationScreen.this,
							pin_no).execute();
				}
			}
		});

	}

}
