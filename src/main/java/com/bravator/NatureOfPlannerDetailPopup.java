/*
 * Activity that shows the planner-nature popup layout with four text views. It looks them up after
 * setting the layout and attaches a click listener to each, but every listener body is empty, so
 * taps have no effect.
 */
package com.bravator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class NatureOfPlannerDetailPopup extends Activity {

	private TextView textViewPartnerShip, textViewMember, textViewDirector,
			textViewShareHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.natureofplanner_detail_popup);
		// Must run before the listeners are attached, because it assigns the four fields they are
		// set on.
		initialize();
		textViewPartnerShip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

			}
		});

		textViewMember.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

			}
		});

		textViewDirector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}

		});

		textViewShareHolder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

			}
		});
	}

	/**
	 * findViewById only finds these ids after setContentView has set the layout; otherwise the
	 * fields are null.
	 */
	public void initialize() {
		textViewPartnerShip = (TextView) findViewById(R.id.textViewPartnerShip);
		textViewMember = (TextView) findViewById(R.id.textViewMember);
		textViewDirector = (TextView) findViewById(R.id.textViewDirector);
		textViewShareHolder = (TextView) findViewById(R.id.textViewShareHolder);
	}

}
