/*
 * Shows one beneficiary record passed in through the launching intent's extras, lets the signed-in
 * user pick a new status and remark, and sends the change through
 * BenifitsAdminUpdateDetail_Webservice. onCreate fills the labels, starts LoadBenifitImgThread
 * when any of the three image URLs is present, and reads the role and user name from the
 * "UserData" preferences. The role decides the update path: role "8" must also choose a phase and
 * attach a camera photo, which onActivityResult saves to a JPEG and records in absPath. Other
 * roles send status and remark only. The update handler and the show/hide link both check that the
 * loader thread has finished before they act.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.data.SessionManager;
import durg.utilities.ImageLoader;
import durg.webservices.BenifitsAdminUpdateDetail_Webservice;
import durg.webservices.LoginRole_Webservices;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BenifitsUpdate_Detail extends Activity {

	/**
	 * The first three views show the record's stored images through ImageLoader in doProcess2.
	 * camera_Benifit is the camera button and later shows the captured thumbnail.
	 */
	private ImageView imgView1_Benifit, imgView2_Benifit, imgView3_Benifit, camera_Benifit;
	private TextView Phase_Benifit, ApprovedBy_Benifit;
	EditText ed_admin_remark;
	Button update_btn;
	/**
	 * Raw values copied from the intent extras in onCreate; Img1 to Img3 are image URLs, and an
	 * empty or null one is treated as absent.
	 */
	private String tAddress, name, mobile, regid, Img1, Img2, Img3, bank_no,
			bank_name, bank_branch, ward_name, admin_remark;
	String phase, role;
	/**
	 * The "" defaults apply only when the activity was started with no extras bundle at all.
	 */
	String aadharNo = "", status = "";
	String fileName;
	private String tag = "BenifitsUpdate_Detail";

	private TextView AddressValue, NameValue,
			MobileValue, BankNo, BankName, BankBranch, WardValue;
	TextView contentView1, AadharValue, select_status_tv;

	private ProgressBar mProgress2;
	private TextView progressText2;
	ImageLoader imageLoader;
	Thread loadBenifitImgThread;
	Context context;
	Button cancel_btn, capture_btn;
	/**
	 * Static, so its value is shared by every instance; onCreate resets it to true. True means the
	 * next tap on the show/hide link reveals the image views, and false means it hides them.
	 */
	private static boolean ON_CLICK = true;
	ImageView controlsView1, controlsView2;
	LinearLayout controlsView3;
	private CharSequence ApprovedBy;
	/**
	 * Holds whichever choice dialog was created last, so each item click inside a dialog dismisses
	 * that dialog through this field.
	 */
	AlertDialog levelDialog;
	TextView day, date;
	/**
	 * Photos go in a "MuncipalCor" folder directly under external storage; the trailing separator
	 * lets file names be appended.
	 */
	String weekDay = "", path = Environment.getExternalStorageDirectory()
			+ File.separator + "MuncipalCor" + File.separator,
			picturePath = Environment.getExternalStorageDirectory().getPath();
	/**
	 * Path of the saved camera JPEG. It is null until a capture succeeds, and the role "8" update
	 * path refuses to send while it is null.
	 */
	String absPath;
	String filePath = null;
	CheckNet check_net;
	/**
	 * Request code passed with the camera intent.
	 */
	protected static final int CAMERA_REQUEST = 1;
	protected File imageFile;
	File file;
	ImageView camera_icon;
	TextView address;
	Uri cameraImagePath;
	Bitmap imageBitmap;
	Bitmap image;
	Bitmap photo;
	String get_status;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.benifits_update__detail);
		context = this;
		// Makes the first tap on the show/hide link reveal the images, even if an earlier instance
		// left the static flag false.
		ON_CLICK = true;
		mProgress2 = (ProgressBar) findViewById(R.id.progress_bar2_cmh);
		progressText2 = (TextView) findViewById(R.id.progressText2_cmh);

		controlsView1 = (ImageView) findViewById(R.id.imgView1_Benifit);
		controlsView2 = (ImageView) findViewById(R.id.imgView2_Benifit);
		controlsView3 = (LinearLayout) findViewById(R.id.ll2_imgView_Benifit);
		contentView1 = (TextView) findViewById(R.id.ShowHideImgs_Benifit);
		imageLoader = new ImageLoader(this);
		check_net = new CheckNet(BenifitsUpdate_Detail.this);

		NameValue = (TextView) findViewById(R.id.NameValue_Benitfit);
		AddressValue = (TextView) findViewById(R.id.AddressValue_Benitfit);
		MobileValue = (TextView) findViewById(R.id.MobileValue_Benitfit);
		AadharValue = (TextView) findViewById(R.id.AadharValue_Benitfit);
		BankNo = (TextView) findViewById(R.id.BankNoValue_Benitfit);
		BankName = (TextView) findViewById(R.id.BankNameValue_Benitfit);
		BankBranch = (TextView) findViewById(R.id.BankBranchValue_Benitfit);
		WardValue = (TextView) findViewById(R.id.WardValue_Benitfit);
		imgView1_Benifit = (ImageView) findViewById(R.id.imgView1_Benifit);
		imgView2_Benifit = (ImageView) findViewById(R.id.imgView2_Benifit);
		imgView3_Benifit = (ImageView) findViewById(R.id.imgView3_Benifit);
		camera_Benifit = (ImageView) findViewById(R.id.camera_Benifit);
		select_status_tv = (TextView) findViewById(R.id.detailstatus_Benifit);
		Phase_Benifit = (TextView) findViewById(R.id.Phase_Benifit);
		ed_admin_remark = (EditText) findViewById(R.id.ed_remark_cmh);
		ApprovedBy_Benifit = (TextView) findViewById(R.id.ApprovedBy_Benifit);
		update_btn = (Button) findViewById(R.id.update_btn_cmh);
	
		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);

		Calendar mCurrentDate = Calendar.getInstance();
		// DAY_OF_WEEK gives 1 (Sunday) through 7 (Saturday); for example, 2 matches MONDAY and
		// sets "Monday".
		int values = mCurrentDate.get(Calendar.DAY_OF_WEEK);
		if (values == mCurrentDate.MONDAY) {
			weekDay = "Monday";
		} else if (values == mCurrentDate.TUESDAY) {
			weekDay = "Tuesday";
		} else if (values == mCurrentDate.WEDNESDAY) {
			weekDay = "Wednesday";
		} else if (values == mCurrentDate.THURSDAY) {
			weekDay = "Thursday";
		} else if (values == mCurrentDate.FRIDAY) {
			weekDay = "Friday";
		} else if (values == mCurrentDate.SATURDAY) {
			weekDay = "Saturday";
		} else if (values == mCurrentDate.SUNDAY) {
			weekDay = "Sunday";
		}

		day.setText(weekDay);

		// get current date time with Calendar()
		Calendar cal = Calendar.getInstance();

		System.out.println("Current time => " + cal.getTime());

		// 12-hour clock with a colon before the AM/PM marker, so 14:30 shows as "02:30:PM".
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		String formattedDate = df.format(cal.getTime());
		date.setText(formattedDate);
		

		// values passed in with the launching intent
		Bundle extras = getIntent().getExtras();
		// If extras is null, every field here stays null (or "" for aadharNo and status). Label
		// setText calls accept null.
		if (extras != null) {
			try {
				tAddress = extras.getString("address");
				name = extras.getString("name");
				mobile = extras.getString("mobile");
				regid = extras.getString("regid");
				aadharNo = extras.getString("aadhar");
				bank_no = extras.getString("bank_no");
				bank_name = extras.getString("bank_name");
				bank_branch = extras.getString("bank_branch");
				ward_name = extras.getString("ward_name");
				Img1 = extras.getString("imagepath_f");
				Img2 = extras.getString("imagepath_s");
				Img3 = extras.getString("imagepath_t");
				ApprovedBy = extras.getString("approvedBy");
				status = extras.getString("status");
				phase = extras.getString("phase");
				admin_remark = extras.getString("admin_remark");
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		NameValue.setText(name);
		AddressValue.setText(tAddress);
		MobileValue.setText(mobile);
		AadharValue.setText(aadharNo);
		BankNo.setText(bank_no);
		BankName.setText(bank_name);
		BankBranch.setText(bank_branch);
		WardValue.setText(ward_name);
		select_status_tv.setText(status);
		// The second phase row stays hidden unless the record already has a phase.
		if (phase != null && phase.length() != 0) {
			findViewById(R.id.Phase2_Benifit).setVisibility(View.VISIBLE);
			findViewById(R.id.Phase2_Value).setVisibility(View.VISIBLE);
			TextView phaseText=(TextView) findViewById(R.id.Phase2_Value);
			phaseText.setText(phase);
		}
		if (ApprovedBy != null && ApprovedBy.length() != 0) {
			ApprovedBy_Benifit.setText(ApprovedBy);
		}
		if (admin_remark != null && admin_remark.length() != 0) {
			ed_admin_remark.setText(admin_remark);
		}

		contentView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While the loader thread is still running, taps only show a wait message, so
				// visibility is not toggled mid-load.
				if (loadBenifitImgThread.isAlive()) {
					Toast.makeText(BenifitsUpdate_Detail.this,
							"Loading...Please Wait", Toast.LENGTH_SHORT).show();
				} else if (ON_CLICK == false) {
					if (Img1 == null || Img1.length() == 0) {
					} else {
						controlsView1.setVisibility(View.GONE);
					}
					if (Img2 == null || Img2.length() == 0) {
					} else {
						controlsView2.setVisibility(View.GONE);
					}
					if (Img3 == null || Img3.length() == 0) {
					} else {
						controlsView3.setVisibility(View.GONE);
					}
					ON_CLICK = true;
				} else {
					if (Img1 == null || Img1.length() == 0) {

					} else {
						controlsView1.setVisibility(View.VISIBLE);
					}
					if (Img2 == null || Img2.length() == 0) {
					} else {
						controlsView2.setVisibility(View.VISIBLE);
					}
					if (Img3 == null || Img3.length() == 0) {
					} else {
						controlsView3.setVisibility(View.VISIBLE);
					}
					ON_CLICK = false;
				}
			}
		});

		// With no image URLs, no loader thread is created and the show/hide link keeps its layout
		// visibility.
		if ((Img1 == null || Img1.length() == 0) && (Img2 == null
				|| Img2.length() == 0) && (Img3 == null || Img3.length() == 0)) {
		} else {
			Log.d(tag, "------->" + Img1);
			findViewById(R.id.ShowHideImgs_Benifit).setVisibility(View.VISIBLE);
			// The thread gets the progress bar and text plus this activity. doProcess2 is the
			// activity's method that pushes the three URLs to ImageLoader.
			loadBenifitImgThread = new LoadBenifitImgThread(mProgress2,
					progressText2, BenifitsUpdate_Detail.this);
			loadBenifitImgThread.start();

			try {
				// Blocks the UI thread for at most two seconds waiting for the images, then
				// continues whether or not loading is done.
				loadBenifitImgThread.join(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		SharedPreferences sharedPreferencese2 = (context)
				.getSharedPreferences("UserData",
						context.MODE_PRIVATE);
		// This local, not the field of the same name, is what the camera and update listeners
		// capture. A missing role reads as "" and falls through to the other-roles path.
		String role = sharedPreferencese2.getString("role", "");
		String user_name = sharedPreferencese2.getString("uname", "");

		Log.d(tag, " ==============user_name----->" + user_name);
		
		// Only role "8" gets the phase selector and camera button. Other roles never set absPath
		// and never send a phase or image.
		if (role.equals("8")) {

			Phase_Benifit.setVisibility(View.VISIBLE);
			findViewById(R.id.txt_take_pic_Benifit).setVisibility(View.VISIBLE);
			camera_Benifit.setVisibility(View.VISIBLE);
			camera_Benifit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// The name and absPath set here are replaced in onActivityResult. The intent
					// has no output URI, so the camera returns only a small bitmap in its result
					// extras.
					fileName = "MuncipalCorp_" + System.currentTimeMillis()
							+ ".jpg";
			
					File file = new File(path);
					// mkdir creates just the last folder level, which is enough because the parent
					// is the external storage root.
					if (!file.exists())
						file.mkdir();
					File newFile = new File(path, fileName);
					absPath=newFile.getAbsolutePath();
	                startActivityForResult(intent, CAMERA_REQUEST);
	
				}
			});
		}

		select_status_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Choices depend on the status the record arrived with, not the label's current
				// text. Approved records can only stay Approved or be discarded, and any other
				// status opens no dialog. Labels carry padding spaces, but the trimmed word is
				// written back.
				if (status.equals("Approved")) 
				{
					final CharSequence level[] = { " Approved ", " Discard " };
					AlertDialog.Builder levelDialogBuilder = new AlertDialog.Builder(
							BenifitsUpdate_Detail.this);
					levelDialogBuilder.setTitle("Select Status");

					levelDialogBuilder.setSingleChoiceItems(level, -1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int position) {
									switch (position) {

									case 0:
										select_status_tv.setText("Approved");
										break;

									case 1:
										select_status_tv.setText("Discard");
										break;
									}
									levelDialog.dismiss();
								}
							});
					levelDialog = levelDialogBuilder.create();
					levelDialog.show();
				} else if (status.equals("Submitted")) {
					final CharSequence level[] = { " Approved ",
							" Form not completed ", " Discard " };
					AlertDialog.Builder levelDialogBuilder = new AlertDialog.Builder(
							BenifitsUpdate_Detail.this);
					levelDialogBuilder.setTitle("Select Status");

					levelDialogBuilder.setSingleChoiceItems(level, -1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int position) {
									switch (position) {
									case 0:
										select_status_tv.setText("Approved");
										break;
									case 1:
										select_status_tv
												.setText("Form not completed");
										break;
									case 2:
										select_status_tv.setText("Discard");
										break;
									}
									levelDialog.dismiss();
								}
							});
					levelDialog = levelDialogBuilder.create();
					levelDialog.show();
				} else if (status.equals("Pending")) {
					final CharSequence level[] = { " Approved ",
							" Form not completed ", " Discard " };
					AlertDialog.Builder levelDialogBuilder = new AlertDialog.Builder(
							BenifitsUpdate_Detail.this);
					levelDialogBuilder.setTitle("Select Status");

					levelDialogBuilder.setSingleChoiceItems(level, -1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int position) {
									switch (position) {
									case 0:
										select_status_tv.setText("Approved");
										break;
									case 1:
										select_status_tv
												.setText("Form not completed");
										break;
									case 2:
										select_status_tv.setText("Discard");
										break;
									}
									levelDialog.dismiss();
								}
							});
					levelDialog = levelDialogBuilder.create();
					levelDialog.show();
				} else if (status.equals("Discard")) {
					final CharSequence level[] = { " Approved ",
							" Form not completed ", " Discard " };
					AlertDialog.Builder levelDialogBuilder = new AlertDialog.Builder(
							BenifitsUpdate_Detail.this);
					levelDialogBuilder.setTitle("Select Status");

					levelDialogBuilder.setSingleChoiceItems(level, -1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int position) {
									switch (position) {
									case 0:
										select_status_tv.setText("Approved");
										break;
									case 1:
										select_status_tv
												.setText("Form not completed");
										break;
									case 2:
										select_status_tv.setText("Discard");
										break;
									}
									levelDialog.dismiss();
								}
							});
					levelDialog = levelDialogBuilder.create();
					levelDialog.show();
				}
			}
		});

		Phase_Benifit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
                 // Offers only phases after the record's current one. For example, "Phase 1" lists
                 // Phase 2 and Phase 3, where position 1 sets "Phase 3". An empty or unknown phase
                 // lists all three, and "Phase 3" opens nothing.
                 if (phase == null || phase.length() == 0) {
			
					final CharSequence level[] = { " Phase 1 ", " Phase 2 ",
							" Phase 3 " };
					AlertDialog.Builder levelDialogBuilder = new AlertDialog.Builder(
							BenifitsUpdate_Detail.this);
					levelDialogBuilder.setTitle("Select Status");

					levelDialogBuilder.setSingleChoiceItems(level, -1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int position) {
									switch (position) {
									case 0:
										Phase_Benifit.setText("Phase 1");
										break;

									case 1:
										Phase_Benifit.setText("Phase 2");
										break;

									case 2:
										Phase_Benifit.setText("Phase 3");
										break;
									}
									levelDialog.dismiss();
								}
							});
					levelDialog = levelDialogBuilder.create();
					levelDialog.show();
				} else if (phase.equals("Phase 1")) {
					final CharSequence level[] = { " Phase 2 ", " Phase 3 " };
					AlertDialog.Builder levelDialogBuilder = new AlertDialog.Builder(
							BenifitsUpdate_Detail.this);
					levelDialogBuilder.setTitle("Select Status");
					levelDialogBuilder.setSingleChoiceItems(level, -1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int position) {
									switch (position) {

									case 0:
										Phase_Benifit.setText("Phase 2");
										break;

									case 1:
										Phase_Benifit.setText("Phase 3");
										break;
									}
									levelDialog.dismiss();
								}
							});
					levelDialog = levelDialogBuilder.create();
					levelDialog.show();
				} else if (phase.equals("Phase 2")) {
					final CharSequence level[] = { " Phase 3 " };
					AlertDialog.Builder levelDialogBuilder = new AlertDialog.Builder(
							BenifitsUpdate_Detail.this);
					levelDialogBuilder.setTitle("Select Status");
					levelDialogBuilder.setSingleChoiceItems(level, -1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int position) {
									switch (position) {
									case 0:
										Phase_Benifit.setText("Phase 3");
										break;
									}
									levelDialog.dismiss();
								}
							});
					levelDialog = levelDialogBuilder.create();
					levelDialog.show();
				} else if (phase.equals("Phase 3")) {

				} else {
					final CharSequence level[] = { " Phase 1 ", " Phase 2 ",
							" Phase 3 " };
					AlertDialog.Builder levelDialogBuilder = new AlertDialog.Builder(
							BenifitsUpdate_Detail.this);
					levelDialogBuilder.setTitle("Select Status");

					levelDialogBuilder.setSingleChoiceItems(level, -1,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int position) {
									switch (position) {
									case 0:
										Phase_Benifit.setText("Phase 1");
										break;

									case 1:
										Phase_Benifit.setText("Phase 2");
										break;

									case 2:
										Phase_Benifit.setText("Phase 3");
										break;
									}
									levelDialog.dismiss();
								}
							});
					levelDialog = levelDialogBuilder.create();
					levelDialog.show();
				}
			}
		});

		// UPDATE BUTTON LISTENER HERE
		update_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// The label starts as the incoming status and changes only through the status
				// dialog, so an untouched label resends the original value.
				String status_new = select_status_tv.getText().toString();
				String admin_remark = ed_admin_remark.getText().toString();
				
  /*============================================ role 8 ======================================*/ 
			  if(role.equals("8")){
				Log.d(tag, "update btn ------->role.equals(8)");
			  
				// No stored images. A photo, one of the five known original statuses, and a
				// non-empty new status, remark and phase text are all required before sending.
				if ((Img1 == null || Img1.length() == 0) && (Img2 == null || Img2.length() == 0) && (Img3 == null || Img3.length() == 0)){
					 
				  Log.d(tag, "update btn ------->else part of pay image length 0");
				  String Phase = Phase_Benifit.getText().toString();
				 
					if (absPath == null) {
						Toast.makeText(BenifitsUpdate_Detail.this, "Take Picture",Toast.LENGTH_SHORT).show();
					} else {
						imageFile = new File(absPath);
						if (status.equals("Submitted") || status.equals("Approved") || status.equals("Pending")|| status.equals("Form not completed")|| status.equals("Discard")) {
							if (status_new.length() == 0 || admin_remark.length() == 0|| Phase.length() == 0) {
                  
								Toast.makeText(BenifitsUpdate_Detail.this,"Fields are empty",Toast.LENGTH_SHORT).show();
							}else{
						
							if (check_net.isConnectingToInternet()) {

									Log.d(tag, "update btn ------->calling webservice!!!!");
									// an approval chosen here is sent as pending
									if (status_new.equals("Approved")) {
										// The server receives Pending instead of Approved from
										// this path.
										status_new = "Pending";
									}
									new BenifitsAdminUpdateDetail_Webservice(
											BenifitsUpdate_Detail.this,
											regid, status_new, admin_remark,
											Phase, imageFile, user_name,"","",role)
											.execute();
								} else {
									Toast.makeText(BenifitsUpdate_Detail.this,
											"No Internet Connection Available.",
											Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				
				}else if(Img1 != null && Img1.length() != 0 || Img2 != null && Img2.length() != 0 || Img3 != null && Img3.length() != 0){
				  
					Log.d(tag, "update btn ------->Img!=null && Img.length()!=0!!!!!!!!!!!!!!");
					if (loadBenifitImgThread.isAlive()) {
									Toast.makeText(BenifitsUpdate_Detail.this,"Loading...Please Wait", Toast.LENGTH_SHORT).show();
								} else {
										String Phase = Phase_Benifit.getText().toString();
										// Unlike the no-image path, an original status of Discard
										// matches none of these and nothing happens.
										if (status.equals("Submitted")|| status.equals("Approved")|| status.equals("Pending")|| status.equals("Form not completed")) {
											if (status_new.length() == 0|| admin_remark.length() == 0|| Phase.length() == 0) {
												Toast.makeText(BenifitsUpdate_Detail.this,"Fields are empty",Toast.LENGTH_SHORT).show();
							                 } else {
											String statusApproval = ApprovedBy_Benifit.getText().toString();
							                      Log.e(tag,"statusApproval =======>"+ statusApproval);
											if (absPath == null) {

												Toast.makeText(BenifitsUpdate_Detail.this,"Take Picture",Toast.LENGTH_SHORT).show();
											} else {

												imageFile = new File(absPath);

												// Sending needs all three: an ApprovedBy value of
												// "dmc", "comm" or "acc", an original status of
												// Approved, and a photo. Any other case only shows
												// the approval message. Example: ApprovedBy "acc"
												// with an original status of Approved and a new
												// status of Approved sends Pending.
												if (statusApproval.length() != 0&& (statusApproval.equals("dmc")|| statusApproval.equals("comm")|| statusApproval.equals("acc")) && status.equals("Approved")) {
									    
													Log.e(tag,"statusApproval =======>"+ statusApproval);
													if (status_new.equals("Approved")) {
														status_new = "Pending";
													}
													if (check_net.isConnectingToInternet()) {
														Log.e(tag,"statusApproval =======>"+ statusApproval);
														new BenifitsAdminUpdateDetail_Webservice(
																BenifitsUpdate_Detail.this,
																regid,status_new, admin_remark,Phase, imageFile, user_name,"","",role).execute();
													} else {
														Toast.makeText(
																BenifitsUpdate_Detail.this,
																"No Internet Connection Available.",
																Toast.LENGTH_SHORT).show();
													}
												} else {
													Toast.makeText(BenifitsUpdate_Detail.this,"commissioner approval required.",Toast.LENGTH_SHORT).show();
												}
											}
										}
									}
								}
					  }
			   }else{
		// other roles login==========================================================
				if (loadBenifitImgThread != null && loadBenifitImgThread.isAlive()) {
					Toast.makeText(BenifitsUpdate_Detail.this,
							"Loading...Please Wait", Toast.LENGTH_SHORT).show();
				} else {
					if (check_net.isConnectingToInternet()) {

						Log.d(tag, "update btn ------->calling webservice!!!!"+" with user_name----->"+user_name);
						// Role "12" or the user name "dmc" may change only records that are not in
						// any of the four listed statuses. Their chosen status, Approved included,
						// is sent unchanged.
						if ((role.equals("12")) || (user_name.equals("dmc"))) {
                   
							if (status.equals("Submitted")
									|| status.equals("Approved")
									|| status.equals("Form not completed")
									|| status.equals("Discard")) {
								Toast.makeText(BenifitsUpdate_Detail.this,
										"Only Pending can be updated",
										Toast.LENGTH_SHORT).show();
							} else {

								new BenifitsAdminUpdateDetail_Webservice(
										BenifitsUpdate_Detail.this, regid,
										status_new, admin_remark, "", null, user_name,"","",role).execute();
							}
						} else {
							// All other roles have Approved turned into Pending, like role "8",
							// and send an empty phase and no image.
							if (status_new.equals("Approved")) {
								status_new = "Pending";
							}
						new BenifitsAdminUpdateDetail_Webservice(
									BenifitsUpdate_Detail.this, regid,
									status_new, admin_remark, "", null, user_name,"","",role).execute();
						}

					} else {
						Toast.makeText(BenifitsUpdate_Detail.this,
								"No Internet Connection Available.",
								Toast.LENGTH_SHORT).show();
					}
				}
			}	
			  }
		});

	}

	@Override
	public void onBackPressed() {

		// Does not call super.onBackPressed, so the default finish does not run here. Leaving the
		// screen depends on what LoginRole_Webservices does after logging in again with the stored
		// username and password.
		Log.v("OnbackPresed", "12-05");

		// With no connection, back only shows a toast and the screen stays open.
		if (check_net.isConnectingToInternet()) {

			SharedPreferences sharedPreferencese2 = (BenifitsUpdate_Detail.this)
					.getSharedPreferences("UserData",
							BenifitsUpdate_Detail.this.MODE_PRIVATE);
			String username = sharedPreferencese2
					.getString("username", null);
			String password = sharedPreferencese2
					.getString("password", null);
			new LoginRole_Webservices(BenifitsUpdate_Detail.this,
					username, password).execute();
		} else {
			Toast.makeText(BenifitsUpdate_Detail.this,
					"No Internet Connection Available.", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Hands all three URLs to ImageLoader for their image views and always returns 100. The two
	 * timestamps are read but never returned.
	 */
	public int doProcess2() {
		long endTime = System.currentTimeMillis();
		imageLoader.DisplayImage(Img1, imgView1_Benifit);
		imageLoader.DisplayImage(Img2, imgView2_Benifit);
		imageLoader.DisplayImage(Img3, imgView3_Benifit);
		endTime = System.currentTimeMillis();
		return 100;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		 super.onActivityResult(requestCode, resultCode, data);
		 // Any OK result that carries data is saved as the photo. A cancel or empty result clears
		 // absPath, so the update button asks for a picture again.
		 if(resultCode == RESULT_OK && data!=null)
		 {
	     // The "data" extra is the camera's thumbnail bitmap, since no output file was given to
	     // the camera intent.
	     Bitmap photo = (Bitmap) data.getExtras().get("data");
	     // A fresh timestamped name, so each capture writes a new file instead of reusing the name
	     // built when the camera was launched.
	     fileName = "MuncipalCorp_" + System.currentTimeMillis()+ ".jpg";
		 File file = new File(path);
		if (!file.exists()) 
		{
			file.mkdir();
		}
		File file1 = new File(path, fileName);
		absPath=file1.getAbsolutePath();
		filePath=file1.getAbsolutePath();
		FileOutputStream fileOutputStream = null;
		try 
		{
			fileOutputStream = new FileOutputStream(file1);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// Encodes the whole bitmap as JPEG at quality 100 in memory, then writes those bytes
			// to the file in one call.
			photo.compress(Bitmap.CompressFormat.JPEG, 100,byteArrayOutputStream);
			fileOutputStream.write(byteArrayOutputStream.toByteArray());
			fileOutputStream.close();
			// Clearing the reference after a successful close keeps the finally block from closing
			// the stream a second time.
			fileOutputStream = null;
			// The path is stored through SessionManager and the thumbnail is shown on the camera
			// button only after the file is fully written.
			new SessionManager().savePref(BenifitsUpdate_Detail.this,absPath);
			Log.v("ImagePath", "path is " + absPath);
		    camera_Benifit.setImageBitmap(photo);

		} catch (Exception e) {
			// Any failure while writing drops the path, so a partial file is never sent with an
			// update.
			absPath = null;
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		 }
		 else
		 {
			 absPath = null;
		 }
	}
}
