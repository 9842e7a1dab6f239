/*
 * Shows today's weekday and date, lets the user take a photo with the device camera, and saves the
 * returned thumbnail as a JPEG in a folder on external storage. The button and the image view both
 * start the same capture request. onActivityResult then reads the extras that launched this screen
 * to decide where the picture goes. With an employee list, it opens UploadImgForAttendance with
 * the image bytes, file path and user details; with only a section id, it hands the image back to
 * the caller as a result.
 */
package com.bravator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.webservices.LoginRole_Webservices;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UploadNewId extends Activity
{
	/**
	 * Target folder under the external storage root; it ends with a separator so file names can be
	 * joined to it, and mkdir below creates only this last level.
	 */
	String path = Environment.getExternalStorageDirectory()+ File.separator+"MuncipalCor" + File.separator;
	String picturePath = Environment.getExternalStorageDirectory().getPath();

	String filePath = null;
	Uri cameraImagePath;
	String fileName, weekDay="";
	private static final int CAMERA_REQUEST = 11;
	private static final int SELECT_FILE = 12;
	Bitmap photo, imageBitmap, image;
	/**
	 * Static, so the latest saved path is shared by every instance of this screen and is rewritten
	 * on each capture and again on save.
	 */
	static String absPath;
	Button capture_btn;
	ImageView camera_img;
	TextView day, date;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cptureimage);

		checknet = new CheckNet(UploadNewId.this);

		capture_btn = (Button) findViewById(R.id.capture_btn);
		camera_img=(ImageView) findViewById(R.id.camera);
		day=(TextView) findViewById(R.id.day);
		date=(TextView) findViewById(R.id.mdate);

		Calendar cal = Calendar.getInstance();

		// DAY_OF_WEEK is one of the seven constants SUNDAY to SATURDAY in the default time zone,
		// and the chain below maps each to an English name, so weekDay is never left empty.
		int dateOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		if (Calendar.MONDAY == dateOfWeek) 
		{
			weekDay="Monday";
		}
		else if (Calendar.TUESDAY == dateOfWeek) 
		{
			weekDay="Tuesday";
		}
		else if (Calendar.WEDNESDAY == dateOfWeek) 
		{
			weekDay="Wednesday";
		}
		else if (Calendar.THURSDAY == dateOfWeek) 
		{
			weekDay="Thursday";
		}
		else if (Calendar.FRIDAY == dateOfWeek) 
		{
			weekDay="Friday";
		}

		else if (Calendar.SATURDAY == dateOfWeek) 
		{
			weekDay="Saturday";
		}

		else if (Calendar.SUNDAY == dateOfWeek) 
		{
			weekDay="Sunday";
		}
		day.setText(weekDay);
		System.out.println("Current time => " + cal.getTime());

		// Gives a two-digit day, the month's short name in the default locale and a four-digit
		// year, joined by dashes.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");		
		String formattedDate = df.format(cal.getTime());
		date.setText(""+formattedDate);


		capture_btn.setOnClickListener(new Button.OnClickListener() 
		{ 
			@Override
			public void onClick(View v) 
			{
				// No output location is put on the intent, so the camera returns only a small
				// bitmap under the data extra; the name and path set here are replaced in
				// uploadPic.
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";                
				File dir = new File(path);
				if (!dir.exists())
					dir.mkdir();   
				File file = new File(path, fileName);
				absPath =file.getAbsolutePath();

				startActivityForResult(intent, CAMERA_REQUEST);
			}
		});

		camera_img.setOnClickListener(new ImageView.OnClickListener() 
		{ 
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";                
				File dir = new File(path);
				if (!dir.exists())
					dir.mkdir();   
				File file = new File(path, fileName);
				absPath =file.getAbsolutePath();

				startActivityForResult(intent, CAMERA_REQUEST);				
			}
		});
	}

	CheckNet checknet;

	@Override
	public void onBackPressed() 
	{
		// Back never calls the superclass, so the screen stays open; when online, the credentials
		// stored in UserData, either of which may be null, go to LoginRole_Webservices, and
		// offline only a toast is shown.
		if(checknet.isConnectingToInternet()) 
		{
			SharedPreferences sp = getSharedPreferences("UserData", MODE_PRIVATE);
			String username = sp.getString("username", null); 
			String password = sp.getString("password", null); 
			new LoginRole_Webservices(UploadNewId.this,username,password).execute();
		}	
		else
		{
			Toast.makeText(UploadNewId.this, "No Internet Connection Available.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data); 

		// The request code is not checked, so any OK result that carries data is handled as a
		// photo.
		if(resultCode == RESULT_OK && data != null)
		{
			try 
			{
				// Where the photo goes depends on the extras that started this screen, not on the
				// camera result.
				final Bundle	bundle1 = getIntent().getExtras();

				String[] empList = null;
				String sectionId="";
				String un = "", userID="";
				
				try 
				{
					empList = bundle1.getStringArray("EmpList");
					sectionId = bundle1.getString("Section_id");
					un = bundle1.getString("User_Name");
					userID = bundle1.getString("User_ID");
				} 
				catch (Exception e) 
				{
					// If the screen was started with no extras, bundle1 is null and the lookup
					// throws, leaving empList null and sectionId empty, so nothing is saved.
					Toast.makeText(UploadNewId.this, "Bundle Values : "+e, Toast.LENGTH_LONG).show();					
				}

				// An employee list takes priority, and the section branch passes only the marker
				// S, not the id. If Section_id is absent, its value is null and equals throws,
				// which ends in the outer toast.
				if (!(empList==null)) 
				{
					uploadPic(data, "", empList,un, userID);
				}
				else if (!(sectionId.equals(""))) 
				{
					uploadPic(data, "S", null,"", "");
				}

				
			} 
			catch (Exception e)
			{
				Toast.makeText(UploadNewId.this, "Upload Pic : "+e, Toast.LENGTH_LONG).show();
			}
		}
	}

	// Saves the camera thumbnail as a JPEG and passes it on, either to the attendance screen or back to the caller
	private void uploadPic(Intent data, String sectionId, String[] eArray, String un, String userID)
	{
		try
		{
			// A result without extras throws here into the outer catch; a missing data entry
			// leaves bitmap null and fails at compress, in the inner catch.
			Bitmap bitmap = (Bitmap) data.getExtras().get("data");
			fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg"; 
			File dir = new File(path);
			if (!dir.exists())               
				dir.mkdir();  

			File file = new File(path, fileName);
			absPath =file.getAbsolutePath();
			filePath=file.getAbsolutePath();

			try 
			{
				FileOutputStream fo = new FileOutputStream(file);

				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// Quality 100 is the JPEG maximum; the same byte array is written to the file and
				// sent in the image extra.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , stream);

				byte[] byteArray1 = stream.toByteArray();  
				fo.write(byteArray1);
				fo.close();
				Log.v("ImagePath", "path is "+ absPath);

				if (!(eArray==null)) 
				{
					Intent intent = new Intent(UploadNewId.this, UploadImgForAttendance.class);
					intent.putExtra("image", stream.toByteArray());
					intent.putExtra("imagepath", absPath);
					intent.putExtra("empArray", eArray);
					intent.putExtra("User_Name", un);
					intent.putExtra("User_ID", userID);
					intent.putExtra("name", getIntent().getStringExtra("name"));
					startActivity(intent);
					// finish removes this screen from the back stack, so leaving the attendance
					// screen does not return here.
					finish();
				}
				else if (sectionId.equals("S")) 
				{
					Intent intent = new Intent();    
					intent.putExtra("image", stream.toByteArray());
					intent.putExtra("imagepath", absPath);	           
					// Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so the
					// caller must check for 1 to read the image and imagepath extras.
					setResult(1, intent);
					finish();
				}

			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				Toast.makeText(UploadNewId.this, "Upload Pic Inner : "+e, Toast.LENGTH_SHORT).show();
			}	
		}
		catch (Exception e)
		{
			Toast.makeText(UploadNewId.this, "Upload Pic Outer : "+e, Toast.LENGTH_SHORT).show();
		}
	}
}
