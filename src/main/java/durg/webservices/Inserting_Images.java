/*
 * Posts three image values and their three names as a UTF-8 form to the licence image endpoint on
 * a background thread and returns the reply body as text. The six-value constructor must be used
 * for a meaningful request, since the short one leaves all six values null. The reply is read in
 * one call with EntityUtils instead of line by line, so its line endings are kept as the server
 * sent them.
 */
package durg.webservices;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import durg.data.HttpUrl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class Inserting_Images extends AsyncTask<Void, Void, String> {

	private String response;
	private InputStream is;
	private String remarks;
	private Context context;
	private String status;
	private String msg;
    private String tradePassportImage;
    private String tradeIDImage;
    private String tradeRentAgreementImage;
    private String tradePassportImageName;
    private String tradeIDImageName;
    private String tradeRentAgreementImageName;

	public Inserting_Images(Context context, String tradePassportImage, String tradeIDImage, String tradeRentAgreementImage, String tradePassportImageName, String tradeIDImageName, String tradeRentAgreementImageName) {
		this.context = context;
		this.tradePassportImage = tradePassportImage;
		this.tradeIDImage = tradeIDImage;
		this.tradeRentAgreementImage = tradeRentAgreementImage;
		this.tradePassportImageName = tradePassportImageName;
		this.tradeIDImageName = tradeIDImageName;
		this.tradeRentAgreementImageName = tradeRentAgreementImageName;
	}

	/**
	 * Leaves all six image fields null, so every pair is built with a null value.
	 */
	public Inserting_Images(Context context) {
		this.context = context;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(HttpUrl.license_image);

			// making POST request.
			ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
            // Values go in unchanged, unlike the "" prefix used by the other form tasks, so a null
            // stays null here.
            list.add(new BasicNameValuePair("tradePassportImage", tradePassportImage));
            list.add(new BasicNameValuePair("tradeIDImage", tradeIDImage));
            list.add(new BasicNameValuePair("tradeRentAgreementImage", tradeRentAgreementImage));
            list.add(new BasicNameValuePair("tradePassportImageName", tradePassportImageName));
            list.add(new BasicNameValuePair("tradeIDImageName", tradeIDImageName));
            list.add(new BasicNameValuePair("tradeRentAgreementImageName", tradeRentAgreementImageName));
			
			// UrlEncodedFormEntity percent-encodes every value, so the request body is larger than
			// the raw strings.
			httpPost.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));

			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();

			// getting the code from server http status code
			int res = httpResponse.getStatusLine().getStatusCode();
			// The status code is only logged; the body of a non-200 reply is still returned as the
			// result.
			Log.e("Status Code <><><<><><>", "code = " + res);
			// Reads the whole body into one string, using the charset named in the reply's
			// Content-Type if present and UTF-8 otherwise, so "a\r\nb" comes back unchanged.
			response = EntityUtils.toString(httpEntity, HTTP.UTF_8);
			is.close();

		} catch (UnsupportedEncodingException e) {
			// On any of these exceptions, response is left unassigned, so the task returns null.
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The reply is returned, and a request that fails leaves it null, so a caller can tell the
		// two apart through get().
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}

}
