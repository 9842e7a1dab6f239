/*
 * Runs a trade-licence application screen. When a connection is available it starts two
 * web-service tasks, whose DataListner and DataWardListner callbacks fill the trade and ward
 * spinners and store raw fee and ward strings. Picking a trade parses the fee string to show the
 * fee and the names of the next forms, and reveals the first upload button. The three upload
 * buttons open UploadNewId in a fixed order, each one revealing the next, and onActivityResult
 * puts each returned image path into a text view. Submit copies every field into intent extras and
 * opens GumastaLicenseForm or SubmitToDatabase, chosen by the licence-type text.
 */
package com.bravator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.MySpinnerAdapter;
import durg.data.CheckNet;
import durg.data.HttpUrl;
import durg.webservices.WardList_WebService;
import durg.webservices.tradeList_Webservice;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The list callbacks, both spinner listeners, the upload task and onActivityResult all write into
 * these fields, and the submit handler reads its values back from the views they fill.
 */
public class TradeForm extends Activity {
	private Button btnSubmitForm;
	TextView nextToNextLicenseForm;
	public TextView applicationLicenseForm;
	/**
	 * Set by either spinner listener to the first field of the record that matches the selected
	 * trade.
	 */
	protected String tradeName;
	/**
	 * Fee parsed with Integer.parseInt from the first ';' field of the matched trade record;
	 * tvTradeFee shows the same number.
	 */
	protected int tradeCharges;

	CheckNet check_net;
	Context context;

	private ImageView passportImage, iDImage, agreementImage;
	private EditText NameValues, localityValues, AddressValues, FatherName,
			tehsilValues, districtValues;
	private Spinner wardNumberValues, TradeDiscription;
	/**
	 * Raw strings from onWardSuccess and onFeeSuccess, with records separated by '---'. They stay
	 * null until those callbacks run, and the spinner listeners split them, so those callbacks
	 * must arrive first.
	 */
	private String Ward_listValues, TradeFee_listValues;
	private TextView wardNumberText, YearValues, tvTradeFee, nextLicenseForm;
	private Button uploadPassport, uploadId, uploadRentAgreement;
	public String pathOne = "", pathTwo = "", pathThree = "";
	/**
	 * Request codes passed to startActivityForResult; onActivityResult uses them to tell which of
	 * the three documents a returned path belongs to.
	 */
	private static final int RESULT_IMAGE1 = 1;
	private static final int RESULT_IMAGE2 = 2;
	private static final int RESULT_IMAGE3 = 3;

	private String NameTradeForm, FatherTradeForm, wardTradeForm,
			AddressTradeForm, localityTradeForm, tehsilTradeForm,
			districtTradeForm, TradeTradeForm, imagePathFirst, imagePathSecond,
			imagePathThird, dateTradeForm, TradeFeeTradeForm, nextFormText,
			dummmy, nextFormDetail, nextToNextFormText;

	TextView date;
	String weekDay = "";

	public static String role;

	public String gettingImagePassportPhotoPath, gettingImageIDProofPath,
			gettingImagePropertyTaxPath;

	Bundle intentOne, intentTwo, intentThree;
	HoldPath holdOne, holdTwo, holdThree;
	String checkuser;

