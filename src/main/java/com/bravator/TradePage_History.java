/*
 * Shows the details of one application passed in through intent extras and picks a layout from the
 * "Key" and "status" extras. For a "trd" application whose form is not completed, it shows an
 * editable form. It then starts three web service tasks for the trade list, the saved form fields
 * and the picture list. Their results come back through HistoryDataListner. On submit, every field
 * is forwarded to TradeHistoryFormPics. For approved or submitted trades it shows the paid fee and
 * loads the payment image from payImgPath. A camera result is saved as a JPEG, and its path is
 * kept in the static absPath, which the update button sends with reg_id through
 * TradeUpdateDetail_Webservice.
 */
package com.bravator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.MySpinnerAdapter;
import durg.data.CheckNet;
import durg.data.SessionManager;
import durg.utilities.ImageLoader;
import durg.webservices.TradeUpdateDetail_Webservice;
import durg.webservices.Trade_form_list_Webservice;
import durg.webservices.tradeList_Webservice;
import durg.webservices.tradePicList_Webservice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TradePage_History extends Activity {
	
	
	public static String role;
	/**
	 * Cursor position passed to setSelection on each form EditText; nothing shown changes it from
	 * 0, so the cursor starts at the beginning of any text.
	 */
	static int idx = 0;
	private Spinner LicType;
	private EditText gumastaNoValues;
	TextView day, date, address_tv, status_tv, adminremark, complainid;
	private TextView regNo, regNoc2, regType, regTypec2, payImgText, Payment;
	/**
	 * Filled from the current day of the week in onCreate and shown in the day TextView.
	 */
	String weekDay = "";
	private String status;
	private String reg_id;
	String trade_pic_list;
	private Spinner TradeDiscription, YearValues;
	private EditText NameValues,ContactValues,AddressValues,FatherName;
	/**
	 * Fee parsed from the second part of the matching "trade:fee" entry when a trade is selected;
	 * shown in tvTradeFee.
	 */
	protected int tradeCharges;
	protected String tradeName;
	private Button btnSubmitForm,update_btn,cancel_btn;
	/**
	 * Raw fee list string stored by HistoryDataListner.onFeeSuccess; it stays null until that
	 * callback runs.
	 */
	private String TradeFee_listValues;
	private LinearLayout TradeFeeLayout;
	ImageView after_img,before_img;
	public String trade_form_detail;
    Context context;
    
    /**
     * Static, so a saved photo path outlives this activity instance; set by onActivityResult,
     * reset to null if writing the file fails, and required to be non-null before the update
     * button sends anything.
     */
    static String absPath;
	Bitmap photo;
	Uri cameraImagePath;
	/**
	 * Reference to this activity used by HistoryDataListner to store the picture list and form
	 * detail strings.
	 */
	TradePage_History tphObj;
	ImageLoader imgloader;
	String beforeimageurl, afterimageurl;
	private String adminremarks,payImgPath,RegName,RegFatherName,RegMobileno,RegType,RegTrade_type,key,fees;
	/**
	 * Directory under external storage that receives captured photos; onActivityResult creates it
	 * when missing.
	 */
	String path = Environment.getExternalStorageDirectory()+File.separator+"MuncipalCor"+ File.separator;
	String picturePath = Environment.getExternalStorageDirectory().getPath();
	private static final int CAMERA_REQUEST = 11;
	private static final int SELECT_FILE = 12;
	File file;
	String filePath = null;
	private String fileName;
	Bitmap image,imageBitmap;
	private TextView regName,regContactNo,tvTradeFee;

    private CheckNet check_net;
    private String tag = "TradePage_History";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_page__history);
        context = TradePage_History.this;
        tphObj = TradePage_History.this;
        check_net = new CheckNet(TradePage_History.this);
        imgloader=new ImageLoader(this);
        day = (TextView) findViewById(R.id.day);
        date = (TextView) findViewById(R.id.mdate);

        regNo = (TextView) findViewById(R.id.th_regNo);
        regNoc2 = (TextView) findViewById(R.id.th_regNo_c2);
        regName = (TextView) findViewById(R.id.th_regName);
        regContactNo = (TextView) findViewById(R.id.th_regContactNo);
        regType = (TextView) findViewById(R.id.th_regType);
        regTypec2 = (TextView) findViewById(R.id.th_regType_c2);
        address_tv = (TextView) findViewById(R.id.th_regAddresss);
        status_tv = (TextView) findViewById(R.id.th_detailstatus);
        payImgText = (TextView) findViewById(R.id.th_after_tv);
        Payment = (TextView) findViewById(R.id.th_Payment);
        adminremark = (TextView) findViewById(R.id.th_get_remarks);
        after_img = (ImageView) findViewById(R.id.th_after_img);
        update_btn = (Button) findViewById(R.id.th_update_btn);
        cancel_btn = (Button) findViewById(R.id.th_cancel_btn);

		Calendar c = Calendar.getInstance();
		// DAY_OF_WEEK is mapped to an English day name, so a Calendar.MONDAY result gives
		// "Monday".
		int day = c.get(Calendar.DAY_OF_WEEK);
		if (Calendar.MONDAY == day)
			weekDay ="Monday";
		else if (Calendar.TUESDAY == day)
			weekDay ="Tuesday";
		else if (Calendar.WEDNESDAY == day)
			weekDay ="Wednesday";
		else if (Calendar.THURSDAY == day)
			weekDay ="Thursday";
		else if (Calendar.FRIDAY == day)
			weekDay ="Friday";
		else if (Calendar.SATURDAY == day)
			weekDay ="Saturday";
		else if (Calendar.SUNDAY == day)
			weekDay ="Sunday";
		this.day.setText(weekDay);
		System.out.println("Current time => " + c.getTime());
		// Pattern uses a 12-hour clock with the AM/PM marker placed after a colon.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
		String formattedDate = df.format(c.getTime());
		date.setText(formattedDate);
		// Every extra is read only when the intent carries extras; the labels below prefix each
		// value with a fixed caption.
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
            reg_id = extras.getString("Reg_id");
            String address = extras.getString("address");
            adminremarks = extras.getString("adminremark");
            payImgPath = extras.getString("payImgPath");
            status = extras.getString("status");
            fees = extras.getString("fee");
            key = extras.getString("Key");
            
            regNo.setText(" आवेदन क्रमांक : “ " + reg_id);
            regNoc2.setText(" आवेदन क्रमांक : “ " + reg_id);
            address_tv.setText(" पता : “ " + address);
            status_tv.setText(" स्थिति : “ " + status);
            adminremark.setText("निगम अधिकारी की टिप्पणी : " + adminremarks);
            
            RegName = extras.getString("RegName");
            RegFatherName = extras.getString("RegFatherName");
            RegMobileno = extras.getString("RegMobileno");
            RegType = extras.getString("RegType");
            regName.setText("आवेदक का नाम : "+RegName);
            regContactNo.setText("मोबाइल  न. : "+RegMobileno);
            regType.setText("आवेदन का प्रकार : "+RegType);
            regTypec2.setText("आवेदन का प्रकार : "+RegType);
        }
		// Branch order matters: only a "trd" key with "Form not completed" opens the editable
		// form. A non-"trd" key with that status falls to the third branch, which hides the update
		// button, payment text and image. For example, key "trd" with status "Discard" also lands
		// in the third branch. Any other combination, such as a non-"trd" key with "Approved",
		// reaches the last branch.
		if(key.equals("trd") && status.equals("Form not completed"))
		{
            initalizeTradeComponents();
            callingTradeListeners();
		}
		else if(key.equals("trd") && (status.equals("Approved") || status.equals("Submitted")))
		{
            findViewById(R.id.llTrading_Child2).setVisibility(View.VISIBLE);
            update_btn.setVisibility(View.GONE);
            regTypec2.setText("आवेदन का प्रकार : "+RegType);
            regNoc2.setText(" आवेदन क्रमांक : “ " + reg_id);
            Payment.setText(fees+" रुपये भुगतान किया");
            // An empty payImgPath skips image loading entirely, leaving after_img as laid out.
            if(payImgPath.length() != 0)
            {
                String msg = "";
                try {
                    // DisplayImageShowMsg returns a message that is shown in the toast below; if
                    // it throws, msg stays "" and the toast still appears.
                    msg = imgloader.DisplayImageShowMsg(payImgPath, after_img);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(tag, "I think img is not available >>>>>" + e);
                }
                Toast.makeText(context, "I think img is not available >>>>>" + msg,Toast.LENGTH_LONG).show();
                Log.d(tag, "I think img is not available >>>>>" + msg);
            }
		}
		else if(status.equals("Discard") || status.equals("Form not completed"))
		{
            update_btn.setVisibility(View.GONE);
            findViewById(R.id.th_after_tv).setVisibility(View.GONE);
            Payment.setVisibility(View.GONE);
            after_img.setVisibility(View.GONE);
		}
		else 
		{
            // Fallback for every remaining key/status pair: no update button, but the payment
            // image is still loaded when a path exists.
            update_btn.setVisibility(View.GONE);
            if(payImgPath.length() != 0)
            {
                String msg = "";
                try {
                    msg = imgloader.DisplayImageShowMsg(payImgPath, after_img);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(tag, "I think img is not available >>>>>" + e);
                }
                Toast.makeText(context, "I think img is not available >>>>>" + msg,Toast.LENGTH_LONG).show();
                Log.d(tag, "I think img is not available >>>>>" + msg);
            }
		}
		update_btn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// absPath is non-null only after onActivityResult has written a photo file;
				// otherwise the "absPathEmpty" toast is shown.
				if(absPath != null){
					file = new File(absPath);
					if(check_net.isConnectingToInternet())
					{
						
						TradeUpdateDetail_Webservice UpdateDetailObj=
                                new TradeUpdateDetail_Webservice(TradePage_History.this, reg_id, "", "", file, "");
						UpdateDetailObj.execute();        	
							
					}else {
							Toast.makeText(TradePage_History.this, "No Internet Connection Available.",Toast.LENGTH_SHORT).show();
						  }
				}else {
						Toast.makeText(TradePage_History.this, "absPathEmpty",Toast.LENGTH_SHORT).show();
					 }
			}
		});
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			
				
				public void onClick(View v) {
					finish();
				}
			
		});
	}
	/**
	 * Opens CommunityHallRental with reg_id and finishes this activity, so going back does not
	 * return here.
	 */
	private void initalizeCommHallComponents() {
		Intent i = new Intent(TradePage_History.this,CommunityHallRental.class);
        i.putExtra("reg_id", reg_id);
        startActivity(i);  
        TradePage_History.this.finish();
	}
	/**
	 * Must run after initalizeTradeComponents, because TradeDiscription, btnSubmitForm and the
	 * other form views it uses are looked up there.
	 */
	private void callingTradeListeners() {
		TradeDiscription.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> arg0, 
					View arg1, int arg2, long arg3) 
			{				
				String[]temp;
				// entries look like "trade:fee", separated by "---"
				String[]TradeFee_listValuesStr = TradeFee_listValues.split("---");
				// Each "---" entry is split on ":"; only part 0 (the trade name) is compared with
				// the selected item, and part 1 supplies the fee. For example, with
				// "Shop:500---Hall:1200" and "Hall" selected, the second entry matches,
				// tradeCharges becomes 1200 and the fee layout is shown.
				for(int i=0; i<TradeFee_listValuesStr.length;i++){
					temp = TradeFee_listValuesStr[i].split(":");
					for(int j=0; j<temp.length; j++){
						if(j == 0){
							// Selecting the "--" entry hides the fee layout if it is currently
							// visible instead of showing a fee.
							if(temp[j].equals("--") && TradeDiscription.getSelectedItem().toString().equals(temp[j])){
									
								if(TradeFeeLayout.isShown()){
									TradeFeeLayout.setVisibility(View.GONE);
								}
								
									
							}else if(TradeDiscription.getSelectedItem().toString().equals(temp[j])){
									tradeName = temp[j];
									TradeFeeLayout.setVisibility(View.VISIBLE);
									tradeCharges = Integer.parseInt(temp[1]);
									tvTradeFee.setText(""+tradeCharges);					
							}						
						}
					}
				}					
			}

			
			public void onNothingSelected(AdapterView<?> arg0) {								
			}
		});
		btnSubmitForm.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {
					
				// Any exception while reading or validating the fields is reported in a toast
				// prefixed "TradeForm".
				try {
						String name = NameValues.getText().toString();
						String contact = ContactValues.getText().toString();
						String address = AddressValues.getText().toString();
						String father_name = FatherName.getText().toString();
						String trade = TradeDiscription.getSelectedItem().toString();
						String year = YearValues.getSelectedItem().toString();
						String lType = LicType.getSelectedItem().toString();
						String gumasta_no = gumastaNoValues.getText().toString();
						String tradeFee = tvTradeFee.getText().toString();

					// Text fields and the trade fee must be non-empty; the licence type is not
					// checked here but is checked against its hint label further down.
					if((name.length() == 0) || (contact.length() == 0) || (address.length() == 0) || (father_name.length() == 0) || (trade.length() == 0)
							|| (year.length() == 0) || (gumasta_no.length() == 0)|| (tradeFee.length() == 0))
						{						
							Toast.makeText(TradePage_History.this, "Fields are empty",Toast.LENGTH_SHORT).show();							
						}
					else{
						 // The contact number must be exactly 10 characters long; its content is
						 // not checked for digits.
						 if(contact.length() > 10 || contact.length() < 10) {
						 	Toast.makeText(TradePage_History.this, "Enter only 10 digit number",Toast.LENGTH_SHORT).show();
					 	}else if( trade.equals("व्यवसाय का विवरण") || year.equals("वर्ष") || lType.equals("लाइसेंस के प्रकार")){
				 				Toast.makeText(TradePage_History.this, "Fields are empty",Toast.LENGTH_SHORT).show();
						 		}else{
						 			// trade_pic_list holds whatever onTradePicsSuccess stored and
						 			// is null if that callback has not run; this activity finishes
						 			// after starting the next one.
						 			Intent i = new Intent(TradePage_History.this,TradeHistoryFormPics.class);
						 			i.putExtra("name",name);
						 			i.putExtra("contact",contact);
						 			i.putExtra("address",address);
						 			i.putExtra("father",father_name);
						 			i.putExtra("trade",trade);
						 			i.putExtra("year",year);
						 			i.putExtra("lType",lType);
						 			i.putExtra("gumasta_no",gumasta_no);
						 			i.putExtra("tradeFee",tradeFee);
						 			i.putExtra("trade_pic_list",trade_pic_list);
						 			i.putExtra("reg_id",reg_id);
						 			startActivity(i);
						 			TradePage_History.this.finish();
					 		 	}
					}
				
				} catch (Exception e) { Toast.makeText(TradePage_History.this, "TradeForm "+e,Toast.LENGTH_SHORT).show();}
			}
		});
	}
	/**
	 * Swaps to the editable child layout and gives focus to the licence type spinner.
	 */
	private void initalizeTradeComponents() {
		findViewById(R.id.llTrading_Child2).setVisibility(View.GONE);
		findViewById(R.id.llTrading_Child).setVisibility(View.VISIBLE);
		LicType = (Spinner)findViewById(R.id.spinnerLicType);
		LicType.setFocusable(true);
        LicType.setFocusableInTouchMode(true);
        LicType.requestFocus();
        TextView txtRemark = (TextView) findViewById(R.id.th_get_remarks_1);
        txtRemark.setText("निगम अधिकारी की टिप्पणी : " + adminremarks);
        // Without a connection no task starts, so the trade spinner, fee list and prefilled fields
        // all stay unset.
        if(check_net.isConnectingToInternet())
		{
			// Each task gets its own HistoryDataListner; "trd" is the key passed for the trade
			// list.
			tradeList_Webservice TradeListWS  = new tradeList_Webservice(this, new HistoryDataListner(),"trd");
			TradeListWS.execute();
			Trade_form_list_Webservice TradeFormWS = 
					new Trade_form_list_Webservice(this, new HistoryDataListner(), reg_id);
			TradeFormWS.execute();
			tradePicList_Webservice fmr_picList_ws =  
					new tradePicList_Webservice(TradePage_History.this,"Form not completed",new HistoryDataListner(),reg_id);
			fmr_picList_ws.execute();
		}
		
		// The form views are looked up after the tasks are started, and their callbacks write into
		// these fields.
		NameValues = (EditText)findViewById(R.id.NameValues);
		ContactValues = (EditText)findViewById(R.id.ContactValues);
		AddressValues = (EditText)findViewById(R.id.C_AddressValues);
		FatherName = (EditText)findViewById(R.id.FatherNameValues);
		TradeDiscription = (Spinner)findViewById(R.id.spinnerBusiness);
		YearValues = (Spinner)findViewById(R.id.spinnerYear);
		TradeFeeLayout = (LinearLayout)findViewById(R.id.TradeFeeLayout);
		tvTradeFee = (TextView)findViewById(R.id.tvTradeFee);
		gumastaNoValues = (EditText)findViewById(R.id.gumastaNoValues);
		btnSubmitForm = (Button)findViewById(R.id.btnSubmit);
		context.getSharedPreferences("UserData",Context.MODE_PRIVATE);		
		NameValues.setSelection(idx);
		ContactValues.setSelection(idx);
		AddressValues.setSelection(idx);
		FatherName.setSelection(idx);
		gumastaNoValues.setSelection(idx);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode and resultCode are not checked; any result carrying data is treated as a
		// camera bitmap under the extra "data".
		if(data!=null)
		{
			  Bitmap image = (Bitmap) data.getExtras().get("data");
			  // The file name is made unique by the current time in milliseconds, giving names
			  // such as "MuncipalCorp_" followed by the millisecond count and ".jpg".
			  fileName = "MuncipalCorp_" +System.currentTimeMillis() + ".jpg";

			  File newfile = new File(path);
			  // mkdir creates only the final directory level of path.
			  if(!newfile.exists()){
				  newfile.mkdir();
			  }
			  File file = new File(path, fileName);
			  // absPath is set and saved through SessionManager before the write, so a failed
			  // write must clear it again below.
			  absPath = file.getAbsolutePath();
			  new SessionManager().savePref(TradePage_History.this, absPath);

			  filePath = file.getAbsolutePath();
			  try {
				  	FileOutputStream fo = new FileOutputStream(file);
				  	
				  	ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// Quality 100 is the highest JPEG setting; the bytes are buffered in memory,
					// then written to the file in one call.
					image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					byte[] byte_arr = stream.toByteArray();
					
					fo.write(byte_arr);
					fo.close();
					 Log.v("ImagePath", "path is "+absPath);
					  // The preview is updated only after the file write succeeds.
					  after_img.setImageBitmap(image);
						
			  } catch (Exception e) {
					  e.printStackTrace();
					  // Clearing absPath keeps the update button from sending a path whose file
					  // was not written.
					  absPath = null;
			  }

		}
	}
	private void callingCommHallListeners() {
    
}
	/**
	 * Receives results from the three web service tasks and writes them into this activity's views
	 * and fields.
	 */
	public class HistoryDataListner{
		/**
		 * Builds a styled adapter for the trade spinner and selects index resList.size() - 1, so
		 * the spinner starts on the final entry.
		 */
		public void onSuccess(List<String> resList){
			MySpinnerAdapter dataAdapter = new MySpinnerAdapter(context,R.layout.blist_spinner_style, resList) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					View v = super.getView(position, convertView, parent);
					// the hint entry sits at the last position and is shown in gray
					if (position == getCount()) {
						((TextView) v).setTextColor(getResources().getColorStateList(R.color.gray));
					} else {
						TextView tv = (TextView) v;
						// Regular entries are drawn at 16sp in black.
						tv.setTextSize(16.0F);
						tv.setTextColor(getResources().getColorStateList(R.color.black));
					}
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					View v = super.getDropDownView(position, convertView, parent);
					// setBackgroundColor afterwards replaces this drawable, so dropdown rows show
					// plain white with black text.
					v.setBackgroundResource(R.drawable.apptheme_edit_text_holo_light);
					v.setBackgroundColor(Color.WHITE);
					((TextView) v).setTextColor(Color.BLACK);
					return v;
				}
			};

			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			TradeDiscription.setAdapter(dataAdapter);
			TradeDiscription.setSelection(resList.size()  - 1);
		}
		public void onFeeSuccess(String str){
			// Stored for the spinner listener in callingTradeListeners, which splits it on "---"
			// and ":".
			TradeFee_listValues = str;
		}
		public void onTradePicsSuccess(String trade_pic_list_str){
			Log.d(tag,"trade_pic_list------------>"+trade_pic_list_str);
			// Kept on the activity so the submit button can forward it to TradeHistoryFormPics.
			tphObj.trade_pic_list = trade_pic_list_str;
		}
		public void onTradeFormList(String trade_form_str){
			Log.d(tag,"trade_form_detail------------>"+trade_form_str);
			tphObj.trade_form_detail = trade_form_str;
			// The string is split on commas and its first four parts fill name, contact, address
			// and father's name in that order. For example, "a,b,c,d" puts "a" in NameValues and
			// "d" in FatherName.
			if(trade_form_str != null){
				String[] temp = trade_form_str.split(",");								
				String name = temp[0];
				String contact = temp[1];
				String address = temp[2];
				String father = temp[3];
				NameValues.setText(name);
				ContactValues.setText(contact);
				AddressValues.setText(address);
				FatherName.setText(father);
			}
		}
	}
}
