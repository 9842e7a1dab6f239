/*
 * Shows a tips screen ahead of the trade form: the proceed button opens TradeForm and finishes
 * this activity, and Back opens CategoryScreen and finishes instead of just closing.
 */
package com.bravator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.Calendar;

public class TradeFormTips extends Activity {

	Context context;
	private String weekDay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_form_tips);
		context = this;

		Calendar cal = Calendar.getInstance();
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		if (Calendar.MONDAY == dayOfWeek) {
			weekDay = "Monday";
		} else if (Calendar.TUESDAY == dayOfWeek) {
			weekDay = "Tuesday";
		} else if (Calendar.WEDNESDAY == dayOfWeek) {
			weekDay = "Wednesday";
		} else if (Calendar.THURSDAY == dayOfWeek) {
			weekDay = "Thursday";
		} else if (Calendar.FRIDAY == dayOfWeek) {
			weekDay = "Friday";
		} else if (Calendar.SATURDAY == dayOfWeek) {
			weekDay = "Saturday";
		} else if (Calendar.SUNDAY == dayOfWeek) {
			weekDay = "Sunday";
		}

		System.out.println("Current time => " + cal.getTime());

		findViewById(R.id.btnTradeProceed).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent i = new Intent(context,
								TradeForm.class);
						startActivity(i);
						// Finishing here keeps this tips screen from staying beneath TradeForm in
						// the back stack.
						finish();
					}
				});
	}

	@Override
	public void onBackPressed() {
		Log.v("OnbackPresed", "12-05");
		// super.onBackPressed is not called, so Back always leads to CategoryScreen regardless of
		// how this screen was reached.
		Intent i = new Intent(TradeFormTips.this, CategoryScreen.class);
		startActivity(i);
		finish();
	}
}
