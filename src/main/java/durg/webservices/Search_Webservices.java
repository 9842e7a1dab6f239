/*
 * Runs a complaint search for the signed-in user in the background and passes the matching
 * GetComplainRole_Bean rows to a SearchActivity listener. doInBackground sends the stored
 * adminuser_id from the "UserData" preferences together with the role, search text, search mode
 * and date range, then maps each entry of the reply's "response" array to a bean. onPostExecute
 * passes the list to onSuccess on a "true" status, passes the server message to OnFailure
 * otherwise, and shows the network alert when no body was read.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.SearchActivity;

import durg.data.GetComplainRole_Bean;
import durg.data.HttpUrl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

// Officer search of complaints at search.php by section, citizen mobile, date range or status.
public class Search_Webservices extends AsyncTask<Void, Void, Void> {
	Context contxt;
	/**
	 * The search fields are sent exactly as given. response, status and msg carry the outcome from
	 * the worker thread to onPostExecute.
	 */
	String role, str_search, searchby, to_date, from_date, response, status, msg;
	SearchActivity.DataListner listner;
	ProgressDialog pDialog;
	InputStream is;
	/**
	 * Delivered only after a "true" status; rows added before a parse failure are dropped.
	 */
	ArrayList<GetComplainRole_Bean> alist = new ArrayList<GetComplainRole_Bean>();

	/**
	 * to_date comes before from_date in the arguments, so callers must pass them in that order
	 * even though both travel under their own keys.
	 */
	public Search_Webservices(Context contxt, String role, String str_search, String searchby, String to_date,
			String from_date, SearchActivity.DataListner listner) {
		this.contxt = contxt;
		this.role = role;
		this.str_search = str_search;
		this.searchby = searchby;
		this.to_date = to_date;
		this.from_date = from_date;
		this.listner = listner;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Created when execute() runs and not cancelable, so it stays up until onPostExecute.
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait...");
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Read at request time. Without a stored adminuser_id, userid is sent as an empty
			// string.
			SharedPreferences sp = contxt.getSharedPreferences("UserData", Context.MODE_PRIVATE);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("userid", sp.getString("adminuser_id", "")));
			nameValuePairs.add(new BasicNameValuePair("role", role));
			nameValuePairs.add(new BasicNameValuePair("str_search", str_search));
			nameValuePairs.add(new BasicNameValuePair("searchby", searchby));
			nameValuePairs.add(new BasicNameValuePair("to_date", to_date));
			nameValuePairs.add(new BasicNameValuePair("from_date", from_date));
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(HttpUrl.search);
			// No charset argument is given, so the library's default encoding applies to the
			// search text and the other fields.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse httpresponse = httpclient.execute(httppost);
			is = httpresponse.getEntity().getContent();
		} catch (IOException e) {
			// Only logged; is stays null, so the read below fails and response remains null.
			e.printStackTrace();
		}
		try {
			// A null stream throws here and is caught below. Otherwise every line is rejoined with
			// "\n".
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			response = sb.toString();
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		try {
			if (response != null) {
				JSONObject jsonObj = new JSONObject(response);
				status = jsonObj.getString("status");
				msg = jsonObj.getString("message");
				// getString coerces a JSON boolean true to "true" too.
				if (status.equals("true")) {
					JSONArray jsonArray = jsonObj.getJSONArray("response");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jObj = jsonArray.getJSONObject(i);
						GetComplainRole_Bean data = new GetComplainRole_Bean();
						// Inside this branch status is always "true", so every row gets the key
						// "true".
						data.setKey(status);
						data.setComplain_id(jObj.getString("compid"));
						data.setDate(jObj.getString("date"));
						data.setCstatus(jObj.getString("cstatus"));
						data.setUsername(jObj.getString("username"));
						data.setSection_name(jObj.getString("sectionname"));
						data.setSsname(jObj.getString("ssname"));
						data.setAddress(jObj.getString("address"));
						data.setBeforeimage(jObj.getString("imagepath"));
						// afterimagepath and imagepath are both required; a row missing either
						// throws and fails the whole search.
						data.setAfterimage(jObj.getString("afterimagepath"));
						data.setLatitude(jObj.getString("latitude"));
						data.setLongitude(jObj.getString("longitude"));
						// The cellphone key fills the bean's mobileno field.
						data.setMobileno(jObj.getString("cellphone"));
						data.setDate_status(jObj.getString("date_status"));
						alist.add(data);
					}
				}
			}
		} catch (Exception e) {
			// A parse failure clears status, so onPostExecute calls OnFailure with msg instead of
			// delivering a partial list.
			status = null;
			Log.e("JSON Parser", "Error parsing data " + e.toString());
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		pDialog.dismiss();
		if (response != null) {
			// Null-safe check, since status is null after a parse failure.
			if ("true".equals(status)) {
				listner.onSuccess(alist);
			} else {
				listner.OnFailure(msg);
			}
		} else {
			// Reached only when no body was read at all.
			new AlertDialog.Builder(contxt).setTitle("Message")
					.setMessage("Your network is slow. Please come to network area.")
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
		}
	}
}
