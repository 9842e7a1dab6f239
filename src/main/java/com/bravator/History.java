/*
 * Lists the user's past requests and opens a detail screen for the one tapped. onCreate starts
 * History_Webservice with a HistoryListner, passing the "aavedan" extra as the search value, or an
 * empty string when there are no extras. The service reports back through onSuccess with the
 * records or OnFailure with a message. onSuccess installs the adapter and a click handler that
 * sends registration records to TradePage_History according to their rKey and all other records to
 * DetailPage_History.
 */
package com.bravator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import durg.Adapter.HistoryAdapter;
import durg.data.CheckNet;
import durg.data.HistoryBean;
import durg.webservices.History_Webservice;

import java.util.List;

public class History extends Activity {
	ListView histroylist;
	HistoryAdapter adapter;
	TextView txt;
	private String searchby;
	CheckNet checknet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.histroy);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			searchby = extras.getString("aavedan");
			checknet = new CheckNet(History.this);
			// Without a connection no request is made and no message is shown, so the list stays
			// empty.
			if (checknet.isConnectingToInternet()) {
				new History_Webservice(History.this, searchby,
						new HistoryListner()).execute();
			}
		} else {

			checknet = new CheckNet(History.this);

			if (checknet.isConnectingToInternet()) {

				new History_Webservice(History.this, "", new HistoryListner())
						.execute();

			}
		}
		// The callbacks use histroylist and txt, so these must be assigned before the web service
		// delivers a result.
		histroylist = (ListView) findViewById(R.id.history_list);
		txt = (TextView) findViewById(R.id.no_complain);
	}
	 @Override
	 public void onBackPressed() {

	 Log.v("OnbackPresed", "12-05");
	  // Back always returns to CategoryScreen and finishes this activity.
	  Intent i = new Intent(History.this,CategoryScreen.class);
	 startActivity(i);
	 finish();
	 }

	/**
	 * Callback object handed to History_Webservice; its two methods fill the list or show a
	 * message in this activity.
	 */
	public class HistoryListner {
		public void onSuccess(final List<HistoryBean> alist) {
			adapter = new HistoryAdapter(History.this, alist);
			histroylist.setAdapter(adapter);
			adapter.notifyDataSetChanged();

			// The click handler closes over alist, so each position indexes the same list the
			// adapter shows.
			histroylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// A key of "regtrue" in any letter case marks a registration record, and its
					// rKey picks the branch. The three tests are separate ifs, but one rKey value
					// matches at most one of them, and an unmatched rKey opens nothing.
					if (alist.get(position).getKey()
							.equalsIgnoreCase("regtrue")) {

						String Key = alist.get(position).getrKey();
						if (Key.equals("trd")) {

							// Each registration type copies its own getters into the same extra
							// names (Reg_id, address, fee, Key, RegType, RegMobileno, RegName,
							// status, payImgPath, adminremark), so TradePage_History reads one set
							// of keys; only "trd" records also send RegFatherName and
							// RegTrade_type.
							Intent i = new Intent(History.this,
									TradePage_History.class);
							i.putExtra("Reg_id", alist.get(position).getReg_id());
							i.putExtra("address", alist.get(position)
									.getRegAddress());
							i.putExtra("fee", alist.get(position).getRegFee());
							i.putExtra("Key", Key);
							i.putExtra("RegName", alist.get(position).getRegName());
							i.putExtra("RegFatherName", alist.get(position)
									.getRegFatherName());
							i.putExtra("RegMobileno", alist.get(position)
									.getRegMobileno());
							i.putExtra("RegType", alist.get(position).getRegType());
							i.putExtra("RegTrade_type", alist.get(position)
									.getRegTrade_type());
							String status = alist.get(position).getRegstatus();
							i.putExtra("status", status);

							if (status.equals("Approved")
									|| status.equals("Form not completed")) {
								i.putExtra("payImgPath", alist.get(position)
										.getRegPayImagepath());

							} else {
								i.putExtra("payImgPath", alist.get(position)
										.getRegPayImagepath());

							}
							i.putExtra("adminremark", alist.get(position)
									.getAdmRemark());
							startActivity(i);
						}
						String Key1 = alist.get(position).getrKey();
						if (Key1.equals("cmh")) {

							Intent i = new Intent(History.this,
									TradePage_History.class);
							i.putExtra("Reg_id", alist.get(position).getCmhId());
							i.putExtra("address", alist.get(position)
									.getCmhAddress());
							i.putExtra("fee", alist.get(position).getCmhFee());
							i.putExtra("Key", Key1);
							i.putExtra("RegType", alist.get(position).getRegType());
							i.putExtra("RegMobileno", alist.get(position)
									.getCmhMobileno());
							i.putExtra("RegName", alist.get(position).getCmhName());

							String status = alist.get(position).getCmhStatus();
							i.putExtra("status", status);

							if (status.equals("Approved")
									|| status.equals("Form not completed")) {
								i.putExtra("payImgPath", alist.get(position)
										.getCmhPayImage());

							} else {
								i.putExtra("payImgPath", alist.get(position)
										.getCmhPayImage());

							}
							i.putExtra("adminremark", alist.get(position)
									.getCmhRemark());
							startActivity(i);
						}
						String Key2 = alist.get(position).getrKey();
						if (Key2.equals("wt")) {

							Intent i = new Intent(History.this,
									TradePage_History.class);
							i.putExtra("fee", alist.get(position).getWtFee());
							i.putExtra("Reg_id", alist.get(position).getWtId());
							i.putExtra("Key", Key2);

							i.putExtra("address", alist.get(position)
									.getWtAddress());
							i.putExtra("RegType", alist.get(position).getRegType());
							i.putExtra("RegMobileno", alist.get(position)
									.getWtMobileno());
							i.putExtra("RegName", alist.get(position).getWtName());

							i.putExtra("payImgPath", alist.get(position)
									.getWtPayImage());

							i.putExtra("status", alist.get(position).getWtStatus());

							i.putExtra("adminremark", alist.get(position)
									.getWtRemark());
							startActivity(i);
						}

					} else {
						// Records without the registration key are complaints and go to
						// DetailPage_History with their before and after image URLs.
						Intent i = new Intent(History.this,
								DetailPage_History.class);
						i.putExtra("complain_id", alist.get(position)
								.getComplain_id());
						i.putExtra("address", alist.get(position).getAddress());
						i.putExtra("image", alist.get(position).getImageurl());
						i.putExtra("afterimage", alist.get(position)
								.getAfterimgurl());
						i.putExtra("status", alist.get(position).getStatus());
						i.putExtra("adminremark", alist.get(position)
								.getAdminremarks());
						startActivity(i);
					}

				}
			});
		}

		/**
		 * Hides the list and shows the service's message in its place.
		 */
		public void OnFailure(String erreor) {
			txt.setVisibility(View.VISIBLE);
			histroylist.setVisibility(View.GONE);
			txt.setText(erreor);

		}
	}

}
