/*
 * Lets the user pick a water tank type and forwards the choice, with its charge, to
 * WaterTankApply. When online, onCreate starts two web service tasks and passes one of them a
 * WaterTankApplyTipsDataListner. That listener's onSuccess stores two "---"-separated strings: the
 * tank names and "name:charge" pairs. The Proceed button splits the names into a single-choice
 * dialog and, when one is picked, looks up the matching pair to get its charge. Back opens
 * CategoryScreen.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import durg.data.CheckNet;
import durg.webservices.WaterTankCalList_Webservice;
import durg.webservices.WaterTankFormList_Webservice;

public class WaterTankApplyTips extends Activity {
    Context context;
    WaterTankApplyTips wtaObj;
    CheckNet check_net;
    private String tank_type;
    private String waterCharges;
    private AlertDialog levelDialog;
    AlertDialog.Builder builder;
    private String TAG = "WaterTankApplyTips";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.water_tank_form_tips);
        context = this;
        wtaObj = this;
        check_net = new CheckNet(this);
        if (check_net.isConnectingToInternet()) {
            new WaterTankCalList_Webservice(this, "").execute();
            new WaterTankFormList_Webservice(this, new WaterTankApplyTipsDataListner()).execute();
        } else {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();

        }




        findViewById(R.id.btnProceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tank_type stays null until onSuccess runs, and it always stays null when
                // offline, so Proceed then only shows a toast.
                if (tank_type == null) {
                    Toast.makeText(context, "Data not loaded yet, please try again", Toast.LENGTH_LONG).show();
                    return;
                }
                final CharSequence[] items = tank_type.split("---");
                builder = new AlertDialog.Builder(WaterTankApplyTips.this);
                builder.setTitle("चुनाव करें !");
                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // invalid starts at 1 and drops to 0 at the first name match, so at most
                        // one WaterTankApply screen starts, even though the inner loop repeats the
                        // test once per piece of a pair. Example: names "A---B---Back" and charges
                        // "A:500---B:800". Choosing B skips "A:500", matches "B:800", and sends
                        // tank_type "B" with charges "800".
                        int invalid=1;
                        String[] list_charges = waterCharges.split("---");
                        for(String subList : list_charges){
                            String[] charges_id = subList.split(":");
                            for (int j=0; j<charges_id.length;j++){
                                if (invalid==1 && items[i].equals(charges_id[0])){
                                    invalid=0;//this is to avoid multiple selection Processing
                                    Log.d(TAG,"item at "+i+" is "+ items[i]+" equals subList -->" + charges_id[0] +" and charges --> " +charges_id[1]);
                                    Intent applyTankIntent = new Intent(context, WaterTankApply.class);
                                    applyTankIntent.putExtra("tank_type", items[i]);
                                    applyTankIntent.putExtra("charges",charges_id[1]);
                                    startActivity(applyTankIntent);
                                    finish();
                                }else if (items[i].equals("Back")) {

                                    levelDialog.dismiss();
                                }
                            }
                        }
                        // The dialog is dismissed after every pick, matched or not. A name with no
                        // matching pair leaves the user on this screen.
                        levelDialog.dismiss();
                    }
                });

                // levelDialog is kept in a field so the item listener above can dismiss it.
                levelDialog = builder.create();
                levelDialog.show();
            }
        });

    }
    @Override
    public void onBackPressed() {
        Log.v("OnbackPresed", "12-05");

        Intent categoryMenu = new Intent(WaterTankApplyTips.this, CategoryScreen.class);
        startActivity(categoryMenu);
        finish();

    }

    /**
     * onSuccess writes through wtaObj, which onCreate sets to this activity. It must run before
     * Proceed can open the dialog.
     */
    public class WaterTankApplyTipsDataListner {
        public void onSuccess(String tankType,String tankCharges)  {
            wtaObj.tank_type = tankType;
            wtaObj.waterCharges = tankCharges;
        }
    }
}
