/*
 * Shows one complaint to a department user: the before and after photos, address, status and
 * today's weekday and time, taken from the launching intent's extras. The user can pick a new
 * status, type a remark and, when there is no after photo yet, take one with the camera app.
 * onActivityResult writes the camera bitmap as a JPEG under path and stores its location in
 * absPath. The update button turns absPath into file and passes it, with the status, remark and
 * extras, to DepartmentUpdateDetail_Webservice. Back press runs LoginRole_Webservices with the
 * saved credentials. The map and zoom taps forward coordinates or image URLs to other activities.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.data.SessionManager;
import durg.utilities.ImageLoader;
import durg.webservices.DepartmentUpdateDetail_Webservice;
import durg.webservices.LoginRole_Webservices;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DepartmentUpdate_Detail extends Activity{
	
	
	/**
	 * Created in onCreate and used to load the before and after images from their URLs into the
	 * image views.
	 */
	ImageLoader imageLoader;
	ImageView camera_icon,afterimg,beforeimg,map_icon;
	/**
	 * Filled from the intent extras in onCreate. All of them stay null when the activity is
	 * started without extras.
	 */
	String role,lat,lng,status,beforimg_url,afterimg_url,str_address,complainid,get_status;
	TextView select_status_tv,address,date,day;
	EditText ed_admin_remark;
	Button cancel_btn,capture_btn;
	Button update_btn;
	Uri cameraImagePath;
	/**
	 * Set only by the update button from absPath, and kept between clicks. It is null until a
	 * photo has been saved on this screen.
	 */
	File file;
	 AlertDialog levelDialog;

	private static final int SELECT_FILE = 12;
	/**
	 * Request code that both camera taps pass to startActivityForResult.
	 */
	private static final int CAMERA_REQUEST = 11;
	 String weekDay ="";
