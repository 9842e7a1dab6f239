/*
 * Collects a community hall rental request: renter name, contact and address in text fields, plus
 * a reason and a hall from two spinners, and shows today's weekday and date. When a connection is
 * available, onCreate starts two web service tasks. The list task calls back into
 * DataListner.onSuccess, which fills both spinners and supplies a "---"-separated string of
 * "name:charge" fee entries. Picking a hall looks up its charge in that string and shows the rent
 * for the booked day count. The check-availability button validates the form, saves it through
 * SessionManager and passes the lists and charge to MyCalendarActivity; extras such as a day count
 * are read back when the screen is started with them.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.CommHallAdapter;
import durg.Adapter.CommHallReasonAdapter;
import durg.Adapter.CustomGridViewAdapter;
import durg.data.CheckNet;
import durg.data.Item;
import durg.data.SessionManager;
import durg.utilities.ImageLoader;
import durg.webservices.CommunityFormCalList_Webservice;
import durg.webservices.CommunityFormList_Webservice;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CommunityHallRental extends Activity {

    private EditText NameValues, ContactValues, AddressValues;
    private EditText FatherName;
    private Spinner Reason, CommHall;
    private EditText gumastaNoValues;
    private Spinner LicType, YearValues, TradeDiscription;
    private LinearLayout HallRentLayout;
    private TextView hrent;
    /**
     * Day multiplier used for the rent when no positive daysCount came in the extras, so a
     * selected hall shows its charge for a single day.
     */
    protected int val = 1;
    /**
     * Per-day charge parsed from the fee string for the hall last matched in the hall spinner; it
     * stays 0 until a match and is sent to the calendar as text.
     */
    protected int hallCharges;
    protected String hallName;
    //Calendar Week Days
    TextView day;
    TextView date;
    RelativeLayout l2_attendance;
    RelativeLayout ll_encroachment, layout33, layout22, layout11;
    Button btnShowAttendance, search_btn;
    AlertDialog levelDialog;
    ImageLoader imageLoader;

    String weekDay = "";

    /**
     * Lists as received in the launching intent's extras; they are used for the spinner lists only
     * when no preferences object is obtained, and the calendar intent uses the fields below
     * instead.
     */
    private String commHall_listE;
    private String commHallFee_listE;
    private String reason_listE;

    /**
     * Lists read from the "UserData" preferences; commHallFee_listValues is later replaced by the
     * fee string from the web service and is what the hall listener parses.
     */
    private String commHall_listValues;
    private String commHallFee_listValues;
    private String reason_listValues;

    private String dmy;
    /**
     * Number of booked days from the extras; it is 0 when the screen was started without extras,
     * which makes the rent fall back to val.
     */
    private int daysCount;

    //Shared Preferences Variables
    private String form_name;
    private String form_contact;
    private String form_address;

    String cate1_open, cate2_open, cate3_open, cate4_open, cate5_open;
    /**
     * Cursor index applied to the cleared text fields; 0 is the start position, which is valid in
     * an empty field.
     */
    static int idx = 0;
    static String absPath;
    ArrayList<Item> gridArray = new ArrayList<Item>();
    ArrayList<String> arrPath = new ArrayList<String>();

    CustomGridViewAdapter customGridAdapter;
    private String reg_id;
    protected String roleValue2, roleValue3;
    String adminusername, checkuser;
    private SessionManager sm;
    private String username;
    String password;

    Context context;
    AsyncTask<Void, Void, Void> asyncT;
    private Button btnComplainForm;
    private ImageView imgViewLeftTop;
    private ImageView imgViewRightTop;
    private ImageView imgViewLeftBottom;
    private ImageView imgViewRightBottom;
    private ImageView imgViewMid;
    Uri cameraImagePath;
    private TextView tvTotal;
    private String total_4;
    private String strTotalComp;
    private String strPendingComp;
    private TextView loginLabel;
    private TextView loginHome;
    private String label;
    File file;
    private File file1;
    private File file2;
    private File file3;
    private File file4;
    private File file5;
    private EditText tvOtherFieldValues;
    private TextView tvPartialCl;
    public static String role;
    GridView gridView;
    private static final int CAMERA_REQUEST5 = 15;
    private static final int SELECT_FILE = 12;
    private TextView tvPending;
    private Button btnSubmitForm;
    String fileName;
    private TextView tvWIP;
    /**
     * Log tag for the list values traced in onCreate.
     */
    private String tag = "CommHall";
    CheckNet check_net;
    private String pendingComp2;
    private String solved1;
    private String totalComp2, pending1, partialClose1, wip1, total1;
    private String strOpen2;

    private String strPendingComp2;
    private String strOpen1;
    private String strTotalComp2;

    private String strTotal1;
    private String strOpen3;
    private String strTotal2;
    private String strOpen4;
    private String strTotal3;

    private String supervisors_list;
    private TextView tvSolvedValues;

    private ImageView camera_icon;

    String path = Environment.getExternalStorageDirectory() +
            File.separator + "MuncipalCor" + File.separator;
    String picturePath = Environment.getExternalStorageDirectory().getPath();
    String filePath = null;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs in one try block, so any exception, such as a non-numeric daysCount
        // extra, skips the remaining steps, including attaching the button and spinner listeners,
        // and is only printed.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_community_hall_rental);
            context = this;
            sm = new SessionManager();

            check_net = new CheckNet(CommunityHallRental.this);
            // Both tasks start only when CheckNet reports a connection; offline, the spinners
            // never get an adapter from DataListner.
            if (check_net.isConnectingToInternet()){
                new CommunityFormCalList_Webservice(CommunityHallRental.this,"")
                        .execute();
                // The DataListner instance is how the list task delivers reasons, halls and fees
                // back to this activity.
                new CommunityFormList_Webservice(CommunityHallRental.this,
                        false, "", new DataListner()).execute();
            }

            NameValues = (EditText) findViewById(R.id.C_NameValues);
            ContactValues = (EditText) findViewById(R.id.C_ContactValues);
            AddressValues = (EditText) findViewById(R.id.C_AddressValues);
            Reason = (Spinner) findViewById(R.id.C_spinnerReason);
            CommHall = (Spinner) findViewById(R.id.C_spinnerCommHall);
            HallRentLayout = (LinearLayout) findViewById(R.id.C_ll1_61);
            hrent = (TextView) findViewById(R.id.C_tvCommHallRent);
            day = (TextView) findViewById(R.id.day);
            date = (TextView) findViewById(R.id.mdate);

            Calendar c = Calendar.getInstance();

            // DAY_OF_WEEK returns one of the seven Calendar day constants, so exactly one branch
            // below names the day.
            int day2 = c.get(Calendar.DAY_OF_WEEK);

            if (Calendar.MONDAY == day2) {
                weekDay = "Monday";
            } else if (Calendar.TUESDAY == day2) {
                weekDay = "Tuesday";
            } else if (Calendar.WEDNESDAY == day2) {
                weekDay = "Wednesday";
            } else if (Calendar.THURSDAY == day2) {
                weekDay = "Thursday";
            } else if (Calendar.FRIDAY == day2) {
                weekDay = "Friday";
            } else if (Calendar.SATURDAY == day2) {
                weekDay = "Saturday";
            } else if (Calendar.SUNDAY == day2) {
                weekDay = "Sunday";
            }

            // The weekday and formatted date reflect the moment onCreate ran and are not refreshed
            // afterwards.
            day.setText(weekDay);
            System.out.println("Current time => "+c.getTime());
            // The pattern uses a 12-hour clock, with the AM/PM marker after a colon instead of a
            // space.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
            String formattedDate = df.format(c.getTime());
            date.setText(formattedDate);

            //Setting the Edittext Values to Blank If filled

            NameValues.setText("");
            ContactValues.setText("");
            AddressValues.setText("");

            // place cursor
            NameValues.setSelection(idx);
            ContactValues.setSelection(idx);
            AddressValues.setSelection(idx);

            //GetValues from Shared Preferences
            SharedPreferences sp;

            sp = getSharedPreferences("UserData", MODE_PRIVATE);

            form_name = sp.getString("frm_name", "");
            form_contact = sp.getString("frm_contact", "");
            form_address = sp.getString("frm_address", "");

            //getting the data from Calendar
            Bundle bundle1 = getIntent().getExtras();
            // Extras are present only when the starting intent carries them; the tips screen
            // passes none, so daysCount then stays 0.
            if (bundle1 != null) {
                dmy = bundle1.getString("dmy");
                String no_of_days = bundle1.getString("daysCount");
                // Integer.parseInt throws NumberFormatException for a missing or non-numeric
                // "daysCount", which ends onCreate through the catch below.
                daysCount = Integer.parseInt(no_of_days);
                commHall_listE = bundle1.getString("commHall_list");
                commHallFee_listE = bundle1.getString("commHallFee_list");
                reason_listE = bundle1.getString("reason_list");
                reg_id = bundle1.getString("reg_id");

                Log.d(tag, "frm Cal commHall_list------->" + commHall_listE);
                Log.d(tag, "frm Cal commHallFee_list------>" + commHallFee_listE);
                Log.d(tag, " frm Cal reason_list------->" + reason_listE);

            }

            //Getting data from Shared Preferences
            SharedPreferences sp1;
            sp1 = context.getSharedPreferences("UserData", MODE_PRIVATE);
            String temp_commHall_list;
            String temp_reason_list;
            // Stored lists default to empty strings when absent, and these values become the ones
            // passed on to the calendar.
            if (sp1 != null) {
                String temp_commHall_listE = sp1.getString("commHall", "");
                String temp_commHallFee_listE = sp1.getString("commHallFee", "");
                String temp_reason_listE = sp1.getString("reason", "");

                Log.d(tag, "frm SP Cal commHall_list------->" + temp_commHall_listE);
                Log.d(tag, "frm SP Cal commHallFee_list------>" + temp_commHallFee_listE);
                Log.d(tag, " frm SP Cal reason_list------->" + temp_reason_listE);

                commHall_listValues = temp_commHall_listE;
                commHallFee_listValues = temp_commHallFee_listE;
                reason_listValues = temp_reason_listE;
                temp_commHall_list = temp_commHall_listE;
                temp_reason_list = temp_reason_listE;
            } else {
                temp_commHall_list = commHall_listE;
                String temp_commHallFee_list = commHallFee_listE;
                temp_reason_list = reason_listE;
            }
            //----------Check Availability------------------------------------------------
            findViewById(R.id.C_BtnCheckAvail).setOnClickListener(
                    new View.OnClickListener() {
                        // Validation runs in order (empty fields, contact length, then the two
                        // fixed entries), and only the first failing check shows its toast.
                        public void onClick(View v) {
                            String name = NameValues.getText().toString();
                            String contact = ContactValues.getText().toString();
                            String address = AddressValues.getText().toString();

                            // Selections are null before the web service fills the spinners, so
                            // null counts as an empty choice.
                            final String reason = Reason.getSelectedItem() == null ? "" : Reason.getSelectedItem().toString();
                            final String hallNam = CommHall.getSelectedItem() == null ? "" : CommHall.getSelectedItem().toString();

                            if (name.length() == 0 || contact.length() == 0 || address.length() == 0
                                    || reason.length() == 0 || hallNam.length() == 0) {

                                Toast.makeText(CommunityHallRental.this, "Fields are empty", Toast.LENGTH_SHORT).show();
                            } else {
                                // Any contact length other than exactly 10 characters is rejected.
                                if (contact.length() > 10 || contact.length() < 10) {
                                    Toast.makeText(CommunityHallRental.this, "Enter only 10 digit number", Toast.LENGTH_SHORT).show();

                                } else {
                                    // Choosing either of these exact spinner entries is rejected
                                    // with the same message as empty fields.
                                    if (reason.equals("कारण") || hallNam.equals("सामुदायिक भवन की सूची")) {
                                        Toast.makeText(CommunityHallRental.this, "Fields are empty", Toast.LENGTH_SHORT).show();
                                    } else {
                                        //Saving the Data in shared Preferences
                                        sm.saveCommHallForm(context, name, contact, address, reason, hallNam);

                                        // The calendar receives the preference-backed lists, not
                                        // the extras this screen was started with.
                                        Intent calendar = new Intent(CommunityHallRental.this, MyCalendarActivity.class);
                                        calendar.putExtra("commHall_list", commHall_listValues);
                                        calendar.putExtra("commHallFee_list", commHallFee_listValues);
                                        calendar.putExtra("reason_list", reason_listValues);
                                        // hallCharges is sent as a string; if no hall has matched
                                        // yet, it is "0" and hallName is null.
                                        calendar.putExtra("hallCharges", String.valueOf(hallCharges));
                                        calendar.putExtra("hallName", hallName);
                                        startActivity(calendar);
                                        CommunityHallRental.this.finish();
                                    }
                                }
                            }
                        }
                    });

            String[] comHList = temp_commHall_list.split("---");
            String[] reasonList = temp_reason_list.split("---");

            CommHall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Entries are "name:charge" separated by "---"; for "A:500---B:700" with B
                    // selected and daysCount 3, the loop matches B, sets hallCharges to 700 and
                    // shows 2100, or 700 when daysCount is 0.
                    String[] singleH = commHallFee_listValues.split("---");
                    for (int i = 0; i < singleH.length; i++) {
                        // Only index 0 of each entry is compared; the charge at index 1 is read
                        // when the name matches, so a matching entry without ":" or with a
                        // non-numeric charge throws here, outside the onCreate try block.
                        String[] singles = singleH[i].split(":");
                        for (int j = 0; j < singles.length; j++) {
                            if (j == 0) {
                                // A selection equal to a "--" entry hides the rent row instead of
                                // pricing it.
                                if (singles[j].equals("--") && CommHall.getSelectedItem().toString().equals(singles[j])) {
                                    if (HallRentLayout.isShown())
                                        HallRentLayout.setVisibility(View.GONE);
                                } else{
                                    if (CommHall.getSelectedItem().toString().equals(singles[j])) {
                                        HallRentLayout.setVisibility(View.VISIBLE);
                                        hallName = singles[j];
                                        hallCharges = Integer.parseInt(singles[j + 1]);

                                        if (daysCount > 0) {
                                            hrent.setText(hallCharges * daysCount + "");
                                        } else {
                                            hrent.setText((hallCharges * val) + "");
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Back opens the tips screen and finishes this one, in place of the default return to the
     * previous activity.
     */
    @Override
    public void onBackPressed() {

        Log.v("OnbackPresed", "12-05");
        Intent i = new Intent(CommunityHallRental.this, CommunityHallRentalTips.class);
        startActivity(i);
        CommunityHallRental.this.finish();
    }

    /**
     * Callback handed to CommunityFormList_Webservice; onSuccess receives the reason and hall
     * names plus the fee string in the format the hall listener parses.
     */
    public class DataListner{


        public void onSuccess(List<String> reason, List<String> commHall,
                              String ListItems) {

            // Each spinner gets an adapter subclass that sets text size and colour on the closed
            // view, and a white background with black text on dropdown rows.
            CommHallReasonAdapter spinneradapterReason = new CommHallReasonAdapter(
                    CommunityHallRental.this.context, R.layout.blist_spinner_style,
                    reason) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    if (position == getCount()) {
                        ((TextView) v).setTextColor(CommunityHallRental.this.getResources().getColorStateList(R.color.gray));
                    } else {
                        ((TextView) v).setTextSize(17);
                        ((TextView) v).setTextColor(CommunityHallRental.this.getResources().getColorStateList(R.color.black));
                    }

                    return v;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    v.setBackgroundResource(R.drawable.apptheme_edit_text_holo_light);
                    v.setBackgroundColor(Color.WHITE);
                    ((TextView) v).setTextColor(Color.BLACK);
                    return v;
                }

            };
            spinneradapterReason.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            CommunityHallRental.this.Reason.setAdapter(spinneradapterReason);
            // The last list element is selected first; an empty list would pass -1 here.
            CommunityHallRental.this.Reason.setSelection(reason.size() - 1);


            //Setting Adapter for CommHall
            CommHallAdapter spinneradapterHall = new CommHallAdapter(
                    CommunityHallRental.this.context, R.layout.blist_spinner_style,
                    commHall) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    if (position == getCount()) {
                        ((TextView) v).setTextColor(CommunityHallRental.this.getResources().getColorStateList(R.color.gray));
                    } else {
                        ((TextView) v).setTextSize(17);
                        ((TextView) v).setTextColor(CommunityHallRental.this.getResources().getColorStateList(R.color.black));
                    }

                    return v;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    v.setBackgroundResource(R.drawable.apptheme_edit_text_holo_light);
                    v.setBackgroundColor(Color.WHITE);
                    ((TextView) v).setTextColor(Color.BLACK);
                    return v;
                }

            };
            spinneradapterHall.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            CommunityHallRental.this.CommHall.setAdapter(spinneradapterHall);
            CommunityHallRental.this.CommHall.setSelection(commHall.size() - 1);

            // The fee string is replaced after the hall adapter is set, and the listener reads
            // this field on each pick, so later picks are priced from the service's list rather
            // than the stored one.
            CommunityHallRental.this.commHallFee_listValues = ListItems;

        }
    }

}
