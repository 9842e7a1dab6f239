/*
 * Shows the hall rental tips screen; the proceed button opens CommunityHallRental without extras
 * and finishes this screen, and Back returns to CategoryScreen.
 */
package com.bravator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class CommunityHallRentalTips extends Activity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_hall_rental_tips);
        context = this;

        // Starting without extras leaves the rental screen's day count at 0, so its rent shows a
        // single day's charge.
        findViewById(R.id.btnProceed).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent communityRental = new Intent(context, CommunityHallRental.class);
                CommunityHallRentalTips.this.startActivity(communityRental);
                CommunityHallRentalTips.this.finish();

            }
        });
    }

    @Override
    public void onBackPressed() {

        Log.v("OnbackPresed", "12-05");
        Intent i = new Intent(CommunityHallRentalTips.this, CategoryScreen.class);
        startActivity(i);
        CommunityHallRentalTips.this.finish();

    }
}
