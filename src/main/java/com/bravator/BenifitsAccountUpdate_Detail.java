/*
 * Shows one benefit record passed in through intent extras and lets the user enter a payment
 * amount and date and submit a status update. onCreate copies the extras into fields and fills the
 * text views. It shows the payment inputs only for records that meet the approval condition, and
 * it starts a background image loader when any image path is present. The update button checks the
 * on-screen fields, the loader thread and connectivity before starting the update web service. The
 * date picker writes into myCalendar, and tvDate shows that calendar's value. onActivityResult
 * stores a returned Bitmap as a JPEG on external storage.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.data.SessionManager;
import durg.utilities.ImageLoader;
import durg.webservices.BenifitsAdminUpdateDetail_Webservice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BenifitsAccountUpdate_Detail extends Activity{
	/**
	 * controlsView1..3 and imgView1..3_Benifit look up the same three view ids, so the show/hide
	 * toggle acts on the very views the images are drawn into.
	 */
	ImageView controlsView1,controlsView2,controlsView3;
	ImageLoader imageLoader ;
	TextView contentView1;
	TextView select_status_tv;
	TextView address;
	ImageView camera_icon;
	Button cancel_btn, capture_btn;
	private ImageView imgView1_Benifit,imgView2_Benifit,imgView3_Benifit;
	private TextView tvDate;
	private EditText payment_acc_Benifit;
	EditText ed_admin_remark;
	private String payImg;
	private TextView progressText2;
	private ProgressBar mProgress2;
	Thread loadBenifitImgThread;
	private ImageView camera_Benifit;
	private LoadAccountBenifitImgThread loadAccountBenifitImgThread;
	private TextView AddressValue,NameValue,MobileValue,BankNo,BankName,BankBranch,WardValue,ApprovedBy_Benifit,Phase_Benifit;
	TextView AadharValue;
	/**
	 * Static, so the show/hide state is shared by every instance of this screen; onCreate resets
	 * it. True means the images are hidden and the next click shows them.
	 */
	private static boolean ON_CLICK=true;
	AlertDialog levelDialog;
	String get_status;
	File file;
	protected static final int CAMERA_REQUEST = 1;
	String phase;
	private CharSequence ApprovedBy;
	private String name,admin_remark, mobile, bank_no,bank_name,bank_branch,ward_name,Img1,Img2,Img3,regid;
	String aadharNo = "";
	String status = "";
	Context context;
	CheckNet check_net;
