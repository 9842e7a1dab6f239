/*
 * Collects a water-source survey entry (ward, source type, condition, optional damage reason, up
 * to four watermarked camera photos and the current location) and posts it to the server. On
 * create it fills the ward spinner from the "Ward" preferences and fetches source types and
 * reasons over the network. On resume it starts a location service and registers two broadcast
 * receivers that update the shared latitude, longitude and address fields. Each capture appends an
 * empty placeholder to imageStringArrayListNew before the camera starts, and onActivityResult
 * either fills it through drawText or removes it. Submit validates the spinners and the photo
 * list, then gotoSubmit sends everything as form parameters through one lazily created Volley
 * queue and finishes the activity when the server's status is "true".
 */
package com.bravator;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import durg.data.CheckNet;
import durg.data.HttpUrl;
import durg.data.SessionManager;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import model_class.WaterSrcModelClass;
import model_class.WaterSrcReasonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaterHarvesting extends AppCompatActivity {

    Spinner spinSrcType, spinWard, spinSrcStatus, spinSrcReason;
    LinearLayout linearReason,lnrForAddCamera;
    EditText edtOtherReason;
    TextView txtAddress;
    ImageView imgRefreshLocation, imageViewCapture;
    ImageView imageViewCancel;
    ImageView imageViewRemarkMultiple;

    Button btnSubmit;

    /**
     * Source types in the same order as the source type spinner's labels, so a spinner position
     * indexes straight into this list to get the id sent as source_type; only gettingSrcType fills
     * it.
     */
    ArrayList<WaterSrcModelClass> waterSrcModelClassArrayList = new ArrayList<>();
    Animation animation;
    SessionManager sm;

    // Gps Handling
    GPSTracker gpsTracker;
    /**
     * Row inflated on the latest capture click; drawText attaches it to lnrForAddCamera only after
     * the camera returns a bitmap, and the next capture click replaces it.
     */
    View view1;
    /**
     * Raw comma-separated ward string read from preferences; each piece becomes one ward spinner
     * entry.
     */
    String ward="";
    /**
     * Both stay 0.0 until GPSTracker or the location receiver supplies a value, and the capture
     * button refuses photos while either is zero.
     */
    double latitude=0.0,longitude=0.0;
    /**
     * Number of photos actually captured, kept at most 4 by the capture handler; drawText also
     * uses it as the list index of the placeholder to fill.
     */
    int imageLength=0;
    /**
     * One Base64 JPEG per photo; a capture click appends an empty entry first, so while the camera
     * is open the list holds one more entry than imageLength.
     */
    ArrayList<ImageString> imageStringArrayListNew = new ArrayList<>();
    /**
     * Base64 of the latest watermarked photo, reset to empty before each capture.
     */
    String base64ImageToSend = "";
    /**
     * Reason models with a local "Select Reason" entry at index 0, in the same order as the reason
     * spinner, so spinner positions index into it directly.
     */
    ArrayList<WaterSrcReasonModel> waterSrcReasonModelArrayList = new ArrayList<>();
    /**
     * Last place name received by broadcast; used both in the photo watermark and as
     * google_address on submit.
     */
    String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_harvesting);

        spinSrcType = findViewById(R.id.spinSrcType);
        spinWard = findViewById(R.id.spinWard);
        spinSrcStatus = findViewById(R.id.spinSrcStatus);
        spinSrcReason = findViewById(R.id.spinSrcReason);

        linearReason = findViewById(R.id.linearReason);
        edtOtherReason = findViewById(R.id.edtOtherReason);
        txtAddress = findViewById(R.id.txtAddress);

        imgRefreshLocation = findViewById(R.id.imgRefreshLocation);
        imageViewCapture = findViewById(R.id.imageViewCapture);
        lnrForAddCamera = findViewById(R.id.lnrForAddCamera);
        btnSubmit = findViewById(R.id.btnSubmit);

        sm = new SessionManager();
        gpsTracker = new GPSTracker(this);

        animation = AnimationUtils.loadAnimation(this, R.anim.rotate);

        // Initial coordinates from GPSTracker; the location receiver overwrites them later when a
        // nonzero fix arrives.
        latitude = gpsTracker.getLatitude();
        longitude = gpsTracker.getLongitude();

        SharedPreferences sharedPreferences = getSharedPreferences("Ward", MODE_PRIVATE);
        ward = sharedPreferences.getString("ward", "");

        // One spinner entry per comma-separated piece, e.g. "12~North,13~South" gives two entries,
        // while an empty preference gives a single empty entry because splitting "" yields one
        // empty string.
        String[] wardArr = ward.split(",");

        ArrayAdapter<String> wardAdapter = new ArrayAdapter<String>(
                WaterHarvesting.this, android.R.layout.simple_spinner_dropdown_item,
                wardArr
        );

        spinWard.setAdapter(wardAdapter);
        // Until this request's response arrives, the source type and reason spinners have no
        // adapter, which the submit handler checks for.
        gettingSrcType();

        spinSrcStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Only status position 3 shows the reason section; any other status hides it and
                // resets the reason to position 0 and the text to empty, so an earlier reason
                // choice is not left selected and the reason id "0" is sent.
                if(i == 3){
                    linearReason.setVisibility(View.VISIBLE);
                }else {
                    linearReason.setVisibility(View.GONE);
                    spinSrcReason.setSelection(0);
                    edtOtherReason.setText("");
                }

            }



            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinSrcReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Index 0 is the local "Select Reason" entry, so position 1 is the first reason
                // supplied by the server, and only that position reveals the free-text field.
                if(i == 1){
                    edtOtherReason.setVisibility(View.VISIBLE);
                }else {
                    edtOtherReason.setVisibility(View.GONE);
                    edtOtherReason.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        imgRefreshLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Spins the refresh icon and starts the location service again.
                rotateImage();
            }
        });


        imageViewCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new photo needs a free slot among the four and a known nonzero location.
                if (imageLength < 4) {
                    if(latitude != 0 && longitude != 0) {
                        // An empty placeholder is appended before the camera starts; drawText
                        // later overwrites it at index imageLength, and onActivityResult removes
                        // it when no bitmap comes back.
                        base64ImageToSend = "";
                        ImageString imageString = new ImageString(base64ImageToSend);
                        imageStringArrayListNew.add(imageString);
                        // startActivityForResult returns at once, so the row below is prepared
                        // before any photo exists and waits in view1.
                        cameraIntent();
                        LayoutInflater inflater = getLayoutInflater();
                        view1 = inflater.inflate(R.layout.row_for_imageview, null);
                        imageViewCancel = view1.findViewById(R.id.imageViewCancel);
                        final ImageView remarkImageView = view1.findViewById(R.id.imageViewRemarkMultiple);
                        imageViewRemarkMultiple = remarkImageView;
                        // Delete Image
                        imageViewCancel.setTag(imageStringArrayListNew.size() - 1);
                        imageViewRemarkMultiple.setTag(imageStringArrayListNew.size() - 1);
                        imageViewCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The cancel icon sits two levels inside the row, so its
                                // grandparent is the row layout, and the row's child index in
                                // lnrForAddCamera is taken as the list index to remove.
                                View view2 = (View) view.getParent();
                                LinearLayout linearLayout = (LinearLayout) view2.getParent();
                                index = lnrForAddCamera.indexOfChild(linearLayout);
                                lnrForAddCamera.removeView(linearLayout);

                                // Removes the entry whose position matches the row's, e.g.
                                // deleting the second of three rows removes list index 1.
                                for (int i = 0; i < imageStringArrayListNew.size(); i++) {
                                    if (i == index) {
                                        imageStringArrayListNew.remove(i);
                                    }
                                }
                                // Frees a slot, so the capture button is shown again once fewer
                                // than four photos remain.
                                imageLength--;
                                if (imageLength < 4) {
                                    imageViewCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                        imageViewRemarkMultiple.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Shows the row's current thumbnail drawable in a full-image
                                // dialog with a transparent window background.
                                final Dialog dialog = new Dialog(WaterHarvesting.this);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setContentView(R.layout.dialog_full_image);
                                final ImageView photoView = dialog.findViewById(R.id.imgViewFullImage);
                                photoView.setImageDrawable(remarkImageView.getDrawable());
                                dialog.show();
                            }
                        });
                    }else {
                        Toast.makeText(WaterHarvesting.this, "Refresh your location first", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(WaterHarvesting.this, "You can take only 4 photos!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Position 0 of the status spinner counts as no selection.
                if(spinSrcStatus.getSelectedItemPosition() == 0){
                    Toast.makeText(WaterHarvesting.this, "Select water source status", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A Spinner without an adapter reports a negative position, which happens here
                // before gettingSrcType has filled these two spinners.
                if(spinSrcType.getSelectedItemPosition() < 0 || spinSrcReason.getSelectedItemPosition() < 0){
                    Toast.makeText(WaterHarvesting.this, "Water source types not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }

                // This check rejects only an empty photo list; the upper limit of four is enforced
                // at capture time.
                if(imageStringArrayListNew.size() == 0){
                    Toast.makeText(WaterHarvesting.this, "Take at least 4 photos", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reason checks run only for status position 3, the one that reveals the reason
                // section: position 0 is "Select Reason", and position 1 requires the free-text
                // field.
                if(spinSrcStatus.getSelectedItemPosition() == 3){

                    if(spinSrcReason.getSelectedItemPosition() == 0){
                        Toast.makeText(WaterHarvesting.this, "Select reason", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if(spinSrcReason.getSelectedItemPosition() == 1){

                        if(edtOtherReason.getText().toString().trim().equals("")){
                            Toast.makeText(WaterHarvesting.this, "Enter other reason", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                }

                gotoSubmit();
            }
        });
    }

    /**
     * Posts the entry when CheckNet reports a connection, otherwise only shows a toast. Photos go
     * as a JSON array of objects with an "image" key, sent as one form field next to the spinner
     * ids and the shared location and address fields. A non-cancelable progress dialog blocks the
     * screen until either Volley listener dismisses it.
     */
    private void gotoSubmit() {

        if(new CheckNet(WaterHarvesting.this).isConnectingToInternet()){
            try {

                final SharedPreferences sharedPreferences = getSharedPreferences("UserData",MODE_PRIVATE);

                JSONArray jsonArray = new JSONArray();

                for(int i= 0;i<imageStringArrayListNew.size();i++){
                    try {
                        JSONObject jobj = new JSONObject();
                        jobj.put("image", imageStringArrayListNew.get(i).getBase64());
                        jsonArray.put(jobj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Non-cancelable, so the screen stays blocked until the success or error listener
                // dismisses it.
                final ProgressDialog loading = ProgressDialog.show(WaterHarvesting.this, "", "Please Wait", false, false);
                ProgressBar progressBar;
                progressBar = loading.findViewById(android.R.id.progress);
                progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#16c9f6"), PorterDuff.Mode.SRC_IN);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUrl.water_source_entry,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String Response) {
                                loading.dismiss();
                                Log.e("Ress", Response);

                                try {
                                    JSONObject jsonObject = new JSONObject(Response);
                                    // The status is compared as the string "true"; on success the
                                    // activity finishes, otherwise the server message is shown and
                                    // the form stays as filled.
                                    if(jsonObject.getString("status").equals("true")){
                                       Toast.makeText(WaterHarvesting.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                       finish();
                                    }else {
                                        Toast.makeText(WaterHarvesting.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // Parse failures are only logged; the dialog was already
                                    // dismissed above.
                                    e.printStackTrace();
                                }



                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        loading.dismiss();
                        Toast.makeText(WaterHarvesting.this, "Submission failed, please try again", Toast.LENGTH_SHORT).show();
                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> stringMap = new HashMap<>();

                        stringMap.put("user_id",sharedPreferences.getString("adminuser_id",""));
                        // Sends only the part before "~", e.g. "12~North" sends "12".
                        stringMap.put("ward",spinWard.getSelectedItem().toString().split("~")[0]);
                        // The spinner position indexes the model list, which was filled in the
                        // same order as the spinner's labels.
                        stringMap.put("source_type",waterSrcModelClassArrayList.get(spinSrcType.getSelectedItemPosition()).getId());
                        // The condition is sent as the spinner position itself, e.g. "3" for the
                        // status that shows the reason section.
                        stringMap.put("water_source_condition",String.valueOf(spinSrcStatus.getSelectedItemPosition()));
                        // When the reason section is hidden the spinner was reset to 0, so the
                        // local entry's id "0" is sent.
                        stringMap.put("damaged_reason",waterSrcReasonModelArrayList.get(spinSrcReason.getSelectedItemPosition()).getId());
                        stringMap.put("damaged_reason_other_desc",edtOtherReason.getText().toString().trim());
                        stringMap.put("lat",String.valueOf(latitude));
                        stringMap.put("lng",String.valueOf(longitude));
                        stringMap.put("json",jsonArray.toString());
                        stringMap.put("google_address",address);

                        return stringMap;
                    }
                };

                // One queue is shared by all requests of this screen.
                RequestQueue requestQueue = getRequestQueue();
                requestQueue.add(stringRequest);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            Toast.makeText(this, "No, Internet connection available", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Request code that onActivityResult matches to recognize the camera result.
     */
    private final static int IMAGE_RESULT = 1;


    private void cameraIntent() {

        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the "data"
        // extra, which is what onActivityResult reads.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, IMAGE_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == IMAGE_RESULT) {
            // If the capture returns no bitmap, nothing is drawn and the empty placeholder entry
            // is dropped.
            if (data != null && data.hasExtra("data")) {
                // drawText watermarks this thumbnail, stores it in the waiting placeholder and
                // attaches the pending row.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                drawText(bitmap);
                imageViewCapture.requestFocus();

            } else {
                imageStringArrayListNew.remove(imageStringArrayListNew.size() - 1);
            }
        }
    }

    /**
     * Stamps the current time and address on the photo, encodes it as a Base64 JPEG and stores it
     * at index imageLength, then attaches view1 and updates the capture button. It relies on a
     * capture click having appended that placeholder and inflated view1 first.
     */
    public void drawText(Bitmap image) {
        String watermarkText = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()) + " \n " + address;
        TextPaint paintText = new TextPaint(Paint.SUBPIXEL_TEXT_FLAG);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setStrokeWidth(1);
        paintText.setColor(Color.YELLOW);
        // Size in pixels on the bitmap, which is small when the photo is the camera thumbnail.
        paintText.setTextSize(10);
        // Wraps the timestamp and address lines to the image width, with line spacing multiplier 1
        // and 1 px extra.
        StaticLayout textLayout = new StaticLayout(watermarkText, paintText, image.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1, 1, false);

        // Canvas needs a mutable bitmap, so drawing happens on a mutable ARGB_8888 copy and the
        // received bitmap is not drawn on.
        Bitmap bmOverlay = Bitmap.createBitmap(image).copy(Bitmap.Config.ARGB_8888, true);
        //Add taken image to canvas
        Canvas canvas = new Canvas(bmOverlay);

        canvas.save();
        // Moves the text origin 60 px above the bottom, e.g. on a 120 px tall image the text
        // starts at y = 60; restore undoes the shift.
        canvas.translate(0, canvas.getHeight() - 60);
        textLayout.draw(canvas);
        canvas.restore();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting; Base64.DEFAULT also inserts line breaks into
        // the encoded string.
        bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imagebytes = byteArrayOutputStream.toByteArray();
        base64ImageToSend = Base64.encodeToString(imagebytes, Base64.DEFAULT);
        lnrForAddCamera.addView(view1);
        imageViewRemarkMultiple.setImageBitmap(bmOverlay);
        // Replaces the placeholder from the capture click, e.g. with two photos already taken the
        // list holds three entries, index 2 is filled and imageLength becomes 3.
        imageStringArrayListNew.set(imageLength, new ImageString(base64ImageToSend));
        imageLength++;

        // The capture button hides when the fourth photo is stored.
        if (imageLength < 4) {
            imageViewCapture.setVisibility(View.VISIBLE);
        } else {
            imageViewCapture.setVisibility(View.GONE);
        }
    }


    /**
     * Called on every resume and on each refresh tap; it spins the icon and starts
     * ServiceToGetJustLatLng.
     */
    public void rotateImage() {
        imgRefreshLocation.startAnimation(animation);
        startService(new Intent(this, ServiceToGetJustLatLng.class));
    }


    /**
     * Created on first use and shared by both requests of this screen; onDestroy stops it.
     */
    private RequestQueue volleyQueue;

    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            // Uses the application context, so the queue does not hold on to the activity itself.
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(broadcastReceiverForGoogleAPILocation);
        } catch (Exception e) {
        }
        try {
            unregisterReceiver(broadcastReceiverForGettingAddress);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers and repeats the unregister calls, whose failures are
        // ignored since onPause normally removed the receivers already.
        super.onDestroy();
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        try {
            if (broadcastReceiverForGettingAddress != null) {
                unregisterReceiver(broadcastReceiverForGettingAddress);
            }
        } catch (Exception e) {
        }
        try {
            if (broadcastReceiverForGoogleAPILocation != null) {
                unregisterReceiver(broadcastReceiverForGoogleAPILocation);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles "city_name" broadcasts: the "cityName" extra becomes the address used in watermarks
     * and on submit, and is shown in txtAddress.
     */
    BroadcastReceiver broadcastReceiverForGettingAddress = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            address = intent.getStringExtra("cityName");
            txtAddress.setText("Current Location : " + intent.getStringExtra("cityName"));

        }
    };

    /**
     * Handles "Update_Location_API" broadcasts: a latitude of exactly 0 is treated as no fix and
     * ignored, otherwise both coordinates are replaced and a city-name lookup starts through
     * GeocoderHelper.
     */
    BroadcastReceiver broadcastReceiverForGoogleAPILocation = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getDoubleExtra("lat", 0d) != 0d) {
                latitude  = intent.getDoubleExtra("lat", 0d);
                longitude = intent.getDoubleExtra("lng", 0d);
                GeocoderHelper geocoderHelper = new GeocoderHelper();
                geocoderHelper.fetchCityName(WaterHarvesting.this, intent.getDoubleExtra("lat", 0d), intent.getDoubleExtra("lng", 0d));
            }
        }
    };


    /**
     * Row position computed by the delete handler; it is a field because the anonymous listener
     * assigns it.
     */
    int index;


    @Override
    protected void onResume() {
        super.onResume();

        try {
            if(latitude != 0.0){

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restarts the location service on each resume before the receivers are registered.
        rotateImage();

        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 on, RECEIVER_NOT_EXPORTED is passed, so broadcasts from other apps are
            // not delivered to these receivers.
            registerReceiver(broadcastReceiverForGoogleAPILocation, new IntentFilter("Update_Location_API"), RECEIVER_NOT_EXPORTED);
            registerReceiver(broadcastReceiverForGettingAddress, new IntentFilter("city_name"), RECEIVER_NOT_EXPORTED);
        } else {
        registerReceiver(broadcastReceiverForGoogleAPILocation,
                new IntentFilter("Update_Location_API"));
        registerReceiver(broadcastReceiverForGettingAddress,
                new IntentFilter("city_name"));
        }

    }


    /**
     * Fetches source types and damage reasons in one POST and fills both spinners when the status
     * is "true"; a false status, parse error or network error leaves them without adapters, which
     * submit reports as not loaded. It appends to both model lists, so they match the spinner
     * positions only while they start empty, as on the single call from onCreate.
     */
    private void gettingSrcType() {

        if(new CheckNet(this).isConnectingToInternet()){
            try {

                final ProgressDialog loading = ProgressDialog.show(this, "", "Please Wait", false, false);
                ProgressBar progressBar;
                progressBar = loading.findViewById(android.R.id.progress);
                progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#16c9f6"), PorterDuff.Mode.SRC_IN);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUrl.getWaterSrcType,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String Response) {
                                loading.dismiss();
                                Log.e("Ress", Response);
                                try {
                                    JSONObject jsonObject = new JSONObject(Response);

                                    if(jsonObject.getString("status").equals("true")){

                                        JSONArray jsonArray = jsonObject.getJSONArray("src_type_name");
                                        // Labels and models are built in one loop, so srcArr[i]
                                        // and list entry i always describe the same source type.
                                        String[] srcArr = new String[jsonArray.length()];

                                        for(int i = 0;i<jsonArray.length();i++){
                                            JSONObject josnobject = jsonArray.getJSONObject(i);
                                            WaterSrcModelClass wsmc = new WaterSrcModelClass(
                                                    josnobject.getString("id"),
                                                    josnobject.getString("src_type")
                                            );

                                            srcArr[i] = josnobject.getString("src_type");
                                            waterSrcModelClassArrayList.add(wsmc);
                                        }

                                        ArrayAdapter<String> strings = new ArrayAdapter<String>(WaterHarvesting.this, android.R.layout.simple_spinner_dropdown_item,
                                                srcArr);
                                        spinSrcType.setAdapter(strings);

                                        JSONArray jsonArray1 = jsonObject.getJSONArray("src_type_reason");

                                        // The local "Select Reason" entry with id "0" goes first
                                        // and shifts every server reason down one position, which
                                        // the listeners and validation positions rely on.
                                        WaterSrcReasonModel waterSrcReasonModel = new WaterSrcReasonModel(
                                                "0","Select Reason"
                                        );

                                        waterSrcReasonModelArrayList.add(waterSrcReasonModel);

                                        for(int i = 0;i<jsonArray1.length();i++){
                                            JSONObject josnobject = jsonArray1.getJSONObject(i);
                                            WaterSrcReasonModel wsmc = new WaterSrcReasonModel(
                                                    josnobject.getString("id"),
                                                    josnobject.getString("reason_text")
                                            );
                                            waterSrcReasonModelArrayList.add(wsmc);
                                        }

                                        // Labels are taken from the model list after the local
                                        // entry was added, keeping labels and models at the same
                                        // positions.
                                        String[] srcArr1 = new String[waterSrcReasonModelArrayList.size()];

                                        for(int i = 0;i<waterSrcReasonModelArrayList.size();i++){

                                            srcArr1[i] = waterSrcReasonModelArrayList.get(i).getReason();
                                        }

                                        ArrayAdapter<String> strings3 = new ArrayAdapter<String>(WaterHarvesting.this, android.R.layout.simple_spinner_dropdown_item,
                                                srcArr1);
                                        spinSrcReason.setAdapter(strings3);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Only dismisses the dialog; no message is shown and both spinners stay
                        // without adapters.
                        loading.dismiss();
                    }
                });

                RequestQueue requestQueue = getRequestQueue();
                requestQueue.add(stringRequest);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }

    }
}
