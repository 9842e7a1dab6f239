/*
 * Fetches either complaint records or registration records from the server in the background for a
 * role, and hands them to a DataListner on the UI thread. onPreExecute shows a blocking progress
 * dialog. doInBackground builds the form body from the role and, for roles outside a fixed list,
 * the stored admin user id. It then reads the reply into response and parses one of three reply
 * shapes into GetComplainRole_Bean objects in the static alist. onPostExecute closes the dialog
 * and chooses between onSuccess, OnFailure and a network alert. Fields set in the background step
 * are read in onPostExecute, so each instance serves one execute call.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.DepartmentCategoryData_List;

import durg.data.GetComplainRole_Bean;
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

public class GetOpenComplainsRole_Webservices extends
		AsyncTask<Void, Void, Void> {

	/**
	 * Static and shared by all instances; every recognised reply replaces it with a new list,
	 * which is the object handed to onSuccess.
	 */
	public static ArrayList<GetComplainRole_Bean> alist,alist2;
	public String TAG = "GetOpenComplainsRole_Webservices";

	Context contxt;
	DepartmentCategoryData_List.DataListner listner;
	InputStream is;
	ProgressDialog pDialog;
	String response, status, msg, gcmId, role, mobile_no, name;
	SessionManager sm;
	/**
	 * Overwritten for each element of a paytrue reply, so after the loop it holds the payment
	 * value of the last element only.
	 */
	private String payment;

	public GetOpenComplainsRole_Webservices(Context contxt, String role,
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
		pDialog.setCancelable(false);
		// Not cancelable; it stays until onPostExecute dismisses it, which that method does before
		// any callback or alert.
		pDialog.show();

	}

	@Override
	protected Void doInBackground(Void... arg0) {

		// Read on the background thread through contxt; the stored id is sent only in the else
		// branch below, for roles outside the named list.
		SharedPreferences lp = contxt.getSharedPreferences("UserData",
				Context.MODE_PRIVATE);
		String userid = lp.getString("adminuser_id", "");

		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// The five named roles send only key=role; any other role string sends userid and role
			// instead, so the server receives different field names depending on the role.
			if (role.equals("Submitted")) {

				params.add(new BasicNameValuePair("key", role));

			} else if (role.equals("Approved") || role.equals("Pending")
					|| role.equals("Form not completed")
					|| role.equals("Discard")) {

				params.add(new BasicNameValuePair("key", role));

			} else {
				params.add(new BasicNameValuePair("userid", userid));
				params.add(new BasicNameValuePair("role", role));
			}

			DefaultHttpClient httpClient = new DefaultHttpClient();

			HttpPost httpPost = new HttpPost(HttpUrl.getcomplains_role_open);

			httpPost.setEntity(new UrlEncodedFormEntity(params));

			Log.v("Params...", "" + params);

			// Blocks the background thread; if one of the caught exceptions occurs, is stays null,
			// reading it below throws and is logged, and response stays null, which onPostExecute
			// reports as a slow network.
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
			// UTF-8 decoding replaces malformed bytes, so decoding never fails; readLine drops line
			// ends, hence the "\n" re-added.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,
					"UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			// A small buffer only causes more refills; the text is the same, and the loop stops at
			// end of stream.
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}

			is.close();
			// Assigned only after the full body is read; a failure during reading leaves response
			// null and drops the partial text.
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

				// Non-JSON bodies throw here and reach the catch, which clears status so the
				// listener gets OnFailure.
				JSONObject jsonObj = new JSONObject(response);

				status = jsonObj.getString("status");
				msg = jsonObj.getString("message");
				// "true" builds complaint beans; "regtrue" and "paytrue" build registration beans
				// from the same set of fields. Any other status keeps alist unchanged and leads to
				// OnFailure with the reply's message.
				if (status.equals("true")) {

					alist = new ArrayList<GetComplainRole_Bean>();
					JSONArray regarray = jsonObj.getJSONArray("response");
					for (int i = 0; i < regarray.length(); i++) {
						JSONObject object = regarray.getJSONObject(i);
						GetComplainRole_Bean bean = new GetComplainRole_Bean();
						bean.setKey(status);
						// Android's getString coerces non-string values, so a numeric compid of 7
						// becomes "7"; a missing key throws and abandons the entire reply.
						bean.setComplain_id(object.getString("compid"));
						bean.setDate(object.getString("date"));
						bean.setCstatus(object.getString("cstatus"));
						bean.setUsername(object.getString("username"));
						bean.setSection_name(object.getString("sectionname"));
						bean.setSsname(object.getString("ssname"));
						bean.setAddress(object.getString("address"));
						bean.setBeforeimage(object.getString("imagepath"));
						bean.setAfterimage(object.getString("afterimagepath"));
						bean.setLatitude(object.getString("latitude"));
						bean.setLongitude(object.getString("longitude"));
						bean.setMobileno(object.getString("cellphone"));
						alist.add(bean);
					}

				} else if (status.equals("regtrue")) {
					// Registration replies share no fields with complaint replies apart from the
					// key; every field is read with getString, so each is required in every
					// element.
					alist = new ArrayList<GetComplainRole_Bean>();
					JSONArray regarray = jsonObj.getJSONArray("response");
					for (int i = 0; i < regarray.length(); i++) {
						JSONObject object = regarray.getJSONObject(i);
						GetComplainRole_Bean bean = new GetComplainRole_Bean();
						bean.setKey(status);
						bean.setReg_id(object.getString("reg_id"));
						bean.setRegName(object.getString("regName"));
						bean.setRegAddress(object.getString("regAddress"));
						bean.setRegDate(object.getString("regDate"));
						bean.setRegMobileno(object.getString("regMobileno"));
						bean.setrImageBack(object.getString("rImageBack"));
						bean.setrImageFront(object.getString("rImageFront"));
						bean.setrImageLeft(object.getString("rImageLeft"));
						bean.setrImageRight(object.getString("rImageRight"));
						bean.setRegShopOwnerImg(object.getString("imagepath_p"));
						bean.setRegReceiptTaxImg(object.getString("imagepath_t"));
						bean.setRegElectricityImg(object.getString("imagepath_e"));
						bean.setRegPayment_imagepath(object
								.getString("payment_imagepath"));	
						bean.setRegstatus(object.getString("regStatus"));
						bean.setRegFatherName(object.getString("regFatherName"));
						bean.setRegTrade_type(object.getString("regTrade_type"));
						bean.setRegYear(object.getString("regYear"));
						bean.setRegGumasta_no(object.getString("regGumasta_no"));
						alist.add(bean);
						
					}
				} else if (status.equals("paytrue")) {

					alist = new ArrayList<GetComplainRole_Bean>();

					JSONArray regarray = jsonObj.getJSONArray("response");

					for (int i = 0; i < regarray.length(); i++) {
						JSONObject object = regarray.getJSONObject(i);

						GetComplainRole_Bean bean = new GetComplainRole_Bean();
						bean.setKey(status);
						
						// Makes payment a required field of every paytrue element: an element
						// without it throws before any of its bean fields are set.
						payment = object.getString("payment");

						bean.setReg_id(object.getString("reg_id"));
						bean.setRegName(object.getString("regName"));
						bean.setRegAddress(object.getString("regAddress"));
						bean.setRegDate(object.getString("regDate"));
						bean.setRegMobileno(object.getString("regMobileno"));
						bean.setrImageBack(object.getString("rImageBack"));
						bean.setrImageFront(object.getString("rImageFront"));
						bean.setrImageLeft(object.getString("rImageLeft"));
						bean.setrImageRight(object.getString("rImageRight"));
						bean.setRegShopOwnerImg(object.getString("imagepath_p"));
						bean.setRegReceiptTaxImg(object.getString("imagepath_t"));
						bean.setRegElectricityImg(object.getString("imagepath_e"));
						bean.setRegPayment_imagepath(object
								.getString("payment_imagepath"));	
						bean.setRegstatus(object.getString("regStatus"));
						bean.setRegFatherName(object.getString("regFatherName"));
						bean.setRegTrade_type(object.getString("regTrade_type"));
						bean.setRegYear(object.getString("regYear"));
						bean.setRegGumasta_no(object.getString("regGumasta_no"));
						alist.add(bean);
					}
				}

			}

		} catch (Exception e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
			// Clearing status sends onPostExecute to OnFailure; msg keeps the server's message if
			// it was read before the failure, otherwise it stays as it was, possibly null.
			status = null;
		}

		return null;

	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		pDialog.dismiss();

		// A null response means nothing was read, so the alert is shown instead of any callback;
		// otherwise exactly one listener method runs.
		if (response != null) {
			// Any status other than these three goes to OnFailure with the reply's message.
			if ("true".equals(status)) {

				// All three success statuses go to onSuccess; the key stored on each bean records
				// which reply shape built it.
				listner.onSuccess(alist);
			} else if ("regtrue".equals(status)) {

				listner.onSuccess(alist);
			} else if ("paytrue".equals(status)) {
				listner.onSuccess(alist);
			} else {
				listner.OnFailure(msg);
			}
		} else {
			// Built on contxt, so this too needs a context that can show dialogs, such as an
			// Activity.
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
