/*
 * Sends a set of form fields to the server as one URL-encoded HTTP POST and hands back the raw
 * reply text. The caller fills the fields through the long constructor and executes the task.
 * doInBackground builds a name/value list from those fields, posts it to HttpUrl.license_form,
 * reads the reply stream into a string and returns it as the task's result. Network and read
 * failures are logged rather than thrown, so the result is either the reply body or null. The
 * reply is not parsed, and onPostExecute only calls the superclass.
 */
package durg.webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RadioButton;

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

/**
 * Takes no input parameters and yields the reply body as a String, so a caller reading the result
 * through get() or an override of onPostExecute receives exactly what doInBackground returned.
 */
public class Submit_License extends AsyncTask<Void, Void, String> {

	private String status, msg, response, updatestatus, remarks, complainid;
	private ProgressDialog pDialog;
	// Buffer for parsing data
	private InputStream is;
	private ArrayList<HistoryBean> list = new ArrayList<HistoryBean>();
	// Reference
	private Context context;
	/**
	 * These trade fields, and the food, Hawker and Gumasta values below, are each posted under a
	 * parameter name identical to the field name. Renaming a field does not change the request,
	 * but renaming a string key in doInBackground does.
	 */
	private String tradeThirteen, tradeOne, tradeTwo, tradeThree, tradeFour,
			tradeFive, tradeSix, tradeSeven, tradeEight, tradeNine, tradeTen,
			tradeEleven, tradeTwelfth;
	private String foodOne, foodSeven, foodTwo, foodEight, foodNine, foodTen,
			foodThirteen, foodTwelfth, foodFourteen, foodThree, foodEleven,
			foodFour, foodFive, foodManufacturingTableName;
	/**
	 * The int fields foodSix and HawkerFour go out as decimal text, so an unset value is sent as 0
	 * rather than left out.
	 */
	private int foodSix;
	// Hawker
	private String HawkerOne, HawkerFive, HawkerSix, HawkerSeven, HawkerEight,
			HawkerNine, HawkerTwo, HawkerThree;
	private int HawkerFour;

	// Gumasta Form
	private String nameGumastaForm, addressGumastaForm,
			establishmentDateGumastaForm, connectionListGumastaForm,
			radioText, gumastaPlannerTableName, natureofEstablishmentGumastaForm,gumastaFamilyTableName,gumastaSecretTableName;
	private RadioButton radioValue;
	private int selectedItem;
	private FileBody filebody;
	private File file1;
	private String numberOfEmployeeGumastaForm;
	private String weeklyHolidayOfEmployeeGumastaForm;

	/**
	 * Sets only the context. Every form field stays null, so a task built this way posts each
	 * string parameter as the literal text null and each int as 0.
	 */
	public Submit_License(Context context) {

		this.context = context;
	}

