/*
 * Collects a name, contact number and address for a water tank request whose type and charge
 * arrive as intent extras, and shows today's weekday and time. onCreate clears the three inputs,
 * reads tank_type and the charge string from the extras, and wires the check button. The button
 * validates the inputs, saves them through the session manager together with the type and charge,
 * then starts WaterTankCalender with those two values. Back opens WaterTankApplyTips as a new
 * screen. All of onCreate runs inside one try block, so an exception there skips every later step,
 * including attaching the button listener.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.CustomGridViewAdapter;
import durg.data.CheckNet;
import durg.data.Item;
import durg.data.SessionManager;
import durg.utilities.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class WaterTankApply extends Activity {

    private EditText NameValues;
    private EditText ContactValues;
    private EditText AddressValues;
    /**
     * The charge parsed from the string "charges" extra, later passed on as an int.
     */
    private int charges ;
    private TextView W_tvChargesValues;
    private TextView W_tvTypeValue;
    private String tank_type ;
    private String wt_form_name;
    private String wt_form_contact;
    private String wt_form_address;
    private String wt_tank_type;
    private int wt_charges;
    TextView day;
    TextView date;
    String weekDay ="";

    private String dmy;
    private String commHall_listValues;
    private String reason_listValues;
    private String commHall_listE;
    private String reason_listE;
    private String commHallFee_listValues;
    private String commHallFee_listE;
    private String tag="CommHall";
    private TextView hrent;
    private int daysCount;
    private LinearLayout HallRentLayout;
    protected String hallName;
    protected int hallCharges;
    protected int val=1;
    private SessionManager sm;
    Context context;
    public static String role;
    Button search_btn;
    CheckNet check_net;
    ArrayList<Item> gridArray = new ArrayList<Item>();
    GridView gridView;
    CustomGridViewAdapter customGridAdapter;
    Uri cameraImagePath;
    ImageLoader imageLoader;
    String path=Environment.getExternalStorageDirectory() + File.separator + "MuncipalCor"+ File.separator;
    File file;
    String password;
    String filePath=null;
    static String absPath;
    String fileName;
    ArrayList<String> arrPath = new ArrayList<String>();
    AlertDialog levelDialog;
    String adminusername;
    static int idx;
    RelativeLayout l2_attendance;
    Button btnShowAttendance;
    RelativeLayout layout11, layout22, layout33,ll_encroachment;
    String checkuser;
    String cate1_open, cate2_open, cate3_open, cate4_open, cate5_open;
    String picturePath = Environment.getExternalStorageDirectory().getPath();
    AsyncTask<Void, Void, Void> asyncT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.water_tank_apply);
            context=this;

            check_net = new CheckNet(this);
            sm = new SessionManager();


            NameValues = (EditText) findViewById(R.id.C_NameValues);
            ContactValues = (EditText) findViewById(R.id.C_ContactValues);
            AddressValues = (EditText) findViewById(R.id.C_AddressValues);
            W_tvTypeValue = (TextView) findViewById(R.id.W_tvTypeValue);
            W_tvChargesValues = (TextView) findViewById(R.id.W_tvChargesValues);
            day=(TextView)findViewById(R.id.day);
            date=(TextView)findViewById(R.id.mdate);
            Calendar calendar=Calendar.getInstance();

            int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
            //Monday = 2, Tuesday = 3, Wednesday = 4, Thursday = 5, Friday = 6, Saturday = 7, Sunday = 1.
            //if today is Tuesday it will return 3

            if(Calendar.MONDAY == day_of_week){
                weekDay = "Monday";
            }else if(Calendar.TUESDAY == day_of_week){
                weekDay = "Tuesday";
            }else if(Calendar.WEDNESDAY == day_of_week){
                weekDay = "Wednesday";
            }else if(Calendar.THURSDAY == day_of_week){
                weekDay = "Thursday";
            }else if(Calendar.FRIDAY == day_of_week){
                weekDay = "Friday";
            }else if(Calendar.SATURDAY == day_of_week){
                weekDay = "Saturday";
            }else if(Calendar.SUNDAY == day_of_week){
                weekDay = "Sunday";
            }
            day.setText(weekDay);
            // The date line below uses dd-MMM-yyyy hh:mm:a in the device's default locale. That
            // gives a two-digit day, a short month name, a four-digit year, 12-hour time, and an
            // AM/PM marker after a colon.
            System.out.println("Current time => " + calendar.getTime());
            // Instantiating SimpleDateFormat class
            SimpleDateFormat simpleDateFormat= new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
            // Formatting date in pattern and storing into a variable
            String time=simpleDateFormat.format(calendar.getTime());
            // Displaying formatted date
            date.setText(time);

            // The inputs start empty each time the screen is created, and the cursor is placed at
            // the static idx.
            NameValues.setText("");
            ContactValues.setText("");
            AddressValues.setText("");
            NameValues.setSelection(idx);
            ContactValues.setSelection(idx);
            AddressValues.setSelection(idx);


            // Read saved form values from shared preference
            SharedPreferences preferences = getSharedPreferences("UserData", Context.MODE_PRIVATE);

            // Previously saved form values, which default to empty strings and 0 when nothing was
            // stored.
            wt_form_name=preferences.getString("wt_form_name","");
            wt_form_contact = preferences.getString("wt_form_contact","");
            wt_form_address = preferences.getString("wt_form_address","");
            wt_tank_type=preferences.getString("wt_tank_type","");
            wt_charges=preferences.getInt("wt_charges",0);

            // Without extras, tank_type stays null and charges stays 0, and both are passed on as
            // they are. A missing or non-numeric "charges" string throws here, the outer catch
            // takes it, and the check button is then left without a listener.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                tank_type = extras.getString("tank_type");
                charges = Integer.parseInt(extras.getString("charges"));
                W_tvTypeValue.setText(tank_type+"");
                W_tvChargesValues.setText(charges+"");



        }


            findViewById(R.id.WC_BtnCheckAvail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    String name = NameValues.getText().toString();
                    String contact = ContactValues.getText().toString();
                    String address = AddressValues.getText().toString();



                    // Validation runs in order: any empty field first, then the contact length.
                    // The contact must be exactly 10 characters, and only the length is checked.
                    if ((name.length() == 0) || (contact.length() == 0) || (address.length() ==0)) {
                       Toast.makeText(WaterTankApply.this,"Fields are empty",Toast.LENGTH_SHORT).show();

                    }else if (contact.length() > 10||contact.length() < 10){

                        Toast.makeText(WaterTankApply.this,"Enter only 10 digit number",Toast.LENGTH_SHORT).show();
                    }else
                    {
                        // The form is saved before navigating, with the same type and charge that
                        // go into the intent. The charge goes out as an int extra, whereas this
                        // screen reads it in as a string.
                        sm.saveWaterTankApplyForm(context,name,contact,address,tank_type,charges);
                        Intent calWaterIntent = new Intent(WaterTankApply.this, WaterTankCalender.class);
                        calWaterIntent.putExtra("tank_type",tank_type);
                        calWaterIntent.putExtra("charges",charges);
                        startActivity(calWaterIntent);
                        // finish closes this form once the calendar screen has been started.
                        finish();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onBackPressed() {
        Log.v("OnbackPresed", "12-05");

        Intent backWaterTank = new Intent(WaterTankApply.this,
                WaterTankApplyTips.class);
        startActivity(backWaterTank);
        finish();

    }


}
