/*
 * Shows counts of water-supply assets by status (working, under maintenance, not working) and by
 * type, for all wards or one chosen ward. onCreate binds the views, fills the ward spinner from
 * the comma-separated "ward" preference and calls gettingReport once. Each later spinner selection
 * sets wardNo and calls gettingReport again. gettingReport posts user_id and wardNo through
 * Volley, and its response listener writes the fifteen counts, three row totals and five column
 * totals into the TextViews. The requestQueue field is shared by every call, created on first use
 * and stopped in onDestroy.
 */
package com.bravator;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import durg.data.CheckNet;
import durg.data.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaterSystemReport extends AppCompatActivity {
    /**
     * w1 to w5 show the WORKING values for WTP, PUMPHOUSE, HANDPUMP, TUBEWELL and OVERHEADTANK in
     * that order, and wTotal shows their sum. The um and nw rows keep the same order for
     * UNDERMAINTANANCE and NOTWORKING.
     */
    TextView w1,w2,w3,w4,w5,wTotal;
    TextView um1,um2,um3,um4,um5,umTotal;
    TextView nw1,nw2,nw3,nw4,nw5,nwTotal;
    /**
     * Per-type totals across the three status groups. For example, wtpTotal is the WORKING,
     * NOTWORKING and UNDERMAINTANANCE WTP values added together.
     */
    TextView wtpTotal,phTotal,hpTotal,twTotal,ohtTotal;
    /**
     * wardNo is sent as the ward parameter, and an empty value stands for "All ward". ward holds
     * the raw comma-separated preference string the spinner is built from.
     */
    String wardNo="",ward="";
    Spinner spinWard;
    /**
     * Created by the first gettingReport call that reaches the network, reused afterwards, and
     * stopped in onDestroy.
     */
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_system_report);
        w1=(TextView)findViewById(R.id.w1);
        w2=(TextView)findViewById(R.id.w2);
        w3=(TextView)findViewById(R.id.w3);
        w4=(TextView)findViewById(R.id.w4);
        w5=(TextView)findViewById(R.id.w5);
        wTotal=(TextView)findViewById(R.id.wTotal);

        um1=(TextView)findViewById(R.id.um1);
        um2=(TextView)findViewById(R.id.um2);
        um3=(TextView)findViewById(R.id.um3);
        um4=(TextView)findViewById(R.id.um4);
        um5=(TextView)findViewById(R.id.um5);
        umTotal=(TextView)findViewById(R.id.umTotal);

        nw1=(TextView)findViewById(R.id.nw1);
        nw2=(TextView)findViewById(R.id.nw2);
        nw3=(TextView)findViewById(R.id.nw3);
        nw4=(TextView)findViewById(R.id.nw4);
        nw5=(TextView)findViewById(R.id.nw5);
        nwTotal=(TextView)findViewById(R.id.nwTotal);

        wtpTotal=(TextView)findViewById(R.id.wtpTotal);
        phTotal=(TextView)findViewById(R.id.phTotal);
        hpTotal=(TextView)findViewById(R.id.hpTotal);
        twTotal=(TextView)findViewById(R.id.twTotal);
        ohtTotal=(TextView)findViewById(R.id.ohtTotal);

        spinWard=(Spinner)findViewById(R.id.spinWard);

        // Each comma-separated piece becomes one spinner entry after "All ward". A missing or
        // empty preference splits into a single empty string, so the spinner then shows one blank
        // entry after "All ward".
        SharedPreferences preferences = getSharedPreferences("Ward", MODE_PRIVATE);
        ward = preferences.getString("ward", "");

        String[] word=ward.split(",");
        List<String> listUnitType = new ArrayList<>();
        listUnitType.add("All ward");
        for (int i = 0; i < word.length; i++) {
            listUnitType.add(word[i]);
        }

        ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, listUnitType);
        spinWard.setAdapter(dataAdapter);


        // The first load uses the initial empty wardNo, so it asks for all wards.
        gettingReport();

        spinWard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is "All ward", so wardNo is cleared. Any other entry sends the part
                // before the first "~", as the entry screen does.
                if(position==0){
                    wardNo="";
                    gettingReport();
                }else {
                    wardNo = spinWard.getSelectedItem().toString().split("~")[0];
                    gettingReport();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Requests the report for the current wardNo and fills the views from the reply. Without a
     * connection it only shows a toast and leaves the views as they are. The progress dialog is
     * created not cancelable, so it stays on screen until the response or error listener dismisses
     * it.
     */
    private void gettingReport() {
        if(new CheckNet(WaterSystemReport.this).isConnectingToInternet()){
            try{
        final SharedPreferences prefs = getSharedPreferences("UserData", MODE_PRIVATE);

        final ProgressDialog loading = ProgressDialog.show(WaterSystemReport.this, "", "Please Wait", false, false);
                ProgressBar progressBar = (ProgressBar)loading.findViewById(android.R.id.progress);
                // Tints the dialog's progress bar with a fixed colour through a colour filter.
                progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#16c9f6"), PorterDuff.Mode.SRC_IN);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUrl.my_water_souce_entered_detail,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before parsing, so it closes even when the
                        // parsing below throws.
                        loading.dismiss();
                        Log.e("Ress" ,response);
                        try {
                            JSONObject jsonO=new JSONObject(response);
                            // Any status other than "true" leaves every view unchanged. Only the
                            // first element of result is read.
                            if(jsonO.getString("status").equals("true")){
                                JSONArray jsonArray=jsonO.getJSONArray("result");

                                JSONObject jsonObjectRes=jsonArray.getJSONObject(0);

                                JSONObject jsonWorking=jsonObjectRes.getJSONObject("WORKING");

                                //working jsonObject
                                w1.setText(jsonWorking.getString("WTP"));
                                w2.setText(jsonWorking.getString("PUMPHOUSE"));
                                w3.setText(jsonWorking.getString("HANDPUMP"));
                                w4.setText(jsonWorking.getString("TUBEWELL"));
                                w5.setText(jsonWorking.getString("OVERHEADTANK"));

                                //working total
                                int wtp=Integer.valueOf(jsonWorking.getString("WTP"));
                                int ph=Integer.valueOf(jsonWorking.getString("PUMPHOUSE"));
                                int hp=Integer.valueOf(jsonWorking.getString("HANDPUMP"));
                                int tw=Integer.valueOf(jsonWorking.getString("TUBEWELL"));
                                int oht=Integer.valueOf(jsonWorking.getString("OVERHEADTANK"));
                                // Row total for working assets. For example, WTP 2, PUMPHOUSE 3,
                                // HANDPUMP 10, TUBEWELL 4 and OVERHEADTANK 1 give 20.
                                wTotal.setText(""+(wtp+ph+hp+tw+oht));


                                //undermaintanance jsonObject
                                JSONObject jsonUM=jsonObjectRes.getJSONObject("UNDERMAINTANANCE");

                                um1.setText(jsonUM.getString("WTP"));
                                um2.setText(jsonUM.getString("PUMPHOUSE"));
                                um3.setText(jsonUM.getString("HANDPUMP"));
                                um4.setText(jsonUM.getString("TUBEWELL"));
                                um5.setText(jsonUM.getString("OVERHEADTANK"));
                                //undermainatanance total
                                int umwtp=Integer.valueOf(jsonUM.getString("WTP"));
                                int umph=Integer.valueOf(jsonUM.getString("PUMPHOUSE"));
                                int umhp=Integer.valueOf(jsonUM.getString("HANDPUMP"));
                                int umtw=Integer.valueOf(jsonUM.getString("TUBEWELL"));
                                int umoht=Integer.valueOf(jsonUM.getString("OVERHEADTANK"));
                                umTotal.setText(""+(umwtp+umph+umhp+umtw+umoht));

                                JSONObject jsonNW=jsonObjectRes.getJSONObject("NOTWORKING");

                                nw1.setText(jsonNW.getString("WTP"));
                                nw2.setText(jsonNW.getString("PUMPHOUSE"));
                                nw3.setText(jsonNW.getString("HANDPUMP"));
                                nw4.setText(jsonNW.getString("TUBEWELL"));
                                nw5.setText(jsonNW.getString("OVERHEADTANK"));
                                //notworking total
                                int nwwtp=Integer.valueOf(jsonNW.getString("WTP"));
                                int nwph=Integer.valueOf(jsonNW.getString("PUMPHOUSE"));
                                int nwhp=Integer.valueOf(jsonNW.getString("HANDPUMP"));
                                int nwtw=Integer.valueOf(jsonNW.getString("TUBEWELL"));
                                int nwoht=Integer.valueOf(jsonNW.getString("OVERHEADTANK"));
                                nwTotal.setText(""+(nwwtp+nwph+nwhp+nwtw+nwoht));

                                // Column totals add the same type across the three groups. For
                                // example, WORKING WTP 2, NOTWORKING WTP 1 and UNDERMAINTANANCE
                                // WTP 0 give wtpTotal 3. These run only when all fifteen values
                                // have parsed.
                                wtpTotal.setText(""+(wtp+nwwtp+umwtp));
                                phTotal.setText(""+(ph+nwph+umph));
                                hpTotal.setText(""+(hp+nwhp+umhp));
                                twTotal.setText(""+(tw+nwtw+umtw));
                                ohtTotal.setText(""+(oht+nwoht+umoht));
                            }



                        }catch (Exception e){
                            // Missing keys, an empty result array and non-numeric counts all end
                            // here. The dialog is already closed and the views keep whatever was
                            // set before the failure.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request closes the dialog and shows a toast. The views keep
                        // their previous values.
                        loading.dismiss();
                        Toast.makeText(WaterSystemReport.this,"Could not load report, figures shown may be out of date",Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // user_id comes from the UserData preferences and is an empty string when nothing
                // is stored. ward is wardNo, which is empty for all wards.
                params.put("user_id", prefs.getString("adminuser_id", ""));
                params.put("ward", wardNo);
                return params;

            }
        };


            // One request queue is created on the first call and reused for the screen.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(WaterSystemReport.this);
            }
            requestQueue.add(stringRequest);
    }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // When offline, no dialog is shown and no request is made, so the previous figures
            // remain.
            Toast.makeText(WaterSystemReport.this,"No internet connection",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers so that requests still waiting are not sent
        // once the screen is gone. The null check covers a screen that only ever ran offline,
        // where no queue was created.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
