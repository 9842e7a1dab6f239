/*
 * Collects a beneficiary's personal and bank details and submits them through
 * BenificiaryFormSubmit_Webservice. On start it requests the ward list when online.
 * BenificiaryDataListener splits the returned text into spinner entries and wraps that adapter in
 * NothingSelectedSpinnerAdapter, which has its own nothing-selected row layout. The header shows
 * today's weekday and date. The submit button checks the required fields and a ten-character
 * contact number, then sends every field plus the selected ward text.
 */
package com.bravator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import durg.Adapter.BenificiaryWardAdapter;
import durg.Adapter.NothingSelectedSpinnerAdapter;
import durg.data.CheckNet;
import durg.data.SessionManager;
import durg.webservices.BenificiaryFormSubmit_Webservice;
import durg.webservices.BenificiaryWardList_Webservice;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BenificiaryForm extends Activity {

	protected static final String TAG = "CityInfo";

	private EditText Benificiary_Name,Benificiary_Address,Benificiary_ContactNo,
			Benificiary_AadharNo,Benificiary_BankNo,Benificiary_BankName,Benificiary_BankBranch;

	private Spinner Benificiary_Spinner_WardList;

	private Button btnSubmitForm;

	/**
	 * Being static, its value is shared by every instance; it starts at 0 and is used here only as
	 * a cursor position.
	 */
	static int idx;

	public static String role;

	TextView date, day;

	String weekDay = "";

	Context context;

	SessionManager sessionManager;

	String checkuser;

	CheckNet check_net;

	protected void onCreate(Bundle savedInstanceState) {
		// Setup failures are only printed, and the activity stays open with whatever was
		// initialised.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.benificiary_form);

			context = BenificiaryForm.this;
			sessionManager = new SessionManager();

			check_net = new CheckNet(BenificiaryForm.this);

			if (check_net.isConnectingToInternet()) {
				// The ward list is fetched only when online. Offline, the spinner gets no adapter,
				// and the submit check sees an empty ward.
				BenificiaryWardList_Webservice wrdLst_webservice = new BenificiaryWardList_Webservice(
						BenificiaryForm.this, new BenificiaryDataListener(), "", "");
				wrdLst_webservice.execute();
			}

			/*
			 * get Ids of all views
			 */
			Benificiary_Name = (EditText) findViewById(R.id.Benificiary_Name);
			Benificiary_Address = (EditText) findViewById(R.id.Benificiary_Address);
			Benificiary_ContactNo = (EditText) findViewById(R.id.Benificiary_ContactNo);
			Benificiary_AadharNo = (EditText) findViewById(R.id.Benificiary_AadharNo);
			Benificiary_BankNo = (EditText) findViewById(R.id.Benificiary_BankNo);
			Benificiary_BankName = (EditText) findViewById(R.id.Benificiary_BankName);
			Benificiary_BankBranch = (EditText) findViewById(R.id.Benificiary_BankBranch);
			Benificiary_Spinner_WardList= (Spinner) findViewById(R.id.Benificiary_Spinner_WardList);
			btnSubmitForm = (Button) findViewById(R.id.Benificiary_btnSubmit);

			day = (TextView) findViewById(R.id.day);
			date = (TextView) findViewById(R.id.mdate);

			Calendar c = Calendar.getInstance();
			// This local int shadows the day TextView field, which is why the field is reached as
			// this.day below.
			int day = c.get(Calendar.DAY_OF_WEEK);

			if (Calendar.MONDAY == day) {
				weekDay = "Monday";
			} else if (Calendar.TUESDAY == day) {
				weekDay = "Tuesday";
			} else if (Calendar.WEDNESDAY == day) {
				weekDay = "Wednesday";
			} else if (Calendar.THURSDAY == day) {
				weekDay = "Thursday";
			} else if (Calendar.FRIDAY == day) {
				weekDay = "Friday";
			} else if (Calendar.SATURDAY == day) {
				weekDay = "Saturday";
			} else if (Calendar.SUNDAY == day) {
				weekDay = "Sunday";
			}

			this.day.setText(weekDay);

			System.out.println("Current time => " + c.getTime());

			// This is the same 12-hour pattern as the detail screen, with a colon before the AM/PM
			// marker.
			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
			String formattedDate = df.format(c.getTime());
			date.setText(formattedDate);

			Benificiary_Name.setText("");
			Benificiary_Address.setText("");
			Benificiary_ContactNo.setText("");
			Benificiary_AadharNo.setText("");
			// Each cleared field has length 0, so idx at its starting value of 0 is the only valid
			// cursor position.
			Benificiary_Name.setSelection(idx);
			Benificiary_Address.setSelection(idx);
			Benificiary_ContactNo.setSelection(idx);
			Benificiary_AadharNo.setSelection(idx);
			
			btnSubmitForm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					try {
						
						String Benificiary_NameSring = Benificiary_Name.getText().toString();
						String Benificiary_ContactNoString = Benificiary_ContactNo.getText().toString();
						String Benificiary_AddressString = Benificiary_Address.getText().toString();
						String Benificiary_AadharNoString = Benificiary_AadharNo.getText().toString();
						String Benificiary_BankNoString = Benificiary_BankNo.getText().toString();
						String Benificiary_BankNameString = Benificiary_BankName.getText().toString();
						String Benificiary_BankBranchString = Benificiary_BankBranch.getText().toString();
						Object selectedWard = Benificiary_Spinner_WardList.getSelectedItem();
						// A null selection becomes an empty string, which the required-field check
						// then rejects.
						String Benificiary_WardList= selectedWard == null ? "" : selectedWard.toString();
						
						// The AadharNo field is the only text input that is not required. The ward
						// is rejected when it is empty or when it equals the fixed Hindi label
						// text.
						if (Benificiary_NameSring.length() == 0 || Benificiary_ContactNoString.length() == 0
								|| Benificiary_AddressString.length() == 0
								|| Benificiary_BankNoString.length() == 0
								|| Benificiary_BankNameString.length() == 0
								|| Benificiary_BankBranchString.length() == 0
								|| Benificiary_WardList.equals("वार्ड का नाम")
								||Benificiary_WardList.length() == 0) {
							Toast toast = Toast.makeText(BenificiaryForm.this,
									"Fields are empty", Toast.LENGTH_SHORT);
							toast.show();
						} else if (Benificiary_ContactNoString.length() > 10 || Benificiary_ContactNoString.length()<10) {
							Toast.makeText(BenificiaryForm.this,
									"Enter only 10 digit number",
									Toast.LENGTH_SHORT).show();
						} else {

							// All text is sent as typed, untrimmed, with the ward given as the
							// spinner item's toString text.
							BenificiaryFormSubmit_Webservice benificeryForm_webservice = new BenificiaryFormSubmit_Webservice(
									BenificiaryForm.this,Benificiary_NameSring,Benificiary_ContactNoString,
									Benificiary_AddressString,
									Benificiary_AadharNoString,
									Benificiary_BankNoString,
									Benificiary_BankNameString,
									Benificiary_BankBranchString,
									Benificiary_WardList);

							benificeryForm_webservice.execute();

						}
					} catch (Exception e) {
						// Errors while reading the fields or starting the request show the
						// exception text in a short toast.
						Toast.makeText(BenificiaryForm.this, "Benificiary " + e, Toast.LENGTH_SHORT).show();
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class BenificiaryDataListener {
		/**
		 * The ward list arrives as one comma-separated string. For example, A,B,C gives three
		 * entries and a three-slot id array whose entries are all null.
		 */
		public void onWardListSuccess(String str_wardList) {
			String[] wardList = str_wardList.split(",");
			Integer[] wrdId = new Integer[wardList.length];
			BenificiaryWardAdapter wardAdapter = new BenificiaryWardAdapter(context, R.layout.blist_spinner_style, wardList, wrdId) {};
			
			wardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Benificiary_Spinner_WardList.setAdapter(wardAdapter);
			// Selects the last ward on the inner adapter. An empty input string still splits into
			// one empty entry, so the index there is 0.
			Benificiary_Spinner_WardList.setSelection(wardList.length - 1);
			wardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			Benificiary_Spinner_WardList.setPrompt("Select your favorite Planet!");

			// This wrapper becomes the spinner's final adapter, replacing the wardAdapter set just
			// above.
			NothingSelectedSpinnerAdapter ad = new NothingSelectedSpinnerAdapter(
					wardAdapter, R.layout.spinner_row_nothing_selected,
					context);
			Benificiary_Spinner_WardList.setAdapter(ad);
		}
	}

}