String weekDay = "";
	private String tAddress;
	Button update_btn;
	String role;
	TextView day,date;
	private String tag = "BenifitsUpdate_Detail";
	/**
	 * Produces the year/month/day text put into tvDate, and that text is the date the update
	 * button sends.
	 */
	SimpleDateFormat fmtDateAndTime = new SimpleDateFormat("yyyy/MM/dd");
	/**
	 * Holds the payment date picked so far; it starts at the current moment, so the picker first
	 * opens on today and afterwards on the last chosen day.
	 */
	Calendar myCalendar = Calendar.getInstance();
	public String TAG = "BenifitsAccountUpdate_Detail";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.benifits_account_update__detail);
		context = this;
		// Resets the static toggle so each new screen starts with images treated as hidden,
		// whatever an earlier instance left in it.
		ON_CLICK = true;

		mProgress2 = (ProgressBar) findViewById(R.id.progress_bar2_cmh);
		progressText2 = (TextView) findViewById(R.id.progressText2_cmh);
		controlsView1 = (ImageView) findViewById(R.id.imgView1_acc_Benifit);
		controlsView2 = (ImageView) findViewById(R.id.imgView2_acc_Benifit);
		controlsView3 = (ImageView) findViewById(R.id.imgView3_acc_Benifit);
		contentView1 = (TextView) findViewById(R.id.ShowHideImgs_acc_Benifit);
		imageLoader = new ImageLoader(BenifitsAccountUpdate_Detail.this);
		check_net = new CheckNet(BenifitsAccountUpdate_Detail.this);
		NameValue =(TextView)findViewById(R.id.NameValue_acc_Benitfit);
		AddressValue =(TextView)findViewById(R.id.AddressValue_acc_Benitfit);
		MobileValue =(TextView)findViewById(R.id.MobileValue_acc_Benitfit);
		AadharValue =(TextView)findViewById(R.id.AadharValue_acc_Benitfit);
		BankNo =(TextView)findViewById(R.id.BankNoValue_Benitfit);
		BankName =(TextView)findViewById(R.id.BankNameValue_Benitfit);
		BankBranch =(TextView)findViewById(R.id.BankBranchValue_Benitfit);
		WardValue =(TextView)findViewById(R.id.WardValue_Benitfit);

		imgView1_Benifit = (ImageView)findViewById(R.id.imgView1_acc_Benifit);
		imgView2_Benifit = (ImageView)findViewById(R.id.imgView2_acc_Benifit);
		imgView3_Benifit = (ImageView)findViewById(R.id.imgView3_acc_Benifit);

		select_status_tv=(TextView)findViewById(R.id.detailstatus_acc_Benifit);
		Phase_Benifit=(TextView)findViewById(R.id.Phase_acc_Benifit);
		ed_admin_remark = (EditText)findViewById(R.id.ed_remark_acc_cmh);
		ApprovedBy_Benifit=(TextView)findViewById(R.id.ApprovedBy_acc_Benifit);
		tvDate=(TextView) findViewById(R.id.tvPayDate);
		Button btnDate=(Button)findViewById(R.id.btnDate);
		payment_acc_Benifit=(EditText)findViewById(R.id.payment_acc_Benifit);

		update_btn=(Button) findViewById(R.id.update_btn_acc_cmh);
		day = (TextView) this.findViewById(R.id.day);
		date = (TextView) this.findViewById(R.id.mdate);

		Calendar calendar = Calendar.getInstance();
		// Maps the Calendar day constant to an English name, e.g. Calendar.MONDAY (2) gives
		// "Monday"; the chain covers all seven constants, so weekDay is always set.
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
		// hh is the 12-hour clock and a the AM/PM marker, so a time of 14:05 is shown as 02:05:PM.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		String formattedDate = df.format(calendar.getTime());
		date.setText(formattedDate);

		Bundle b = getIntent().getExtras();

		// Without extras every record field stays null, and the setText calls below then show
		// empty text.
		if(b != null)
		{
			tAddress=b.getString("address");
			name=b.getString("name");
			mobile=b.getString("mobile");
			regid=b.getString("regid");
			aadharNo=b.getString("aadhar");
			bank_no=b.getString("bank_no");
			bank_name=b.getString("bank_name");
			bank_branch=b.getString("bank_branch");
			ward_name=b.getString("ward_name");
			Img1=b.getString("imagepath_f");
			Img2=b.getString("imagepath_s");
			Img3=b.getString("imagepath_t");
			status=b.getString("status");
			admin_remark=b.getString("admin_remark");
			phase=b.getString("phase");
			ApprovedBy=b.getString("approvedBy");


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
		// A non-empty phase goes into Phase_Benifit and also into the second phase label and
		// value, which stay hidden when there is no phase.
		if(phase!=null &&phase.length()!=0){
			Phase_Benifit.setText(phase);
			findViewById(R.id.Phase2_acc_Benifit).setVisibility(View.VISIBLE);
			findViewById(R.id.Phase2_acc_Value).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.Phase2_acc_Value)).setText(phase);
		}

		// Payment amount and date inputs appear only when all of these hold. Example: ApprovedBy
		// "comm", status "Approved" and phase "Phase 2" show them. Any other approver, any other
		// status, or a phase such as "Phase 4" keeps them hidden.
		if(ApprovedBy!=null && ApprovedBy.length()!=0 && ApprovedBy.equals("comm") && status.equals("Approved") && phase!=null &&( phase.equals("Phase 1") || phase.equals("Phase 2") || phase.equals("Phase 3"))){
			findViewById(R.id.txt_payment_acc_Benifit).setVisibility(View.VISIBLE);
			payment_acc_Benifit.setVisibility(View.VISIBLE);
			btnDate.setVisibility(View.VISIBLE);
			tvDate.setVisibility(View.VISIBLE);
		}

		// When empty, ApprovedBy_Benifit keeps the text it already has from the layout.
		if(ApprovedBy!= null && ApprovedBy.length()!=0){
			ApprovedBy_Benifit.setText(ApprovedBy);
		}
		if(admin_remark!=null && admin_remark.length()!=0){
			ed_admin_remark.setText(admin_remark);
		}

		// Each view is changed only when its path is non-empty, so an image with no path keeps its
		// current visibility whichever way the toggle flips.
		contentView1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(loadAccountBenifitImgThread.isAlive())
					Toast.makeText(BenifitsAccountUpdate_Detail.this, "Loading...Please Wait",Toast.LENGTH_SHORT).show();
				else if(!ON_CLICK){
					if(Img1!=null && Img1.length()!=0)
					controlsView1.setVisibility(View.GONE);
					if(Img2!=null && Img2.length()!=0)
					controlsView2.setVisibility(View.GONE);
					if(Img3!=null && Img3.length()!=0)
					controlsView3.setVisibility(View.GONE);
					ON_CLICK=true;

				}
				else{
					if(Img1!=null && Img1.length()!=0)
					controlsView1.setVisibility(View.VISIBLE);
					if(Img2!=null && Img2.length()!=0)
					controlsView2.setVisibility(View.VISIBLE);
					if(Img3!=null && Img3.length()!=0)
					controlsView3.setVisibility(View.VISIBLE);
					ON_CLICK=false;

				}
			}
		});

		// Loading starts only if at least one of the three paths is non-empty; only then is the
		// show/hide label made visible.
		if((Img1!=null && Img1.length()!=0) || (Img2!=null&&Img2.length()!=0)||(Img3!=null && Img3.length()!=0)){
			Log.d(tag, "------->"+payImg);

			findViewById(R.id.ShowHideImgs_acc_Benifit).setVisibility(View.VISIBLE);
			loadAccountBenifitImgThread = new LoadAccountBenifitImgThread(mProgress2, progressText2,BenifitsAccountUpdate_Detail.this);
			loadAccountBenifitImgThread.start();
			try {
				// Blocks this thread for up to 2 seconds waiting for the loader. If it is still
				// running after that, onCreate continues and the thread keeps going, which is why
				// both click handlers check isAlive.
				loadAccountBenifitImgThread.join(2000);
			} catch (InterruptedException e2) {
				e2.printStackTrace();

			}
		}	
		// If "uname" was never stored, user_name is "" and that empty name
		// is sent with the update.
		final SharedPreferences settings = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
		settings.getString("role", "");
		final String user_name = settings.getString("uname", "");
		Log.d(tag, " ==============user_name----->"+user_name);

		update_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// These locals shadow the status and admin_remark fields, so the update sends what
				// is on screen now, not what came in the extras.
				final String status = select_status_tv.getText().toString();
				final String admin_remark = ed_admin_remark.getText().toString();
				final String tDate = tvDate.getText().toString();
				final String payment = payment_acc_Benifit.getText().toString();
				// All four inputs must be non-empty; if any is blank, only the "Fields are empty"
				// toast is shown.
				if(status.length()!=0 && admin_remark.length()!=0&& tDate.length()!=0&& payment.length()!=0){
					// the image thread only exists when the record has images
					if(loadAccountBenifitImgThread != null && loadAccountBenifitImgThread.isAlive())
						Toast.makeText(BenifitsAccountUpdate_Detail.this, "Loading...Please Wait",Toast.LENGTH_SHORT).show();
					else{
						// The connectivity check comes after the field and loading checks, so
						// those toasts take precedence.
						if(!check_net.isConnectingToInternet()){
							Toast.makeText(BenifitsAccountUpdate_Detail.this, "No Internet Connection Available.",Toast.LENGTH_SHORT).show();
							return;
						}
						Log.d(tag, "update btn ------->calling webservice!!!! with user_name----->"+user_name);
						// Sends regid from the extras with the on-screen status, remark, date and
						// payment, plus user_name read from the "UserData" preferences.
						new BenifitsAdminUpdateDetail_Webservice(BenifitsAccountUpdate_Detail.this, regid, status, admin_remark,"", null,user_name,tDate,payment,"").execute();
					}
				}else
					Toast.makeText(BenifitsAccountUpdate_Detail.this, "Fields are empty",Toast.LENGTH_SHORT).show();
			}
		});


		btnDate.setOnClickListener(new View.OnClickListener() {



			@Override
			public void onClick(View v) {
				// The picker opens on myCalendar's current fields. DatePickerDialog and Calendar
				// both count months from 0, so the month is passed through unchanged.
				DatePickerDialog d = new DatePickerDialog(BenifitsAccountUpdate_Detail.this, dateSetListener, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH));

				d.show();

			}
		});


	}

	/**
	 * Rewrites tvDate from myCalendar; because tvDate's text is what gets sent, this must run
	 * after every change to myCalendar.
	 */
	private void updateFromDate() {
		tvDate.setText(fmtDateAndTime.format(myCalendar.getTime()));

	}


	/**
	 * Hands each of the three paths to imageLoader with its own view, in order, and returns the
	 * constant 100 whatever the outcome.
	 */
	public int doProcess2() {

		long time = System.currentTimeMillis();
		imageLoader.DisplayImage(Img1, imgView1_Benifit);
		imageLoader.DisplayImage(Img2, imgView2_Benifit);
		imageLoader.DisplayImage(Img3, imgView3_Benifit);

		time = System.currentTimeMillis() - time;
		return 100;
	}


	/**
	 * Copies the picked year, zero-based month and day into myCalendar, keeping its time of day,
	 * and then refreshes tvDate.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {



		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			myCalendar.set(Calendar.YEAR, year);
			myCalendar.set(Calendar.MONTH, monthOfYear);
			myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateFromDate();
		}
	};	




	/**
	 * Folder "MuncipalCor" at the root of external storage, with a trailing separator; it is built
	 * once, when the instance is created.
	 */
	String path = Environment.getExternalStorageDirectory()+File.separator
			+"MuncipalCor"+File.separator;
	String fileName;
	Bitmap image, photo, imageBitmap;
	Uri cameraImagePath;
	protected File pictureFile;
	static String absPath;
	String picturePath = Environment.getExternalStorageDirectory().getPath();
	String filePath = null;

	/**
	 * The request and result codes are not checked: any result carrying a non-null intent is
	 * processed, and a null intent is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(intent!=null){
			// Reads the Bitmap from the "data" extra, which the camera capture intent returns when
			// no output file is given.
			Bitmap mphoto = (Bitmap) intent.getExtras().get("data");
			fileName = "MuncipalCorp_" + System.currentTimeMillis() + ".jpg";
			File sdIconStorageDir = new File(path);
			// mkdir creates only the last folder level, which is enough because the external
			// storage root already exists.
			if(!sdIconStorageDir.exists())
				sdIconStorageDir.mkdir();
			File file = new File(path, fileName);
			absPath = file.getAbsolutePath();
			SessionManager sm = new SessionManager();
			// The path is stored before the bitmap is written, so it is recorded even when the
			// write below throws.
			sm.savePref(BenifitsAccountUpdate_Detail.this, absPath);

			filePath = file.getAbsolutePath();
			try {
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Encodes at quality 100 into memory first, then writes the whole byte array in
				// one call; the finally block closes the stream even if encoding or writing fails.
				mphoto.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				fileOutputStream.write(baos.toByteArray());
				} finally {
					fileOutputStream.close();
				}
				Log.v("ImagePath", "path is " + absPath);

				camera_Benifit.setImageBitmap(mphoto);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}	

}
