/*
 * Looks up beneficiary records for one ward on a background thread and hands them to a
 * SelectDeptRole listener as sixteen comma-terminated strings, one string per record field.
 * onPreExecute shows a blocking progress dialog. doInBackground posts the search text, reads the
 * whole reply into response and parses it into the collect* strings. onPostExecute closes the
 * dialog and then either calls the listener or, when no reply text was read, shows a "Server is
 * not responding." alert. As an AsyncTask, an instance can be executed only once.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.SelectDeptRole;

import durg.data.BenifitInfoBean;
import durg.data.HttpUrl;
import durg.data.SessionManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class BenificiaryInfoSearch_Webservice extends AsyncTask<Void, Void, Void> {
	private static final String Tag = "BenificiaryInfoSearch_Webservice";
	/**
	 * Reply body stream, set only when the POST succeeds; after a network failure it stays null,
	 * and the read step below turns that into response being null.
	 */
	InputStream is;
	/**
	 * response is the raw reply text and is null only when nothing could be read, which is how
	 * onPostExecute picks the alert; status is the reply's "status" text, compared with "true",
	 * and is set to null when parsing fails.
	 */
	String status, msg, response;
	  private ArrayList<String> namess;
	ProgressDialog pDialog;
	private SessionManager sm;
	/**
	 * Sent to the server as the ward_name form field.
	 */
	private String search = "";
	private String match = "";
	Context contxt;
	private String regid;
	/**
	 * Scratch values for one record, overwritten on each pass of the parsing loop.
	 */
	private String names;
	private String mobile;
	private String address;
	private String adhar_no;
	private String Bank_no;
	private String bank_name;
	private String bank_branch;
	private String ward_name;
	private String imagepath;
	private String statusW;
	private String phase;
	private String approvedBy;
	private String admin_remark;
	private String imagepathf;
	private String imagepaths;
	private ArrayList<BenifitInfoBean> infonamess;
	private SelectDeptRole.SelectDeptBenificiaryDataListener selectDeptBenificiaryDataListener;
	String key = "";
	/**
	 * Each collect* string gathers one field across all records as encoded values, each followed
	 * by a comma; records A then B end up as "A,B," and that is what the listener receives.
	 */
	private String collectNames="",collectMobile="",collectAddress="",collectStatus="",collectRegid="",collectAdhar_no="",collectBank_no="",collectBank_name="",collectBank_branch="",collectWard_name="",collectImagepath_f="",collectImagepath_s="",collectImagepath_t="",collectApprovedBy="",collectPhase="",collectAdmin_remark="";
	/**
	 * The uniq* lists hold one field per record, with index k in every list belonging to the same
	 * record; they carry the values between the reversed and the rebuilt collect* strings.
	 */
	ArrayList<String> uniqnamess=new ArrayList<String>();
	ArrayList<String> uniqMobile=new ArrayList<String>();
	ArrayList<String> uniqAddress=new ArrayList<String>();
	ArrayList<String> uniqStatus=new ArrayList<String>();
	ArrayList<String> uniqRegid=new ArrayList<String>();
	ArrayList<String> uniqAdhar_no=new ArrayList<String>();
	ArrayList<String> uniqBank_no=new ArrayList<String>();
	ArrayList<String> uniqBank_name=new ArrayList<String>();
	ArrayList<String> uniqBank_branch=new ArrayList<String>();
	ArrayList<String> uniqWard_name=new ArrayList<String>();
	ArrayList<String> uniqImagepath_f=new ArrayList<String>();
	ArrayList<String> uniqImagepath_s=new ArrayList<String>();
	ArrayList<String> uniqImagepath_t=new ArrayList<String>();
	ArrayList<String> uniqApprovedBy=new ArrayList<String>();
	ArrayList<String> uniqPhase=new ArrayList<String>();
	ArrayList<String> uniqAdmin_remark=new ArrayList<String>();
	
	
	/**
	 * Only stores the arguments and creates a SessionManager; no request is made until execute()
	 * is called.
	 */
	public BenificiaryInfoSearch_Webservice(
			Context contxt,SelectDeptRole.SelectDeptBenificiaryDataListener selectDeptBenificiaryDataListener,
			String match,String search){
		this.contxt = contxt;
		this.selectDeptBenificiaryDataListener=selectDeptBenificiaryDataListener;
		sm = new SessionManager();
		this.match=match;
		this.search=search;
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

		
			// The search argument is the only form part and is encoded as UTF-8.
			entity.addPart("ward_name", new StringBody(search, Charset.forName("UTF-8")));

			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(HttpUrl.BenificiaryInfoSearch);
			httpPost.setEntity(entity);
			HttpResponse httpResponse = httpClient.execute(httpPost);

			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();
			Log.v("surbhi", "issss" + is);

		} catch (UnsupportedEncodingException e) {
			// Errors are only printed; is stays null and the read step handles that.
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// If is is null, the reader constructor throws and the catch-all below logs it,
			// leaving response null; each line gets a newline appended because readLine drops line
			// ends.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,
					"UTF-8"), 8);
			StringBuilder sb = new StringBuilder();

			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
			response = sb.toString();
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
		} finally {
			// Closes the stream when the read loop failed before reaching its own close.
			try { if (is != null) is.close(); } catch (IOException e) { }
		}

		try {
			if (response != null) {
				// A reply that is not JSON, or lacks any key read below, throws and lands in the
				// catch at the end.
				JSONObject jObj = new JSONObject(response);

				status = jObj.getString("status");
				msg = jObj.getString("message");
				if (status.equals("true")) {
					namess = new ArrayList<String>();
					// This local JSONArray hides the response field for the rest of the block, so
					// response.length() further down is the record count, not the text length.
					JSONArray response = jObj.getJSONArray("response");
					for (int k = 0; k < response.length(); k++) {
						JSONObject jsono = response.getJSONObject(k);
						names = jsono.getString("names");
						mobile = jsono.getString("mobile");
						address = jsono.getString("address");

						statusW = jsono.getString("status");
						Log.d("statusW", "statusW ============== "+k+","+statusW);
						Log.v("mobile", "mobile ============== "+k+","+mobile);
						Log.e("names", "names ============== "+k+","+names);
						regid=jsono.getString("regid");
						adhar_no=jsono.getString("adhar_no");
						Bank_no=jsono.getString("Bank_no");
						bank_name=jsono.getString("bank_name");
						bank_branch=jsono.getString("bank_branch");
						ward_name=jsono.getString("ward_name");
						imagepath=jsono.getString("imgb");
						imagepathf=jsono.getString("imgf");
						imagepaths=jsono.getString("imgl");
						approvedBy=jsono.getString("approved_by");
						Log.e("approvedBy", "approvedBy ============== "+approvedBy);
						phase=jsono.getString("phase");
						admin_remark=jsono.getString("admin_remark");
						// Empty approved_by, phase and admin_remark values are replaced by the
						// literal "no value", so the listener gets a placeholder text instead of
						// an empty entry for them.
						if (approvedBy.equals("")){
							approvedBy="no value";
						}
						if (phase.equals("")){
							phase="no value";
						}
						if (admin_remark.equals("")){
							admin_remark="no value";
						}
						
						// Each value is percent-encoded, so a comma inside it does not split it below or in
						// the listener; the listener decodes each value it passes on.
						collectNames=Uri.encode(names)+","+collectNames;
						// Prepending builds each string in reverse record order: records A, B, C
						// leave collectNames as "C,B,A,".
						collectMobile=Uri.encode(mobile)+","+collectMobile;
						collectAddress=Uri.encode(address)+","+collectAddress;
						collectStatus=Uri.encode(statusW)+","+collectStatus;
						collectRegid=Uri.encode(regid)+","+collectRegid;
						collectAdhar_no=Uri.encode(adhar_no)+","+collectAdhar_no;
						collectBank_no=Uri.encode(Bank_no)+","+collectBank_no;
						collectBank_name=Uri.encode(bank_name)+","+collectBank_name;
						collectWard_name=Uri.encode(ward_name)+","+collectWard_name;
						// The key imgb fills collectImagepath_f, imgf fills collectImagepath_s and
						// imgl fills collectImagepath_t, and the listener receives them in that
						// _f, _s, _t order.
						collectImagepath_f=Uri.encode(imagepath)+","+collectImagepath_f;
						collectImagepath_s=Uri.encode(imagepathf)+","+collectImagepath_s;
						collectImagepath_t=Uri.encode(imagepaths)+","+collectImagepath_t;
						collectBank_branch=Uri.encode(bank_branch)+","+collectBank_branch;
						collectApprovedBy=Uri.encode(approvedBy)+","+collectApprovedBy;
						collectPhase=Uri.encode(phase)+","+collectPhase;
						collectAdmin_remark=Uri.encode(admin_remark)+","+collectAdmin_remark;
						
						
						
					}
					
					// Non-empty only when the array held at least one record; with zero records
					// this block is skipped and onSuccess still runs, with every string empty.
					if (collectNames.length()!=0){
						
						// The limit -1 keeps the trailing empty token, so "C,B,A," splits into
						// four elements; since encoding removed every comma from the values, each
						// array has one token per record plus that empty one.
						String x[]=collectNames.split(",", -1);
						String x1[]=collectMobile.split(",", -1);
						String x2[]=collectAddress.split(",", -1);
						String x3[]=collectStatus.split(",", -1);
						String x4[]=collectRegid.split(",", -1);
						String x5[]=collectAdhar_no.split(",", -1);
						String x6[]=collectBank_no.split(",", -1);
						String x7[]=collectBank_name.split(",", -1);
						String x8[]=collectWard_name.split(",", -1);
						String x9[]=collectImagepath_f.split(",", -1);
						String x10[]=collectImagepath_s.split(",", -1);
						String x11[]=collectImagepath_t.split(",", -1);
						String x12[]=collectBank_branch.split(",", -1);
						String x13[]=collectApprovedBy.split(",", -1);
						String x14[]=collectPhase.split(",", -1);
						String x15[]=collectAdmin_remark.split(",", -1);
						
						
						
						// Copies the first record-count tokens, still reversed, into the lists:
						// for "C,B,A," uniqnamess becomes [C, B, A].
						for (int k=0;k<response.length();k++){
							uniqnamess.add(x[k]);
							uniqMobile.add(x1[k]);
							uniqAddress.add(x2[k]);
							uniqStatus.add(x3[k]);
							uniqRegid.add(x4[k]);
							uniqAdhar_no.add(x5[k]);
							uniqBank_no.add(x6[k]);
							uniqBank_name.add(x7[k]);
							uniqBank_branch.add(x12[k]);
							uniqWard_name.add(x8[k]);
							uniqImagepath_f.add(x9[k]);
							uniqImagepath_s.add(x10[k]);
							uniqImagepath_t.add(x11[k]);
							uniqApprovedBy.add(x13[k]);
							uniqPhase.add(x14[k]);
							uniqAdmin_remark.add(x15[k]);
						}
						
						// Cleared so the strings can be rebuilt from the lists; otherwise the
						// rebuilt values would be prepended to the reversed ones.
						collectNames="";
						collectMobile="";
						collectAddress="";
						collectStatus="";
						collectRegid="";
						collectAdhar_no="";
						collectBank_no="";
						collectBank_name="";
						collectBank_branch="";
						collectWard_name="";
						collectImagepath_f="";
						collectImagepath_s="";
						collectImagepath_t="";
						collectApprovedBy="";
						collectPhase="";
						collectAdmin_remark="";

						Iterator<String> iterator = uniqnamess.iterator();
						Iterator<String> iterator1 = uniqMobile.iterator();
						Iterator<String> iterator2 = uniqAddress.iterator();
						Iterator<String> iterator3 = uniqStatus.iterator();
						Iterator<String> iterator4 = uniqRegid.iterator();
						Iterator<String> iterator5 = uniqAdhar_no.iterator();
						Iterator<String> iterator6 = uniqBank_no.iterator();
						Iterator<String> iterator7 = uniqBank_name.iterator();
						Iterator<String> iterator8 = uniqBank_branch.iterator();
						Iterator<String> iterator9 = uniqWard_name.iterator();
						Iterator<String> iterator10 = uniqImagepath_f.iterator();
						Iterator<String> iterator11 = uniqImagepath_s.iterator();
						Iterator<String> iterator12 = uniqImagepath_t.iterator();
						Iterator<String> iterator13 = uniqApprovedBy.iterator();
						Iterator<String> iterator14 = uniqPhase.iterator();
						Iterator<String> iterator15 = uniqAdmin_remark.iterator();
						
						// Prepending again while walking [C, B, A] gives "A,B,C,", restoring reply
						// order with a comma after each value; all sixteen iterators advance
						// together, which relies on every list having the same length.
						while (iterator.hasNext()){
							
							collectNames=iterator.next()+","+collectNames;
							collectMobile=iterator1.next()+","+collectMobile;
							collectAddress=iterator2.next()+","+collectAddress;
							collectStatus=iterator3.next()+","+collectStatus;
							collectRegid=iterator4.next()+","+collectRegid;
							collectAdhar_no=iterator5.next()+","+collectAdhar_no;
							collectBank_no=iterator6.next()+","+collectBank_no;
							collectBank_name=iterator7.next()+","+collectBank_name;
							collectBank_branch=iterator8.next()+","+collectBank_branch;
							collectWard_name=iterator9.next()+","+collectWard_name;
							collectImagepath_f=iterator10.next()+","+collectImagepath_f;
							collectImagepath_s=iterator11.next()+","+collectImagepath_s;
							collectImagepath_t=iterator12.next()+","+collectImagepath_t;
							collectApprovedBy=iterator13.next()+","+collectApprovedBy;
							collectPhase=iterator14.next()+","+collectPhase;
							collectAdmin_remark=iterator15.next()+","+collectAdmin_remark;
							
						}

					}
					
					
				}
			}
		} catch (Exception e) {
			// With status null and response non-null, onPostExecute neither calls the listener nor
			// shows an alert; only the dialog closes.
			status = null;
			Log.e("JSON Parser", "Error parsing data " + e.toString());
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the UI thread after doInBackground; the listener is called only when the reply's
		// status was "true", and any other status just closes the dialog.
		super.onPostExecute(result);
		pDialog.dismiss();

		if (response != null) {
			if ("true".equals(status)) {
				selectDeptBenificiaryDataListener.onSuccess(collectNames, collectMobile, collectAddress, collectStatus, collectRegid, collectAdhar_no, collectBank_no, collectBank_name,collectBank_branch, collectWard_name, collectImagepath_f, collectImagepath_s, collectImagepath_t, collectApprovedBy, collectPhase, collectAdmin_remark);

				
				
			}
		} else {

			// Reached only when no reply text was read, for example after a connection failure.
			AlertDialog.Builder databuilder = new AlertDialog.Builder(contxt);
			databuilder.setTitle("Message")
					.setMessage		("Server is not responding.")
					.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			AlertDialog alert = databuilder.create();
			alert.show();
		}
	}
}
