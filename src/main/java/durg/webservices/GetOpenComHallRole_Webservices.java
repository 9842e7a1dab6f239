/*
 * Fetches community-hall booking records from the server for a given role in the background and
 * hands them to a DataListner on the UI thread. onPreExecute shows a blocking progress dialog.
 * doInBackground posts the role as a form field, reads the whole reply into response and parses it
 * into CommHallRole_Bean objects kept in the static alist. onPostExecute closes the dialog and
 * picks the callback from response and status. The fields is, response, status and msg carry state
 * between these steps, so each instance serves a single execute call, as AsyncTask allows.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.DepartmentCategoryData_List;

import durg.data.CommHallRole_Bean;
import durg.data.HttpUrl;
import durg.data.SessionManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetOpenComHallRole_Webservices extends AsyncTask<Void, Void, Void> {

	/**
	 * Static, so every instance shares it; each successful parse replaces it with a fresh list,
	 * and the listener receives that same list object rather than a copy.
	 */
	public static ArrayList<CommHallRole_Bean> alist,alist2;
	public String TAG = "GetOpenHall_Webservices";

	Context contxt;
	DepartmentCategoryData_List.DataListner listner;
	InputStream is;
	ProgressDialog pDialog;
	String response, status, msg, gcmId, role, mobile_no, name;
	SessionManager sm;

	/**
	 * contxt must be able to show dialogs, such as an Activity, because both the progress dialog
	 * and the slow-network alert are built on it; role alone decides the form body that is sent.
	 */
	public GetOpenComHallRole_Webservices(Context contxt, String role,
			DepartmentCategoryData_List.DataListner listner) {
		this.contxt = contxt;
		this.role = role;
		this.listner = listner;
		sm = new SessionManager();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(contxt);
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Please Wait...");
		// Not cancelable, so the user cannot close it with back; it stays up until onPostExecute
		// dismisses it, which happens first on every path there.
		pDialog.setCancelable(false);
		pDialog.show();

	}

	@Override
	protected Void doInBackground(Void... arg0) {

		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// Both branches send the same key=role pair; any other role string, including a
			// different case or spelling, adds nothing, and the POST then goes out with an empty
			// form body.
			if (role.equals("Submitted")) {

				params.add(new BasicNameValuePair("key", role));

			} else if (role.equals("Paid") || role.equals("Approved")
					|| role.equals("Form not completed")
					|| role.equals("Discard")) {

				params.add(new BasicNameValuePair("key", role));

			}

			DefaultHttpClient httpClient = new DefaultHttpClient();

			HttpPost httpPost = new HttpPost(HttpUrl.getComHall_role_open);

			httpPost.setEntity(new UrlEncodedFormEntity(params));

			Log.v("Params...", "" + params);

			// Runs synchronously on the background thread; if any caught exception occurs, is
			// stays null, the next block throws on the null stream and logs it, and response stays
			// null, which onPostExecute turns into the slow-network alert.
			HttpResponse httpResponse = httpClient.execute(httpPost);

			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();
			Log.v("surbhi", "issss" + is);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// UTF-8 decoding replaces malformed bytes, so decoding itself never fails on any input.
			// readLine strips line ends, hence the "\n" appended per line.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,
					"UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			// The 8-char buffer only means more frequent refills; the collected text is the same,
			// and the loop ends at end of stream, after which the finally block closes is.
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}

			// Set only after the whole body is read, so a failure partway through leaves response
			// null and the partial text is dropped.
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

		// try parse the string to a JSON object
		try {
			if (response != null) {

				// A body that is not a JSON object throws here and lands in the catch below, which
				// clears status so the listener gets OnFailure.
				JSONObject jsonObj = new JSONObject(response);

				// Both status and message must be present; a reply without message throws after
				// status is read, and the catch then resets status anyway.
				status = jsonObj.getString("status");
				msg = jsonObj.getString("message");
				// Only "regtrue" and "paytrue" build a list; any other status leaves alist as it
				// was and leads to OnFailure with the reply's message.
				if (status.equals("regtrue")) {

					alist = new ArrayList<CommHallRole_Bean>();
					JSONArray regarray = jsonObj.getJSONArray("response");
					for (int i = 0; i < regarray.length(); i++) {
						JSONObject object = regarray.getJSONObject(i);
						CommHallRole_Bean bean = new CommHallRole_Bean();
						// Each bean records the reply's status as its key, which is the only thing
						// that tells regtrue beans from paytrue beans once they reach the
						// listener.
						bean.setKey(status);
						// Android's getString coerces non-string values, so a numeric reg_id of 12
						// is stored as "12"; a missing key throws and abandons the whole reply.
						bean.setReg_id(object.getString("reg_id"));
						bean.setRegName(object.getString("regName"));
						bean.setRegAddress(object.getString("regAddress"));
						bean.setRegDate(object.getString("regDate"));
						bean.setRegReason(object.getString("regReason"));
						bean.setRegCommHall(object.getString("regCommHall"));
						bean.setRegDate_cmHall(object.getString("regDate_cmHall"));
						bean.setRegMobileno(object.getString("regMobileno"));
						bean.setrPayImage(object.getString("rImageF"));
						bean.setRegstatus(object.getString("regStatus"));
						bean.setRegHallCharges(object.getString("hall_charges"));
						bean.setRegDayCharges(object.getString("day_charges"));

						Log.d(TAG, "regid==>" + object.getString("reg_id"));
						Log.d(TAG, "regName=>" + object.getString("regName"));
						Log.d(TAG,
								"regAddress=>" + object.getString("regAddress"));
						Log.d(TAG, "regDate=>" + object.getString("regDate"));
						Log.d(TAG, "regName=>" + object.getString("regReason"));
						Log.d(TAG,
								"regReason=>" + object.getString("regCommHall"));
						Log.d(TAG,
								"regDate_cmHall=>"
										+ object.getString("regDate_cmHall"));
						Log.d(TAG,
								"regMobileno=>" + object.getString("regMobileno"));
						Log.d(TAG, "rImageF=>" + object.getString("rImageF"));
						Log.d(TAG, "regStatus=>" + object.getString("regStatus"));

						alist.add(bean);
						Log.d(TAG, "alist=> " + alist);

					}
				} 
				else if (status.equals("paytrue")) {

					// Reads the same fields as the regtrue branch, without the debug logging; only
					// the key stored on each bean differs.
					alist = new ArrayList<CommHallRole_Bean>();
					JSONArray regarray = jsonObj.getJSONArray("response");
					for (int i = 0; i < regarray.length(); i++) {
						JSONObject object = regarray.getJSONObject(i);
						CommHallRole_Bean bean = new CommHallRole_Bean();
						bean.setKey(status);
						bean.setReg_id(object.getString("reg_id"));
						bean.setRegName(object.getString("regName"));
						bean.setRegAddress(object.getString("regAddress"));
						bean.setRegDate(object.getString("regDate"));
						bean.setRegReason(object.getString("regReason"));
						bean.setRegCommHall(object.getString("regCommHall"));
						bean.setRegDate_cmHall(object.getString("regDate_cmHall"));
						bean.setRegMobileno(object.getString("regMobileno"));
						bean.setrPayImage(object.getString("rImageF"));
						bean.setRegstatus(object.getString("regStatus"));
						bean.setRegHallCharges(object.getString("hall_charges"));
						bean.setRegDayCharges(object.getString("day_charges"));

						alist.add(bean);

					}
				
				}

			}

		} catch (Exception e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
			// Clearing status sends onPostExecute to OnFailure even if a valid status was read;
			// beans added before a missing field stay in the static alist but are not passed on.
			status = null;
			// The listener gets the server's message if it was read before the failure, otherwise
			// the exception text, so OnFailure never receives a null msg from this path.
			if (msg == null) {
				msg = e.toString();
			}
		}

		return null;

	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		pDialog.dismiss();

		// A null response means the body was never read, so the user sees an alert instead of any
		// listener call; a non-null response always leads to exactly one listener call.
		if (response != null) {
			if ("regtrue".equals(status)) {
				Log.d(TAG, "onpostexecute regtrue alist =>" + alist);

				// Both success statuses go to onHallRegSuccess, leaving the bean keys to
				// distinguish them.
				listner.onHallRegSuccess(alist);
			} 
			else if ("paytrue".equals(status)) {
				listner.onHallRegSuccess(alist);
			} 
			else {
				listner.OnFailure(msg);
			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(contxt);
			builder.setTitle("Message")
					.setMessage(
							"Your network is slow. Please come to network area.")
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.dismiss();
								}
							});
			builder.create().show();
		}
	}
}
