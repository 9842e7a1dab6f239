/*
 * Shows the home grid of complaint sections and citizen services, and sends each tap to the
 * matching screen. onCreate starts a background location service and registers this activity as a
 * location listener. It then fetches subsections over the network when a connection exists, fills
 * in the day and date header, and builds the grid through gridDataSet. Grid positions map by
 * insertion order to the cases of the click handler, so the list and the switch must change
 * together. Complaint taps record the chosen section in the static Section_id before opening the
 * capture screen.
 */
package com.bravator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.CustomGridViewAdapter;
import durg.data.CheckNet;
import durg.data.Item;
import durg.data.SessionManager;
import durg.webservices.Subsection_Webservice;
import durg.webservices.SuggetionUpdateDetail_Webservice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements LocationListener so the activity can pass itself to both requestLocationUpdates calls
 * in onCreate; all four callbacks below have empty bodies.
 */
public class CategoryScreen extends Activity implements LocationListener {
    TextView day, date;
    Context context;
    GPSTracker gps;
    // Complaint section picked on this screen, read by the capture screen
    public static int Section_id = 1;
    Button btnSuggestion;
    GridView gridView;
    CheckNet check_net;
    double lat = 0, lng = 0;
    String weekDay = "";
    CustomGridViewAdapter customGridAdapter;
    ArrayList<Item> gridArray = new ArrayList<Item>();
    private Dialog levelDialog;
    private int mYear;
    private boolean gps_enabledFirst = false;
    private int mMonth;
    private int mDay;
    Button history;
    Button encroachment;
    Button street_light;
    Button water_supply;
    Button waste_mng;
    Button functionality;
    static boolean gpsStatus;
    private LocationManager locManagerFirst;
    private double longitude;
    private double latitude;
    private Location location;
    private SessionManager sm;
    LocationManager locationManager;
    String provider;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category);
        context = this;
        check_net = new CheckNet(CategoryScreen.this);
        sm = new SessionManager();
        // Runs on every onCreate; starting a service that is already running delivers another
        // start request to the same instance rather than creating a second one.
        startService(new Intent(this, ServiceToGetJustLatLng.class));

        // GETTING LAT/LONG
        locManagerFirst = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Reads the GPS enabled flag and the cached GPS fix, then subscribes to the network
        // provider with zero minimum time and distance, so every fix it produces is delivered
        // here.
        gps_enabledFirst = locManagerFirst.isProviderEnabled(LocationManager.GPS_PROVIDER);
        location = locManagerFirst.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        locManagerFirst.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);


        // Listen on the best available provider
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Passing false lets getBestProvider return a provider even if the user has disabled it;
        // it returns null when nothing matches, hence the check below.
        provider = locationManager.getBestProvider(criteria, false);
        if (provider != null && !provider.equals("")) {

            // get the last know location from your location manager.
            Location location = locationManager.getLastKnownLocation(provider);

            // request periodic updates from the provider
            locationManager.requestLocationUpdates(provider, 20000, 1, this);

            // Passes the cached fix through the same callback that live updates use.
            if (location != null) {
                onLocationChanged(location);
            }
        }
        if (check_net.isConnectingToInternet()) {
            // Only exceptions thrown synchronously by the constructor or the execute call reach
            // this catch.
            try {
                new Subsection_Webservice(context).execute();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, e + " Restarting", Toast.LENGTH_LONG).show();

            }
        } else {
            Toast.makeText(context, " No Internet Connection", Toast.LENGTH_LONG).show();
        }


        day = (TextView) findViewById(R.id.day);
        date = (TextView) findViewById(R.id.mdate);

        Calendar c = Calendar.getInstance();
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK always returns one of the seven constants, so exactly one branch
        // sets weekDay.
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
        else if (Calendar.SATURDAY == dayOfWeek)
            weekDay = "Saturday";
        else if (Calendar.SUNDAY == dayOfWeek)
            weekDay = "Sunday";
        day.setText(weekDay);
        System.out.println("Current time => " + c.getTime());

        // The pattern gives a two-digit day, a short month name, a four-digit year and a 12-hour
        // time followed by the AM/PM marker; the month and marker text follow the device's default
        // locale.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
        String formattedDate = df.format(c.getTime());
        date.setText(formattedDate);

        gridDataSet();
    }


    /**
     * Decodes each tile icon from resources, appends the items in the order the click switch
     * expects, then attaches the adapter and click handler. Each call appends to gridArray, so a
     * second call would add all thirteen tiles again.
     */
    public void gridDataSet() {
        Bitmap icon1 = BitmapFactory.decodeResource(getResources(), R.drawable.solid_waste_management_icon);
        Bitmap icon2 = BitmapFactory.decodeResource(getResources(), R.drawable.water_supply_icon);
        Bitmap icon3 = BitmapFactory.decodeResource(getResources(), R.drawable.street_lighting_icon);
        Bitmap icon4 = BitmapFactory.decodeResource(getResources(), R.drawable.encroachment_icon);
        Bitmap icon5 = BitmapFactory.decodeResource(getResources(), R.drawable.officers_icon);
        Bitmap icon6 = BitmapFactory.decodeResource(getResources(), R.drawable.complain_icon);
        Bitmap icon7 = BitmapFactory.decodeResource(getResources(), R.drawable.nigam_adhikari_icon);
        Bitmap icon8 = BitmapFactory.decodeResource(getResources(), R.drawable.suggetion_icon);
        Bitmap icon9 = BitmapFactory.decodeResource(getResources(), R.drawable.forms_icon);

        Bitmap icon10 = BitmapFactory.decodeResource(getResources(), R.drawable.water_tank_icon);
        Bitmap icon11 = BitmapFactory.decodeResource(getResources(), R.drawable.com_hall_form);
        Bitmap icon12 = BitmapFactory.decodeResource(getResources(), R.drawable.aavedan);
        Bitmap icon13 = BitmapFactory.decodeResource(getResources(), R.drawable.property_tax);

        // Positions 0 to 3 are the four complaint sections, 4 to 6 the application forms, 7 and 8
        // the user's complaints and applications, 9 suggestions, 10 and 11 the officer screens,
        // and 12 property tax. The icons are paired out of numeric order to fit this layout.
        gridArray.add(new Item(icon1, "सार्वजनिक सफाई सम्बन्धी"));
        gridArray.add(new Item(icon2, "सार्वजनिक जल आपूर्ति"));
        gridArray.add(new Item(icon3, "सार्वजनिक बिजली"));
        gridArray.add(new Item(icon4, "अतिक्रमण"));

        gridArray.add(new Item(icon9, "ट्रेड/गुमास्ता लाइसेंस"));
        gridArray.add(new Item(icon10, "पानी टैंकर के लिए आवेदन"));
        gridArray.add(new Item(icon11, "सामुदायिक हॉल के लिए आवेदन"));

        gridArray.add(new Item(icon6, "मेरी शिकायते"));
        gridArray.add(new Item(icon12, "मेरे आवेदन"));


        gridArray.add(new Item(icon8, "सुझाव"));


        gridArray.add(new Item(icon5, "निगम अधिकारीयों की सूची"));
        gridArray.add(new Item(icon7, "निगम अधिकारियो के लिए"));


        gridArray.add(new Item(icon13, "संपत्ति कर"));

        gridView = (GridView) findViewById(R.id.grid_home);
        customGridAdapter = new CustomGridViewAdapter(this, R.layout.row_grid, gridArray);
        gridView.setAdapter(customGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position is the index into gridArray. Most cases call finish so Back does not
                // return here; cases 10 and 12 leave this screen on the back stack, and case 9
                // stays on it.
                switch (position) {
                    case 0:
                        // Cases 0 to 3 differ only in the section number 1 to 4, and each passes
                        // the same string extra "S" under the Section_id key.
                        Section_id = 1;               // waste mgmt
                        Intent captureIntent = new Intent(CategoryScreen.this, CaptureImage.class);
                        captureIntent.putExtra("Section_id", "S");
                        startActivity(captureIntent);
                        finish();
                        break;

                    case 1:
                        Section_id = 2;               // water supply
                        Intent captureIntent2 = new Intent(CategoryScreen.this, CaptureImage.class);
                        captureIntent2.putExtra("Section_id", "S");
                        startActivity(captureIntent2);
                        finish();
                        break;

                    case 2:
                        Section_id = 3;               // street lighting
                        Intent captureIntent3 = new Intent(CategoryScreen.this, CaptureImage.class);
                        captureIntent3.putExtra("Section_id", "S");
                        startActivity(captureIntent3);
                        finish();
                        break;
                    case 3:
                        Section_id = 4;               // encroachment
                        Intent captureIntent4 = new Intent(CategoryScreen.this, CaptureImage.class);
                        captureIntent4.putExtra("Section_id", "S");
                        startActivity(captureIntent4);
                        finish();
                        break;
                    case 4:
                        Intent i41 = new Intent(CategoryScreen.this, TradeFormTips.class);
                        startActivity(i41);
                        finish();
                        break;

                    case 5:
                        Intent i5 = new Intent(CategoryScreen.this, WaterTankApplyTips.class);
                        startActivity(i5);
                        finish();
                        break;
                    case 6:
                        // Community Hall Rental form
                        Intent i51 = new Intent(CategoryScreen.this, CommunityHallRentalTips.class);
                        startActivity(i51);
                        finish();
                        break;
                    case 7:
                        Intent i6 = new Intent(CategoryScreen.this, History.class);
                        startActivity(i6);
                        finish();
                        break;
                    case 8:
                        // Opens the same History screen as position 7, told apart only by the
                        // aavedan extra set to Submitted.
                        Intent i12 = new Intent(CategoryScreen.this, History.class);
                        i12.putExtra("aavedan","Submitted");
                        startActivity(i12);
                        finish();
                        break;
                    case 9:
                        // A new dialog is built on every tap, so no text carries over from an
                        // earlier suggestion.
                        final Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_suggetion);
                        Button btnSave = (Button) dialog.findViewById(R.id.btnSave);
                        btnSave.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The text is read when Save is pressed, so an empty field is
                                // still sent as an empty string.
                                EditText edit = (EditText) dialog.findViewById(R.id.txt_suggetion);
                                final Calendar c = Calendar.getInstance();
                                mYear = c.get(Calendar.YEAR);
                                mMonth = c.get(Calendar.MONTH);
                                mDay = c.get(Calendar.DAY_OF_MONTH);
                                // Calendar.MONTH is zero-based
                                String currdate = mYear + "-" + (mMonth + 1) + "-" + mDay;
                                if (check_net.isConnectingToInternet()) {
                                    // Missing keys come back as empty strings
                                    // and are still sent.
                                    SharedPreferences shre1 = context.getSharedPreferences("LoginCredentials", Context.MODE_PRIVATE);
                                    String mobile_no = shre1.getString("mobile_no", "");
                                    String user_name = shre1.getString("user_name", "");

                                    new SuggetionUpdateDetail_Webservice(context, user_name, mobile_no,edit.getText().toString(), currdate).execute();
                                    // The dialog closes only after the request starts; when
                                    // offline it stays open with the typed text so the user can
                                    // try again.
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(context, "No Internet Connection Available.", Toast.LENGTH_SHORT).show();
                                }
                            }

                        });
                        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        break;


                    case 10:
                        Intent i9 = new Intent(CategoryScreen.this, AdhikariList.class);
                        startActivity(i9);
                        break;
                    case 11:
                        Intent i10 = new Intent(CategoryScreen.this, Login_Role.class);

                        // These are the latitude and longitude fields, sent as double extras; they
                        // are separate from the lat, lng and location fields.
                        i10.putExtra("latitude",latitude);
                        i10.putExtra("longitude",longitude);
                        startActivity(i10);

                        finish();
                        break;

                    case 12:
                        Intent i = new Intent(CategoryScreen.this, PropertyTax.class);
                        startActivity(i);
                        break;

                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity from locManagerFirst before teardown, so location callbacks
        // stop reaching a destroyed activity.
        locManagerFirst.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so the screen closes without the default
        // back handling.
        Log.v("OnbackPresed", "12-05");
        finish();
    }
}
