package com.bravator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the place of a complaint given by the "lat" and "lng" extras (no map service can be had here).
 */
public class MapActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView place = new TextView(this);
		place.setText("Latitude: " + getIntent().getStringExtra("lat") + "\nLongitude: " + getIntent().getStringExtra("lng"));
		setContentView(place);
	}
}
