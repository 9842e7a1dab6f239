/*
 * Sends an officer's update to a complaint as a multipart POST. The request holds the complaint
 * id, the new status and a UTF-8 remark, plus an after-photo only when a file is given. The
 * reply's status and message are parsed in the background. On success, onPostExecute shows the
 * message as a toast, reopens DepartmentCategoryData_List with role and open when open is set, and
 * finishes the current activity. Failures show either the server message or a network alert.
 */
package durg.webservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.bravator.DepartmentCategoryData_List;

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

// Officer update of a complaint (status, remark, optional after-photo) at update_complains.php; then reopens the list.
public class DepartmentUpdateDetail_Webservice extends AsyncTask<Void, Void, Void> {
	Context contxt;
	/**
	 * role and open are not sent to the server. They are only handed back to the list screen after
	 * a successful update.
	 */
	String complainid, updatestatus, remarks, role, open, response, status, msg;
	File file;
	ProgressDialog pDialog;
	InputStream is;

	public DepartmentUpdateDetail_Webservice(Context contxt, String complainid, String updatestatus, String remarks,
			File file, String role, String open) {
		this.contxt = contxt;
		this.complainid = complainid;
		this.updatestatus = updatestatus;
		this.remarks = remarks;
		this.file = file;
		this.role = role;
		this.open = open;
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
			// complainid and status use StringBody's default charset. Only the remark is marked as
			// UTF-8.
			entity.addPart("complainid", new StringBody(complainid));
			entity.addPart("status", new StringBody(updatestatus));
			entity.addPart("adminremark", new StringBody(remarks, Charset.forName("UTF-8")));
			// The photo is optional: a null file leaves out the afterimagepath part entirely.
			if (file != null) {
				entity.addPart("afterimagepath", new FileBody(file, "image/jpeg"));
			}
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(HttpUrl.update_complains);
			httpPost.setEntity(entity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			is = httpResponse.getEntity().getContent();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A null stream from a failed request throws inside this block, so response stays null and
		// the network alert is shown.
		try {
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
		// Only status and message are read from the reply.
		try {
			if (response != null) {
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
			}
		} catch (Exception e) {
			// A parse failure leaves response set, so onPostExecute shows the alert with whatever
			// msg held when parsing stopped.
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
				// The server's message is shown briefly before leaving the screen.
				Toast.makeText(contxt, msg, Toast.LENGTH_SHORT).show();
				// opened from the search (no list type), it goes back to the search, which stays open
				if (open != null) {
					// Starts a new list activity, carrying the role and open values this task was
					// given.
					Intent intent = new Intent(contxt, DepartmentCategoryData_List.class);
					intent.putExtra("role", role);
					intent.putExtra("open", open);
					contxt.startActivity(intent);
				}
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
