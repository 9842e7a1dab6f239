package com.bravator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The property tax tile's screen: the common header with the day and date, and the tile's title.
 */
public class PropertyTax extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_tax);
		Date now = new Date();
		((TextView) findViewById(R.id.day)).setText(new SimpleDateFormat("EEEE").format(now));
		((TextView) findViewById(R.id.mdate)).setText(new SimpleDateFormat("dd-MMM-yyyy hh:mm:a").format(now));
	}
}
