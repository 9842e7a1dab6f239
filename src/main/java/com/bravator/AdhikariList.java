/*
 * Fetches officer contact records from the server and shows them in a list. onCreate creates an
 * empty list and starts the getList task before it looks up the ListView. This is safe because the
 * task's onPostExecute is posted to the main thread and cannot run until onCreate returns. The
 * background step reads the whole reply into a string and parses it as JSON into AdhikariData
 * objects. It stores them in the outer list field, and onPostExecute wraps that field in an
 * AdhikariListAdapter.
 */
package com.bravator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import durg.Adapter.AdhikariListAdapter;
import durg.data.AdhikariData;
import durg.data.HttpUrl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class AdhikariList extends Activity{

	private ListView adhikariList;
	
	private AdhikariListAdapter adapter;
	private ArrayList<AdhikariData> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adhikari_list);
		
		
		list = new ArrayList<AdhikariData>();
		
		new getList().execute();
		
		
		adhikariList=(ListView)findViewById(R.id.adhikariList);
	}
	
	/**
	 * The task's return value is always null. Results reach the UI only through the outer list
	 * field, which doInBackground replaces and onPostExecute reads afterwards.
	 */
	private class getList extends AsyncTask<Void, Void, Void> 
	{

		private String designation;
		private	String	mobile_no;
		private String phone_no_resi;
		private String phone_no_off;
		private String	mobile_no2;
		private String	name;

		ProgressDialog dialog;
		InputStream is;
		String msg,status;
		String response;
		
		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(AdhikariList.this);
			dialog.setCancelable(false);
			dialog.setIndeterminate(false);
			dialog.setMessage("Loading Member Names...");
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			HttpClient hc=new DefaultHttpClient();
			try
			{
			    // The POST carries no body. The status code is only logged, and the body is read
			    // whatever that code is.
			    HttpPost post = new HttpPost(HttpUrl.getOfficerList);
			    HttpResponse res=hc.execute(post);
			
			    is=res.getEntity().getContent();
			    Log.e("Status Code <><><<><><>", "code = "+res.getStatusLine().getStatusCode());
			}
			 catch(UnsupportedEncodingException e)
			 {
				 e.printStackTrace();
			 }
			catch(ClientProtocolException cpe)
			{	
				cpe.printStackTrace();
			}
			catch(IOException ioe)
			{	
				ioe.printStackTrace();
			}
			// If the request above threw, is is still null, so building the reader throws. The
			// catch below then sets response to null, and the list ends up empty.
			try
			{
				 // The reply is decoded as UTF-8. The 8 is the reader's
				 // buffer size in characters.
				 BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
	             StringBuilder sb = new StringBuilder();
	                String line = null;
	                while ((line = reader.readLine()) != null) {
	                    // readLine strips line terminators, so a newline is added back after each
	                    // line.
	                    sb.append(line + "\n");
	                }
	                is.close();
	                response = sb.toString();
			}
			 catch (Exception e)
		        {
		            Log.e("Buffer Error", "Error converting result " + e.toString());
		            response = null;
		        }
			finally
			{
				// The finally block runs whether reading succeeded or not. It closes the stream if
				// one was opened and then shuts down the client's connection manager.
				if (is != null)
				{
					try
					{
						is.close();
					}
					catch (IOException ce)
					{
						Log.e("Buffer Error", "Error closing stream " + ce.toString());
					}
				}
				hc.getConnectionManager().shutdown();
			}
		        // try to parse the string to a JSON object
		        list = new ArrayList<AdhikariData>();
		        try {
		            if (response != null) 
                       {
		            	JSONObject jObj = new JSONObject(response);
		 	            status =jObj.getString("status");
	                    msg=jObj.getString("message");
		    			// Entries are read only when the status string is exactly "true".
		    			// getString throws if any of the six keys is missing from an element, and
		    			// the catch below then ends the loop. Elements parsed before the bad one
		    			// stay in the list; for example, a failure at index 3 keeps entries 0 to
		    			// 2.
		    			if(status.equals("true"))
                        {
							JSONArray jArray = jObj.getJSONArray("response");
							for (int i = 0; i< jArray.length(); i++) 
                           {
			                  JSONObject obj = jArray.getJSONObject(i);
			                  AdhikariData addapterData=new AdhikariData();
			                  
			                  addapterData.setName(obj.getString("name"));
			                  addapterData.setMobileNumber1(obj.getString("mobile_no"));
			                  addapterData.setDesignation(obj.getString("designation"));
			                  addapterData.setMobileNumber2(obj.getString("mobile_no2"));
			                  addapterData.setPhoneRes(obj.getString("phone_no_resi"));
			                  addapterData.setPhoneOff(obj.getString("phone_no_off"));
			                  
			                  list.add(addapterData); 
                           }	
                        }
                    }
		        }
                    catch (Exception e)
                  {
			            Log.e("JSON Parser", "Error parsing data " + e.toString());
                  }

			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			dialog.cancel();  	
			{
				
				// The adapter is built from whatever doInBackground left in list, including an
				// empty list on any failure.
				adapter=new AdhikariListAdapter(AdhikariList.this, list);
				
				Log.e("list", ":" + list);
				adhikariList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		}
		
	}
	
	
}
