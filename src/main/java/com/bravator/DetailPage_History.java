/*
 * Read-only detail view of a past complaint. It shows today's weekday and time, then the complaint
 * number, address, status, admin remark and before/after images taken from the intent extras.
 * Labels carry Hindi prefixes. Tapping an image opens ZoomActivity with that image's URL.
 */
package com.bravator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import durg.utilities.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DetailPage_History extends Activity{
	TextView complainid, address_tv, status_tv,date;
	ImageView before_img,after_img;
	ImageLoader imgloader;
	/**
	 * Kept as fields so the click listeners below can read the URLs after onCreate returns.
	 */
	String beforeimageurl,afterimageurl;

	TextView adminremark;
	 TextView day;
	 String weekDay ="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.detail_history);
		imgloader = new ImageLoader(DetailPage_History.this);
		 day= (TextView) findViewById(R.id.day);
		 date= (TextView) findViewById(R.id.mdate);

		complainid = (TextView) findViewById(R.id.detailcomplainno);
		address_tv = (TextView) findViewById(R.id.detailaddresss);
		status_tv = (TextView) findViewById(R.id.detailstatus);
		adminremark = (TextView) findViewById(R.id.get_remarks);
		before_img =  (ImageView)findViewById(R.id.before_img);
		after_img =  (ImageView)findViewById(R.id.after_img);
		 Calendar calendar = Calendar.getInstance();
		 // Same mapping as elsewhere: each Calendar day constant becomes its English name. For
		 // example, Calendar.MONDAY gives "Monday".
		 int dayof_week =calendar.get(Calendar.DAY_OF_WEEK);
		 
			if(Calendar.MONDAY==dayof_week){
				weekDay ="Monday";
			  }
			else if(Calendar.TUESDAY==dayof_week)
			{
				weekDay ="Tuesday";
			}	
			else if(Calendar.WEDNESDAY==dayof_week)
			{
				weekDay ="Wednesday";
			}
			else if(Calendar.THURSDAY==dayof_week)
			{
				weekDay ="Thursday";
			}
			else if(Calendar.FRIDAY==dayof_week)
			{
				weekDay ="Friday";
		
			}
			else if(Calendar.SATURDAY==dayof_week)
			{
				weekDay ="Saturday";
			}
			else if(Calendar.SUNDAY==dayof_week)
			{
				weekDay ="Sunday";
		
			}
		 day.setText(weekDay);
		System.out.println("Current time => " + calendar.getTime());

		// 12-hour time followed by an AM/PM marker after a colon, so 09:30 in the evening shows as
		// 09:30:PM.
		SimpleDateFormat s = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		
		String MDate = s.format(calendar.getTime());
		date.setText(MDate);

		Bundle bundle = this.getIntent().getExtras();

		// Without extras, the text views keep their layout text and both URLs stay null.
		if (bundle != null) {

			String str_complainid = bundle.getString("complain_id");
			String str_address = bundle.getString("address");
			String get_remark = bundle.getString("adminremark");
			beforeimageurl = bundle.getString("image");
			 afterimageurl = bundle.getString("afterimage");
			

			String str_status = bundle.getString("status");

			complainid.setText(" शिकायत क्रमांक : “ " + str_complainid);
			address_tv.setText(" पता : “ " + str_address);
			status_tv.setText(" स्थिति : “ " + str_status);
			
			// Each image is loaded asynchronously from its URL by ImageLoader.
			imgloader.DisplayImage(beforeimageurl, before_img);
			imgloader.DisplayImage(afterimageurl, after_img);
			adminremark.setText("Admin Remarks - "+get_remark);

		}

// The before image always opens the zoom screen, whatever its URL holds.
before_img.setOnClickListener(new View.OnClickListener() {
	
	public void onClick(View v) {
		Intent intent = new Intent(DetailPage_History.this, ZoomActivity.class);
		intent.putExtra("image", beforeimageurl);
		startActivity(intent);
	}
});
after_img.setOnClickListener(new View.OnClickListener() {

	public void onClick(View v) {
		// A tap on the after image does nothing when its URL is null or empty.
		if (afterimageurl != null && afterimageurl.length() > 0 && !afterimageurl.equals("")) 
		{
			Intent intent = new Intent(DetailPage_History.this, ZoomActivity.class);
			intent.putExtra("image", afterimageurl);
			startActivity(intent);
		}
	}
});
	}
}
