/*
 * Posts a three-by-five grid of family details to the server as a UTF-8 form request in the
 * background and returns the response body as text. The fifteen-value constructor stores the grid.
 * doInBackground turns each cell into a named form field, posts them to the family URL, reads the
 * whole body and then shuts the client down. onPostExecute receives that text but takes no action
 * on it, and a null result marks a body that could not be read.
 */
package durg.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import durg.data.HistoryBean;
import durg.data.HttpUrl;

import java.io.BufferedReader;
import java.io.File;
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
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class InsertingGumasta_FamilyDetails extends AsyncTask<Void,Void,String>{

    private Context context;
    private FileBody filebody;
    private InputStream is;
    private String response;
    private ProgressDialog pDialog;
    private File file1;
    private String msg;
    private String status,updatestatus,complainid,remarks,rowFlOneOne,rowFlOneTwo,rowFlOneThree, rowFlOneFour,rowFlOneFive,
            rowFlTwoOne,rowFlTwoTwo,rowFlTwoThree, rowFlTwoFour,rowFlTwoFive,rowFlThreeOne,rowFlThreeTwo,rowFlThreeThree, rowFlThreeFour,rowFlThreeFive;
    private ArrayList<HistoryBean> list=new ArrayList<HistoryBean>();

    /**
     * This constructor ignores its argument and sets no field. Every cell stays null and is posted
     * as the text "null".
     */
    public InsertingGumasta_FamilyDetails(Context context) {
    }

    /**
     * Fifteen values in row-major order, five per row: rowFlTwoFour is row two, column four, and
     * is posted as row_family_two_four.
     */
    public InsertingGumasta_FamilyDetails(Context contxt, String rowFlOneOne, String rowFlOneTwo, String rowFlOneThree, String rowFlOneFour, String rowFlOneFive, String rowFlTwoOne, String rowFlTwoTwo, String rowFlTwoThree, String rowFlTwoFour, String rowFlTwoFive, String rowFlThreeOne, String rowFlThreeTwo, String rowFlThreeThree, String rowFlThreeFour, String rowFlThreeFive) {
        this.context=contxt;
        this.rowFlOneOne=rowFlOneOne;
        this.rowFlOneTwo=rowFlOneTwo;
        this.rowFlOneThree=rowFlOneThree;
        this.rowFlOneFour=rowFlOneFour;
        this.rowFlOneFive=rowFlOneFive;
        this.rowFlTwoOne=rowFlTwoOne;
        this.rowFlTwoTwo=rowFlTwoTwo;
        this.rowFlTwoThree=rowFlTwoThree;
        this.rowFlTwoFour=rowFlTwoFour;
        this.rowFlTwoFive=rowFlTwoFive;
        this.rowFlThreeOne=rowFlThreeOne;
        this.rowFlThreeTwo=rowFlThreeTwo;
        this.rowFlThreeThree=rowFlThreeThree;
        this.rowFlThreeFour=rowFlThreeFour;
        this.rowFlThreeFive=rowFlThreeFive;

    }

    @Override
    protected String doInBackground(Void... params) {
        // Created outside the try so the finally block can shut it down whether the request or the
        // read fails.
        DefaultHttpClient hc = new DefaultHttpClient();
        try {

            // Specifying URL
            HttpPost post = new HttpPost(HttpUrl.family_form);

            // Passing request parameters
            List<NameValuePair> params2 = new ArrayList<NameValuePair>();

            // The "" prefix converts each cell to a string, so a null cell is sent as "null".
            // Fields are added row by row, then column by column.
            params2.add(new BasicNameValuePair("row_family_one_one", ""+rowFlOneOne));
            params2.add(new BasicNameValuePair("row_family_one_two", ""+rowFlOneTwo));
            params2.add(new BasicNameValuePair("row_family_one_three", ""+rowFlOneThree));
            params2.add(new BasicNameValuePair("row_family_one_four", ""+rowFlOneFour));
            params2.add(new BasicNameValuePair("row_family_one_five", ""+rowFlOneFive));
            params2.add(new BasicNameValuePair("row_family_two_one", ""+rowFlTwoOne));
            params2.add(new BasicNameValuePair("row_family_two_two", ""+rowFlTwoTwo));
            params2.add(new BasicNameValuePair("row_family_two_three", ""+rowFlTwoThree));
            params2.add(new BasicNameValuePair("row_family_two_four", ""+rowFlTwoFour));
            params2.add(new BasicNameValuePair("row_family_two_five", ""+rowFlTwoFive));
            params2.add(new BasicNameValuePair("row_family_three_one", ""+rowFlThreeOne));
            params2.add(new BasicNameValuePair("row_family_three_two", ""+rowFlThreeTwo));
            params2.add(new BasicNameValuePair("row_family_three_three", ""+rowFlThreeThree));
            params2.add(new BasicNameValuePair("row_family_three_four", ""+rowFlThreeFour));
            params2.add(new BasicNameValuePair("row_family_three_five", ""+rowFlThreeFive));

            // Passing to the UrlEncodeFormEntity class
            post.setEntity(new UrlEncodedFormEntity(params2, HTTP.UTF_8));

            // Getting response from the server
            HttpResponse response = hc.execute(post);

            // converting that response to InputStream
            HttpEntity entity = response.getEntity();

            // Copying content to inputstream
            is = entity.getContent();
            // Only logged; the body is read and returned for any status code.
            Log.e("Status Code <><><<><><>", "code = " + response.getStatusLine().getStatusCode());
        }

        catch (UnsupportedEncodingException e) {
            // A failed request leaves is null. Constructing the reader below then throws, and that
            // block's catch nulls response.
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Lines are rejoined with "\n", so the returned text ends with a newline even when the
            // body does not.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                    "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;

            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            // Closed on success. The finally block closes it again, so a failure partway through
            // reading still releases the stream.
            is.close();
            response = sb.toString();
        } catch (Exception e) {
            Log.e("Buffer Error", "Error converting result " + e.toString());
            // Null tells whatever consumes the result that the read failed, instead of handing it
            // partial text.
            response=null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs after the body is read, because the stream is served by the client's
            // connection.
            hc.getConnectionManager().shutdown();
        }


        // This value becomes the argument passed to onPostExecute.
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);


    }





}
