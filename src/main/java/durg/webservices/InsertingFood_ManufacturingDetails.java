/*
 * Sends a three-by-three grid of manufacturing form values to the server as a UTF-8 form POST in
 * the background and returns the response body as text. The nine-value constructor stores the grid
 * and prints each value. doInBackground builds one field per cell, posts them to the manufacturing
 * URL, reads the whole body and shuts the client down. onPostExecute receives that text and only
 * prints it; a null result means the body could not be read.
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

public class InsertingFood_ManufacturingDetails extends AsyncTask<Void,Void,String> {

    private Context context;
    private FileBody filebody;
    private InputStream is;
    private String response;
    private ProgressDialog pDialog;
    private File file1;
    private String msg;
    private String status,updatestatus,complainid,remarks,rowManufactureOneOne,rowManufactureOneTwo,rowManufactureOneThree,rowManufactureTwoOne,
            rowManufactureTwoTwo,rowManufactureTwoThree,rowManufactureThreeOne,rowManufactureThreeTwo,rowManufactureThreeThree;
    private ArrayList<HistoryBean> list=new ArrayList<HistoryBean>();
    /**
     * Arguments are in row-major order: OneTwo is row one, column two, and is posted as
     * row_one_two.
     */
    public InsertingFood_ManufacturingDetails(Context contxt, String rowManuOneOne, String rowManuOneTwo, String rowManuOneThree,
                                              String rowManuTwoOne, String rowManuTwoTwo, String rowManuTwoThree,
                                              String rowManuThreeOne, String rowManuThreeTwo, String rowManuThreeThree) {
        this.context=contxt;
        this.rowManufactureOneOne=rowManuOneOne;
        this.rowManufactureOneTwo=rowManuOneTwo;
        this.rowManufactureOneThree=rowManuOneThree;
        this.rowManufactureTwoOne=rowManuTwoOne;
        this.rowManufactureTwoTwo=rowManuTwoTwo;
        this.rowManufactureTwoThree=rowManuTwoThree;
        this.rowManufactureThreeOne=rowManuThreeOne;
        this.rowManufactureThreeTwo=rowManuThreeTwo;
        this.rowManufactureThreeThree=rowManuThreeThree;
        System.out.println(""+rowManuOneOne);
        System.out.println(""+rowManuOneTwo);
        System.out.println(""+rowManuOneThree);
        System.out.println(""+rowManuTwoOne);
        System.out.println(""+rowManuTwoTwo);
        System.out.println(""+rowManuTwoThree);
        System.out.println(""+rowManuThreeOne);
        System.out.println(""+rowManuThreeTwo);
        System.out.println(""+rowManuThreeThree);
    }

    /**
     * This constructor ignores its argument and sets no field. Every cell stays null, so the
     * string concatenation below posts each value as the text "null".
     */
    public InsertingFood_ManufacturingDetails(Context context) {
    }


    @Override
    protected String doInBackground(Void... params) {
        // The client is created outside the try so the finally block below can shut it down on
        // every path.
        DefaultHttpClient hc = new DefaultHttpClient();
        try {

            // Specifying URL
            HttpPost post = new HttpPost(HttpUrl.manufacture_form);

            // Passing request parameters
            List<NameValuePair> params2 = new ArrayList<NameValuePair>();

            // Prefixing with "" turns each value into a string, so a null cell is sent as "null"
            // instead of failing.
            params2.add(new BasicNameValuePair("row_one_one", ""+rowManufactureOneOne));
            params2.add(new BasicNameValuePair("row_one_two", ""+rowManufactureOneTwo));
            params2.add(new BasicNameValuePair("row_one_three", ""+rowManufactureOneThree));
            params2.add(new BasicNameValuePair("row_two_one", ""+rowManufactureTwoOne));
            params2.add(new BasicNameValuePair("row_two_two", ""+rowManufactureTwoTwo));
            params2.add(new BasicNameValuePair("row_two_three", ""+rowManufactureTwoThree));
            params2.add(new BasicNameValuePair("row_three_one", ""+rowManufactureThreeOne));
            params2.add(new BasicNameValuePair("row_three_two", ""+rowManufactureThreeTwo));
            params2.add(new BasicNameValuePair("row_three_three", ""+rowManufactureThreeThree));

            // Passing to the UrlEncodeFormEntity class
            post.setEntity(new UrlEncodedFormEntity(params2, HTTP.UTF_8));

            // Getting response from the server
            HttpResponse response = hc.execute(post);

            // converting that response to InputStream
            HttpEntity entity = response.getEntity();

            // Copying content to inputstream
            is = entity.getContent();
            // The status code is only logged; the body is read and returned whatever the code.
            Log.e("Status Code <><><<><><>", "code = " + response.getStatusLine().getStatusCode());
        }

        catch (UnsupportedEncodingException e) {
            // Request failures are printed and leave is null. The reading block then throws, and
            // its catch nulls response.
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Reads the body line by line through an 8-character buffer, rejoining lines with
            // "\n".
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
            // An explicit null marks a failed read, so the caller sees null rather than a partial
            // body.
            response=null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Shutdown happens only after the body has been read, since the stream is served by
            // the client's connection.
            hc.getConnectionManager().shutdown();
        }


        // The returned text becomes the argument of onPostExecute; a failed read gives null.
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);

        // Only printed. For a failed read this outputs "responsenull".
        System.out.println("response"+response);
    }





}
