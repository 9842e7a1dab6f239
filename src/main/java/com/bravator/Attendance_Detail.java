/*
 * Shows the current date and time and loads one image, from the ImagePath extra, into the employee
 * image view through ImageLoader. The weekday is worked out from the calendar and kept in weekDay.
 */
package com.bravator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import durg.utilities.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Attendance_Detail extends Activity {

	ImageView after_img, before_img;

	TextView time, date;
	String afterimageurl, beforeimageurl;
	String weekDay = "";

	ImageLoader imgloader;
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_attendance_item);

	
		imgloader = new ImageLoader(Attendance_Detail.this);

		// Initializing fields
		time = (TextView) findViewById(R.id.tvTime);
		date = (TextView) findViewById(R.id.tvDate);
		before_img = (ImageView) findViewById(R.id.employee_img);


		Calendar c = Calendar.getInstance();
		// DAY_OF_WEEK returns the Calendar constants, from SUNDAY as 1 through SATURDAY as 7, so
		// each branch matches exactly one day; for example, a value of 2 gives Monday.
		int day = c.get(Calendar.DAY_OF_WEEK);

		if (Calendar.MONDAY == day) {
			weekDay = "Monday";
		} else if (Calendar.TUESDAY == day) {
			weekDay = "Tuesday";
		} else if (Calendar.WEDNESDAY == day) {
			weekDay = "Wednesday";
		} else if (Calendar.THURSDAY == day) {
			weekDay = "Thursday";
		} else if (Calendar.FRIDAY == day) {
			weekDay = "Friday";
		} else if (Calendar.SATURDAY == day) {
			weekDay = "Saturday";
		} else if (Calendar.SUNDAY == day) {
			weekDay = "Sunday";
		}
		System.out.println("Current time => " + c.getTime());
		// The pattern gives a two-digit day, the short month name and a four-digit year. It then
		// gives 12-hour time, with the AM/PM marker after a colon, in the default locale.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		String formattedDate = df.format(c.getTime());
		date.setText(formattedDate);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			extras.getString("e_name");
			beforeimageurl = extras.getString("ImagePath");
			

			Toast.makeText(Attendance_Detail.this, "ImagePath frm AD " + beforeimageurl, Toast.LENGTH_LONG).show();

			// The image is only requested when extras exist; without them, no image is requested.
			imgloader.DisplayImage(beforeimageurl, before_img);
		}

		before_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

}
