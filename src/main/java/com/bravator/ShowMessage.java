/*
 * Shows a confirmation screen after a complaint: the current weekday and time, a stored photo, a
 * category heading, and the complaint id, colony and subsection passed as extras. The photo path
 * read from the ImagePath preferences is kept in a field so the image click can pass it to the
 * zoom screen. The home button goes back to the category screen.
 */
package com.bravator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ShowMessage extends Activity {

	TextView waste_mng,colony_name, subsection,  date, copmlid,day;
	String colony, subsection_name,complainid,path;
	ImageView image;
	Button home_icon;
	String weekDay="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.last_page);

		waste_mng = (TextView) findViewById(R.id.swm_id);

		colony_name = (TextView) findViewById(R.id.cal_id);
		subsection = (TextView) findViewById(R.id.ss_id);
				
		copmlid = (TextView) findViewById(R.id.copmlid);
		
		image=(ImageView)findViewById(R.id.image_id);
		
		home_icon=(Button)findViewById(R.id.home_icon);
		
		day=(TextView)findViewById(R.id.day);
		date=(TextView)findViewById(R.id.mdate);
		
		// Maps Calendar.DAY_OF_WEEK to an English day name; the chain covers all seven constants,
		// so weekDay is always replaced here.
		Calendar c = Calendar.getInstance(); 
		 int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
		 if(Calendar.MONDAY==dayOfWeek){
			 weekDay="Monday";
		 }else  if(Calendar.TUESDAY==dayOfWeek){
			 weekDay="Tuesday" ;
		 }else  if(Calendar.WEDNESDAY==dayOfWeek){
			 weekDay="Wednesday";
		 }else  if(Calendar.THURSDAY==dayOfWeek){
			 weekDay="Thursday";
		 }else  if(Calendar.FRIDAY==dayOfWeek){
			 weekDay="Friday";
		 }else  if(Calendar.SATURDAY==dayOfWeek){
			 weekDay="Saturday";
		 }else  if(Calendar.SUNDAY==dayOfWeek){
			 weekDay="Sunday";
		 }
		 
		 day.setText(weekDay);
		 System.out.println("Current time => " + c.getTime());
		
		 // Day, short month name and year, then a 12-hour hh:mm followed by a colon and the AM/PM
		 // marker.
		 SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a"); 
		 String formattedDate = df.format(c.getTime());
		 date.setText(formattedDate);
		 
		SharedPreferences image_preferences = getSharedPreferences("ImagePath",
				0);
	   path=image_preferences.getString("imageURI", "");
		// decodeFile returns null when the path is empty or cannot be decoded, and the image view
		// then shows no bitmap.
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		image.setImageBitmap(bitmap);
		
	
	
		Bundle extras = getIntent().getExtras();
		// Without extras, colony, subsection_name and complainid stay null when they are put into
		// their text views below.
		if (extras != null) {
			colony = extras.getString("colony");
			subsection_name = extras.getString("subsection");
			complainid = extras.getString("complainid");
		}

		// The heading comes from the static CategoryScreen.Section_id, not from the intent; any
		// value other than 1 to 4 leaves the text from the layout.
		if (CategoryScreen.Section_id == 1) {
			waste_mng.setText("सार्वजनिक सफाई सम्बन्धी");
		} else if (CategoryScreen.Section_id == 2) {
			waste_mng.setText("सार्वजनिक जल आपूर्ति");
		}else if (CategoryScreen.Section_id == 3) {
			waste_mng.setText("सार्वजनिक बिजली");
		} else if (CategoryScreen.Section_id == 4) {
			waste_mng.setText("अतिक्रमण");
		}
		copmlid.setText(complainid);
		colony_name.setText(colony);
		subsection.setText(subsection_name);

		home_icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishing removes this screen from the back stack, so back from CategoryScreen
				// does not return here.
				Intent intent = new Intent(ShowMessage.this, CategoryScreen.class);
				startActivity(intent);
				finish();
			} 
		});
		
		image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the same path the thumbnail was decoded from, so the zoom screen shows
				// the stored file.
				Intent i=new Intent(ShowMessage.this,ZoomActivity.class);
				i.putExtra("image", path);
				startActivity(i);
			}
		});
		 
	}

}
