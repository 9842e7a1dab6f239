/*
 * Posts an update for one registration as a multipart form with the fields regid, status,
 * adminremark and role, and picks the endpoint by whether an image file was given. With a file,
 * the JPEG is added as imagepath and the form goes to the fee-update URL; without one, it goes to
 * the plain update URL. doInBackground leaves the reply in response, status and msg, and
 * onPostExecute reads them on the UI thread after dismissing the progress dialog. On success, the
 * file case closes the calling activity, while the other case runs LoginRole_Webservices again
 * with the stored username and password.
 */
package durg.webservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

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

/** Officer status/remark update of a trade registration (trade_update.php), or the citizen's payment photo (trade_fee_update.php) when a file is given. */
public class TradeUpdateDetail_Webservice extends AsyncTask<Void, Void, Void> {
	InputStream is;
	String status, msg, response;
	ProgressDialog pDialog;
	Context contxt;
	/**
	 * updatestatus is sent as the "status" form field, while the field named status holds the
	 * server's reply instead.
	 */
	String regid, updatestatus, remarks, role;
	File file;

	public TradeUpdateDetail_Webservice(Context contxt, String regid, String updatestatus,
			String remarks, File file, String role) {
		this.contxt = contxt;
		this.regid = regid;
		this.updatestatus = updatestatus;
		this.remarks = remarks;
		this.file = file;
		this.role = role;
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

			// Only adminremark gets an explicit UTF-8 charset; the other text parts use
			// StringBody's default charset.
			entity.addPart("regid", new StringBody(regid));
			entity.addPart("status", new StringBody(updatestatus));
			entity.addPart("adminremark", new StringBody(remarks, Charset.forName("UTF-8")));
			entity.addPart("role", new StringBody(role));

			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost;
			// The file decides both the extra part and the URL, and onPostExecute checks it again
			// to pick the success action.
			if (file != null) {
				entity.addPart("imagepath", new FileBody(file, "image/jpeg"));
				httpPost = new HttpPost(HttpUrl.trade_fee_update);
			} else {
				httpPost = new HttpPost(HttpUrl.trade_update);
			}
			httpPost.setEntity(entity);
			HttpResponse httpResponse = httpClient.execute(httpPost);

			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();

			// The HTTP status code is only logged; a non-200 reply body is still read and parsed
			// below.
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
			// If the request failed, is is null and this throws. The catch then sets response to
			// null, which leads to the network alert.
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();

			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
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

		try {
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
			}
		} catch (Exception e) {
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
				Toast.makeText(contxt, msg, Toast.LENGTH_SHORT).show();
				// contxt must be an Activity on this path, because it is cast in order to finish
				// it; a plain Context would throw ClassCastException.
				if (file != null) {
					((Activity) contxt).finish();
				} else {
					// Reads the credentials saved under "UserData"; missing entries come back as
					// empty strings and are passed on as they are.
					SharedPreferences prefs = contxt.getSharedPreferences(
							"UserData", Context.MODE_PRIVATE);
					String username = prefs.getString("username", "");
					String pass = prefs.getString("password", "");

					new LoginRole_Webservices(contxt, username, pass).execute();
				}

			} else {
				AlertDialog.Builder databuilder = new AlertDialog.Builder(contxt);
				databuilder.setTitle("Message").setMessage(msg)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
				databuilder.create().show();
			}
		} else {
			AlertDialog.Builder databuilder = new AlertDialog.Builder(contxt);
			databuilder.setTitle("Message")
					.setMessage("Your network is slow. Please come to network area.")
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
			databuilder.create().show();
		}
	}
}
