/*
 * Shows one community hall booking passed in through intent extras and lets staff change its
 * status and send that status with a remark to a web service. The extras fill the text views, and
 * the colon-separated booking dates become one row each in a list, shown through a custom adapter.
 * A background thread loads the payment image; while that thread is alive, the show/hide toggle
 * and the update button only show a wait message. The status choices offered in the dialog depend
 * on the status the booking arrived with. Pressing back starts a login-role web service call with
 * the stored credentials and does not call the default back handling.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.utilities.ImageLoader;
import durg.webservices.CommHallFeeUpdateDetail_Webservice;
import durg.webservices.LoginRole_Webservices;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CommHallUpdate_Detail extends Activity
{
	Context context;
	String lat;
	String lng;
	private String tradeType;
	private String tAddress;
	private String name;
	private String year;
	private String payment;
	private String mobile;
	static String absPath;
	private final static int CAMERA_REQUEST = 11;
	private final static int SELECT_FILE = 12;
	/**
	 * status holds the status received from the caller. It decides which choices the status dialog
	 * offers and whether the update button sends anything, and the user's selection never replaces
	 * it.
	 */
	String complainid,status;
	EditText ed_admin_remark;

	
	private TextView NameValue,AddressValue,MobileValue,tradeTypeValue,tu_gumastaNoValue,date_cmHallValue,cmh_tv_DayCharge;
    
	private TextView progressText,progressText2;
	private ProgressBar mProgress2;
	
	/**
	 * While loadHallPayImg is alive, the toggle and update listeners refuse to act. It stays null
	 * when the payImg extra is empty.
	 */
	private Thread loadPayImg, loadHallPayImg;
    
	ImageLoader imageLoader;
	CheckNet check_net;
	File file;
	
	Bitmap photo; 
	String get_status, role;
	
	TextView contentView1,contentView2;
    LinearLayout controlsView1;
    private LinearLayout controlsViewImgPay;
    /**
     * True means the image panel is hidden, so the next tap shows it; each successful tap flips
     * the flag.
     */
    private boolean ON_CLICK = true; 
    /**
     * Written by doProcess1 and doProcess2 with the milliseconds their last call took.
     */
    private long duration;
    

	private String gumastaNo;
	Uri cameraImagePath;

	ImageView imgLeft, imgFront, imgRight, imgBack, camera_icon; 
	private ImageView imgPayment;
	String path = Environment.getExternalStorageDirectory() + File.separator + "MuncipalCor"+ File.separator;
	String afterimg_url, beforimg_url;

	Button cancel_btn, capture_btn,update_btn;
	private String imgL,imgR,imgB,payImg;
	
	private String hall_charges;
	private String day_charges;
	private String Date_cmHall;
	
	private String regid;
	
	TextView select_status_tv;
	/**
	 * Each status branch reassigns this before showing its dialog, so the item listener can
	 * dismiss whichever dialog is currently open.
	 */
	AlertDialog levelDialog;
	
	TextView day;
	String weekDay ="";
	TextView date;
	Bitmap image;

	String picturePath=Environment.getExternalStorageDirectory().getPath();
	String filePath = null;
	String str_address;
	
	TextView address;
	
	Bitmap imageBitmap;
	String fileName;
	private String Father;
	
	/**
	 * One row per booked date, built from dtHold in onCreate; the adapter assigns its ids from
	 * this content when it is constructed.
	 */
	private ArrayList<String> lsTime;
	private StableArrayAdapter timeadapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commhall_update__detail);
		
		context = this;
		mProgress2 = (ProgressBar) findViewById(R.id.progress_bar2_cmh);
	    progressText2 = (TextView) findViewById(R.id.progressText2_cmh);
	      
	    controlsView1 = (LinearLayout) findViewById(R.id.linearChildOne_cmh);
	    contentView1 = (TextView) findViewById(R.id.ShowHideImgs_cmh);
	    
	    contentView1.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View view) {
                // Tapping while the image thread is still running only shows a toast and leaves
                // the panel and ON_CLICK untouched.
                if (loadHallPayImg != null && loadHallPayImg.isAlive()){
                    Toast.makeText(CommHallUpdate_Detail.this, "Loading...Please Wait", Toast.LENGTH_SHORT).show(); 
                }
                else if (!ON_CLICK) {
                    controlsView1.setVisibility(View.GONE);
                    ON_CLICK = true;
                }
                else {
                    controlsView1.setVisibility(View.VISIBLE);
                    ON_CLICK = false;
                }
            }
        });
        imageLoader=new ImageLoader(this);
        check_net = new CheckNet(this);
    	
	    NameValue = (TextView) findViewById(R.id.NameValue_cmh);
		AddressValue = (TextView) findViewById(R.id.AddressValue_cmh);
		MobileValue = (TextView) findViewById(R.id.MobileValue_cmh);
		date_cmHallValue = (TextView) findViewById(R.id.date_cmHallValue_cmh);
		cmh_tv_DayCharge = (TextView) findViewById(R.id.cmh_tv_DayCharge);
		ListView dayslistview = (ListView) findViewById(R.id.Cmhlistview);
		imgFront = (ImageView) findViewById(R.id.imgViewLeftTop_cmh);
		
		select_status_tv = (TextView) findViewById(R.id.detailstatus_cmh);
        ed_admin_remark = (EditText) findViewById(R.id.ed_remark_cmh);
		update_btn = (Button) findViewById(R.id.update_btn_cmh);
		
		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);
		final Calendar calendar = Calendar.getInstance();
    	int mDay = calendar.get(Calendar.DAY_OF_WEEK);
		
		
		// DAY_OF_WEEK returns 1 (SUNDAY) through 7 (SATURDAY), and every value matches one branch,
		// so weekDay always receives a name here.
		if(Calendar.MONDAY == mDay)
		{
			weekDay = "Monday";
		} else if(Calendar.TUESDAY == mDay)
		{
			weekDay = "Tuesday";
		} else if(Calendar.WEDNESDAY == mDay)
		{
			weekDay = "Wednesday";
		} else if(Calendar.THURSDAY == mDay)
		{
			weekDay = "Thursday";
		} else if(Calendar.FRIDAY == mDay)
		{
			weekDay = "Friday";
		} else if(Calendar.SATURDAY == mDay)
		{
			weekDay = "Saturday";
		} else if(Calendar.SUNDAY == mDay)
		{
			weekDay = "Sunday";
		}
		day.setText(weekDay);
		System.out.println("Current time => " + calendar.getTime());
		// The pattern gives a two-digit day, short month name and four-digit year, then 12-hour
		// time with the AM/PM marker after a colon, in the device's default locale.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		String formattedDate = df.format(calendar.getTime());
		date.setText(formattedDate);
		
		Bundle b = getIntent().getExtras();
		// Without extras every field stays null; the code further down calls Date_cmHall.split,
		// payImg.length and status.equals, so these extras must be present.
		if(b!=null)
		{
			tAddress = b.getString("address");
			name = b.getString("name");
			mobile = b.getString("mobile");
			regid = b.getString("regid");
			Date_cmHall = b.getString("Date_cmHall");
			payImg = b.getString("payImg");
			hall_charges = b.getString("hall_charges");
			day_charges = b.getString("day_charges");
			status = b.getString("status");
			
		}
		
		NameValue.setText(name);
		AddressValue.setText(tAddress);
		MobileValue.setText(mobile);
		
		// Each date is prepended, so rows come out in reverse order. For Date_cmHall "A:B" and
		// hall_charges "500", dtHold ends as tabs+"B"+tabs+"500," followed by
		// tabs+"A"+tabs+"500,".
		for(String day : Date_cmHall.split(":"))
		{
			dtHold = "\t\t\t\t\t\t" +  day + "\t\t\t\t\t\t" + hall_charges + "," + dtHold; 
		}
		
		select_status_tv.setText(status);
		
		// String.split drops the trailing empty string left by the final comma, so the example
		// above yields two rows. A comma inside hall_charges would split a row further.
		String[] time = dtHold.split(",");
		
		lsTime = new ArrayList<String>();
		for(int i =0; i < time.length; i++)
		{
			lsTime.add(time[i]);
		}
		// setting lsTime to the adapter
		timeadapter = new StableArrayAdapter(context, android.R.layout.simple_list_item_1, lsTime)
		{  
						@Override
			            public View getView(int position, View convertView, ViewGroup parent) 
			            {
			                // The parent builds or reuses the row view; only colour and size are
			                // overridden, and every row gets the same styling.
			                View v = super.getView(position, convertView, parent);
			                TextView tv = (TextView) v.findViewById(android.R.id.text1);
			                
			                tv.setTextColor(Color.BLUE);
			                tv.setTextSize(17);
			              
			                return v;
			            }
			};
		dayslistview.setAdapter(timeadapter);
		// Row taps are accepted but do nothing.
		dayslistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			}
		});
		cmh_tv_DayCharge.setText(day_charges);
		
		if(payImg.length() != 0)
		{
		    loadHallPayImg = new LoadHallPayImgThread(mProgress2, progressText2,CommHallUpdate_Detail.this);
            loadHallPayImg.start();
            try {
                // This blocks onCreate on the UI thread for at most 2 seconds. If loading takes
                // longer, onCreate continues while the thread keeps gating the toggle and update
                // clicks. An interrupt is only printed.
                loadHallPayImg.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
		}
		

		
		select_status_tv.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View view)
			{
				// Choices depend on the original status. A status matching none of these branches
				// opens no dialog. Labels are padded with spaces, but the text written to
				// select_status_tv is unpadded.
				if(status.equals("Paid"))
				{
					final CharSequence[] fruits = { " Approved ", " Discard "};
					// Now create a AlertDialog
					AlertDialog.Builder builder = new AlertDialog.Builder(CommHallUpdate_Detail.this);
					builder.setTitle("Select Status");
					// Set the fruits items in the dialog an with the help of switch
					// we perform the following operation
					builder.setSingleChoiceItems(fruits, -1,
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int item)
								{
									switch (item)
									{
										case 0:
											select_status_tv.setText("Approved");
											break;
											
										case 1:
											select_status_tv.setText("Discard");
											break;
											
									}
									// dismiss the dialog interface
									levelDialog.dismiss();
								}
							});
					levelDialog = builder.create();
					// show the dialog on the screen
					levelDialog.show();
				}
				else if(status.equals("Approved"))
				{
					// From "Approved" only "Discard" is offered.
					final CharSequence[] fruits = {" Discard "};
					// Now create a AlertDialog
					AlertDialog.Builder builder = new AlertDialog.Builder(CommHallUpdate_Detail.this);
					builder.setTitle("Select Status");
					// Set the fruits items in the dialog an with the help of switch
					// we perform the following operation
					builder.setSingleChoiceItems(fruits, -1,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int item) {
									switch (item) {
										case 0:
											select_status_tv.setText("Discard");
											break;
									}
									// dismiss the dialog interface
									levelDialog.dismiss();
								}
							});
					levelDialog = builder.create();
					// show the dialog on the screen
					levelDialog.show();
				}
				else if(status.equals("Submitted"))
				{
					final CharSequence[] fruits = {" Approved ", " Form not completed ", " Discard "};
					// Now create a AlertDialog
					AlertDialog.Builder builder = new AlertDialog.Builder(CommHallUpdate_Detail.this);
					builder.setTitle("Select Status");
					// Set the fruits items in the dialog an with the help of switch
					// we perform the following operation
					builder.setSingleChoiceItems(fruits, -1,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int item) {
									switch (item) {
										case 0:
											select_status_tv.setText("Approved");
											break;
										case 1:
											select_status_tv.setText("Form not completed");
											break;
										case 2:
											select_status_tv.setText("Discard");
											break;
									}
									// dismiss the dialog interface
									levelDialog.dismiss();
								}
							});
					levelDialog = builder.create();
					// show the dialog on the screen
					levelDialog.show();
				}
				else if(status.equals("Pending for Payment"))
				{
					// Choosing "Pending for Payment" writes back the same status text it started
					// with.
					final CharSequence[] fruits = {" Pending for Payment "," Discard "};
					// Now create a AlertDialog
					AlertDialog.Builder builder = new AlertDialog.Builder(CommHallUpdate_Detail.this);
					builder.setTitle("Select Status");
					// Set the fruits items in the dialog an with the help of switch
					// we perform the following operation
					builder.setSingleChoiceItems(fruits, -1,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int item) {
									switch (item) {
										case 0:
											select_status_tv.setText("Pending for Payment");
											break;
										case 1:
											select_status_tv.setText("Discard");
											break;
									}
									// dismiss the dialog interface
									levelDialog.dismiss();
								}
							});
					levelDialog = builder.create();
					// show the dialog on the screen
					levelDialog.show();
				}
				else if(status.equals("Form not completed"))
				{
					final CharSequence[] fruits = {" Approved "," Discard "};
					// Now create a AlertDialog
					AlertDialog.Builder builder = new AlertDialog.Builder(CommHallUpdate_Detail.this);
					builder.setTitle("Select Status");
					// Set the fruits items in the dialog an with the help of switch
					// we perform the following operation
					builder.setSingleChoiceItems(fruits, -1,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int item) {
									switch (item) {
										case 0:
											select_status_tv.setText("Approved");
											break;
										case 1:
											select_status_tv.setText("Discard");
											break;
									}
									// dismiss the dialog interface
									levelDialog.dismiss();
								}
							});
					levelDialog = builder.create();
					// show the dialog on the screen
					levelDialog.show();
				}
			}
		});
		
		
		update_btn.setOnClickListener(new OnClickListener() 
		{
			
				@Override
				public void onClick(View v)
				{
					if(loadHallPayImg != null && loadHallPayImg.isAlive()){
						Toast.makeText(CommHallUpdate_Detail.this, "Loading...Please Wait", Toast.LENGTH_SHORT).show();
					}
					else
					{
						String status_select = select_status_tv.getText().toString();
						String remark = ed_admin_remark.getText().toString();
						
						// Only these three original statuses send an update. For "Paid" or
						// "Pending for Payment" the click ends without any message.
						if(status.equals("Submitted") || status.equals("Form not completed") || status.equals("Approved"))
						{
							// select_status_tv starts out holding the original status, so it is
							// usually non-empty. In practice an empty remark is what triggers this
							// toast.
							if(status_select.length() == 0 || remark.length() == 0)
									{
										Toast.makeText(CommHallUpdate_Detail.this,"Fields are empty",Toast.LENGTH_SHORT).show();
									}
									else
									{
										if(!check_net.isConnectingToInternet())
											Toast.makeText(CommHallUpdate_Detail.this, "No Internet Connection Available.", Toast.LENGTH_SHORT).show();
										else
										{
											// The web service receives the booking id, the
											// selected status text and the remark. Connectivity is
											// checked first, so offline clicks only show a toast.
											CommHallFeeUpdateDetail_Webservice webservice = new CommHallFeeUpdateDetail_Webservice(CommHallUpdate_Detail.this,regid, status_select,remark);
											webservice.execute();
										}
									}
							
						}
					}
				}
			});
		 
		imgFront.setOnClickListener(new OnClickListener() 
		{
					@Override
					public void onClick(View v) 
					{
						// ZoomActivity receives the same payImg string that was loaded into
						// imgFront, under the key "image".
						Intent zoom = new Intent(CommHallUpdate_Detail.this, ZoomActivity.class); 
						zoom.putExtra("image" , payImg);
						startActivity(zoom);
					}
		});	
		
	}
	
	/**
	 * Loads payImg into imgPayment and hides controlsViewImgPay directly, so it must run on the UI
	 * thread. It always returns 100 and records the elapsed time in duration.
	 */
	public int doProcess1() {
        long startTime = System.currentTimeMillis();
        imageLoader.DisplayImage(payImg, imgPayment);
        controlsViewImgPay.setVisibility(View.GONE);
        
        duration = System.currentTimeMillis() - startTime;
        return 100;
    }
	
	/**
	 * Unlike doProcess1, this posts the panel hide through runOnUiThread, so it can be called from
	 * a worker thread. It always returns 100 after storing the elapsed time.
	 */
	public int doProcess2() {
        long startTime = System.currentTimeMillis();
        imageLoader.DisplayImage(payImg, imgFront);
        runOnUiThread(new Runnable() {
            public void run() {
                controlsView1.setVisibility(View.GONE);
            }
        });
        
        duration = System.currentTimeMillis() - startTime; 
        return 100;
    }
	
	@Override
	public void onBackPressed() {
       	Log.v("OnbackPresed", "12-05");
       	// super.onBackPressed is never called, so back does not finish the activity here. Online,
       	// stored credentials are sent to the login-role service; if either key is missing, null is
       	// passed. Offline, only a toast appears.
       	if(check_net.isConnectingToInternet()){
       		SharedPreferences sp = getSharedPreferences("UserData", MODE_PRIVATE);
       		String username = sp.getString("username", null);
    		String password = sp.getString("password", null);
    		
    		LoginRole_Webservices role = new LoginRole_Webservices(CommHallUpdate_Detail.this, username, password);
    		role.execute();
       	}else{
       	Toast.makeText(CommHallUpdate_Detail.this,"No Internet Connection Available.",Toast.LENGTH_SHORT).show();}
    }
	
	 private String dtHold = "";
	/**
	 * An ArrayAdapter whose item ids come from each string's position in the list it was built
	 * with, so ids stay tied to content rather than row position.
	 */
	private class StableArrayAdapter extends ArrayAdapter<String> {

	    HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

	    public StableArrayAdapter(Context context, int textViewResourceId,
	        List<String> objects) {
	      super(context, textViewResourceId, objects);
	      for (int i = 0; i < objects.size(); ++i) {
	        // For duplicate strings the later index overwrites the earlier one, so identical rows
	        // share the id of their last occurrence.
	        mIdMap.put(objects.get(i), i);
	      }
	    }

	    @Override
	    public long getItemId(int position) {
	      String item = getItem(position);
	      // The id is looked up by text. An item added after construction has no entry, and
	      // unboxing the null result would throw.
	      return mIdMap.get(item);
	    }

	    @Override
	    public boolean hasStableIds() {
	      // Tells the ListView these ids stay stable for the same items across data changes.
	      return true;
	    }

	  }
}
