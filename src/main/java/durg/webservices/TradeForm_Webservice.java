/*
 * Uploads a trade form as a multipart HTTP POST and acts on the server's JSON reply on the UI
 * thread. onPreExecute shows a progress dialog that the user cannot cancel. doInBackground adds
 * the stored user id, the text fields and, when all eight files are present, eight JPEG parts,
 * then posts to HttpUrl.trade_form, reads the reply and parses status, message and regid into
 * fields. onPostExecute dismisses the dialog and either opens MessageShow and finishes the calling
 * activity, or shows an alert. The fields response, status, msg and regid carry results from the
 * background step to the UI step.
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

import durg.data.HistoryBean;
import durg.data.HttpUrl;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class TradeForm_Webservice extends AsyncTask<Void, Void, Void> {

	// Values For Json Parsing
	String status, msg, response, updatestatus, remarks, complainid;
	ProgressDialog pDialog;
	// Buffer for parsing data
	InputStream is;
	ArrayList<HistoryBean> list = new ArrayList<HistoryBean>();
	// Reference
	Context contxt;
	/**
	 * Sent unchanged as the key part. The success screen is always told key trd, whatever this
	 * value is.
	 */
	String key;// Multipart parameters
	private String Name ,Contact,Address,Father,Trade,tradeFee,Year,gumasta_no ,LType;
	
	FileBody filebody;
	private FileBody filebody1, filebody2, filebody3, filebody4, filebody5,
			filebody6, filebody7,filebody8;
	private File file1, file2, file3, file4, file5, file6, file7, file;


	private String regid;

	/**
	 * The file arguments follow the text fields, and Year, LType, gumasta_no and key come after
	 * the files rather than next to the other text. contxt must be an Activity, because
	 * onPostExecute casts it in order to finish it.
	 */
	public TradeForm_Webservice(Context contxt,String Name ,String Contact,String Address,
			String Father,String Trade,String tradeFee,File file1, File file2, File file3, File file4,
			File file5, File file6, File file7, File file,String Year,String LType,String gumasta_no ,String key) {

		this.contxt = contxt;
		this.Name=Name;
		this.Contact=Contact;
		this.Address=Address;
		this.Father=Father;
		this.Trade=Trade;
		this.tradeFee=tradeFee;
		this.file1 = file1;
		this.file2 = file2;
		this.file3 = file3;
		this.file4 = file4;
		this.file5 = file5;
		this.file6 = file6;
		this.file7 = file7;
		this.file=file;
		this.Year=Year;
		this.gumasta_no=gumasta_no;
		this.LType=LType;
		this.key=key;
		
		
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		// Showing progress dialog before sending http request
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait...");
		pDialog.setCancelable(false);
		pDialog.show();

	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
			// Reads the user id saved under UserData. If none is stored, an empty string is sent
			// as userid.
			SharedPreferences share = contxt.getSharedPreferences("UserData",
					Context.MODE_PRIVATE);
			String id = share.getString("user_id", "");
			// Multipart Entity
			MultipartEntity multipartEntity = new MultipartEntity();

			multipartEntity.addPart("userid", new StringBody(id));

			multipartEntity.addPart("Name", new StringBody(Name));
			multipartEntity.addPart("Contact", new StringBody(Contact));
			multipartEntity.addPart("Address", new StringBody(Address));
			multipartEntity.addPart("Father", new StringBody(Father));
			// Only Trade and LType are given an explicit UTF-8 charset. The other text parts use
			// StringBody's default charset.
			multipartEntity.addPart("Trade", new StringBody(Trade, Charset.forName("UTF-8")));
			multipartEntity.addPart("Year", new StringBody(Year));
			multipartEntity.addPart("LType", new StringBody(LType,Charset.forName("UTF-8")));
			multipartEntity.addPart("tradeFee", new StringBody(tradeFee));
			multipartEntity.addPart("gumasta_no", new StringBody(gumasta_no));
			multipartEntity.addPart("key", new StringBody(key));



			// Images are all or nothing: if any one of the eight files is null, no image part is
			// attached and only the text parts are posted.
			if (file1 != null && file2 != null && file3 != null && file4 != null
					&& file5 != null && file6 != null && file7 != null && file != null ) {

				filebody1 = new FileBody(file1, "image/jpeg");
				filebody2 = new FileBody(file2, "image/jpeg");
				filebody3 = new FileBody(file3, "image/jpeg");
				filebody4 = new FileBody(file4, "image/jpeg");
				filebody5 = new FileBody(file5, "image/jpeg");
				filebody6 = new FileBody(file6, "image/jpeg");
				filebody7 = new FileBody(file7, "image/jpeg");
				filebody8 = new FileBody(file, "image/jpeg");


				// Each image goes under its own part name, and the last file passed to the
				// constructor is sent as imagepath_pay.
				multipartEntity.addPart("imagepath_f", filebody1);
				multipartEntity.addPart("imagepath_b", filebody2);
				multipartEntity.addPart("imagepath_r", filebody3);
				multipartEntity.addPart("imagepath_l", filebody4);
				multipartEntity.addPart("imagepath_p", filebody5);
				multipartEntity.addPart("imagepath_t", filebody6);
				multipartEntity.addPart("imagepath_e", filebody7);
				multipartEntity.addPart("imagepath_pay", filebody8);

			}

			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(HttpUrl.trade_form);
			httpPost.setEntity(multipartEntity);
			Log.v("Multipart", "Params " + " ssss" + multipartEntity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();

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
			// The stream is closed here and again in finally, which is reached on every path.
			is.close();
			response = sb.toString();
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
			response = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// try parse the string to a JSON object
		try {
			// The reply is expected to be a JSON object with status and message, plus regid when
			// status is true. getString throws if a key is missing, and the catch below logs it,
			// leaving any later field unset.
			if (response != null) {
				JSONObject jObj = new JSONObject(response);

				status = jObj.getString("status");
				msg = jObj.getString("message");
				// getString returns a JSON boolean as text, so both true and "true" from the
				// server match here.
				if (status.equals("true")) 
				{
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

			// Comparing against the literal means a null status, for example after a reply that
			// was not valid JSON, goes to the alert branch instead of throwing.
			if ("true".equals(status)) {
				Intent intent=new Intent(contxt, MessageShow.class);
				intent.putExtra("regid",regid);
				intent.putExtra("key", "trd");
				// The form activity is finished right after MessageShow starts, so it is removed
				// from the back stack. This cast is why contxt must be an Activity.
				contxt.startActivity(intent);
				
				((Activity)contxt).finish();

			} else {
				// Shows the server's message. If the reply lacked message, msg is null and the
				// dialog has no text.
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

			// A null response covers every failure before parsing: a request that threw, a stream
			// that could not be read, or no stream at all.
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
