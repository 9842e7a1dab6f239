/*
 * Fetches a user's complaint or registration history from the server in the background and hands
 * the parsed records to a History.HistoryListner on the UI thread. onPreExecute shows a blocking
 * progress dialog. doInBackground reads the stored user id, posts it (with an optional search
 * value) to the complaints URL, reads the body into response, and parses it into HistoryBean lists
 * chosen by the JSON status. onPostExecute dismisses the dialog and passes list, alist or the
 * server message to the listener, or shows a network alert when nothing usable came back. The
 * fields carry the stream, body, status and lists from the background step to the UI step.
 */
package durg.webservices;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.bravator.History;

import durg.data.HistoryBean;
import durg.data.HttpUrl;
import durg.data.SectionBean;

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

/**
 * As with any AsyncTask, an instance can be executed once. The fields below are written in
 * doInBackground and read in onPostExecute, which the framework runs after it.
 */
public class History_Webservice extends AsyncTask<Void, Void, Void> {


    /**
     * Body stream from the POST. It stays null when the request fails, and the reading step below
     * relies on that to leave response null.
     */
    InputStream is;
    /**
     * Raw body text. Null means no body was read, which onPostExecute treats as a network problem.
     */
    String response;
    Context contxt;
    ProgressDialog pDialog;
    /**
     * Complaint records for status "true". The list is created eagerly, so onSuccess receives an
     * empty list rather than null when the response array is empty.
     */
    ArrayList<HistoryBean> list = new ArrayList<HistoryBean>();
    /**
     * Registration records for status "regtrue". It is only created in that branch, so it stays
     * null for any other status.
     */
    ArrayList<HistoryBean> alist;
    SectionBean beanlist;
    /**
     * Server message and status from the JSON. Status is reset to null when parsing fails, which
     * sends onPostExecute down the alert path.
     */
    String msg, status;
    History.HistoryListner listner;
    private String searchby;

    /**
     * mobile becomes the searchby value and must not be null. An empty string selects the request
     * that carries only the user id; any other value is sent as a search.
     */
    public History_Webservice(Context context, String mobile, History.HistoryListner histlistner) {

        this.contxt = context;
        this.searchby = mobile;
        this.listner = histlistner;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is non-cancelable and is dismissed only in onPostExecute, so the screen stays
        // blocked until the task finishes.
        pDialog = new ProgressDialog(contxt);
        pDialog.setIndeterminate(false);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();
    }


