/*
 * Fetches water-tank booking records from the server for a given role in the background and passes
 * them to a DataListner on the UI thread. onPreExecute shows a blocking progress dialog.
 * doInBackground posts the role, reads the reply into response and parses it into
 * WaterTankRole_Bean objects kept in the static alist. onPostExecute closes the dialog and, from
 * response and status, calls onWaterTankRegSuccess or OnFailure or shows a network alert. Fields
 * written in the background step are read afterwards, so each instance serves one execute call.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.DepartmentCategoryData_List;

import durg.data.HttpUrl;
import durg.data.SessionManager;
import durg.data.WaterTankRole_Bean;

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

public class GetWaterTankOpenRole_Webservices extends
		AsyncTask<Void, Void, Void> {

	/**
	 * Static and shared across instances; each recognised reply replaces it, and the listener
	 * receives that list object itself.
	 */
	public static ArrayList<WaterTankRole_Bean> alist,alist2;
	public String TAG = "GetWaterTankOpenRole_Webservices";

	Context contxt;
	DepartmentCategoryData_List.DataListner listner;
	InputStream is;
	ProgressDialog pDialog;
	String response, status, msg, gcmId, role,mobile_no,name;
	SessionManager sm;

	public GetWaterTankOpenRole_Webservices(Context contxt, String role,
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
		// Not cancelable, so it blocks the screen until onPostExecute dismisses it.
		pDialog.setCancelable(false);
		pDialog.show();

	}

	@Override
	protected Void doInBackground(Void... arg0) {

		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// Both branches add the same key=role pair; a role outside these five strings adds
			// nothing, and the POST is sent with an empty form body.
			if (role.equals("Submitted")) {

				params.add(new BasicNameValuePair("key", role));

			} else if (role.equals("Paid") || role.equals("Approved") || role.equals("Form not completed")
					|| role.equals("Discard")) {

				params.add(new BasicNameValuePair("key", role));

			}

			DefaultHttpClient httpClient = new DefaultHttpClient();

			HttpPost httpPost = new HttpPost(HttpUrl.get_water_tank_role_open);

			httpPost.setEntity(new UrlEncodedFormEntity(params));

			Log.v("Params...", "" + params);

			// Blocks the background thread; if a caught exception occurs, is stays null, the read
			// below throws and is logged, and response stays null, producing the slow-network
			// alert.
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
			// UTF-8 decoding replaces malformed bytes, so decoding never fails; "\n" is re-added
			// because readLine strips it.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}

			// Set only after a complete read, so an interrupted read leaves response null.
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

				// Non-JSON bodies throw into the catch below, which clears status and so leads to
				// OnFailure.
				JSONObject jsonObj = new JSONObject(response);

				status = jsonObj.getString("status");
				msg = jsonObj.getString("message");
				// Only the wt_-prefixed statuses are recognised; plain "regtrue" or "paytrue" fall
				// through and lead to OnFailure with the reply's message.
				if (status.equals("wt_regtrue")) {

					alist = new ArrayList<WaterTankRole_Bean>();
					JSONArray regarray = jsonObj.getJSONArray("response");
					for (int i = 0; i < regarray.length(); i++) {
						JSONObject object = regarray.getJSONObject(i);
						WaterTankRole_Bean bean = new WaterTankRole_Bean();
						bean.setKey(status);
						// Android's getString coerces numbers to text, so a reg_id of 5 is stored
						// as "5"; any missing key throws and abandons the whole reply.
						bean.setReg_id(object.getString("reg_id"));
						bean.setRegName(object.getString("regName"));
						bean.setRegMobileno(object.getString("regMobileno"));
						bean.setRegAddress(object.getString("regAddress"));
						bean.setRegDate(object.getString("regDate"));
						// The reply's regReason field is what gets stored as the tank type.
						bean.setRegWaterTankType(object.getString("regReason"));
						bean.setRegWaterCharges(object.getString("reg_water_charges"));
						bean.setRegDayCharges(object.getString("day_charges"));
						bean.setRegTank_date_time(object
								.getString("reg_tank_date_time"));
						bean.setrPayImage(object.getString("imagepath_pay"));
						bean.setRegstatus(object.getString("regStatus"));

						alist.add(bean);

					}
				} else if (status.equals("wt_paytrue")) {
					// Differs from the wt_regtrue branch: it also requires regDate_status, and it
					// never sets the mobile number on its beans.
					alist = new ArrayList<WaterTankRole_Bean>();
					JSONArray regarray = jsonObj.getJSONArray("response");
					for (int i = 0; i < regarray.length(); i++) {
						JSONObject object = regarray.getJSONObject(i);
						WaterTankRole_Bean bean = new WaterTankRole_Bean();
						bean.setKey(status);
						bean.setReg_id(object.getString("reg_id"));
						bean.setRegName(object.getString("regName"));
						bean.setRegAddress(object.getString("regAddress"));
						bean.setRegDate(object.getString("regDate"));
						bean.setRegWaterTankType(object.getString("regReason"));
						bean.setRegWaterCharges(object.getString("reg_water_charges"));
						bean.setRegDayCharges(object.getString("day_charges"));
						bean.setRegTank_date_time(object
								.getString("reg_tank_date_time"));
						bean.setrPayImage(object.getString("imagepath_pay"));
						bean.setRegstatus(object.getString("regStatus"));
						bean.setRegDateStatus(object.getString("regDate_status"));

						alist.add(bean);

					}
				}

			}

		} catch (Exception e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
			// Clearing status routes onPostExecute to OnFailure; msg is the server's message if it
			// was read, otherwise it keeps its earlier value, possibly null.
			status = null;
		}

		return null;

	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		pDialog.dismiss();

		// A null response means the body was never read, so the alert replaces any callback;
		// otherwise exactly one listener method runs.
		if (response != null) {
			if ("wt_regtrue".equals(status)) {

				// Both statuses share one callback; the key stored on each bean tells them apart.
				listner.onWaterTankRegSuccess(alist);
			} 
			else if ("wt_paytrue".equals(status)) {

				listner.onWaterTankRegSuccess(alist);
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
