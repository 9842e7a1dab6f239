/*
 * Shows one trade registration record passed in through intent extras and lets a reviewer zoom its
 * document photos, pick a new status and submit it with a remark. onCreate copies the extras into
 * fields, fills the text views and wires every listener, then starts WaitAndLoadImage_Webservice
 * with both progress bars and this activity only when all seven document image URLs are present
 * and the device is online. doProcess1 and doProcess2 fill the payment image and the seven
 * document images through the shared ImageLoader, collapse their sections, and store the elapsed
 * time in duration. The update button turns the chosen status and the stored role into the status
 * sent through TradeUpdateDetail_Webservice.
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
import android.os.Handler;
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
import durg.utilities.ImageLoader;
import durg.webservices.TradeUpdateDetail_Webservice;
import durg.webservices.WaitAndLoadImage_Webservice;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TradeUpdate_Detail extends Activity{

	/**
	 * Collapsible sections; controlsView1 to controlsView8 are shown and hidden together by the
	 * header contentView1, and controlsViewImgPay is toggled alone by contentView2.
	 */
	LinearLayout controlsView1, controlsView2;
	private LinearLayout controlsView3, controlsView4,controlsView5, controlsView6, controlsView7,controlsView8,controlsViewImgPay;
	/**
	 * Each screen starts with its sections hidden. True means the next tap on the matching header
	 * shows its sections; false means it hides them.
	 */
	private boolean ON_CLICK = true,Pay_ON_CLICK = true;
	TextView contentView1,contentView2;
	private TextView NameValue,FatherNameValue,tradeTypeValue,AddressValue,MobileValue,tu_yearValue,tu_gumastaNoValue;
	ImageView imgFront, imgBack, imgLeft, imgRight;
	private ImageView shopOwnImgView,receiptTaxImgView,ElectricityImgView,imgPayment;
	private ProgressBar mProgress,mProgress2;
	private TextView progressText,progressText2;
	private Context context;
	/**
	 * Record values copied from the intent extras in onCreate; each stays null if no extras bundle
	 * was supplied.
	 */
	private String name, Father, tAddress,tradeType,gumastaNo, year, mobile,payment, regid,imgF, imgB, imgR, imgL,shopOwnImg,receiptTaxImg,ElectricityImg,payImg;
	String status;
	TextView select_status_tv;
	Button update_btn;
	EditText ed_admin_remark;
	TextView day, date;
	private int mProgressStatus = 0;
	private int mProgressStatus2 = 0;
	private int progressCount = 0;
	private int progressCount2 = 0;
	private Handler mHandler = new Handler();
	private Handler mHandler2 = new Handler();
	String weekDay = "";
	private Thread loadTradeImg, loadPayImg;
	/**
	 * Milliseconds spent inside the most recent doProcess1 or doProcess2 call.
	 */
	private long duration;
	
	String complainid;
	CheckNet check_net;
	AlertDialog levelDialog;
	String fileName,lat,lng,beforimg_url, afterimg_url, get_status,str_address;
	ImageView camera_icon;
	TextView address;
	private static final String Tag = "TradeUpdate_Detail";
	String path = Environment.getExternalStorageDirectory()+File.separator+"MuncipalCor"+ File.separator;
	ImageLoader imageLoader;
	
	 private static final int CAMERA_REQUEST = 11;
	 private static final int SELECT_FILE = 12;
	 
	 Bitmap photo,imageBitmap,image ;
	 String picturePath = Environment.getExternalStorageDirectory().getPath();
	 static String absPath;
	 File file;
	 Button cancel_btn;
	 Button capture_btn;
	 Uri cameraImagePath;
	 String filePath = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_update__detail);
		context = this;	
		
		mProgress = (ProgressBar) findViewById(R.id.progress_bar);
		progressText = (TextView) findViewById(R.id.progressText);
		mProgress2 = (ProgressBar) findViewById(R.id.progress_bar2);
		progressText2 = (TextView) findViewById(R.id.progressText2);
		
		controlsView1 = (LinearLayout) findViewById(R.id.linearChildOneTu);
		controlsView2 = (LinearLayout) findViewById(R.id.linearChildTwoTu);
		controlsView3 = (LinearLayout) findViewById(R.id.llshopOwnImgView);
		controlsView4 = (LinearLayout) findViewById(R.id.llElectricityImgView);
		controlsView5 = (LinearLayout) findViewById(R.id.linearChildTextOne);
		controlsView6 = (LinearLayout) findViewById(R.id.linearChildTextTwo);
		controlsView7 = (LinearLayout) findViewById(R.id.linearChildTextThree);
		controlsView8 = (LinearLayout) findViewById(R.id.linearChildTextFour);
		contentView1 = (TextView) findViewById(R.id.tu_ShowHideImgs);
		contentView2 = (TextView) findViewById(R.id.tu_ShowHidePayImg);
		controlsViewImgPay = (LinearLayout) findViewById(R.id.ll1_imgPayment);
		
		// Toggles all eight document sections as one group. ON_CLICK starts true and doProcess2
		// hides the sections, so the first tap shows them and sets the flag to false; the next tap
		// hides them and sets it back to true.
		contentView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ON_CLICK) {
					controlsView1.setVisibility(View.GONE);
					controlsView2.setVisibility(View.GONE);
					controlsView3.setVisibility(View.GONE);
					controlsView4.setVisibility(View.GONE);
					controlsView5.setVisibility(View.GONE);
					controlsView6.setVisibility(View.GONE);
					controlsView7.setVisibility(View.GONE);
					controlsView8.setVisibility(View.GONE);
					ON_CLICK = true;
				} else {
					controlsView1.setVisibility(View.VISIBLE);
					controlsView2.setVisibility(View.VISIBLE);
					controlsView3.setVisibility(View.VISIBLE);
					controlsView4.setVisibility(View.VISIBLE);
					controlsView5.setVisibility(View.VISIBLE);
					controlsView6.setVisibility(View.VISIBLE);
					controlsView7.setVisibility(View.VISIBLE);
					controlsView8.setVisibility(View.VISIBLE);

					ON_CLICK = false;
				}
			}

		});
		
		// Same toggle for the payment section, kept in Pay_ON_CLICK and independent of the
		// document sections.
		contentView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Pay_ON_CLICK) {
					controlsViewImgPay.setVisibility(View.GONE);
					Pay_ON_CLICK = true;
				} else {
					controlsViewImgPay.setVisibility(View.VISIBLE);
					Pay_ON_CLICK = false;
				}
			}

		});
		
		imageLoader = new ImageLoader(this);
		check_net = new CheckNet(this);
		NameValue = (TextView) findViewById(R.id.tu_NameValue);
		FatherNameValue = (TextView) findViewById(R.id.tu_FatherNameValue);
		AddressValue = (TextView) findViewById(R.id.tu_AddressValue);
		MobileValue = (TextView) findViewById(R.id.tu_MobileValue);
		tradeTypeValue = (TextView) findViewById(R.id.tu_tradeTypeValue);
		tu_yearValue = (TextView) findViewById(R.id.tu_yearValue);
		tu_gumastaNoValue = (TextView) findViewById(R.id.tu_gumastaNoValue);

		imgFront = (ImageView) findViewById(R.id.imgViewLeftTopTu);
		imgBack = (ImageView) findViewById(R.id.imgViewRightTopTu);
		imgRight = (ImageView) findViewById(R.id.imgViewLeftBottomTu);
		imgLeft = (ImageView) findViewById(R.id.imgViewRightBottomTu);
	
		shopOwnImgView = (ImageView) findViewById(R.id.shopOwnImgView);
		receiptTaxImgView = (ImageView) findViewById(R.id.receiptTaxImgView);
		ElectricityImgView = (ImageView) findViewById(R.id.ElectricityImgView);
		imgPayment = (ImageView) findViewById(R.id.imgPayView1);
		
		select_status_tv = (TextView) findViewById(R.id.tu_detailstatus);
		ed_admin_remark = (EditText) findViewById(R.id.ed_remark_tu);
		update_btn = (Button) findViewById(R.id.tu_update_btn);
		
		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);
		Calendar calendar = Calendar.getInstance();

		// Maps the Calendar day constant to an English name; for example Calendar.SATURDAY gives
		// "Saturday". Any day not matched leaves weekDay as the empty string.
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		if (Calendar.MONDAY == dayOfWeek)
			weekDay = "Monday";
		else if (Calendar.TUESDAY == dayOfWeek)
			weekDay = "Tuesday";
		else if (Calendar.WEDNESDAY == dayOfWeek)
			weekDay = "Wednesday";
		else if (Calendar.THURSDAY == dayOfWeek)
			weekDay = "Thursday";
		else if (Calendar.FRIDAY == dayOfWeek)
			weekDay = "Friday";
		if (Calendar.SATURDAY == dayOfWeek)
			weekDay = "Saturday";
		else if (Calendar.SUNDAY == dayOfWeek)
			weekDay = "Sunday";
		day.setText(weekDay);

		System.out.println("Current time => " + calendar.getTime());
		// Day, abbreviated month, four-digit year, then a 12-hour time whose AM/PM marker follows
		// a colon; month and marker text come from the default locale.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		String formattedDate = df.format(calendar.getTime());
		date.setText(formattedDate);
		
		// The calling screen must supply all these keys; a missing key leaves its field null, and
		// the length checks below read several of them directly.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			imgF = extras.getString("imgF");
			imgB = extras.getString("imgB");
			imgR = extras.getString("imgR");
			imgL = extras.getString("imgL");	
			shopOwnImg = extras.getString("shopOwnImg");
			receiptTaxImg = extras.getString("receiptTaxImg");
			ElectricityImg = extras.getString("ElectricityImg");
			payImg = extras.getString("payImg");
			tAddress = extras.getString("address");
			name = extras.getString("name");
			mobile = extras.getString("mobile");
			regid = extras.getString("regid");
			Father = extras.getString("Father");
			year = extras.getString("year");
			gumastaNo = extras.getString("gumastaNo");
			tradeType = extras.getString("tradeType");
			status = extras.getString("status");
		}

		NameValue.setText(name);
		FatherNameValue.setText(Father);
		AddressValue.setText(tAddress);
		MobileValue.setText(mobile);
		tradeTypeValue.setText(tradeType);
		tu_yearValue.setText(year);
		tu_gumastaNoValue.setText(gumastaNo);
		select_status_tv.setText(status);

		// The role comes from the "UserData" preferences and defaults to an empty string. It is
		// final so the update listener can capture it and decide how "Approved" is sent.
		SharedPreferences sharedpreferences = context.getSharedPreferences("UserData",Context.MODE_PRIVATE);
		final String role = sharedpreferences.getString("role", "");
		Log.d(Tag," ==============user_name----->"+sharedpreferences.getString("uname", ""));

		// Without a payment image URL, both the payment header and its image view are removed from
		// the layout.
		if (payImg.length() != 0) {
			check_net.isConnectingToInternet();
		} else {
			findViewById(R.id.tu_ShowHidePayImg).setVisibility(View.GONE);
			imgPayment.setVisibility(View.GONE);
		}

		// Image loading starts only when all seven document URLs are non-empty and the device is
		// online. If any one is empty, nothing is fetched and no section is collapsed by
		// doProcess2. The payment URL is passed along even when it is empty.
		if (imgB.length() != 0 && imgF.length() != 0 && imgL.length() != 0
				&& imgR.length() != 0 && shopOwnImg.length() != 0
				&& receiptTaxImg.length() != 0 && ElectricityImg.length() != 0) {
			if (check_net.isConnectingToInternet()) {
				new WaitAndLoadImage_Webservice(TradeUpdate_Detail.this,mProgress2, progressText2, TradeUpdate_Detail.this,
						mProgress, progressText, payImg).execute(new Void[] {});
			}
		}

		// The offered choices depend on the status received in the extras, not on the text
		// currently shown, so an earlier pick does not change the list. Any other status, such as
		// "Discard", opens no dialog. Each pick writes the label without its padding spaces.
		// levelDialog is assigned before show(), so it is set by the time a choice arrives.
		select_status_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (status.equals("Pending")) {

					final CharSequence[] items = { " Approved ",
							" Form not completed ", " Discard " };
					AlertDialog.Builder builder = new AlertDialog.Builder(
							TradeUpdate_Detail.this);
					builder.setTitle("Select Status");
					builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface di,int position) {
											switch (position) {
											case 0:
												select_status_tv.setText("Approved");
												break;
											case 1:
												select_status_tv.setText("Form not completed");
												break;
											case 2:
												select_status_tv.setText("Discard");
												break;

											default:
												break;
											}
											levelDialog.dismiss();
										}
									});
					levelDialog = builder.create();
					levelDialog.show();

				} else if (status.equals("Approved")) {

					// An approved record can only move to "Discard".
					final CharSequence[] items = { " Discard " };
					AlertDialog.Builder builder = new AlertDialog.Builder(
							TradeUpdate_Detail.this);
					builder.setTitle("Select Status");
					builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface di,int position) {
											switch (position) {
											case 0:
												select_status_tv.setText("Discard");
												break;

											default:
												break;
											}
											levelDialog.dismiss();
										}
									});
					levelDialog = builder.create();
					levelDialog.show();

				} else if (status.equals("Submitted")) {

					// Same three choices and mapping as for "Pending".
					final CharSequence[] items = { " Approved ",
							" Form not completed ", " Discard " };
					AlertDialog.Builder builder = new AlertDialog.Builder(
							TradeUpdate_Detail.this);
					builder.setTitle("Select Status");
					builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface di,int position) {
											switch (position) {
											case 0:
												select_status_tv.setText("Approved");
												break;
											case 1:
												select_status_tv.setText("Form not completed");
												break;
											case 2:
												select_status_tv.setText("Discard");
												break;

											default:
												break;
											}
											levelDialog.dismiss();
										}
									});
					levelDialog = builder.create();
					levelDialog.show();

				} else if (status.equals("Form not completed")) {

					// The order differs from the other lists: index 0 is "Form not completed" and
					// index 1 is "Approved".
					final CharSequence[] items = { " Form not completed ",
							" Approved ", " Discard " };
					AlertDialog.Builder builder = new AlertDialog.Builder(
							TradeUpdate_Detail.this);
					builder.setTitle("Select Status");
					builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface di,int position) {
											switch (position) {
											case 0:
												select_status_tv
														.setText("Form not completed");
												break;
											case 1:
												select_status_tv
														.setText("Approved");
												break;
											case 2:
												select_status_tv
														.setText("Discard");
												break;

											default:
												break;
											}
											levelDialog.dismiss();
										}
									});
					levelDialog = builder.create();
					levelDialog.show();

				}
			}
		});

		// =======================update button==================
		update_btn.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// The shown status text is used as is; if no dialog choice was made, it still
				// holds the status received in the extras.
				String s_status = select_status_tv.getText().toString();
				String admin_remark = ed_admin_remark.getText().toString();

				// A status outside these five values makes the tap do nothing, with no message.
				// Both the status text and the remark must be non-empty before anything is sent.
				if (status.equals("Form not completed")
						|| status.equals("Pending")
						|| status.equals("Submitted")
						|| status.equals("Approved")
						|| status.equals("Discard")) {
					if (s_status.length() == 0 || admin_remark.length() == 0) {
						Toast.makeText(TradeUpdate_Detail.this,"Fields are empty", Toast.LENGTH_SHORT).show();
					} else {
						if (check_net.isConnectingToInternet()) {
							// role 13 cannot approve directly; its approval is sent as "Pending"
							String status;
							// This local status hides the field of the same name. Example: role
							// "13" with "Approved" sends "Pending", and with "Discard" sends
							// "Discard". Every other role sends the chosen text unchanged.
							if(role.equals("13")){
								if (s_status.equals("Approved")) {
									status="Pending";
								}else{
									status = s_status;
								}
							}else{  
								status = s_status;
							}	
							
							// Sends the record id, mapped status, remark, a null argument and the
							// role. The selection and remark stay on screen after sending.
							new TradeUpdateDetail_Webservice(
									TradeUpdate_Detail.this, regid, status, admin_remark,null,role).execute(new Void[] {});

						} else {

							// Only the connectivity check blocks sending; the empty-field check
							// has already passed at this point.
							Toast.makeText(TradeUpdate_Detail.this,"No Internet Connection Available.",Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		});
		
		// Each image tap opens ZoomActivity with that image's URL under the "image" key, whether
		// or not the thumbnail has finished loading.
		imgBack.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent intent= new Intent (TradeUpdate_Detail.this, ZoomActivity.class);
				intent.putExtra("image",imgB);
				startActivity(intent);
			}
		});
		
		// Front photo, using imgF.
		imgFront.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent intent= new Intent (TradeUpdate_Detail.this, ZoomActivity.class);
				intent.putExtra("image",imgF);
				startActivity(intent);
			}
		});
		
		// imgLeft is bound to the view with id imgViewRightBottomTu but shows imgL.
		imgLeft.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent intent= new Intent (TradeUpdate_Detail.this, ZoomActivity.class);
				intent.putExtra("image",imgL);
				startActivity(intent);
			}
		});
		
		// imgRight is bound to the view with id imgViewLeftBottomTu but shows imgR.
		imgRight.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent intent= new Intent (TradeUpdate_Detail.this, ZoomActivity.class);
				intent.putExtra("image",imgR);
				startActivity(intent);
			}
		});
		
		// Shop owner photo, using shopOwnImg.
		shopOwnImgView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent intent= new Intent (TradeUpdate_Detail.this, ZoomActivity.class);
				intent.putExtra("image",shopOwnImg);
				startActivity(intent);
			}
		});
		
		// Tax receipt photo, using receiptTaxImg.
		receiptTaxImgView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent intent= new Intent (TradeUpdate_Detail.this, ZoomActivity.class);
				intent.putExtra("image",receiptTaxImg);
				startActivity(intent);
			}
		});
		
		// Electricity document photo, using ElectricityImg.
		ElectricityImgView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent intent= new Intent (TradeUpdate_Detail.this, ZoomActivity.class);
				intent.putExtra("image",ElectricityImg);
				startActivity(intent);
			}
		});
		
		// Payment image, using payImg; its view is hidden when payImg is empty.
		imgPayment.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent intent= new Intent (TradeUpdate_Detail.this, ZoomActivity.class);
				intent.putExtra("image",payImg);
				startActivity(intent);
			}
		});
	}

	/**
	 * Passes the payment URL to the ImageLoader and then hides the payment section, so the layout
	 * matches Pay_ON_CLICK starting as true. duration covers only this method's own calls. The
	 * result is always 100 whatever happens while loading.
	 */
	public int doProcess1() {

		long t1 = System.currentTimeMillis();
		imageLoader.DisplayImage(payImg, imgPayment);
		controlsViewImgPay.setVisibility(View.GONE);
		duration = System.currentTimeMillis() - t1;

		return 100;
	}

	/**
	 * Passes all seven document URLs to the ImageLoader and then hides the eight document
	 * sections, so the layout matches ON_CLICK starting as true and the first header tap reveals
	 * them. Like doProcess1, it stores its elapsed time in duration and always returns 100.
	 */
	public int doProcess2() {

		long t1 = System.currentTimeMillis();
		imageLoader.DisplayImage(imgB, imgBack);
		imageLoader.DisplayImage(imgF, imgFront);
		imageLoader.DisplayImage(imgL, imgLeft);
		imageLoader.DisplayImage(imgR, imgRight);
		imageLoader.DisplayImage(shopOwnImg, shopOwnImgView);
		imageLoader.DisplayImage(receiptTaxImg, receiptTaxImgView);
		imageLoader.DisplayImage(ElectricityImg, ElectricityImgView);

		controlsView1.setVisibility(View.GONE);
		controlsView2.setVisibility(View.GONE);
		controlsView3.setVisibility(View.GONE);
		controlsView4.setVisibility(View.GONE);
		controlsView5.setVisibility(View.GONE);
		controlsView6.setVisibility(View.GONE);
		controlsView7.setVisibility(View.GONE);
		controlsView8.setVisibility(View.GONE);

		duration = System.currentTimeMillis() - t1;

		return 100;
	}

}
