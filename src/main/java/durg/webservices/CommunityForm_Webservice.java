/*
 * Submits a community hall booking as a multipart POST. The request carries the applicant details,
 * the chosen hall and its charges, the dmy field and a payment image. The user id is taken from
 * the UserData shared preferences. doInBackground sends the request, reads the body into response,
 * and parses status, message and regid. onPostExecute then either opens MessageShow with the regid
 * and key "cmh" and finishes the caller, or shows an alert. The context must be an Activity
 * because onPostExecute casts it to call finish.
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

import com.bravator.MessageShow;

import durg.data.HttpUrl;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/** Posts the community hall booking with its payment photo; on success opens MessageShow with the regid. */
public class CommunityForm_Webservice extends AsyncTask<Void, Void, Void> {

	String status, msg, response, regid;
	ProgressDialog pDialog;
	InputStream is;
	Context contxt;
	private String Name, Contact, Address, Reason, HallName, Dmy;
	/**
	 * Both charges are sent as decimal text; for example, 1500 becomes the part value "1500".
	 */
	private int HallCharges, DayCharges;
	private File file;

	public CommunityForm_Webservice(Context contxt, String Name, String Contact, String Address,
			String Reason, String HallName, int HallCharges, int DayCharges, File file, String Dmy) {
		this.contxt = contxt;
		this.Name = Name;
		this.Contact = Contact;
		this.Address = Address;
		this.Reason = Reason;
		this.HallName = HallName;
		this.HallCharges = HallCharges;
		this.DayCharges = DayCharges;
		this.file = file;
		this.Dmy = Dmy;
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

		// Declared outside the try so the finally block further down can shut down its connection
		// manager after the body has been read.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			SharedPreferences share = contxt.getSharedPreferences("UserData",
					Context.MODE_PRIVATE);
			// When no user id is saved, an empty string is read and still sent as userid.
			String id = share.getString("user_id", "");
			MultipartEntity multipartEntity = new MultipartEntity();

			multipartEntity.addPart("userid", new StringBody(id));
			// Free-text fields are given an explicit UTF-8 charset so non-ASCII input such as
			// Hindi keeps its characters. userid, Contact and the two charges use StringBody's
			// default charset.
			multipartEntity.addPart("Name", new StringBody(Name, Charset.forName("UTF-8")));
			multipartEntity.addPart("Contact", new StringBody(Contact));
			multipartEntity.addPart("Address", new StringBody(Address, Charset.forName("UTF-8")));
			multipartEntity.addPart("Reason", new StringBody(Reason, Charset.forName("UTF-8")));
			multipartEntity.addPart("HallName", new StringBody(HallName, Charset.forName("UTF-8")));
			multipartEntity.addPart("HallCharges", new StringBody("" + HallCharges));
			multipartEntity.addPart("DayCharges", new StringBody("" + DayCharges));
			multipartEntity.addPart("dmy", new StringBody(Dmy, Charset.forName("UTF-8")));
			// The payment file is sent under imagepath_pay and labelled image/jpeg, whatever its
			// contents.
			multipartEntity.addPart("imagepath_pay", new FileBody(file, "image/jpeg"));

			HttpPost httpPost = new HttpPost(HttpUrl.commHall_form);
			httpPost.setEntity(multipartEntity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();

			// Only the HTTP status code is logged. A body returned with a non-200 code is still
			// read and parsed like any other reply.
			Log.e("Status Code <><><<><><>",
					"cod = " + httpResponse.getStatusLine().getStatusCode());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			// The stream is closed right after reading. The finally block also closes it, which
			// covers the case where reading throws part way.
			is.close();
			response = sb.toString();
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
			// Set to null on any read failure, including the null stream left by a failed request,
			// so onPostExecute shows the network alert.
			response = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Releases the client's connections once the body has been consumed, whether or not
			// the read succeeded.
			httpClient.getConnectionManager().shutdown();
		}

		try {
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
				// regid is read only when status is "true", and MessageShow later receives it
				// together with key "cmh".
				if (status.equals("true")) {
					regid = jObj.getString("regid");
				}
			}
		} catch (Exception e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void file_url) {

		super.onPostExecute(file_url);
		pDialog.dismiss();

		if (response != null) {

			// On success the confirmation screen is started, and the form activity is finished so
			// it leaves the back stack.
			if ("true".equals(status)) {
				Intent intent = new Intent(contxt, MessageShow.class);
				intent.putExtra("regid", regid);
				intent.putExtra("key", "cmh");
				contxt.startActivity(intent);

				((Activity) contxt).finish();

			} else {
				new AlertDialog.Builder(contxt)
						.setTitle("Message")
						.setMessage(msg)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}

								}).create().show();
			}

		} else {

			new AlertDialog.Builder(contxt)
					.setTitle("Message")
					.setMessage("Your network is slow. Please come to network area.")
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}

							}).create().show();
		}
	}
}
