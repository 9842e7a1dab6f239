/*
 * Sends an administrator's update for one beneficiary registration as a multipart POST, optionally
 * with a JPEG image, and reports the server's answer. onPreExecute shows a non-cancellable
 * progress dialog. doInBackground uploads the form and keeps the reply's status and message in
 * fields. onPostExecute closes the dialog and picks the outcome: on status "true" it starts
 * LoginRole_Webservices with the username and password saved in the UserData preferences and
 * toasts the message, any other status shows the message in an alert, and an unreadable reply
 * shows a slow-network alert.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import durg.data.HistoryBean;
import durg.data.HttpUrl;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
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

	/**
	 * The constructor fills the request fields, doInBackground reads them, and status, msg and
	 * response pass the result on to onPostExecute.
	 */
	public class BenifitsAdminUpdateDetail_Webservice extends
			AsyncTask<Void, Void, Void> {
		InputStream is;
		String status, msg, response;
		ProgressDialog pDialog;
		ArrayList<HistoryBean> list = new ArrayList<HistoryBean>();
		Context contxt;
		private String fees;
		String regid;
		String updatestatus, remarks,role;
		String get_status;
		FileBody filebody;
		private String phaseBenifit;
		private String approvedBy;
		File file;
		private String txtDate;
		private String payment;
		/**
		 * Only stores the values; the upload starts when execute() is called.
		 */
		public BenifitsAdminUpdateDetail_Webservice(
				Context contxt, String regid, String updatestatus, String remarks,
				String phaseBenifit,File file,
			
				String approvedBy, String txtDate,  String payment ,String role) {
			this.contxt = contxt;
			this.regid = regid;
			this.updatestatus = updatestatus;
			this.phaseBenifit 	=phaseBenifit;
			this.remarks = remarks;
			this.approvedBy=approvedBy;
			this.file=file;
			this.txtDate=txtDate;
			this.payment=payment;
			this.role=role;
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
				MultipartEntity entity = new MultipartEntity();

				// Form names differ from some parameter names: updatestatus is sent as status and
				// remarks as adminremark.
				entity.addPart("regid", new StringBody(regid));
				entity.addPart("status", new StringBody(updatestatus));
				entity.addPart("adminremark", new StringBody(remarks));
				entity.addPart("phaseBenifit", new StringBody(phaseBenifit));
				entity.addPart("approvedBy", new StringBody(approvedBy));
				entity.addPart("txtDate", new StringBody(txtDate));
				entity.addPart("payment", new StringBody(payment));
				entity.addPart("role", new StringBody(role));
				// The image part is added only when a file was given, so an update without a photo
				// sends the text fields alone.
				if(file!=null){
				 entity.addPart("imagepath", new FileBody(file, "image/jpeg"));
				 Log.v("BAUDetail---->multipart", "file!=null");
			 	}

				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(HttpUrl.benifits_admin_update);
				httpPost.setEntity(entity);
				Log.v("multipart", "multipart  ssss"+entity);	
				HttpResponse httpResponse = httpClient.execute(httpPost);
				
				HttpEntity httpEntity = httpResponse.getEntity();
				is = httpEntity.getContent();

				// The HTTP status code is only logged; the body is read and parsed the same way
				// whatever the code.
				Log.e("Status Code <><><<><><>",
						"cod = " + httpResponse.getStatusLine().getStatusCode());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// When the POST failed, is is null and the reader throws; the catch sets response to
			// null, which onPostExecute reports as a slow network.
			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is, "UTF-8"), 8);
				StringBuilder sb = new StringBuilder();

				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				is.close();
				response = sb.toString();
			} catch (Exception e) {
				Log.e("Buffer Error", "Error converting result " + e.toString());
				response = null;
			} finally {
				try {
					if (is != null)
						is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			try {
				if (response != null) {
					JSONObject jObj = new JSONObject(response);
					// Only status and msg are taken from a successful reply; they alone drive
					// onPostExecute.
					status = jObj.getString("status");
					msg = jObj.getString("message");
					if (status.equals("true")) {

						
						
					}
				}
			} catch (Exception e) {
				// If parsing fails before status is read, status stays null and onPostExecute
				// takes the alert branch showing msg.
				Log.e("JSON Parser", "Error parsing data " + e.toString());
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pDialog.dismiss();

			if (response != null) {
				if ("true".equals(status)) {
					// The saved credentials default to empty strings when none are stored; the
					// login task runs on its own, and the toast appears at once without waiting
					// for it.
					SharedPreferences prefs = contxt.getSharedPreferences(
							"UserData", Context.MODE_PRIVATE);
					String username = prefs.getString("username", "");
					String pass = prefs.getString("password", "");

					LoginRole_Webservices loginRole_Webservice = new LoginRole_Webservices(
							contxt, username, pass);
					loginRole_Webservice.execute();

					Toast.makeText(contxt, msg, Toast.LENGTH_SHORT).show();

				} else {
					AlertDialog.Builder databuilder = new AlertDialog.Builder(
							contxt);
					databuilder.setTitle("Message").setMessage(msg)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
					AlertDialog alert = databuilder.create();
					alert.show();
				}
			} else {

				// Shown whenever no reply text was read, whatever the cause.
				AlertDialog.Builder databuilder = new AlertDialog.Builder(
						contxt);
				databuilder
						.setTitle("Message")
						.setMessage(
								"Your network is slow. Please come to network area.")
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
				AlertDialog alert = databuilder.create();
				alert.show();
			}
		}
	}
