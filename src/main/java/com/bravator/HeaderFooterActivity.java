package com.bravator;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ScrollView;

/**
 * Puts R.layout.content inside the header_footer frame by inflating it into the ScrollView.
 */
public class HeaderFooterActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, otherwise Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.header_footer);

		// Get the container you want to add the content to
		ScrollView scrollView = (ScrollView) findViewById(R.id.container);

		// Inflate the layout from XML
		LayoutInflater inflater = getLayoutInflater();
		inflater.inflate(R.layout.content, scrollView);
	}
}
