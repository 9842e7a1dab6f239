/*
 * Launches the camera and routes the captured photo to an upload screen. Tapping either the camera
 * image or the capture button starts the capture intent. On a successful result, uploadPic writes
 * the returned Bitmap as a JPEG under external storage. Extras from the intent that opened this
 * screen then choose the next screen. With an employee list, the photo goes to
 * UploadImgForAttendance along with the user name and ID. Otherwise a non-empty section id sends
 * it to UploadImage. A result with request code 1 is handled as a media store pick, and its file
 * path is forwarded to UploadImage instead. Back returns to CategoryScreen.
 */
package com.bravator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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

import durg.data.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CaptureImage extends Activity {

	/**
	 * Set to "Camera" by both launch handlers; being public static, it keeps its value across
	 * instances.
	 */
	public static String chkCamera = "";
	Context context;
	/**
	 * Request code that onActivityResult treats as a media store pick; camera launches use
	 * CAMERA_REQUEST (25).
	 */
	private static int RESULT_LOAD_IMAGE = 1;
	Button capture_btn;
	ImageView camera_img;
	private static final int SELECT_FILE = 12;
	Activity activity;
	String path = Environment.getExternalStorageDirectory()+File.separator
			+"MuncipalCor"+File.separator;
	String fileName;
	Bitmap image, photo, imageBitmap;
	Uri cameraImagePath;
	/**
	 * Static, so it keeps the last path set by any instance; the pick branch stores whatever value
	 * it holds at that moment.
	 */
	static String absPath;
	String picturePath = Environment.getExternalStorageDirectory().getPath();
	String filePath = null;
	Button btnSkip;
	String weekDay = "";
	TextView day;
	TextView date;
	private static final int CAMERA_REQUEST = 25;
	Button buttonBrowsePicture;
	/**
	 * Public static, holding the file path of the last picked image for the "B" branch of
	 * uploadPic.
	 */
	public static String picturePathBrowse;
	String roleValue = "";
	String sec_id = "";
	String User_Name = "";
	String User_ID = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cptureimage);

		activity = this;
		context = this;

		capture_btn = (Button) findViewById(R.id.capture_btn);
		camera_img = (ImageView) findViewById(R.id.camera);
		day = (TextView) this.findViewById(R.id.day);
		date = (TextView) this.findViewById(R.id.mdate);
		Calendar calendar = Calendar.getInstance();
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		if (Calendar.MONDAY == dayOfWeek) {
			weekDay = "Monday";
		} else if (Calendar.TUESDAY == dayOfWeek) {
			weekDay = "Tuesday";
		} else if (Calendar.WEDNESDAY == dayOfWeek) {
			weekDay = "Wednesday";
		} else if (Calendar.THURSDAY == dayOfWeek) {
			weekDay = "Thursday";
		} else if (Calendar.FRIDAY == dayOfWeek) {
			weekDay = "Friday";
		} else if (Calendar.SATURDAY == dayOfWeek) {
			weekDay = "Saturday";
		} else if (Calendar.SUNDAY == dayOfWeek) {
			weekDay = "Sunday";
		}

		day.setText(weekDay);
		System.out.println("Current time => " + calendar.getTime());
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		String formattedDate = df.format(calendar.getTime());
		date.setText(formattedDate);

		// Both this handler and the capture button's do the same thing; the name computed here is
		// replaced by a fresh one in uploadPic.
		camera_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				chkCamera = "Camera";
				Intent callCameraApplicationIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
				File sdIconStorageDir = new File(path);
				if(!sdIconStorageDir.exists())
					sdIconStorageDir.mkdir();

				File file = new File(path, fileName);
				absPath = file.getAbsolutePath();
				// No output extra is given, so the camera returns only a Bitmap in the "data"
				// extra, which uploadPic reads.
				startActivityForResult(callCameraApplicationIntent, CAMERA_REQUEST);

			}
		});
		capture_btn.setOnClickListener(new View.OnClickListener() {



			@Override
			public void onClick(View v) {
				chkCamera = "Camera";

				Intent callCameraApplicationIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);

				fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
				File sdIconStorageDir = new File(path);
				if(!sdIconStorageDir.exists())
					sdIconStorageDir.mkdir();
				File file = new File(path, fileName);

				absPath = file.getAbsolutePath();
				startActivityForResult(callCameraApplicationIntent, CAMERA_REQUEST);


			}
		});


	}

	/**
	 * Filled from the launching intent on each camera result, and it decides which upload screen
	 * comes next.
	 */
	String[] EmpList = null;
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		Log.v("ResultCode",">>>>>>>>"+resultCode);
		// Camera results are not matched by request code. Any non-null successful result falls into
		// the else branch.
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
				&& null != data) {

			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			// Queries the DATA column of the picked item to get its file system path; the cursor
			// is moved to the first row before reading.
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			picturePathBrowse = cursor.getString(columnIndex);
			SessionManager sm = new SessionManager();
			sm.savePref(CaptureImage.this, absPath);
			cursor.close();
			uploadPic(data, "B", null, "", "");

		} else if (resultCode == RESULT_OK && data != null) {
			try {
				// getIntent() is the intent that started this screen, not the camera result, so
				// the routing values come from the caller.
				Bundle bunble = getIntent().getExtras();
				try{
				EmpList=bunble.getStringArray("EmpList");
				sec_id=bunble.getString("Section_id");
				User_Name=bunble.getString("User_Name");
				User_ID=bunble.getString("User_ID");
				}catch(Exception e){
					Toast.makeText(this, "Bundle Values : " +e, Toast.LENGTH_LONG).show();
				}
				
				// Example: EmpList present gives the attendance upload. EmpList null with
				// Section_id "7" gives UploadImage. EmpList null with Section_id "" uploads
				// nothing.
				if (EmpList!=null){
					uploadPic(data, "", EmpList, User_Name, User_ID);
				} else if (!sec_id.equals("")){
					uploadPic(data, "S", null, "", "");
				}

			} catch (Exception e) {
				Toast.makeText(CaptureImage.this, "Upload Pic : " + e, Toast.LENGTH_LONG).show();

			}
		}

	}


	/**
	 * passValue "B" forwards the picked path; any other value saves the camera Bitmap and then
	 * routes by EmpList first and by "S" second. Every exception ends in a toast rather than a
	 * crash, and the screen finishes only after a new screen has been started.
	 */
	private void uploadPic(Intent data, String passValue, String[] EmpList,String User_Name,String User_ID )
	{

		try{
			// The pick branch ignores data and uses picturePathBrowse, which was read from the
			// media store just before.
			if(passValue.equals("B"))
			{
				Toast.makeText(CaptureImage.this, "Else Categories,passValue="+passValue, Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(CaptureImage.this, UploadImage.class);
				intent.putExtra("imagepath", picturePathBrowse);
				startActivity(intent);
				finish();
			}
			else 
			{
				// The file name uses the current milliseconds, e.g. MuncipalCorp_123456.jpg when
				// currentTimeMillis returns 123456.
				Bitmap mphoto = (Bitmap) data.getExtras().get("data");
				fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
				File sdIconStorageDir = new File(path);
				if(!sdIconStorageDir.exists())
					sdIconStorageDir.mkdir();
				File file = new File(path, fileName);


				absPath = file.getAbsolutePath();
				SessionManager sm = new SessionManager();

				filePath = file.getAbsolutePath();
				FileOutputStream fileOutputStream = null;
				try {
					fileOutputStream = new FileOutputStream(file);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					mphoto.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					fileOutputStream.write(baos.toByteArray());
					// The stream is closed before the path is saved, so a failed write leaves the
					// stored path unchanged.
					fileOutputStream.close();
					// Saved once the file is written.
					sm.savePref(CaptureImage.this, absPath);
					Log.v("ImagePath", "path is " + absPath);

					if(EmpList!=null){
						Intent intent = new Intent(CaptureImage.this, UploadImgForAttendance.class);
						// The full JPEG bytes travel in the intent alongside the path of the same
						// data on disk.
						intent.putExtra("image", baos.toByteArray());
						intent.putExtra("imagepath", absPath);
						intent.putExtra("empArray", EmpList);
						intent.putExtra("User_Name", User_Name);
						intent.putExtra("User_ID", User_ID);
						startActivity(intent);
						finish();
					}else if(passValue.equals("S")){
						Intent intent = new Intent(CaptureImage.this, UploadImage.class);
						intent.putExtra("image", baos.toByteArray());
						intent.putExtra("imagepath", absPath);
						startActivity(intent);
						finish();
					}


				} catch (Exception e) {
					e.printStackTrace();
					if (fileOutputStream != null) {
						// Closes the stream when the failure happened before the close above;
						// closing an already closed FileOutputStream has no effect.
						try { fileOutputStream.close(); } catch (Exception ignored) { }
					}
					Toast.makeText(CaptureImage.this, "Upload Pic Inner : " + e, Toast.LENGTH_SHORT).show();
				}


			}
		}catch(Exception e){
			Toast.makeText(CaptureImage.this, "Upload Pic Outer : " + e, Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this screen, and CategoryScreen is then started as a new
		// screen.
		super.onBackPressed();
		Intent intent = new Intent(this, CategoryScreen.class);
		startActivity(intent);
	}
}
