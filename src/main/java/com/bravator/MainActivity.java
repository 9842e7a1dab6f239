/*
 * Shows a swipeable list of officer contacts fetched by RetriveOfficersList_Webservice. onCreate
 * wires the swipe callbacks, configures the SwipeListView and starts the request, which returns
 * its rows through DataListner.onSuccess to build an ItemAdapter. A swipe that starts with action
 * 1 opens the messaging app for the row's number, and a row that finishes opening starts a phone
 * call and closes this screen.
 */
package com.bravator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import durg.functionality.BaseSwipeListViewListener;
import durg.functionality.SwipeListView;
import durg.webservices.RetriveOfficersList_Webservice;

import java.util.List;

public class MainActivity extends Activity {


	public List<ItemRow> itemData;
	public List<ItemRow> itemDataLocal;
	ListView lv1;
	SwipeListView swipelistview;
	ItemAdapter adapter;
	Context context;
	String nm,mbl,desig;
	LinearLayout linlaHeaderProgress;
	String nm1,nm2,nm3;
	ProgressDialog PD;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		swipelistview = (SwipeListView) findViewById(R.id.example_swipe_lv_list);

		context = this;
		swipelistview.setSwipeListViewListener(new BaseSwipeListViewListener() {
			@Override
			public void onOpened(int position, boolean toRight) {
				// The row's number is shown in a toast and dialled as tel: followed by 91 and the
				// number.
				ItemRow dataRow = (ItemRow) swipelistview.getItemAtPosition(position);
				Toast.makeText(getApplicationContext(), dataRow.getItemNumber(), Toast.LENGTH_LONG).show();
				Intent johncall = new Intent(Intent.ACTION_CALL);
				johncall.setData(Uri.parse("tel:91"+dataRow.getItemNumber() ));
				try {
					startActivity(johncall);
					// The activity finishes only if startActivity returns normally. If no app
					// handles the call, a toast is shown and the list stays open.
					finish();
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(getApplicationContext(),"Call failed, please try again later.", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onStartOpen(int position, int action, boolean right) {
				Log.d("swipe", String.format("onStartOpen %d - action %d", position, action));
				ItemRow dataRow = (ItemRow) swipelistview.getItemAtPosition(position);
				// Only action 1 opens the messaging app, with 91 put before the row's number as
				// the address; any other action is only logged.
				if(action==1){
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setType("vnd.android-dir/mms-sms" );
				i.putExtra("address", "91"+dataRow.itemNumber);
				startActivity(i);
				}
			}

			@Override
			public void onStartClose(int position, boolean right) {
				Log.d("swipe", String.format("onStartClose %d", position));
			}

			@Override
			public void onClickFrontView(int position) {
				Log.d("swipe", String.format("onClickFrontView %d", position));
			}

			@Override
			public void onClickBackView(int position) {
				Log.d("swipe", String.format("onClickBackView %d", position));
			}

			@Override
			public void onClosed(int position, boolean fromRight) {
			}

			@Override
			public void onListChanged() {
			}

			@Override
			public void onMove(int position, float x) {
			}

			@Override
			public void onDismiss(int[] reverseSortedPositions) {
			}
		});
		// The numeric swipe settings go to SwipeListView as given. The right offset is 80 dp
		// converted to this screen's pixels.
		swipelistview.setSwipeMode(1);
		swipelistview.setSwipeActionLeft(1);
		swipelistview.setSwipeActionRight(0);
		swipelistview.setOffsetLeft(convertDpToPixel(0f));
		swipelistview.setOffsetRight(convertDpToPixel(80f));
		swipelistview.setAnimationTime(500);
		swipelistview.setSwipeOpenOnLongPress(true);
		RetriveOfficersList_Webservice webservice = new RetriveOfficersList_Webservice(
				context, new DataListner());
		webservice.execute();
	}
	public class DataListner {
		/**
		 * Called by the web service with the fetched rows. The same list backs the adapter and is
		 * kept in itemDataLocal.
		 */
		public void onSuccess(List<ItemRow> data) {

			adapter = new ItemAdapter(context, R.layout.custom_row, data);
			swipelistview.setAdapter(adapter);
			itemDataLocal = data;
		}
	}
	public int convertDpToPixel(float dp) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// densityDpi divided by the 160 dpi baseline gives the scale; at 480 dpi, 80 dp becomes 80
		// × 3 = 240 pixels, truncated to int.
		float fpixels = metrics.densityDpi / 160f;
		float pixels = dp * fpixels;
		return (int) pixels;
	}
}
