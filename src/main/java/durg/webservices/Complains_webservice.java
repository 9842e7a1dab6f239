/*
 * Registers a complaint as a multipart POST. The request contains the user id from the UserData
 * preferences, the address, the section and subsection ids and name, the coordinates and a photo.
 * doInBackground sends the request, reads the reply and parses it into status, message and
 * complainid. onPostExecute then either opens ShowMessage with the address, subsection name and
 * complaint id and finishes the calling activity, or shows an alert. A progress dialog that cannot
 * be cancelled covers the whole exchange.
 */
package durg.webservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.ShowMessage;

import durg.data.HttpUrl;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

// Posts a citizen complaint with its photo to complains.php, then opens ShowMessage with the new complaint id.
public class Complains_webservice extends AsyncTask<Void, Void, Void> {
	Context contxt;
	/**
	 * complainid is filled from the reply. address and subsection_name are sent to the server and
	 * also passed as extras to ShowMessage.
	 */
	String address, subsection_id, subsection_name, complainid, response, status, msg;
	int section_id;
	/**
	 * The coordinates are sent through string concatenation; for example, 21.19 becomes "21.19" in
	 * the latitude part.
	 */
	double lat, lng;
	File file;
	ProgressDialog pDialog;
	InputStream is;

	public Complains_webservice(Context contxt, String address, String subsection_id, int section_id,
			double lat, double lng, File file, String subsection_name) {
		this.contxt = contxt;
		this.address = address;
		this.subsection_id = subsection_id;
		this.section_id = section_id;
		this.lat = lat;
		this.lng = lng;
		this.file = file;
		this.subsection_name = subsection_name;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait...");
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			SharedPreferences share = contxt.getSharedPreferences("UserData", Context.MODE_PRIVATE);
			MultipartEntity entity = new MultipartEntity();
			// When no user id is saved, an empty string is sent as userid.
			entity.addPart("userid", new StringBody(share.getString("user_id", "")));
			entity.addPart("address", new StringBody(address, Charset.forName("UTF-8")));
			// section_id is an int and subsection_id is a String, and both are sent as text.
			// Concatenation turns a null subsection_id into the text "null".
			entity.addPart("s_id", new StringBody("" + section_id));
			entity.addPart("ss_id", new StringBody("" + subsection_id));
			entity.addPart("ssname", new StringBody(subsection_name, Charset.forName("UTF-8")));
			entity.addPart("latitude", new StringBody("" + lat));
			entity.addPart("longitude", new StringBody("" + lng));
			entity.addPart("imagepath", new FileBody(file, "image/jpeg"));
			// Only IOException is caught. A failed request leaves is null, which the next block
			// turns into a logged read error and a null response.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(HttpUrl.complains);
			httpPost.setEntity(entity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			is = httpResponse.getEntity().getContent();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			// Reads the whole body into one string, with a newline after each line.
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
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
				if (status.equals("true")) {
					complainid = jObj.getString("complainid");
				}
			}
		} catch (Exception e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
			// A parse failure also sets response to null, so invalid JSON shows the slow-network
			// alert rather than a server message.
			response = null;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		pDialog.dismiss();
		if (response != null) {
			if ("true".equals(status)) {
				Intent intent = new Intent(contxt, ShowMessage.class);
				intent.putExtra("colony", address);
				intent.putExtra("subsection", subsection_name);
				intent.putExtra("complainid", complainid);
				// contxt must be an Activity, because it is cast so the complaint screen can be
				// finished after ShowMessage starts.
				contxt.startActivity(intent);
				((Activity) contxt).finish();
			} else {
				new AlertDialog.Builder(contxt).setTitle("Message").setMessage(msg)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
			}
		} else {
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
