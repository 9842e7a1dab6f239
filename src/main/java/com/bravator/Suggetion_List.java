/*
 * Shows suggestions fetched by GetSuggetion_Webservices. When the device is online, onCreate
 * starts the request and passes a SuggetionDataListner callback; its onSuccess binds the returned
 * beans to the list view through SuggetionDataAdapter. When offline no request is made and the
 * list stays empty.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import durg.Adapter.SuggetionDataAdapter;
import durg.data.CheckNet;
import durg.data.GetSuggetionBean;
import durg.webservices.GetSuggetion_Webservices;

import java.util.List;

public class Suggetion_List extends Activity {
	public String TAG = "DepartmentCategoryData_List";
	AlertDialog levelDialog;
	public int mdayOfMonth;

	ListView suggetion_list;

	String  adminusername;
	String password;
	SuggetionDataAdapter adapter;
	CheckNet check_net,checknet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggetion_datalist);
		check_net=new CheckNet(this);
		
		suggetion_list=(ListView)findViewById(R.id.suggetion_list);
		checknet = new CheckNet(Suggetion_List.this);
		
		// No message or retry when offline; the screen just shows an empty list.
		if (checknet.isConnectingToInternet()) 
        {
		
		new GetSuggetion_Webservices(Suggetion_List.this, new SuggetionDataListner()).execute();
		
        }

	}

	/**
	 * A plain callback object that the web-service task receives in its constructor. Each
	 * onSuccess call builds a new adapter, so a second result replaces the list instead of adding
	 * to it.
	 */
	public class SuggetionDataListner {

		public void onSuccess(List<GetSuggetionBean> catList) {
			
			adapter=new SuggetionDataAdapter(Suggetion_List.this, catList);
			suggetion_list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			
			suggetion_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
				}
			});
			
			
			
		}

		public void OnFailure(String message) {
			
		}

	}

}