    @Override
    protected Void doInBackground(Void... params) {

        try {

            // The user id comes from the "UserData" preferences. If none was stored it defaults to
            // an empty string and is still sent.
            SharedPreferences sp = this.contxt.getSharedPreferences("UserData", Context.MODE_PRIVATE);
            String user_id = sp.getString("user_id", "");
            Log.v("History_Webservice", "userid>>>>>>>>>>>>>>>>>>>>>>>" + user_id);
            // Inside this block the local HttpResponse named response hides the String field of
            // the same name, so the field is set only by the reading block below.
            DefaultHttpClient hc = new DefaultHttpClient();
            // Specifying URL
            HttpPost post = new HttpPost(HttpUrl.getcomplains);

            // Passing request parameters
            List<NameValuePair> params2 = new ArrayList<NameValuePair>();
            // A non-empty search value sends searchby plus the user id under the key "id".
            // Otherwise only "userid" is sent; for example, an empty searchby posts a single
            // field.
            if (!searchby.equals("")) {
                params2.add(new BasicNameValuePair("searchby", searchby));
                params2.add(new BasicNameValuePair("id", user_id));
            } else {
                params2.add(new BasicNameValuePair("userid", user_id));
            }
            // Passing to the UrlEncodeFormEntity class
            post.setEntity(new UrlEncodedFormEntity(params2));

            // Getting response from the server
            HttpResponse response = hc.execute(post);

            // converting that response to InputStream
            HttpEntity entity = response.getEntity();

            // Copying content to inputstream
            is = entity.getContent();
            Log.v("surbhi", "issss" + is);
        } catch (UnsupportedEncodingException e) {
            // Request failures are only printed. is stays null and the next block turns that into
            // a null response.
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With a null stream, building the InputStreamReader throws NullPointerException. The
        // catch below logs it and response keeps its null value.
        try {
            // The body is decoded as UTF-8 with an 8-character buffer. Lines are rejoined
            // with "\n", so the text gains a trailing newline that the JSON parser ignores.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                    "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;

            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            // Closed here on success. The finally block closes it again, covering the path where
            // reading threw partway through.
            is.close();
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
            // A null response skips parsing entirely, leaving status null for onPostExecute.
            if (response != null) {
                Log.v("1History_Webservice", "msg>>>>>>>>>>>>>>>>>>>>>>>");
                // Any JSON error from here on, including a missing message, status or array key,
                // lands in the catch below, which nulls status. Because message is read before
                // status, a body without message also counts as a failure.
                JSONObject jObject = new JSONObject(response);
                Log.v("2History_Webservice", "status>>>>>>>>>>>>>>>>>>>>>>>");
                msg = jObject.getString("message");
                status = jObject.getString("status");
                Log.v("3History_Webservice", "msg>>>>>>>>>>>>>>>>>>>>>>>" + msg);
                Log.v("4History_Webservice", "status>>>>>>>>>>>>>>>>>>>>>>>" + status);

                // Status "true" fills list from the "response" array, one bean per element, each
                // tagged with key "true".
                if (status.equals("true")) {
                    JSONArray compArr = jObject.getJSONArray("response");

                    for (int i = 0; i < compArr.length(); i++) {

                        JSONObject jcomp = compArr.getJSONObject(i);

                        HistoryBean bean = new HistoryBean();

                        bean.setKey(status);

                        bean.setUsername(jcomp.getString("username"));


                        bean.setSection(jcomp.getString("sectionname"));

                        bean.setSubsection(jcomp.getString("ssname"));


                        bean.setImageurl(jcomp.getString("imagepath"));

                        bean.setAddress(jcomp.getString("address"));

                        bean.setComplain_id(jcomp.getString("compid"));

                        bean.setDate(jcomp.getString("date"));

                        bean.setStatus(jcomp.getString("cstatus"));

                        bean.setAfterimgurl(jcomp.getString("afterimagepath"));

                        bean.setAdminremarks(jcomp.getString("adminremark"));

                        bean.setDate_status(jcomp.getString("date_status"));
                        Log.v("comp id", "ididididid" + jcomp.getString("compid"));

                        // Beans are appended in array order. If a later element lacks a key, the
                        // beans already added stay in list, but status is nulled, so the listener
                        // never receives them.
                        list.add(bean);

                        Log.v("listsizrrrrr", "" + list.size());

                    }
                } else if (status.equals("regtrue")) {

                    // Status "regtrue" merges three arrays into alist in a fixed order: t_response
                    // beans tagged rKey "trd", then cmh_response as "cmh", then wt_response as
                    // "wt". For example, 2, 1 and 0 entries give an alist of size 3 ordered trd,
                    // trd, cmh.
                    alist = new ArrayList<HistoryBean>();
                    JSONArray textArr = jObject.getJSONArray("t_response");

                    for (int i = 0; i < textArr.length(); i++) {

                        JSONObject jcomp = textArr.getJSONObject(i);

                        HistoryBean bean = new HistoryBean();

                        bean.setKey(status);
                        bean.setrKey("trd");
                        bean.setRegFee(jcomp.getString("regFee"));

                        bean.setReg_id(jcomp.getString("reg_id"));

                        bean.setRegName(jcomp.getString("regName"));

                        bean.setRegFatherName(jcomp.getString("regFatherName"));

                        bean.setRegMobileno(jcomp.getString("regContactNo"));

                        bean.setRegAddress(jcomp.getString("regAddress"));
                        bean.setRegDate(jcomp.getString("regDate"));
                        bean.setRegType(jcomp.getString("regType"));
                        bean.setRegTrade_type(jcomp.getString("regTradeType"));
                        bean.setRegPayImagepath(jcomp.getString("payImagepath"));
                        bean.setRegstatus(jcomp.getString("regStatus"));
                        bean.setAdmRemark(jcomp.getString("admRemark"));
                        alist.add(bean);

                    }

                    // All three arrays use the same JSON field names, but here the values go into
                    // the Cmh setters. Only regType shares the setter used for the trd records.
                    JSONArray cmhArr = jObject.getJSONArray("cmh_response");

                    for (int i = 0; i < cmhArr.length(); i++) {

                        JSONObject jcomp = cmhArr.getJSONObject(i);

                        HistoryBean bean = new HistoryBean();

                        bean.setKey(status);
                        bean.setrKey("cmh");
                        bean.setCmhFee(jcomp.getString("regFee"));

                        bean.setCmhId(jcomp.getString("reg_id"));

                        bean.setCmhName(jcomp.getString("regName"));
                        bean.setCmhMobileno(jcomp.getString("regContactNo"));

                        bean.setCmhAddress(jcomp.getString("regAddress"));
                        bean.setCmhDate(jcomp.getString("regDate"));
                        bean.setRegType(jcomp.getString("regType"));


                        bean.setCmhPayImage(jcomp.getString("payImagepath"));


                        bean.setCmhStatus(jcomp.getString("regStatus"));
                        bean.setCmhRemark(jcomp.getString("admRemark"));

                        alist.add(bean);

                    }

                    // The wt records follow the same pattern with the Wt setters. All three arrays
                    // must be present, since a missing one throws and nulls status.
                    JSONArray wtArr = jObject.getJSONArray("wt_response");

                    for (int i = 0; i < wtArr.length(); i++) {

                        JSONObject jcomp = wtArr.getJSONObject(i);

                        HistoryBean bean = new HistoryBean();

                        bean.setKey(status);
                        bean.setrKey("wt");
                        bean.setWtFee(jcomp.getString("regFee"));

                        bean.setWtId(jcomp.getString("reg_id"));

                        bean.setWtName(jcomp.getString("regName"));

                        bean.setWtMobileno(jcomp.getString("regContactNo"));

                        bean.setWtAddress(jcomp.getString("regAddress"));
                        bean.setWtDate(jcomp.getString("regDate"));
                        bean.setRegType(jcomp.getString("regType"));

                        bean.setWtPayImage(jcomp.getString("payImagepath"));


                        bean.setWtStatus(jcomp.getString("regStatus"));
                        bean.setWtRemark(jcomp.getString("admRemark"));

                        alist.add(bean);

                    }

                }
            }
        } catch (Exception e) {
            // Clearing status here routes onPostExecute to the alert even though response is
            // non-null.
            status = null;
            Log.e("JSON Parser", "Error parsing data " + e.toString());
        }

        // Results reach onPostExecute through the fields rather than through the Void result.
        return null;

    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        // Because the whole body is wrapped, an exception thrown by the listener or a dialog is
        // only printed.
        try {
            // The dialog is dismissed before dispatch, whichever path follows.
            pDialog.dismiss();

            // Both must be set for the listener to be called. A null response means no body was
            // read; a null status means parsing failed.
            if (response != null && status != null) {
                Log.v("History_Webservice", "status>>>>>>>>>>>>>>>>>>>>>>>" + status);
                // "true" hands over list and "regtrue" hands over alist. Any other status passes
                // the server message to OnFailure; for example, status "false" calls
                // OnFailure(msg).
                if (status.equals("true")) {
                    listner.onSuccess(list);


                } else if (status.equals("regtrue")) {
                    listner.onSuccess(alist);
                } else {
                    listner.OnFailure(msg);

                }
            } else {
                // A missing or unparseable body shows a plain alert, and the listener is not
                // called on this path.
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        contxt);
                alert.setTitle("Message");
                alert.setMessage("Your network is slow. Please come to network area.");
                alert.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                dialog.dismiss();


                            }
                        });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
