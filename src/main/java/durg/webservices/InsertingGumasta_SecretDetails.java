/*
 * Sends three values to the secret form endpoint as one UTF-8 form POST on a background thread and
 * returns the reply body as text, or null when the request or the read fails. It follows the same
 * two-step shape as the planner task, with the request filling the `is` field and a second block
 * reading it line by line.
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

public class InsertingGumasta_SecretDetails extends
		AsyncTask<Void, Void, String> {

	private ArrayList<HistoryBean> list = new ArrayList<HistoryBean>();
	private String response;
	/**
	 * Shared by the two try blocks; a null here makes the reading step fail and return null.
	 */
	private InputStream is;
	private String updatestatus;
	private String remarks;
	private Context context;
	private String status;
	private String msg;
	private ProgressDialog pDialog;
	private File file1;
    private FileBody filebody;
    private String rowSlOneOne;
    private String rowSlOneTwo;
    private String rowSlOneThree;

	/**
	 * Keeps no values, so each of the three fields is sent as the text null.
	 */
	public InsertingGumasta_SecretDetails(Context context) {
	}

	public InsertingGumasta_SecretDetails(Context context, String rowSlOneOne, String rowSlOneTwo, String rowSlOneThree) {
		this.context = context;
		this.rowSlOneOne = rowSlOneOne;
		this.rowSlOneTwo = rowSlOneTwo;
		this.rowSlOneThree = rowSlOneThree;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(HttpUrl.secret_form);
			List<NameValuePair> list = new ArrayList<NameValuePair>();

			// making POST request.
			list.add(new BasicNameValuePair("row_secret_one", "" + rowSlOneOne));
			// The "" prefix turns a null value into the text null instead of leaving the pair
			// without one.
			list.add(new BasicNameValuePair("row_secret_two", "" + rowSlOneTwo));
			list.add(new BasicNameValuePair("row_secret_three", "" + rowSlOneThree));

			httpPost.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));

			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();

			// getting the code from server http status code
			int res = httpResponse.getStatusLine().getStatusCode();
			// Only logged; any status code, not just 200, has its body returned.
			Log.e("Status Code <><><<><><>", "code = " + res);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// With a null stream the reader constructor throws, and the catch below sets the
			// result to null.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,
					"UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine drops line endings, so each line gets "\n" back, giving "ok\n" for a
				// reply of "ok".
				sb.append(line + "\n");
			}

			response = sb.toString();

		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
			response = null;
		} finally {
			// The stream is closed only here, on both the success and the failure path.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}

}