	/**
	 * Takes the values in a fixed positional order that differs from the order they are posted in.
	 * Because all but two are Strings, swapping two adjacent arguments still compiles and sends
	 * the values under the wrong names.
	 */
	public Submit_License(Context context, String tradeThirteen,
			String tradeOne, String tradeTwo, String tradeThree,
			String tradeFour, String tradeFive, String tradeSix,
			String tradeSeven, String tradeEight, String tradeNine,
			String tradeTen, String tradeEleven, String tradeTwelfth,
			String foodOne, String foodSeven, String foodTwo, String foodEight,
			String foodNine, String foodTen, String foodThirteen,
			String foodTwelfth, String foodFourteen,
			String foodManufacturingTableName, String foodThree,
			String foodEleven, String foodFour, String foodFive, int foodSix,
			String HawkerOne, String HawkerFive, String HawkerSix,
			String HawkerSeven, String HawkerEight, String HawkerNine,
			String HawkerTwo, String HawkerThree, int HawkerFour,
			String nameGumastaForm, String addressGumastaForm,
			String establishmentDateGumastaForm,
			String connectionListGumastaForm, String radioText,
			String gumastaPlannerTableName,
			String natureofEstablishmentGumastaForm,
			String gumastaFamilyTableName, String gumastaSecretTableName,
			String numberOfEmployeeGumastaForm,
			String weeklyHolidayOfEmployeeGumastaForm) {
		this.context = context;
		this.tradeThirteen = tradeThirteen;
		this.tradeOne = tradeOne;
		this.tradeTwo = tradeTwo;
		this.tradeThree = tradeThree;
		this.tradeFour = tradeFour;
		this.tradeFive = tradeFive;
		this.tradeSix = tradeSix;
		this.tradeSeven = tradeSeven;
		this.tradeEight = tradeEight;
		this.tradeNine = tradeNine;
		this.tradeTen = tradeTen;
		this.tradeEleven = tradeEleven;
		this.tradeTwelfth = tradeTwelfth;

		this.foodOne = foodOne;
		this.foodSeven = foodSeven;
		this.foodTwo = foodTwo;
		this.foodEight = foodEight;
		this.foodNine = foodNine;
		this.foodTen = foodTen;
		this.foodThirteen = foodThirteen;
		this.foodTwelfth = foodTwelfth;
		this.foodFourteen = foodFourteen;
		this.foodManufacturingTableName = foodManufacturingTableName;
		this.foodThree = foodThree;
		this.foodEleven = foodEleven;
		this.foodFour = foodFour;
		this.foodFive = foodFive;
		this.foodSix = foodSix;

		this.HawkerOne = HawkerOne;
		this.HawkerTwo = HawkerTwo;
		this.HawkerThree = HawkerThree;
		this.HawkerFour = HawkerFour;
		this.HawkerFive = HawkerFive;
		this.HawkerSix = HawkerSix;
		this.HawkerSeven = HawkerSeven;
		this.HawkerEight = HawkerEight;
		this.HawkerNine = HawkerNine;

		this.nameGumastaForm = nameGumastaForm;
		this.addressGumastaForm = addressGumastaForm;
		this.establishmentDateGumastaForm = establishmentDateGumastaForm;
		this.connectionListGumastaForm = connectionListGumastaForm;
		this.radioText = radioText;
		this.gumastaPlannerTableName = gumastaPlannerTableName;
		this.gumastaFamilyTableName=gumastaFamilyTableName;
		this.gumastaSecretTableName=gumastaSecretTableName;
		
		this.natureofEstablishmentGumastaForm=natureofEstablishmentGumastaForm;
		this.numberOfEmployeeGumastaForm=numberOfEmployeeGumastaForm;
		this.weeklyHolidayOfEmployeeGumastaForm=weeklyHolidayOfEmployeeGumastaForm;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(HttpUrl.license_form);
			// SETTING PARAMS //
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			// Concatenating with the empty string turns each value into text, so a null field is
			// sent as the four letters null instead of an empty value.
			nameValuePair.add(new BasicNameValuePair("tradeThirteen", ""
					+ tradeThirteen));
			nameValuePair.add(new BasicNameValuePair("tradeOne", "" + tradeOne));
			nameValuePair.add(new BasicNameValuePair("tradeTwo", "" + tradeTwo));

			nameValuePair
					.add(new BasicNameValuePair("tradeThree", "" + tradeThree));
			nameValuePair
					.add(new BasicNameValuePair("tradeFour", "" + tradeFour));
			nameValuePair
					.add(new BasicNameValuePair("tradeFive", "" + tradeFive));

			nameValuePair.add(new BasicNameValuePair("tradeSix", "" + tradeSix));
			nameValuePair.add(new BasicNameValuePair("tradeSeven", ""
					+ tradeSeven));
			nameValuePair.add(new BasicNameValuePair("tradeEight", ""
					+ tradeEight));

			nameValuePair
					.add(new BasicNameValuePair("tradeNine", "" + tradeNine));
			nameValuePair.add(new BasicNameValuePair("tradeTen", "" + tradeTen));
			nameValuePair.add(new BasicNameValuePair("tradeEleven", ""
					+ tradeEleven));

			nameValuePair.add(new BasicNameValuePair("tradeTwelfth", ""
					+ tradeTwelfth));

			nameValuePair.add(new BasicNameValuePair("foodOne", "" + foodOne));
			nameValuePair.add(new BasicNameValuePair("foodSeven", ""
					+ foodSeven));
			nameValuePair.add(new BasicNameValuePair("foodTwo", "" + foodTwo));

			nameValuePair
					.add(new BasicNameValuePair("foodEight", "" + foodEight));
			nameValuePair.add(new BasicNameValuePair("foodNine", "" + foodNine));
			nameValuePair.add(new BasicNameValuePair("foodTen", "" + foodTen));

			nameValuePair.add(new BasicNameValuePair("foodThirteen", ""
					+ foodThirteen));

			nameValuePair.add(new BasicNameValuePair("foodTwelfth", ""
					+ foodTwelfth));
			nameValuePair.add(new BasicNameValuePair("foodFourteen", ""
					+ foodFourteen));

			nameValuePair.add(new BasicNameValuePair("foodThree", "" + foodThree));
			nameValuePair.add(new BasicNameValuePair("foodEleven", ""
					+ foodEleven));
			nameValuePair.add(new BasicNameValuePair("foodFour", "" + foodFour));

			nameValuePair.add(new BasicNameValuePair("foodFive", "" + foodFive));
			nameValuePair.add(new BasicNameValuePair("foodSix", "" + foodSix));
			nameValuePair.add(new BasicNameValuePair(
					"foodManufacturingTableName", ""
							+ foodManufacturingTableName));

			nameValuePair.add(new BasicNameValuePair("HawkerOne", ""
					+ HawkerOne));
			nameValuePair.add(new BasicNameValuePair("HawkerFive", ""
					+ HawkerFive));
			nameValuePair.add(new BasicNameValuePair("HawkerSix", ""
					+ HawkerSix));

			nameValuePair.add(new BasicNameValuePair("HawkerSeven", ""
					+ HawkerSeven));
			nameValuePair.add(new BasicNameValuePair("HawkerEight", ""
					+ HawkerEight));
			nameValuePair.add(new BasicNameValuePair("HawkerNine", ""
					+ HawkerNine));

			nameValuePair.add(new BasicNameValuePair("HawkerTwo", ""
					+ HawkerTwo));
			nameValuePair.add(new BasicNameValuePair("HawkerThree", ""
					+ HawkerThree));
			nameValuePair.add(new BasicNameValuePair("HawkerFour", ""
					+ HawkerFour));

			nameValuePair.add(new BasicNameValuePair("nameGumastaForm", ""
					+ nameGumastaForm));
			nameValuePair.add(new BasicNameValuePair("addressGumastaForm", ""
					+ addressGumastaForm));
			nameValuePair.add(new BasicNameValuePair(
					"establishmentDateGumastaForm", ""
							+ establishmentDateGumastaForm));

			nameValuePair.add(new BasicNameValuePair(
					"connectionListGumastaForm", ""
							+ connectionListGumastaForm));

			nameValuePair.add(new BasicNameValuePair("radioText", ""
					+ radioText));
			nameValuePair.add(new BasicNameValuePair("gumastaPlannerTableName",
					"" + gumastaPlannerTableName));
			nameValuePair.add(new BasicNameValuePair("gumastaFamilyTableName",
					"" + gumastaFamilyTableName));
			nameValuePair.add(new BasicNameValuePair("gumastaSecretTableName",
					"" + gumastaSecretTableName));
			
			nameValuePair.add(new BasicNameValuePair("natureofEstablishmentGumastaForm",
					"" + natureofEstablishmentGumastaForm));
			
			nameValuePair.add(new BasicNameValuePair("numberOfEmployeeGumastaForm",
					"" + numberOfEmployeeGumastaForm));
			
			nameValuePair.add(new BasicNameValuePair("weeklyHolidayOfEmployeeGumastaForm",
					"" + weeklyHolidayOfEmployeeGumastaForm));
			

			// Encodes the list as application/x-www-form-urlencoded in UTF-8, so non-ASCII input
			// is percent-encoded as its UTF-8 bytes and a space becomes a plus sign.
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair, "UTF-8"));
			// Blocks until the server answers. The status code is only logged, so a reply with an
			// error status is still read and returned like a successful one.
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			is = httpEntity.getContent();

			Log.e("Status Code <><><><><>",
					"code = " + httpResponse.getStatusLine().getStatusCode());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// The reply is decoded as UTF-8, so non-ASCII text comes back as one char per
			// character.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine drops line terminators, so one newline is added back after every line,
				// including the last. A reply of ok with no trailing newline becomes ok plus a
				// newline, and CRLF endings come back as LF.
				sb.append(line + "\n");
			}
			response = sb.toString();
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
			// A null result marks a failed read, including the case where no stream was ever
			// opened.
			response = null;
		} finally {
			// Runs on success and failure alike so the reply stream is released. The null check
			// covers the case where the request never produced a stream.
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

	/**
	 * Adds nothing to the default, so any handling of the reply has to happen in the code that
	 * receives the result.
	 */
	@Override
	protected void onPostExecute(String file_url) {
		super.onPostExecute(file_url);
	}

}