	TextView day;
	private TextView tvDocumentPassportPhotoText, tvIDProoofText,
			tvPropertyTaxText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trade_form);
		context = this;
		getActionBar().hide();

		// Both list downloads start only when a connection is present. Offline, the spinners get
		// no adapter and the fee and ward strings stay null.
		check_net = new CheckNet(TradeForm.this);

		if (check_net.isConnectingToInternet()) {
			new tradeList_Webservice(TradeForm.this, new DataListner())
					.execute();
			new WardList_WebService(TradeForm.this, new DataWardListner())
					.execute();
		}

		// =================================get layout id====================================
		NameValues = (EditText) findViewById(R.id.NameValues);

		localityValues = (EditText) findViewById(R.id.localityValues);
		AddressValues = (EditText) findViewById(R.id.C_AddressValues);
		FatherName = (EditText) findViewById(R.id.FatherNameValues);

		wardNumberValues = (Spinner) findViewById(R.id.wardNumberValues);

		tehsilValues = (EditText) findViewById(R.id.tehsilValues);
		districtValues = (EditText) findViewById(R.id.districtValues);

		TradeDiscription = (Spinner) findViewById(R.id.spinnerBusiness);

		date = (TextView) findViewById(R.id.mdate);

		passportImage = (ImageView) findViewById(R.id.imageViewPassport);
		// The previews stay invisible until onActivityResult finds that the returned file exists.
		passportImage.setVisibility(View.INVISIBLE);
		iDImage = (ImageView) findViewById(R.id.imageViewID);
		iDImage.setVisibility(View.INVISIBLE);
		agreementImage = (ImageView) findViewById(R.id.imageViewAgreement);
		agreementImage.setVisibility(View.INVISIBLE);

		tvTradeFee = (TextView) findViewById(R.id.tvTradeFee);
		wardNumberText = (TextView) findViewById(R.id.wardNumberText);
		applicationLicenseForm = (TextView) findViewById(R.id.textViewLicenseType);

		btnSubmitForm = (Button) findViewById(R.id.btnSubmit);

		uploadPassport = (Button) findViewById(R.id.UploadPassport);
		uploadId = (Button) findViewById(R.id.UploadId);
		uploadRentAgreement = (Button) findViewById(R.id.UploadRentAgreement);
		// Each of these buttons is revealed by the click handler of the button before it, so the
		// documents are taken in order: passport, then ID, then agreement.
		uploadId.setVisibility(uploadId.INVISIBLE);
		uploadRentAgreement.setVisibility(uploadRentAgreement.INVISIBLE);

		tvDocumentPassportPhotoText = (TextView) findViewById(R.id.tvDocumentPassportPhotoText);
		tvIDProoofText = (TextView) findViewById(R.id.tvIDProofText);
		tvPropertyTaxText = (TextView) findViewById(R.id.tvPropertyTaxText);
		nextLicenseForm = (TextView) findViewById(R.id.textViewNextLicenseType);
		nextToNextLicenseForm = (TextView) findViewById(R.id.textViewNextToNextLicenseType);

		day = (TextView) findViewById(R.id.day);

		// The weekday name comes from comparing DAY_OF_WEEK with each Calendar constant. The day
		// label and the date label both come from this one instance.
		final Calendar c = Calendar.getInstance();
		if (Calendar.MONDAY == c.get(Calendar.DAY_OF_WEEK)) {
			weekDay = "Monday";
		} else if (Calendar.TUESDAY == c.get(Calendar.DAY_OF_WEEK)) {
			weekDay = "Tuesday";
		} else if (Calendar.WEDNESDAY == c.get(Calendar.DAY_OF_WEEK)) {
			weekDay = "Wednesday";
		} else if (Calendar.THURSDAY == c.get(Calendar.DAY_OF_WEEK)) {
			weekDay = "Thursday";
		} else if (Calendar.FRIDAY == c.get(Calendar.DAY_OF_WEEK)) {
			weekDay = "Friday";
		} else if (Calendar.SATURDAY == c.get(Calendar.DAY_OF_WEEK)) {
			weekDay = "Saturday";
		} else if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
			weekDay = "Sunday";
		}
		day.setText(weekDay);

		System.out.println("Current time => " + c.getTime());

		// 'MMM' gives a short month name in the default locale. This text is later sent on as the
		// dateTradeForm extra.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		date.setText(formattedDate);

		NameValues.setText("");
		localityValues.setText("");
		AddressValues.setText("");
		FatherName.setText("");
		// idx is a static int that is never assigned, so it is 0. The cursor goes to the start of
		// each emptied field, and the spinners are asked for their first position.
		NameValues.setSelection(idx);
		localityValues.setSelection(idx);
		AddressValues.setSelection(idx);
		FatherName.setSelection(idx);

		wardNumberValues.setSelection(idx);
		tehsilValues.setSelection(idx);
		districtValues.setSelection(idx);
		clrFocus();

		wardNumberValues
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Any ward choice hides the ward hint text before the ward string is
						// parsed.
						wardNumberText.setVisibility(View.INVISIBLE);
						// Ward_listValues is split into records on '---' and each record on '-'.
						// Only the first field is tested, against the text selected in
						// TradeDiscription.
						String[] listItems1 = Ward_listValues.split("---");
						String[] details;

						String[] tradeItems;

						for (int i = 0; i < listItems1.length; i++) {
							String tradeItem = listItems1[i];

							details = tradeItem.split("-");

							for (int j = 0; j < details.length; j++) {

								if (j == 0) {

									// A first field of '--' matches only when the selection is
									// '--' as well, and that branch leaves tradeName as it was.
									if ((details[j].equals("--")) && TradeDiscription.getSelectedItem().toString().equals(details[j])) {

										tradeItems = details[1].split(";");
									} 
									else if (TradeDiscription.getSelectedItem().toString().equals(details[j]))
									{
										
										 tradeName = details[j];
										tradeItems = details[1].split(";");
										
									}

								}

							}

						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}

				});

		// Parses the fee string for the chosen trade, shows its fee and form names, and reveals
		// the passport upload button.
		TradeDiscription.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Each '---' record is split on ':' into a trade name and a payload. For example,
				// 'Shop:150;gumasta<>null' gives the name 'Shop' and the payload
				// '150;gumasta<>null'.
				String[] listItems1 = TradeFee_listValues.split("---");
				String[] details;
				String[] tradeItems;

				for (int i = 0; i < listItems1.length; i++) {
					String tradeItem = listItems1[i];

					details = tradeItem.split(":");

					for (int j = 0; j < details.length; j++) {

						// Only the name field is compared. The payload is read as details[1],
						// which throws if a matching record has no ':'.
						if (j == 0) {

							// The '--' entry is read as a plain 'fee;label' payload, and the same
							// label goes to both the current and the next form views.
							if ((details[j].equals("--")) && TradeDiscription.getSelectedItem().toString().equals(details[j])) {

								tradeItems = details[1].split(";");
								System.out.println("TradeDescription Fired SetOnClickListener");

								uploadPassport.setVisibility(View.VISIBLE);
								// The loop repeats the same writes once per field of the record,
								// so the views end with the values a single pass would give.
								for (int price = 0; price < details.length; price++) {

									// A non-numeric fee makes Integer.parseInt throw
									// NumberFormatException inside this listener.
									tradeCharges = Integer.parseInt(tradeItems[0]);
									tvTradeFee.setText("" + tradeCharges);
									applicationLicenseForm.setText("" + tradeItems[1]);
									nextLicenseForm.setText("" + tradeItems[1]);

								}

							} else if (TradeDiscription.getSelectedItem().toString().equals(details[j])) {
								
								tradeName = details[j];
								tradeItems = details[1].split(";");
								System.out.println("TradeDescription Fired SetOnClickListener");

								uploadPassport.setVisibility(View.VISIBLE);
								for (int price = 0; price < details.length; price++) {

									// The fee is the text before the first ';', wherever any '<>'
									// falls later in the payload.
									tradeCharges = Integer.parseInt(tradeItems[0]);
									tvTradeFee.setText("" + tradeCharges);
									
									// Tracing '150;gumasta<>null': the ';' split gives the fee
									// 150. The '<>' split gives '150;gumasta' and 'null'. The
									// second ';' field of the first part, 'gumasta', becomes the
									// current form name.
									String[] nextLicenseItems = details[1].split("<>")[0].split(";");
									applicationLicenseForm.setText("" + nextLicenseItems[1]);
									
									// The part after '<>' ('null' in the trace above) becomes the
									// next form name. A payload without '<>' has no index 1 here
									// and throws.
									String[] nextToNextLicenseItems = details[1].split("<>");
									nextLicenseForm.setText("" + nextToNextLicenseItems[1]);

								}

							}

						}

					}

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Reveals the ID button, fetches the form sequence for the chosen trade in the background,
		// and opens the picker at once without waiting for the download.
		uploadPassport.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				uploadId.setVisibility(View.VISIBLE);
				// The business id is the spinner position plus one, so the first list entry sends
				// business_id=1. This ties the id to the order of the list.
				Integer license_type_id = (TradeDiscription.getSelectedItemPosition() + 1);

				// doInBackground reads the captured license_type_id; the argument given to execute
				// holds the same value.
				new AsyncTask<Integer, String, String>() {

					@Override
					protected String doInBackground(Integer... params) {

						// result starts empty, so any network or parse failure ends with an empty
						// string in nextToNextLicenseForm.
						String result = "";
						String response = null;
						InputStream is = null;
						try {
							HttpClient httpClient = new DefaultHttpClient();
							HttpPost httpPost = new HttpPost(
									HttpUrl.getNextPage
											+ "?business_id="
											+ String.valueOf(license_type_id));
							HttpResponse httpResponse = httpClient.execute(httpPost);
							HttpEntity httpEntity = httpResponse.getEntity();
							is = httpEntity.getContent();
							Log.v("NextPage", "issss" + is);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// If the request failed, is is still null, so the reader throws. The
						// generic catch logs it and response stays null, which skips the JSON
						// step.
						try {

							BufferedReader reader = new BufferedReader( new InputStreamReader(is, "UTF-8"), 8);
							StringBuilder sb = new StringBuilder();
							String line = null;
							while ((line = reader.readLine()) != null) {
								// Each line gets a trailing newline, which the JSON parser treats
								// as whitespace.
								sb.append(line + "\n");
							}
							response = sb.toString();
							Log.v("Login webservice response",
									"Login response == " + response);
						} catch (Exception e) {

							Log.e("Buffer Error", "Error converting result "
									+ e.toString());
						} finally {
							if (is != null) {
								try {
									is.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}

						if (response != null) {
							
							try {
								
								// The body must be an object whose 'response' array holds objects
								// with a 'form_value' string. The values are joined with no
								// separator, so 'a' and 'b' give 'ab'.
								JSONObject jObject = new JSONObject(response);
								JSONArray jArray = jObject.getJSONArray("response");

								for (int i = 0; i < jArray.length(); i++) {
									
									JSONObject jObject1 = jArray.getJSONObject(i);
									String formValue = jObject1.getString("form_value");
									result = result + formValue;

								}

							} catch (Exception e) {
								
								Log.e("JSON Parser", "Error parsing data "
										+ e.toString());
							}
							// we have a result

						}

						return result;
					}

					@Override
					protected void onPostExecute(String result) {
						// Runs on the UI thread after the download. The submit handler later reads
						// this view as nextToNextFormText.
						nextToNextLicenseForm.setText("" + result);

					}

				}.execute(license_type_id);

				// The passport picker opens while the download may still be running; its path
				// comes back through onActivityResult with RESULT_IMAGE1.
				Intent openIt = new Intent(TradeForm.this, UploadNewId.class);
				openIt.putExtra("Section_id", "S");
				// Activity returns an image
				startActivityForResult(openIt, RESULT_IMAGE1);

			}

		});

		uploadId.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				uploadRentAgreement.setVisibility(View.VISIBLE);
				Intent openIt = new Intent(TradeForm.this, UploadNewId.class);
				// The same 'S' section id is sent for all three documents, so only the request
				// code tells the results apart.
				openIt.putExtra("Section_id", "S");
				// Activity returns an image
				startActivityForResult(openIt, RESULT_IMAGE2);

			}

		});

		uploadRentAgreement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent openIt = new Intent(TradeForm.this, UploadNewId.class);
				openIt.putExtra("Section_id", "S");
				// Activity returns an image
				startActivityForResult(openIt, RESULT_IMAGE3);

			}

		});
		btnSubmitForm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The licence-type text set by the trade listener picks the next screen: 'gumasta'
				// or the literal string 'null'. Any other text leaves the user on this form.
				String formName = applicationLicenseForm.getText().toString();

				NameTradeForm = NameValues.getText().toString();
				FatherTradeForm = FatherName.getText().toString();
				// getSelectedItem returns null when a spinner has no adapter, so these toString
				// calls need the lists to have loaded.
				wardTradeForm = wardNumberValues.getSelectedItem().toString();
				AddressTradeForm = AddressValues.getText().toString();
				localityTradeForm = localityValues.getText().toString();
				tehsilTradeForm = tehsilValues.getText().toString();
				districtTradeForm = districtValues.getText().toString();
				TradeTradeForm = TradeDiscription.getSelectedItem().toString();
				TradeFeeTradeForm = tvTradeFee.getText().toString();
				// The document paths come from the text views filled by onActivityResult.
				imagePathFirst = tvDocumentPassportPhotoText.getText()
						.toString();
				imagePathSecond = tvIDProoofText.getText().toString();
				imagePathThird = tvPropertyTaxText.getText().toString();
				dateTradeForm = date.getText().toString();
				nextFormText = nextLicenseForm.getText().toString();
				nextToNextFormText = nextToNextLicenseForm.getText().toString();
				
				
				System.out.println("name:" + NameTradeForm);
				System.out.println("father:" + FatherTradeForm);
				System.out.println("ward:" + wardTradeForm);
				System.out.println("add:" + AddressTradeForm);
				System.out.println("locality:" + localityTradeForm);
				System.out.println("tehsil:" + tehsilTradeForm);
				System.out.println("dist:" + districtTradeForm);
				System.out.println("trade:" + TradeTradeForm);
				System.out.println("fee:" + TradeFeeTradeForm);
				System.out.println("image1:" + imagePathFirst);
				System.out.println("image2:" + imagePathSecond);
				System.out.println("image3:" + imagePathThird);

				// SubmitToDatabase encodes all three documents, so each must be taken first.
				if (imagePathFirst.length() == 0 || imagePathSecond.length() == 0
						|| imagePathThird.length() == 0) {
					Toast.makeText(TradeForm.this, "तस्वीर लें", Toast.LENGTH_SHORT).show();
					return;
				}

				// Both branches send the same extras under the same keys, including
				// 'imageThirdradeForm', and those strings must match what the receiving activity
				// reads. finish removes this form from the back stack.
				if (formName.equals("gumasta")) {
					Intent nextActivity = new Intent(TradeForm.this,
							GumastaLicenseForm.class);
					nextActivity.putExtra("nameTradeForm", NameTradeForm);
					nextActivity.putExtra("fatherTradeForm", FatherTradeForm);
					nextActivity.putExtra("wardTradeForm", wardTradeForm);
					nextActivity.putExtra("addressTradeForm", AddressTradeForm);
					nextActivity.putExtra("localityTradeForm",
							localityTradeForm);
					nextActivity.putExtra("tehsilTradeForm", tehsilTradeForm);
					nextActivity.putExtra("districtTradeForm",
							districtTradeForm);
					nextActivity.putExtra("tradeBusinessTradeForm",
							TradeTradeForm);
					nextActivity.putExtra("tradeBusinessFeeTradeForm",
							TradeFeeTradeForm);
					nextActivity.putExtra("imageFirstTradeForm", imagePathFirst);
					nextActivity.putExtra("imageSecondTradeForm",
							imagePathSecond);
					nextActivity
							.putExtra("imageThirdradeForm", imagePathThird);
					nextActivity.putExtra("nextFormTextTradeForm",
							nextFormText);
					nextActivity.putExtra("nextToNextTradeForm",
							nextToNextFormText);
					nextActivity.putExtra("dateTradeForm", dateTradeForm);

					startActivity(nextActivity);
					finish();
				}
				// This check is separate from the one above, but formName cannot equal both
				// strings, so at most one activity starts.
				if (formName.equals("null")) {
					Intent nextActivity = new Intent(TradeForm.this,
							SubmitToDatabase.class);
					nextActivity.putExtra("nameTradeForm", NameTradeForm);
					nextActivity.putExtra("fatherTradeForm", FatherTradeForm);
					nextActivity.putExtra("wardTradeForm", wardTradeForm);
					nextActivity.putExtra("addressTradeForm", AddressTradeForm);
					nextActivity.putExtra("localityTradeForm",
							localityTradeForm);
					nextActivity.putExtra("tehsilTradeForm", tehsilTradeForm);
					nextActivity.putExtra("districtTradeForm",
							districtTradeForm);
					nextActivity.putExtra("tradeBusinessTradeForm",
							TradeTradeForm);
					nextActivity.putExtra("tradeBusinessFeeTradeForm",
							TradeFeeTradeForm);
					nextActivity.putExtra("imageFirstTradeForm", imagePathFirst);
					nextActivity.putExtra("imageSecondTradeForm",
							imagePathSecond);
					nextActivity
							.putExtra("imageThirdradeForm", imagePathThird);
					nextActivity.putExtra("nextFormTextTradeForm",
							nextFormText);
					nextActivity.putExtra("nextToNextTradeForm",
							nextToNextFormText);
					nextActivity.putExtra("dateTradeForm", dateTradeForm);

					startActivity(nextActivity);
					finish();
				}

			}
		});

	}

	/**
	 * Callback object handed to tradeList_Webservice. onSuccess fills the trade spinner, and
	 * onFeeSuccess keeps the raw fee string that the trade listener parses.
	 */
	public class DataListner {

		public void onSuccess(List<String> list) {

			MySpinnerAdapter adapter = new MySpinnerAdapter(context,
					R.layout.blist_spinner_style, list) {
				// Styles the closed spinner's text at 16sp in black; the gray branch is taken only
				// when position equals getCount().
				public View getView(int position, View convertView,
						ViewGroup parent) {
					View v = super.getView(position, convertView, parent);
					if (position == getCount()) {
						((TextView) v).setTextColor(getResources()
								.getColorStateList(R.color.gray));
					} else {
						TextView tv = ((TextView) v);
						tv.setTextSize(16);
						tv.setTextColor(getResources().getColorStateList(
								R.color.black));
					}

					return v;
				}

				// Dropdown rows get black text and a plain white background; setBackgroundColor
				// replaces the drawable set just before it.
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {
					View v = super.getDropDownView(position, convertView,
							parent);
					v.setBackgroundResource(R.drawable.apptheme_edit_text_holo_light);
					v.setBackgroundColor(Color.WHITE);
					((TextView) v).setTextColor(Color.BLACK);
					return v;
				}
			};

			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			TradeDiscription.setAdapter(adapter);
			// Preselects the last entry. That selection change can fire the trade listener, which
			// then needs TradeFee_listValues to be set already.
			TradeDiscription.setSelection(list.size() - 1);
		}

		public void onFeeSuccess(String result) {
			TradeFee_listValues = result;

		}
	}

	/**
	 * Callback object handed to WardList_WebService. It fills the ward spinner and keeps the raw
	 * ward string split by the ward listener.
	 */
	public class DataWardListner {

		public void onWardNameSuccess(List<String> list) {

			MySpinnerAdapter adapter = new MySpinnerAdapter(context, R.layout.blist_spinner_style, list) {
				public View getView(int position, View convertView,
						ViewGroup parent) {
					View v = super.getView(position, convertView, parent);
					if (position == getCount()) {
						((TextView) v).setTextColor(getResources()
								.getColorStateList(R.color.gray));
					} else {
						TextView tv = ((TextView) v);
						tv.setTextSize(16);
						tv.setTextColor(getResources().getColorStateList(
								R.color.black));
					}

					return v;
				}

				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {
					View v = super.getDropDownView(position, convertView,
							parent);
					v.setBackgroundResource(R.drawable.apptheme_edit_text_holo_light);
					v.setBackgroundColor(Color.WHITE);
					((TextView) v).setTextColor(Color.BLACK);
					return v;
				}
			};

			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			wardNumberValues.setAdapter(adapter);
			// Preselects the last ward. That selection change can fire the ward listener, which
			// splits Ward_listValues.
			wardNumberValues.setSelection(list.size() - 1);
		}

		public void onWardSuccess(String result) {
			Ward_listValues = result;

		}

	}

	/**
	 * Never assigned, so it keeps the default 0 used by the setSelection calls in onCreate.
	 */
	static int idx;

	/**
	 * Each request code fills one document slot. It reads the 'imagepath' extra, shows the decoded
	 * image only if that file exists, and stores the path in the matching text view either way.
	 * Submit's non-empty check therefore sees a path even when the file is missing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// ==================================receive
		// image1========================================
		if (requestCode == RESULT_IMAGE1) {

			String imagepath = data.getStringExtra("imagepath");

			File imgFile = new File(imagepath);

			if (imgFile.exists()) {
				passportImage.setVisibility(View.VISIBLE);
				// decodeFile returns null for an image it cannot decode, which leaves the preview
				// empty.
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
						.getAbsolutePath());

				passportImage.setImageBitmap(myBitmap);

			}

			tvDocumentPassportPhotoText.setText(imagepath);

		}

		// =================================receive image2==========================================
		if (requestCode == RESULT_IMAGE2) {

			String imagepath = data.getStringExtra("imagepath");

			File imgFile = new File(imagepath);

			if (imgFile.exists()) {
				iDImage.setVisibility(View.VISIBLE);
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
						.getAbsolutePath());

				iDImage.setImageBitmap(myBitmap);

			}

			tvIDProoofText.setText(imagepath);
		}

		// =========================================receive image3
		// ===============================================
		if (requestCode == RESULT_IMAGE3) {

			String imagepath = data.getStringExtra("imagepath");

			File imgFile = new File(imagepath);

			if (imgFile.exists()) {
				agreementImage.setVisibility(View.VISIBLE);
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
						.getAbsolutePath());

				agreementImage.setImageBitmap(myBitmap);
				// Full opacity on the submit button marks the last document as loaded; only this
				// branch changes it.
				btnSubmitForm.setAlpha(1f);
			}

			tvPropertyTaxText.setText(imagepath);
		}

	}

	/**
	 * Drops focus from the four text fields emptied in onCreate; the tehsil and district fields
	 * are not touched.
	 */
	private void clrFocus() {
		NameValues.clearFocus();

		localityValues.clearFocus();
		AddressValues.clearFocus();
		FatherName.clearFocus();

	}

}
