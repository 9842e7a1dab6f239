/*
 * Uploads an image, given as base64 text together with its file path, to a fixed upload endpoint
 * on a background thread. The three-argument constructor supplies both values. doInBackground cuts
 * the path down to its file-name part, posts both values as form fields, logs the HTTP status
 * code, then closes the stream and shuts down the client's connection manager. The reply body is
 * never read, so the only trace of the server's answer is the logged status code.
 */
package durg.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RadioButton;

import durg.data.HistoryBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class Submit_Image extends AsyncTask<Void, Void, String> {

    private String response,complainid, status, msg;
    private String foodOne, foodTwo, foodThree, foodFour, foodFive,foodSeven,foodEight,foodNine,foodTen,foodEleven,foodTwelfth,foodThirteen,foodFourteen,foodFifteen;
    private String tradeOne, tradeTwo, tradeThree, tradeFour, tradeFive,tradeSix,tradeSeven,tradeEight,tradeNine,tradeEleven,tradeTwelfth,tradeThirteen;
    private String HawkerOne, HawkerTwo, HawkerThree, HawkerFive,HawkerSix,HawkerSeven,HawkerEight,HawkerNine;
    private int foodSix, HawkerFour;
    private String dateGumastaForm, nameGumastaForm, addressGumastaForm, establishmentDateGumastaForm, natureofEstablishmentGumastaForm, numberOfEmployeeGumastaForm, weeklyHolidayOfEmployeeGumastaForm, connectionListGumastaForm;
    private ProgressDialog pDialog;
   private String updatestatus, remarks;
   private String radioText;
   private RadioButton radioValue;
   private Context context;
    private InputStream is;
    private String tradeTen,  tradePassport;
    private int selectedItem;
    private ArrayList<HistoryBean> list = new ArrayList<HistoryBean>();


    public Submit_Image(Context context) {
        this.context = context;
    }
    /**
     * tradeTen is sent under the form key "base64", and tradePassport is the image path. The path
     * is expected to contain "MuncipalCorp_" so that doInBackground can cut out the file name.
     */
    public Submit_Image(Context context, String tradeTen,String tradePassport) {
        this.context = context;
        this.tradeTen =tradeTen;
        this.tradePassport = tradePassport;
    }

    @Override
    protected String doInBackground(Void... params) {
        // The path is trimmed from the last occurrence of the prefix onward. For example,
        // "/storage/pics/MuncipalCorp_12.jpg" becomes "MuncipalCorp_12.jpg". If the prefix also
        // appears in a folder name, the last occurrence is the one kept.
        try {

            // Send only the file name part starting at the "MuncipalCorp_" prefix
            tradePassport =tradePassport.substring(tradePassport.lastIndexOf("MuncipalCorp_"));
            System.out.println("??:"+tradePassport);

            List<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();
            // The server reads the image data from "base64" and the file name from
            // "tradePassport".
            namevaluepair.add(new BasicNameValuePair("base64", tradeTen));
            namevaluepair.add(new BasicNameValuePair("tradePassport", tradePassport));

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost("https://uploads.example/webservice/test.php");
            httppost.setEntity(new UrlEncodedFormEntity(namevaluepair));
            HttpResponse httpresponse = httpclient.execute(httppost);
            HttpEntity httpentity = httpresponse.getEntity();
            is = httpentity.getContent();
            // Only the status code is inspected, and only to log it.
            Log.e("Status Code <><><<><><>", "code = " + httpresponse.getStatusLine().getStatusCode());
            is.close();
            // Each call creates its own DefaultHttpClient, so shutting down its connection manager
            // here releases that client's connections once the upload is done.
            httpclient.getConnectionManager().shutdown();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The value returned here is passed to onPostExecute, which does nothing beyond the
        // superclass call.
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);

    }
}