CheckNet check_net;
	 
	 /**
	  * Folder on external storage where captured photos are written. mkdir creates only this last
	  * directory level.
	  */
	 String path = Environment.getExternalStorageDirectory() + File.separator + "MuncipalCor" + File.separator;
	 String fileName;
	 /**
	  * Absolute path of the last photo written by onActivityResult. It is null until a photo is
	  * saved.
	  */
	 String absPath;
    String picturePath = Environment.getExternalStorageDirectory().getPath();
    Bitmap photo;
    
    String filePath = null;
    Bitmap imageBitmap,image;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.departmnt_update_detail_);
		imageLoader = new ImageLoader(DepartmentUpdate_Detail.this);
		check_net=new CheckNet(DepartmentUpdate_Detail.this);
		beforeimg = (ImageView)findViewById(R.id.beforeimg);
		afterimg = (ImageView)findViewById(R.id.after_img);
		map_icon =  (ImageView)findViewById(R.id.map_icon);
		camera_icon =(ImageView) findViewById(R.id.camera_icon);
		
		address = (TextView) findViewById(R.id.address);
		select_status_tv = (TextView) findViewById(R.id.detailstatus);
		ed_admin_remark =  (EditText) findViewById(R.id.ed_remark);
		update_btn= (Button) findViewById(R.id.update_btn);
		cancel_btn =  (Button) findViewById(R.id.cancel_btn);
	capture_btn=(Button)findViewById(R.id.capture_btn);
		day= (TextView) findViewById(R.id.day);
		date= (TextView) findViewById(R.id.mdate);
		 
		 // DAY_OF_WEEK returns one of the seven Calendar day constants, and the chain below turns
		 // it into an English name. For example, Calendar.THURSDAY gives "Thursday".
		 Calendar calendar = Calendar.getInstance();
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

		// hh is the 12-hour clock and a is the AM/PM marker after a colon, so 15:07 shows as
		// 03:07:PM.
		SimpleDateFormat s = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		
		String MDate = s.format(calendar.getTime());
		date.setText(MDate);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			beforimg_url = bundle.getString("beforeimg");
			
			Log.v("beforeImage",beforimg_url);
			afterimg_url = bundle.getString("afterimage");
			str_address = bundle.getString("address");
			lat = bundle.getString("latitude");
			lng = bundle.getString("longitude");
			status = bundle.getString("status");
			complainid = bundle.getString("complainid");
			role = bundle.getString("role");
			get_status = bundle.getString("open");
		
			

		}
		// An empty or missing after-image URL means no after photo exists yet. In that case the
		// capture controls are shown in its place; otherwise the loaded after image is shown and
		// the capture controls are hidden.
		imageLoader.DisplayImage(beforimg_url, beforeimg);
		if (afterimg_url == null || afterimg_url.length() == 0) {
			afterimg.setVisibility(View.GONE);
			camera_icon.setVisibility(View.VISIBLE);
			capture_btn.setVisibility(View.VISIBLE);
			
		} else {
			afterimg.setVisibility(View.VISIBLE);
			camera_icon.setVisibility(View.GONE);
			capture_btn.setVisibility(View.GONE);
			imageLoader.DisplayImage(afterimg_url, afterimg);
		}
		address.setText(" Address: " + str_address);
		select_status_tv.setText(status);
		select_status_tv.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// The items carry surrounding spaces, but the switch below writes trimmed labels.
				// The status read by the update button is therefore "Pending", "Solved", "Discard"
				// or the original status extra.
				final CharSequence[] items = { " Pending "," Solved "," Discard "};

				AlertDialog.Builder builder = new AlertDialog.Builder(
						DepartmentUpdate_Detail.this);
				  builder.setTitle("Select Status");

				  
				  // Checked index -1 means nothing is preselected. Picking an item sets the label
				  // and closes the dialog at once, with no confirm button.
				  builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

				      public void onClick(DialogInterface dialog, int item) {
				    	  switch (item) {
							case 0:

								select_status_tv.setText("Pending");
								break;
							case 1:
								select_status_tv.setText("Solved");
								break;
							case 2:
								select_status_tv.setText("Discard");
								break;
							

							}
				    	  // levelDialog is assigned by create() below before the dialog is shown,
				    	  // so it is set by the time an item can be tapped.
				    	  levelDialog.dismiss();

				      }
				  });
				  levelDialog = builder.create();
				  levelDialog.show();
	
			}
		});

		
		//***********Handle on image button click
		
		camera_icon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE); 
				// Builds a file name and makes sure the folder exists. onActivityResult then
				// chooses its own time-based name when it saves the photo.
				fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
				File newdir = new File(path);
				if (!newdir.exists()) {
					newdir.mkdir();
				}
				startActivityForResult(cameraIntent, CAMERA_REQUEST); 
			}
		});
		capture_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE); 
				fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
				File newdir = new File(path);
				if (!newdir.exists()) {
					newdir.mkdir();
				}
				startActivityForResult(cameraIntent, CAMERA_REQUEST); 
			}
		});
		
		map_icon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// The coordinates go on as the raw strings from the extras, under the keys "lat"
				// and "lng".
				Intent i = new Intent(DepartmentUpdate_Detail.this, MapActivity.class);
				
				i.putExtra("lat", lat);
				i.putExtra("lng", lng);
				startActivity(i);
						}
		});
		
		//**********UPDATE DEPARTMENT
		
		update_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
	
				// The status comes from the label, which starts as the status extra and changes
				// only through the selection dialog.
				String str_status = select_status_tv.getText().toString();
				String str_adminremark = ed_admin_remark.getText().toString();
				
				// When no photo was taken on this screen, file stays null and no photo is sent.
				if(absPath!=null){
				file = new File(absPath);
				}
				if(str_status.length()==0)
				{
					Toast.makeText(DepartmentUpdate_Detail.this, "Please enter Status", Toast.LENGTH_SHORT).show();
				}
				
				
				else
				{
					// The web task gets the complaint id, the chosen status, the remark, the
					// optional photo file, the role and the "open" extra.
					if (check_net.isConnectingToInternet()) {

					new DepartmentUpdateDetail_Webservice(
							DepartmentUpdate_Detail.this, complainid,
							str_status, str_adminremark,file, role,get_status).execute();
					} else {
						Toast.makeText(DepartmentUpdate_Detail.this,
								"No Internet Connection Available.",
								Toast.LENGTH_SHORT).show();
					}
			}
			

	
		
		}
		});
		//************Handle on cancel button********************
		
				cancel_btn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						// Closes this screen without sending anything.
						finish();
				}
		});
				
				//Zoom functionality for images
				beforeimg.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						Intent intent = new Intent(DepartmentUpdate_Detail.this, ZoomActivity.class);
						intent.putExtra("image", beforimg_url);
						startActivity(intent);
					}
				});
				
				// A null URL gets no zoom listener here.
				if (afterimg_url != null) {
					afterimg.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							Intent intent = new Intent(DepartmentUpdate_Detail.this, ZoomActivity.class);
							intent.putExtra("image", afterimg_url);
							startActivity(intent);
						}
					});
				}
		
				
		}
	
	@Override
	public void onBackPressed() {
		Log.v("OnbackPresed","12-05");
		if ( check_net.isConnectingToInternet()) {

			SharedPreferences pref = getSharedPreferences("UserData",
					MODE_PRIVATE);

			// Both values are null if they were never saved, and are passed on as they are.
			String uname = pref.getString("username", null);

			String password = pref.getString("password", null);

			new LoginRole_Webservices(DepartmentUpdate_Detail.this, uname, password).execute();

			

		} else {
			Toast.makeText(DepartmentUpdate_Detail.this,
					"No Internet Connection Available.", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	//*******************Handling on Activity result
		
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		    super.onActivityResult(requestCode, resultCode, data);
		  
		    // A cancelled or null result leaves the screen unchanged.
		    if (resultCode == RESULT_OK && data != null) {
		      
		    	// The camera app returns its bitmap in the "data" extra when no output location
		    	// was given in the capture intent.
		    	Bitmap photo = (Bitmap) data.getExtras().get("data");
		      
		    	// Uses the current time in milliseconds, so each capture writes a new file instead
		    	// of overwriting an earlier one.
		    	fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";

				File newdir = new File(path);
				if (!newdir.exists()) {
					newdir.mkdir();
				}
				File newfile = new File(path, fileName);
				SessionManager sm = new SessionManager();
		      filePath = newfile.getAbsolutePath();

				try {FileOutputStream out = new FileOutputStream(newfile);

					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					// The bitmap is compressed at JPEG quality 100 into memory, then written to
					// the file in a single write.
					photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
					out.write(bytes.toByteArray());
					out.close();
					// Once the photo is written, the path is kept both in preferences and in
					// absPath, which the update button reads.
					absPath = newfile.getAbsolutePath();
					// SessionManager keeps the same path in preferences as well.
					sm.savePref(DepartmentUpdate_Detail.this, absPath);
					Log.v("ImagePath", "path is " + absPath);
					
					// Swaps the capture controls for the new photo, as onCreate does when an
					// after-image URL exists.
					afterimg.setVisibility(View.VISIBLE);
					camera_icon.setVisibility(View.GONE);
					capture_btn.setVisibility(View.GONE);
					afterimg.setImageBitmap(photo);
					
				} catch (Exception e) {
					// A failure while opening or writing the file is only logged. absPath then
					// keeps its previous value and the screen is left unchanged.
					e.printStackTrace();
				}
		    }
		  }
}
