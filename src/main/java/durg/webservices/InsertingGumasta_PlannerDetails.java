/*
 * Sends a fixed five-by-five grid of values to the planner form endpoint as one UTF-8 form POST on
 * a background thread, and returns the server's reply as text. The full constructor stores the
 * twenty-five values, and doInBackground reads them in row order to name and fill the form fields.
 * The request and the reading of the reply are separate try blocks that share the `is` field, so a
 * failed request shows up as a null result instead of an exception. onPostExecute does nothing
 * with the result, so a caller receives it only through AsyncTask.get().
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

public class InsertingGumasta_PlannerDetails extends
		AsyncTask<Void, Void, String> {

	private ArrayList<HistoryBean> list = new ArrayList<HistoryBean>();
	private String response;
	/**
	 * Set by the first try block and read by the second; it stays null when the request throws,
	 * and the reader then fails and the result becomes null.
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
    private String rowOneOne;
    private String rowOneTwo;
    private String rowOneThree;
    private String rowOneFour;
    private String rowOneFive;
    private String rowTwoOne;
    private String rowTwoTwo;
    private String rowTwoThree;
    private String rowTwoFour;
    private String rowTwoFive;
    private String rowThreeOne;
    private String rowThreeTwo;
    private String rowThreeThree;
    private String rowThreeFour;
    private String rowThreeFive;
    private String rowFourOne;
    private String rowFourTwo;
    private String rowFourThree;
    private String rowFourFour;
    private String rowFourFive;
    private String rowFiveOne;
    private String rowFiveTwo;
    private String rowFiveThree;
    private String rowFiveFour;
    private String rowFiveFive;

	/**
	 * Stores nothing, not even the context, so every row field stays null and a run sends the text
	 * null for each of the twenty-five values.
	 */
	public InsertingGumasta_PlannerDetails(Context context) {
	}

	public InsertingGumasta_PlannerDetails(Context context, String rowOneOne, String rowOneTwo, String rowOneThree, String rowOneFour, String rowOneFive, String rowTwoOne, String rowTwoTwo, String rowTwoThree, String rowTwoFour, String rowTwoFive, String rowThreeOne, String rowThreeTwo, String rowThreeThree, String rowThreeFour, String rowThreeFive,String rowFourOne, String rowFourTwo, String rowFourThree, String rowFourFour, String rowFourFive,String rowFiveOne, String rowFiveTwo, String rowFiveThree, String rowFiveFour, String rowFiveFive) {
		this.context = context;
		this.rowOneOne = rowOneOne;
		this.rowOneTwo = rowOneTwo;
		this.rowOneThree = rowOneThree;
		this.rowOneFour = rowOneFour;
		this.rowOneFive = rowOneFive;
		this.rowTwoOne = rowTwoOne;
		this.rowTwoTwo = rowTwoTwo;
		this.rowTwoThree = rowTwoThree;
		this.rowTwoFour = rowTwoFour;
		this.rowTwoFive = rowTwoFive;
		this.rowThreeOne = rowThreeOne;
		this.rowThreeTwo = rowThreeTwo;
		this.rowThreeThree = rowThreeThree;
		this.rowThreeFour = rowThreeFour;
		this.rowThreeFive = rowThreeFive;
		this.rowFourOne = rowFourOne;
		this.rowFourTwo = rowFourTwo;
		this.rowFourThree = rowFourThree;
		this.rowFourFour = rowFourFour;
		this.rowFourFive = rowFourFive;
		this.rowFiveOne = rowFiveOne;
		this.rowFiveTwo = rowFiveTwo;
		this.rowFiveThree = rowFiveThree;
		this.rowFiveFour = rowFiveFour;
		this.rowFiveFive = rowFiveFive;
	}

	@Override
	protected String doInBackground(Void... params) {
		// Declared outside the try so the finally block below can shut its connection manager down
		// on every path.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(HttpUrl.planner_form);
			List<NameValuePair> list = new ArrayList<NameValuePair>();

			// making POST request.
			list.add(new BasicNameValuePair("row_one_one", "" + rowOneOne));
			// Prefixing "" turns a null field into the four-letter text null, so every name is
			// always sent with a value; names follow row_<row>_<column>, e.g. rowThreeFour goes
			// out as row_three_four.
			list.add(new BasicNameValuePair("row_one_two", "" + rowOneTwo));
			list.add(new BasicNameValuePair("row_one_three", "" + rowOneThree));
			list.add(new BasicNameValuePair("row_one_four", "" + rowOneFour));
			list.add(new BasicNameValuePair("row_one_five", "" + rowOneFive));
			list.add(new BasicNameValuePair("row_two_one", "" + rowTwoOne));
			list.add(new BasicNameValuePair("row_two_two", "" + rowTwoTwo));
			list.add(new BasicNameValuePair("row_two_three", "" + rowTwoThree));
			list.add(new BasicNameValuePair("row_two_four", "" + rowTwoFour));
			list.add(new BasicNameValuePair("row_two_five", "" + rowTwoFive));
			list.add(new BasicNameValuePair("row_three_one", "" + rowThreeOne));
			list.add(new BasicNameValuePair("row_three_two", "" + rowThreeTwo));
			list.add(new BasicNameValuePair("row_three_three", "" + rowThreeThree));
			list.add(new BasicNameValuePair("row_three_four", "" + rowThreeFour));
			list.add(new BasicNameValuePair("row_three_five", "" + rowThreeFive));
			list.add(new BasicNameValuePair("row_four_one", "" + rowFourOne));
			list.add(new BasicNameValuePair("row_four_two", "" + rowFourTwo));
			list.add(new BasicNameValuePair("row_four_three", "" + rowFourThree));
			list.add(new BasicNameValuePair("row_four_four", "" + rowFourFour));
			list.add(new BasicNameValuePair("row_four_five", "" + rowFourFive));
			list.add(new BasicNameValuePair("row_five_one", "" + rowFiveOne));
			list.add(new BasicNameValuePair("row_five_two", "" + rowFiveTwo));
			list.add(new BasicNameValuePair("row_five_three", "" + rowFiveThree));
			list.add(new BasicNameValuePair("row_five_four", "" + rowFiveFour));
			list.add(new BasicNameValuePair("row_five_five", "" + rowFiveFive));

			// The form goes out as UTF-8, and the reply below is decoded as UTF-8.
			httpPost.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));

			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();

			// getting the code from server http status code
			int res = httpResponse.getStatusLine().getStatusCode();
			// The status code is only logged and never checked, so a non-200 reply body is read
			// and returned just like a success.
			Log.e("Status Code <><><<><><>", "code = " + res);

		} catch (UnsupportedEncodingException e) {
			// Failures are only printed and the method carries on, so the reading step below
			// decides the result.
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// If the request failed, `is` is null and constructing the InputStreamReader throws a
		// NullPointerException, which the catch below turns into a null response.
		try {
			// UTF-8 decoding replaces malformed bytes, so decoding never fails. The 8 sets the
			// reader buffer to 8 chars.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,
					"UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine drops the line ending, and each line gets "\n" back, so "a\r\nb"
				// becomes "a\nb\n" and a reply without a final newline gains one.
				sb.append(line + "\n");
			}
			is.close();

			response = sb.toString();

		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
			response = null;
		} finally {
			// Covers the path where reading throws before the stream is closed above.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The client is local to this call, so shutting it down here releases its connections;
			// each run of the task builds a new client.
			httpClient.getConnectionManager().shutdown();
		}

		return response;
	}

	/**
	 * Adds nothing to the default behaviour; no UI is updated with the reply.
	 */
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}

}
