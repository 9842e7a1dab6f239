/*
 * Fetches the sub-section list in the background, sorts each entry into one of four lists by its
 * s_id, and publishes the lists on the UI thread through DurgApplication's static setters. The
 * lists are created only for a "true" status and published only then, so the setters are not
 * called after a failed or non-true reply. No listener is told the outcome; apart from the network
 * alert, callers see only what reaches DurgApplication.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.DurgApplication;

import durg.data.HttpUrl;
import durg.data.SectionBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

// Loads the complaint sub-sections from getsubsection.php into DurgApplication's four section lists.
public class Subsection_Webservice extends AsyncTask<Void, Void, Void> {
	Context contxt;
	/**
	 * msg is parsed but not read by onPostExecute, which shows no server message.
	 */
	String response, status, msg;
	ProgressDialog pDialog;
	InputStream is;
	/**
	 * Null until a "true" status is parsed; onPostExecute passes them on only in that case.
	 */
	ArrayList<SectionBean> list1, list2, list3, list4;

	public Subsection_Webservice(Context contxt) {
		this.contxt = contxt;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Blocking, non-cancelable dialog that stays up until onPostExecute dismisses it.
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait...");
		pDialog.setCancelable(false);
		pDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(HttpUrl.getsubsection);
			// An empty POST; no parameters are sent.
			HttpResponse httpresponse = httpclient.execute(httppost);
			is = httpresponse.getEntity().getContent();
		} catch (IOException e) {
			// Only logged; is stays null and the read below fails, so response stays null.
			e.printStackTrace();
		}
		try {
			// A null stream throws here into the catch. Otherwise the body is rebuilt line by line
			// with "\n".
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
				JSONObject jObj = new JSONObject(response);
				status = jObj.getString("status");
				msg = jObj.getString("message");
				// getString coerces a JSON boolean true to "true". Any other status leaves all
				// four lists null and unpublished.
				if (status.equals("true")) {
					// Fresh lists are created on each successful parse, so nothing from another
					// instance is appended to.
					list1 = new ArrayList<SectionBean>();
					list2 = new ArrayList<SectionBean>();
					list3 = new ArrayList<SectionBean>();
					list4 = new ArrayList<SectionBean>();
					JSONArray jArray = jObj.getJSONArray("response");
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject obj = jArray.getJSONObject(i);
						SectionBean bean = new SectionBean();
						bean.setS_id(obj.getString("s_id"));
						bean.setSs_id(obj.getString("ss_id"));
						bean.setSs_name(obj.getString("ss_name"));
						// s_id is compared as a string: "1" goes to list1, "2" to list2 and so on.
						// An entry with any other value, such as "5" or " 1", goes into no list.
						if (bean.getS_id().equals("1")) {
							list1.add(bean);
						} else if (bean.getS_id().equals("2")) {
							list2.add(bean);
						} else if (bean.getS_id().equals("3")) {
							list3.add(bean);
						} else if (bean.getS_id().equals("4")) {
							list4.add(bean);
						}
					}
				}
			}
		} catch (Exception e) {
			// A failure partway through the loop clears status, so the partly filled lists are not
			// published.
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
			if ("true".equals(status)) {
				// Runs after doInBackground has finished, so all four lists are complete when they
				// are handed over.
				DurgApplication.setBeanlist1(list1);
				DurgApplication.setBeanlist2(list2);
				DurgApplication.setBeanlist3(list3);
				DurgApplication.setBeanlist4(list4);
			}
		} else {
			// Shown only when response is null; a non-true status ends silently after the dialog
			// is dismissed.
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
