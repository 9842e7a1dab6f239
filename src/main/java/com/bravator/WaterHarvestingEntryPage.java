/*
 * Displays the activity_water_harvesting_entry_page layout on creation, with no state, listeners
 * or other behavior.
 */
package com.bravator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class WaterHarvestingEntryPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_harvesting_entry_page);

    }
}
