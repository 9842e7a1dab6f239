/*
 * Collects the hawker part of a multi-step licence application and forwards it, with every value
 * passed in from earlier screens, to SubmitToDatabase. onCreate binds the views through initialize
 * and shows today's weekday and date. It then copies the planner, family, secret and food-form
 * extras from the launching intent into fields, and attaches listeners that turn each radio choice
 * into a stored label or number. The submit button stays invisible until the declaration box is
 * ticked. Its click reads the Gumasta and trade-form extras and the typed text, then packs
 * everything under matching keys into a new intent. Back asks for confirmation before restarting
 * at TradeFormTips.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.PlannerDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Many fields here only carry values: they are filled from the incoming intent in onCreate or in
 * the submit handler and written back out unchanged, so each read key must match its write key
 * exactly.
 */
public class HawkerLicenseForm extends Activity {

	/**
	 * The four choice groups; only the listeners attached in onCreate turn their selections into
	 * the value fields below.
	 */
	private RadioGroup radioGroupKindOfBusiness, radioGroupAnnualTurnOver,
			radioGroupSourceOfWaterSupply, radioGroupRegistrationPeriod;

	/**
	 * Buttons looked up from checked ids at creation time, before the user has picked anything.
	 */
	private RadioButton radioButtonGroupKindOfBusiness,
			radioButtonGroupAnnualTurnOver,
			radioButtonGroupSourceOfWaterSupply,
			radioButtonGroupRegistrationPeriod;

	/**
	 * Free-text inputs whose contents are read only when submit is clicked, so every edit up to
	 * that moment is captured.
	 */
	private EditText editTextApplicantName, editTextCorrespondenceAddress,
			editTextTelephoneNumber, editTextMobileNumber,
			editTextAreaOfBusiness;

	/**
	 * Declaration box; its click listener is the only code that makes the submit button visible.
	 */
	private CheckBox check;

	private Button submitForm;

	private Context context;

	/**
	 * Ids from getCheckedRadioButtonId, which is -1 when no button in the group is checked.
	 * radioGroupRegistrationPeriodValue holds the chosen period in years, 1 to 5, and stays 0 if
	 * no period button is ever picked.
	 */
	private int radioGroupKindOfBusinessSelectedId,
			radioGroupAnnualTurnOverSelectedId,
			radioGroupSourceOfWaterSupplySelectedId,
			radioGroupRegistrationPeriodSelectedId, radioGroupRegistrationPeriodValue;

	/**
	 * Selected labels and typed text. The radio labels stay null until the user changes that
	 * group, because the listeners fire only on a change.
	 */
	private String radioGroupKindOfBusinessValue, radioGroupAnnualTurnOverValue,
			radioGroupSourceOfWaterSupplyValue, editTextApplicantNameValue,
			editTextCorrespondenceAddressValue, editTextTelephoneNumberValue,
			editTextMobileNumberValue, editTextAreaOfBusinessValue;

	/**
	 * Header views filled once in onCreate with the weekday name and formatted date.
	 */
	private TextView day, date;

	/**
	 * Starts empty; the weekday chain in onCreate replaces it with one of seven English names.
	 */
	private String weekDay = "";

	/**
	 * Trade-form values and image paths, read from the launching intent inside the submit handler
	 * and passed on under the same keys.
	 */
	private String NameTradeForm, FatherTradeForm, wardTradeForm, AddressTradeForm,
			localityTradeForm, tehsilTradeForm, districtTradeForm,
			TradeTradeForm, TradeFeeTradeForm, dateTradeForm, dateValue,
			imagePathFirst, imagePathSecond, imagePathThird;

	/**
	 * String values of the Gumasta form, read from the launching intent on each submit.
	 */
	private String valueGumastaOne, valueGumastaTwo, valueGumastaThree,
			valueGumastaFour, valueGumastaFive, valueGumastaSix,
			valueGumastaSeven, valueGumastaEight;
	/**
	 * Lists of PlannerDetails passed through; getParcelableArrayList gives null for an absent key.
	 */
	private ArrayList<PlannerDetails> valueGumastaNine, valueGumastaTen,
			valueGumastaEleven, valueGumastaTwelfth, valueGumastaThirteen,
			valueGumastaFourteen, valueGumastaFifteen, valueGumastaSixteen,
			valueGumastaSeventeen;

	/**
	 * Planner grid cells, five rows by five columns, named row then column; read once in onCreate
	 * from keys of the form plannerRow<row><col>GumastaForm and re-sent on submit.
	 */
	private String rowOneOne, rowOneTwo, rowOneThree, rowOneFour, rowOneFive;
	private String rowTwoOne, rowTwoTwo, rowTwoThree, rowTwoFour, rowTwoFive;
	private String rowThreeOne, rowThreeTwo, rowThreeThree, rowThreeFour, rowThreeFive;
	private String rowFourOne, rowFourTwo, rowFourThree, rowFourFour, rowFourFive;
	private String rowFiveOne, rowFiveTwo, rowFiveThree, rowFiveFour, rowFiveFive;

	/**
	 * Family grid, three rows by five columns, keyed familyRow<row><col>GumastaForm.
	 */
	private String rowFlOneOne, rowFlOneTwo, rowFlOneThree, rowFlOneFour, rowFlOneFive;
	private String rowFlTwoOne, rowFlTwoTwo, rowFlTwoThree, rowFlTwoFour, rowFlTwoFive;
	private String rowFlThreeOne, rowFlThreeTwo, rowFlThreeThree, rowFlThreeFour,
			rowFlThreeFive;

	/**
	 * Three values read from the secretRow...GumastaForm keys and re-sent under the same keys.
	 */
	private String rowSlOneOne, rowSlOneTwo, rowSlOneThree;
	
	
	/**
	 * Food-form values; the numbering skips Six because that value is an int and is kept in
	 * foodSix.
	 */
	private String foodOne, foodTwo, foodThree, foodFour, foodFive, foodSeven,
			foodEight, foodNine, foodTen, foodEleven, foodTwelfth, foodThirteen,
			foodFourteen;
	
	/**
	 * Manufacture grid, three rows by three columns, keyed row<row><col>ValueFoodForm.
	 */
	private String rowManufactureOneOne, rowManufactureOneTwo, rowManufactureOneThree, rowManufactureTwoOne,
			rowManufactureTwoTwo, rowManufactureTwoThree, rowManufactureThreeOne, rowManufactureThreeTwo,
			rowManufactureThreeThree;
	
	/**
	 * Read with getInt, so it is 0 when the key is absent, and sent on as an int; the receiving
	 * screen has to read it as an int as well.
	 */
	private int foodSix ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hawker_license_application_form);
		// Assumes the activity theme supplies an action bar; getActionBar returns null otherwise.
		getActionBar().hide();

		context = this;

		initialize();

		Calendar c = Calendar.getInstance();
		// DAY_OF_WEEK yields 1 to 7 with Sunday as 1. Each of the seven constants has a branch, so
		// weekDay is always replaced. The names are fixed English strings, not localized.
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
		if (Calendar.MONDAY == dayOfWeek) {// Current day is Monday
			weekDay = "Monday";
		} else if (Calendar.TUESDAY == dayOfWeek) {
			weekDay = "Tuesday";
		} else if (Calendar.WEDNESDAY == dayOfWeek) {
			weekDay = "Wednesday";
		} else if (Calendar.THURSDAY == dayOfWeek) {
			weekDay = "Thursday";
		} else if (Calendar.FRIDAY == dayOfWeek) {
			weekDay = "Friday";
		} else if (Calendar.SATURDAY == dayOfWeek) {
			weekDay = "Saturday";
		} else if (Calendar.SUNDAY == dayOfWeek) {
			weekDay = "Sunday";
		}
		day.setText(weekDay);
		System.out.println("Current time => " + c.getTime());

		// The pattern gives a two-digit day, the month's short name in the device's default locale
		// and a four-digit year, joined by hyphens.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = sdf.format(c.getTime());
		date.setText(formattedDate);
		
		// Captures the checked button as laid out at creation; getCheckedRadioButtonId returns -1
		// when none is checked.
		radioGroupKindOfBusinessSelectedId = radioGroupKindOfBusiness
				.getCheckedRadioButtonId();
		radioButtonGroupKindOfBusiness = (RadioButton) findViewById(radioGroupKindOfBusinessSelectedId);

		radioGroupAnnualTurnOverSelectedId = radioGroupKindOfBusiness
				.getCheckedRadioButtonId();
		radioButtonGroupAnnualTurnOver = (RadioButton) findViewById(radioGroupAnnualTurnOverSelectedId);

		radioGroupSourceOfWaterSupplySelectedId = radioGroupKindOfBusiness
				.getCheckedRadioButtonId();
		radioButtonGroupSourceOfWaterSupply = (RadioButton) findViewById(radioGroupSourceOfWaterSupplySelectedId);

		radioGroupRegistrationPeriodSelectedId = radioGroupKindOfBusiness
				.getCheckedRadioButtonId();
		radioButtonGroupRegistrationPeriod = (RadioButton) findViewById(radioGroupRegistrationPeriodSelectedId);

		// Looked up here rather than in initialize, so it must come after setContentView.
		check = (CheckBox) findViewById(R.id.checkBoxHawkerLicenseForm);

		// The listener uses submitForm, which initialize has already bound by this point.
		check.setOnClickListener(new View.OnClickListener() {

			// The handler shows the button when the box is ticked and hides it again when the box
			// is unticked.
			@Override
			public void onClick(View v) {
				// show the submit button once the declaration is accepted
				if (((CheckBox) v).isChecked()) {
					submitForm.setVisibility(View.VISIBLE);
				} else {
					submitForm.setVisibility(View.INVISIBLE);
				}

			}
		});

		// The launching intent must carry extras. Each getString below returns null for a missing
		// key, and that null is later written back out under the same key.
		Bundle bundle = getIntent().getExtras();
		rowOneOne = bundle.getString("plannerRowOneOneGumastaForm");
		rowOneTwo = bundle.getString("plannerRowOneTwoGumastaForm");
		rowOneThree = bundle.getString("plannerRowOneThreeGumastaForm");
		rowOneFour = bundle.getString("plannerRowOneFourGumastaForm");
		rowOneFive = bundle.getString("plannerRowOneFiveGumastaForm");
		rowTwoOne = bundle.getString("plannerRowTwoOneGumastaForm");
		rowTwoTwo = bundle.getString("plannerRowTwoTwoGumastaForm");
		rowTwoThree = bundle.getString("plannerRowTwoThreeGumastaForm");
		rowTwoFour = bundle.getString("plannerRowTwoFourGumastaForm");
		rowTwoFive = bundle.getString("plannerRowTwoFiveGumastaForm");
		rowThreeOne = bundle.getString("plannerRowThreeOneGumastaForm");
		rowThreeTwo = bundle.getString("plannerRowThreeTwoGumastaForm");
		rowThreeThree = bundle.getString("plannerRowThreeThreeGumastaForm");
		rowThreeFour = bundle.getString("plannerRowThreeFourGumastaForm");
		rowThreeFive = bundle.getString("plannerRowThreeFiveGumastaForm");
		rowFourOne = bundle.getString("plannerRowFourOneGumastaForm");
		rowFourTwo = bundle.getString("plannerRowFourTwoGumastaForm");
		rowFourThree = bundle.getString("plannerRowFourThreeGumastaForm");
		rowFourFour = bundle.getString("plannerRowFourFourGumastaForm");
		rowFourFive = bundle.getString("plannerRowFourFiveGumastaForm");
		rowFiveOne = bundle.getString("plannerRowFiveOneGumastaForm");
		rowFiveTwo = bundle.getString("plannerRowFiveTwoGumastaForm");
		rowFiveThree = bundle.getString("plannerRowFiveThreeGumastaForm");
		rowFiveFour = bundle.getString("plannerRowFiveFourGumastaForm");
		rowFiveFive = bundle.getString("plannerRowFiveFiveGumastaForm");

		rowFlOneOne = bundle.getString("familyRowOneOneGumastaForm");
		rowFlOneTwo = bundle.getString("familyRowOneTwoGumastaForm");
		rowFlOneThree = bundle.getString("familyRowOneThreeGumastaForm");
		rowFlOneFour = bundle.getString("familyRowOneFourGumastaForm");
		rowFlOneFive = bundle.getString("familyRowOneFiveGumastaForm");
		rowFlTwoOne = bundle.getString("familyRowTwoOneGumastaForm");
		rowFlTwoTwo = bundle.getString("familyRowTwoTwoGumastaForm");
		rowFlTwoThree = bundle.getString("familyRowTwoThreeGumastaForm");
		rowFlTwoFour = bundle.getString("familyRowTwoFourGumastaForm");
		rowFlTwoFive = bundle.getString("familyRowTwoFiveGumastaForm");
		rowFlThreeOne = bundle.getString("familyRowThreeOneGumastaForm");
		rowFlThreeTwo = bundle.getString("familyRowThreeTwoGumastaForm");
		rowFlThreeThree = bundle.getString("familyRowThreeThreeGumastaForm");
		rowFlThreeFour = bundle.getString("familyRowThreeFourGumastaForm");
		rowFlThreeFive = bundle.getString("familyRowThreeFiveGumastaForm");

		rowSlOneOne = bundle.getString("secretRowOneGumastaForm");
		rowSlOneTwo = bundle.getString("secretRowTwoGumastaForm");
		rowSlOneThree = bundle.getString("secretRowThreeGumastaForm");
		
		// Fetched again from the same intent; the food-form and manufacture values come from it.
		Bundle extras = getIntent().getExtras();
		
		foodOne = extras.getString("radioGroupKindOfBusinessValueFoodForm");
		foodTwo = extras.getString("radioGroupDesignationValueFoodForm");
		foodThree = extras.getString("radioGroupAnnualTurnOverValueFoodForm");
		foodFour = extras.getString("radioGroupSourceOfWaterSupplyValueFoodForm");
		foodFive = extras.getString("radioGroupElectricitySourceValueFoodForm");
		// Read as an int to match how it is put back on submit; a missing key gives 0.
		foodSix = extras.getInt("radioGroupPeriodOfFoodRegValueFoodForm");
		foodSeven = extras.getString("editTextApplicantNameValueFoodForm");
		foodEight = extras.getString("editTextCorrespondenceAddressValueFoodForm");
		foodNine = extras.getString("editTextTelephoneNumberValueFoodForm");
		foodTen = extras.getString("editTextMobileNumberValueFoodForm");
		foodEleven = extras.getString("editTextSeasonalBusinessValueFoodForm");
		foodTwelfth = extras.getString("editTextFaxValueFoodForm");
		foodThirteen = extras.getString("editTextEmailValueFormForm");
		foodFourteen = extras.getString("editTextAreaOfBusinessValueFoodForm");
		
		rowManufactureOneOne = extras.getString("rowOneOneValueFoodForm");
		rowManufactureOneTwo = extras.getString("rowOneTwoValueFoodForm");
		rowManufactureOneThree = extras.getString("rowOneThreeValueFoodForm");
		rowManufactureTwoOne = extras.getString("rowTwoOneValueFoodForm");
		rowManufactureTwoTwo = extras.getString("rowTwoTwoValueFoodForm");
		rowManufactureTwoThree = extras.getString("rowTwoThreeValueFoodForm");
		rowManufactureThreeOne = extras.getString("rowThreeOneValueFoodForm");
		rowManufactureThreeTwo = extras.getString("rowThreeTwoValueFoodForm");
		rowManufactureThreeThree = extras.getString("rowThreeThreeValueFoodForm");

		// Each listener maps the newly checked id to the value stored for submit. Any other id,
		// including the -1 sent when a group is cleared, hits default and leaves the previous
		// value in place.
		radioGroupKindOfBusiness
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.radioPettyRegTeller:
							// The stored value is the Hindi label text itself, so SubmitToDatabase
							// receives display text rather than a button id.
							radioGroupKindOfBusinessValue = "स्नैक्स का छोटा फुटकर विक्रेता/चाय की दुकान";
							break;
						case R.id.radioFoodStall:
							radioGroupKindOfBusinessValue = "धामिक सभा,मेला आदि में खाने के स्टाल";
							break;
						case R.id.radioPermanentOrTempStallHolder:
							radioGroupKindOfBusinessValue = "स्थायी/अस्थायी स्टाल धारक";
							break;
						case R.id.radioDhaba:
							radioGroupKindOfBusinessValue = "ढाबा/कैंटीन";
							break;
						case R.id.radioHomeBasedCanteen:
							radioGroupKindOfBusinessValue = "घर में स्थित कैंटीन/डब्बा वाला";
							break;
						case R.id.radioMilkVendor:
							radioGroupKindOfBusinessValue = "दूध विक्रेता";
							break;
						case R.id.radioHawker:
							radioGroupKindOfBusinessValue = "हॉकर(भ्रमणशील/चलते-फिरते खाद्य विक्रेता)";
							break;
						case R.id.radioOthers:
							radioGroupKindOfBusinessValue = "अन्य";
							break;
						default:
							break;

						}
					}
				});

		radioGroupAnnualTurnOver
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						// This two-way choice is stored as a Hindi word rather than as a boolean.
						case R.id.radioHawkerNo:
							radioGroupAnnualTurnOverValue = "ना";
							break;
						case R.id.radioHawkerYes:
							radioGroupAnnualTurnOverValue = "हां";
							break;
						default:
							break;
						}
					}
				});

		// Three water sources map to labels; any other id keeps the previous label.
		radioGroupSourceOfWaterSupply
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.radioOtherSource:
							radioGroupSourceOfWaterSupplyValue = "कोई अन्य स्त्रोत";
							break;
						case R.id.radioPrivateSupply:
							radioGroupSourceOfWaterSupplyValue = "प्राइवेट प्रदाय";
							break;
						case R.id.radioPublicSupply:
							radioGroupSourceOfWaterSupplyValue = "सर्वाजनिक प्रदाय";
							break;
						default:
							break;
						}
					}
				});

		// Maps the period buttons to whole years, 1 through 5. For example, checking
		// radioThreeYear sets 3, which submit sends as an int extra.
		radioGroupRegistrationPeriod
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.radioOneYear:
							radioGroupRegistrationPeriodValue = 1;
							break;
						case R.id.radioTwoYear:
							radioGroupRegistrationPeriodValue = 2;
							break;
						case R.id.radioThreeYear:
							radioGroupRegistrationPeriodValue = 3;
							break;
						case R.id.radioFourYear:
							radioGroupRegistrationPeriodValue = 4;
							break;
						case R.id.radioFiveYear:
							radioGroupRegistrationPeriodValue = 5;
							break;
						default:
							break;
						}
					}
				});

		// All reads happen at click time, so each tap rebuilds the outgoing intent from the
		// current text and selections.
		submitForm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the Gumasta-form values at click time from the launching intent, not in
				// onCreate.
				Bundle extras = getIntent().getExtras();
				valueGumastaOne = extras.getString("nameGumastaForm");
				valueGumastaTwo = extras.getString("addressGumastaForm");
				valueGumastaThree = extras
						.getString("establishmentDateGumastaForm");
				valueGumastaFour = extras.getString("radioTextGumastaForm");
				valueGumastaFive = extras.getString("connectionListGumastaForm");
				valueGumastaSix = extras
						.getString("natureofEstablishmentGumastaForm");
				valueGumastaSeven = extras
						.getString("numberOfEmployeeGumastaForm");
				valueGumastaEight = extras
						.getString("weeklyHolidayOfEmployeeGumastaForm");
				valueGumastaNine = extras.getParcelableArrayList("listPlannerOne");
				valueGumastaTen = extras.getParcelableArrayList("listPlannerTwo");
				valueGumastaEleven = extras
						.getParcelableArrayList("listPlannerThree");
				valueGumastaTwelfth = extras
						.getParcelableArrayList("listPlannerFour");
				valueGumastaThirteen = extras
						.getParcelableArrayList("listPlannerFive");
				valueGumastaFourteen = extras.getParcelableArrayList("listFamilyOne");
				valueGumastaFifteen = extras.getParcelableArrayList("listFamilyTwo");
				valueGumastaSixteen = extras.getParcelableArrayList("listFamilyThree");
				valueGumastaSeventeen = extras.getParcelableArrayList("listSecretOne");

				// getStringExtra returns null when a key is absent, and such nulls pass straight
				// through to the outgoing intent.
				Intent intent = getIntent();
				NameTradeForm = intent.getStringExtra("nameTradeForm");
				FatherTradeForm = intent.getStringExtra("fatherTradeForm");
				wardTradeForm = intent.getStringExtra("wardTradeForm");
				AddressTradeForm = intent.getStringExtra("addressTradeForm");
				localityTradeForm = intent.getStringExtra("localityTradeForm");
				tehsilTradeForm = intent.getStringExtra("tehsilTradeForm");
				districtTradeForm = intent.getStringExtra("districtTradeForm");
				TradeTradeForm = intent
						.getStringExtra("tradeBusinessTradeForm");
				TradeFeeTradeForm = intent
						.getStringExtra("tradeBusinessFeeTradeForm");
				imagePathFirst = intent.getStringExtra("imageFirstTradeForm");
				imagePathSecond = intent.getStringExtra("imageSecondTradeForm");
				// The key spelling imageThirdradeForm must match the one written below and the one
				// used by the screen that launched this form.
				imagePathThird = intent.getStringExtra("imageThirdradeForm");
				dateTradeForm = intent.getStringExtra("dateTradeForm");

				// getText().toString() gives an empty string for an empty field, so these values
				// are never null.
				editTextApplicantNameValue = editTextApplicantName.getText()
						.toString();
				editTextCorrespondenceAddressValue = editTextCorrespondenceAddress
						.getText().toString();
				editTextTelephoneNumberValue = editTextTelephoneNumber.getText()
						.toString();
				editTextMobileNumberValue = editTextMobileNumber.getText()
						.toString();
				editTextAreaOfBusinessValue = editTextAreaOfBusiness.getText()
						.toString();

				// Local copies used only for the putExtra calls. Radio values may still be null,
				// and the period 0, if the user never touched those groups.
				String valueHawkerOne = radioGroupKindOfBusinessValue;
				String valueHawkerTwo = radioGroupAnnualTurnOverValue;
				String valueHawkerThree = radioGroupSourceOfWaterSupplyValue;
				int valueHawkerFour = radioGroupRegistrationPeriodValue;
				String valueHawkerFive = editTextApplicantNameValue;
				String valueHawkerSix = editTextCorrespondenceAddressValue;
				String valueHawkerSeven = editTextTelephoneNumberValue;
				String valueHawkerEight = editTextMobileNumberValue;
				String valueHawkerNine = editTextAreaOfBusinessValue;
				
				

				// Explicit intent to SubmitToDatabase. Each value goes out under a fixed key, so
				// renaming a key here needs the same change where it is read.
				Intent intentToDatabase = new Intent(HawkerLicenseForm.this,
						SubmitToDatabase.class);
				intentToDatabase.putExtra("rGBusinessHawkerValue",
						valueHawkerOne);
				intentToDatabase.putExtra("rGTurnOverHawkerValue",
						valueHawkerTwo);
				intentToDatabase.putExtra("rGSourceOfWaterHawkerValue",
						valueHawkerThree);
				// Sent as an int extra, unlike the String extras around it.
				intentToDatabase.putExtra("rGRegistrationPeriodHawkerValue",
						valueHawkerFour);
				intentToDatabase.putExtra("eTAppNameHawkerValue", valueHawkerFive);
				intentToDatabase.putExtra("eTCorAddressHawkerValue", valueHawkerSix);
				intentToDatabase.putExtra("eTTelephoneNumberHawkerValue",
						valueHawkerSeven);
				intentToDatabase.putExtra("eTMobileNumberHawkerValue",
						valueHawkerEight);
				intentToDatabase.putExtra("eTAreaOfBusinessHawkerValue",
						valueHawkerNine);
				// Trade-form values are forwarded under the exact keys they arrived with.
				intentToDatabase.putExtra("nameTradeForm", NameTradeForm);
				intentToDatabase.putExtra("fatherTradeForm", FatherTradeForm);
				intentToDatabase.putExtra("wardTradeForm", wardTradeForm);
				intentToDatabase.putExtra("addressTradeForm", AddressTradeForm);
				intentToDatabase.putExtra("localityTradeForm", localityTradeForm);
				intentToDatabase.putExtra("tehsilTradeForm", tehsilTradeForm);
				intentToDatabase.putExtra("districtTradeForm", districtTradeForm);
				intentToDatabase.putExtra("tradeBusinessTradeForm", TradeTradeForm);
				intentToDatabase.putExtra("tradeBusinessFeeTradeForm",
						TradeFeeTradeForm);
				intentToDatabase.putExtra("imageFirstTradeForm", imagePathFirst);
				intentToDatabase.putExtra("imageSecondTradeForm", imagePathSecond);
				intentToDatabase.putExtra("imageThirdradeForm", imagePathThird);
				intentToDatabase.putExtra("dateTradeForm", dateTradeForm);
				intentToDatabase.putExtra("nameGumastaForm", valueGumastaOne);
				intentToDatabase.putExtra("addressGumastaForm", valueGumastaTwo);
				intentToDatabase.putExtra("establishmentDateGumastaForm",
						valueGumastaThree);
				intentToDatabase.putExtra("radioTextGumastaForm", valueGumastaFour);
				intentToDatabase.putExtra("connectionListGumastaForm",
						valueGumastaFive);
				intentToDatabase.putExtra("natureofEstablishmentGumastaForm",
						valueGumastaSix);
				intentToDatabase.putExtra("numberOfEmployeeGumastaForm",
						valueGumastaSeven);
				intentToDatabase.putExtra("weeklyHolidayOfEmployeeGumastaForm",
						valueGumastaEight);
				intentToDatabase.putExtra("listPlannerOne", valueGumastaNine);
				intentToDatabase.putExtra("listPlannerTwo", valueGumastaTen);
				intentToDatabase.putExtra("listPlannerThree", valueGumastaEleven);
				intentToDatabase.putExtra("listPlannerFour", valueGumastaTwelfth);
				intentToDatabase.putExtra("listPlannerFive", valueGumastaThirteen);
				intentToDatabase.putExtra("listFamilyOne", valueGumastaFourteen);
				intentToDatabase.putExtra("listFamilyTwo", valueGumastaFifteen);
				intentToDatabase.putExtra("listFamilyThree", valueGumastaSixteen);
				intentToDatabase.putExtra("listSecretOne", valueGumastaSeventeen);

				// Grid cells captured in onCreate are forwarded under the keys they were read
				// from.
				intentToDatabase.putExtra("plannerRowOneOneGumastaForm",
						rowOneOne);
				intentToDatabase.putExtra("plannerRowOneTwoGumastaForm",
						rowOneTwo);
				intentToDatabase.putExtra("plannerRowOneThreeGumastaForm",
						rowOneThree);
				intentToDatabase.putExtra("plannerRowOneFourGumastaForm",
						rowOneFour);
				intentToDatabase.putExtra("plannerRowOneFiveGumastaForm",
						rowOneFive);

				intentToDatabase.putExtra("plannerRowTwoOneGumastaForm",
						rowTwoOne);
				intentToDatabase.putExtra("plannerRowTwoTwoGumastaForm",
						rowTwoTwo);
				intentToDatabase.putExtra("plannerRowTwoThreeGumastaForm",
						rowTwoThree);
				intentToDatabase.putExtra("plannerRowTwoFourGumastaForm",
						rowTwoFour);
				intentToDatabase.putExtra("plannerRowTwoFiveGumastaForm",
						rowTwoFive);

				intentToDatabase.putExtra("plannerRowThreeOneGumastaForm",
						rowThreeOne);
				intentToDatabase.putExtra("plannerRowThreeTwoGumastaForm",
						rowThreeTwo);
				intentToDatabase.putExtra("plannerRowThreeThreeGumastaForm",
						rowThreeThree);
				intentToDatabase.putExtra("plannerRowThreeFourGumastaForm",
						rowThreeFour);
				intentToDatabase.putExtra("plannerRowThreeFiveGumastaForm",
						rowThreeFive);

				intentToDatabase.putExtra("plannerRowFourOneGumastaForm",
						rowFourOne);
				intentToDatabase.putExtra("plannerRowFourTwoGumastaForm",
						rowFourTwo);
				intentToDatabase.putExtra("plannerRowFourThreeGumastaForm",
						rowFourThree);
				intentToDatabase.putExtra("plannerRowFourFourGumastaForm",
						rowFourFour);
				intentToDatabase.putExtra("plannerRowFourFiveGumastaForm",
						rowFourFive);

				intentToDatabase.putExtra("plannerRowFiveOneGumastaForm",
						rowFiveOne);
				intentToDatabase.putExtra("plannerRowFiveTwoGumastaForm",
						rowFiveTwo);
				intentToDatabase.putExtra("plannerRowFiveThreeGumastaForm",
						rowFiveThree);
				intentToDatabase.putExtra("plannerRowFiveFourGumastaForm",
						rowFiveFour);
				intentToDatabase.putExtra("plannerRowFiveFiveGumastaForm",
						rowFiveFive);

				intentToDatabase.putExtra("familyRowOneOneGumastaForm", rowFlOneOne);
				intentToDatabase.putExtra("familyRowOneTwoGumastaForm", rowFlOneTwo);
				intentToDatabase.putExtra("familyRowOneThreeGumastaForm",
						rowFlOneThree);
				intentToDatabase.putExtra("familyRowOneFourGumastaForm",
						rowFlOneFour);
				intentToDatabase.putExtra("familyRowOneFiveGumastaForm", rowFlOneFive);

				intentToDatabase.putExtra("familyRowTwoOneGumastaForm", rowFlTwoOne);
				intentToDatabase.putExtra("familyRowTwoTwoGumastaForm", rowFlTwoTwo);
				intentToDatabase.putExtra("familyRowTwoThreeGumastaForm",
						rowFlTwoThree);
				intentToDatabase.putExtra("familyRowTwoFourGumastaForm", rowFlTwoFour);
				intentToDatabase.putExtra("familyRowTwoFiveGumastaForm", rowFlTwoFive);

				intentToDatabase.putExtra("familyRowThreeOneGumastaForm",
						rowFlThreeOne);
				intentToDatabase.putExtra("familyRowThreeTwoGumastaForm",
						rowFlThreeTwo);
				intentToDatabase.putExtra("familyRowThreeThreeGumastaForm",
						rowFlThreeThree);
				intentToDatabase.putExtra("familyRowThreeFourGumastaForm",
						rowFlThreeFour);
				intentToDatabase.putExtra("familyRowThreeFiveGumastaForm",
						rowFlThreeFive);

				intentToDatabase.putExtra("secretRowOneGumastaForm", rowSlOneOne);
				intentToDatabase.putExtra("secretRowTwoGumastaForm", rowSlOneTwo);
				intentToDatabase.putExtra("secretRowThreeGumastaForm", rowSlOneThree);
				
				

				// Food-form values read in onCreate are forwarded under their original keys,
				// including the editTextEmailValueFormForm spelling.
				intentToDatabase.putExtra("radioGroupKindOfBusinessValueFoodForm",
						foodOne);
				intentToDatabase.putExtra("radioGroupDesignationValueFoodForm",
						foodTwo);
				intentToDatabase.putExtra(
						"radioGroupAnnualTurnOverValueFoodForm", foodThree);
				intentToDatabase.putExtra(
						"radioGroupSourceOfWaterSupplyValueFoodForm",
						foodFour);
				intentToDatabase.putExtra(
						"radioGroupElectricitySourceValueFoodForm", foodFive);
				// foodSix goes out as an int, matching the getInt read in onCreate.
				intentToDatabase.putExtra(
						"radioGroupPeriodOfFoodRegValueFoodForm",
						foodSix);
				intentToDatabase.putExtra("editTextApplicantNameValueFoodForm",
						foodSeven);
				intentToDatabase.putExtra(
						"editTextCorrespondenceAddressValueFoodForm",
						foodEight);
				intentToDatabase.putExtra("editTextTelephoneNumberValueFoodForm",
						foodNine);
				intentToDatabase.putExtra("editTextMobileNumberValueFoodForm",
						foodTen);
				intentToDatabase.putExtra("editTextSeasonalBusinessValueFoodForm",
						foodEleven);
				intentToDatabase.putExtra("editTextFaxValueFoodForm", foodTwelfth);
				intentToDatabase.putExtra("editTextEmailValueFormForm", foodThirteen);
				intentToDatabase.putExtra("editTextAreaOfBusinessValueFoodForm",
						foodFourteen);
				
				intentToDatabase.putExtra("rowOneOneValueFoodForm", rowManufactureOneOne);
				intentToDatabase.putExtra("rowOneTwoValueFoodForm", rowManufactureOneTwo);
				intentToDatabase.putExtra("rowOneThreeValueFoodForm", rowManufactureOneThree);
				intentToDatabase.putExtra("rowTwoOneValueFoodForm", rowManufactureTwoOne);
				intentToDatabase.putExtra("rowTwoTwoValueFoodForm", rowManufactureTwoTwo);
				intentToDatabase.putExtra("rowTwoThreeValueFoodForm", rowManufactureTwoThree);
				intentToDatabase.putExtra("rowThreeOneValueFoodForm", rowManufactureThreeOne);
				intentToDatabase.putExtra("rowThreeTwoValueFoodForm", rowManufactureThreeTwo);
				intentToDatabase.putExtra("rowThreeThreeValueFoodForm", rowManufactureThreeThree);

				// This activity is not finished here, unlike on the back-dialog path, so it stays
				// on the back stack.
				startActivity(intentToDatabase);
			}
		});
	}

	/**
	 * Replaces the default back behaviour with a confirmation; super is not called, so back alone
	 * never closes the screen.
	 */
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setMessage("पुनः Application Form भरने की प्रक्रिया प्रारम्भ करे?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Yes restarts the flow at TradeFormTips and finishes this screen,
								// so back will not return to it.
								Intent intent = new Intent(
										HawkerLicenseForm.this,
										TradeFormTips.class);
								startActivity(intent);
								finish();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// No keeps the user on this form and only shows a short toast.
								Toast.makeText(HawkerLicenseForm.this,
										"Please Choose the value ",
										Toast.LENGTH_SHORT).show();
							}
						}).show();

	}

	/**
	 * Binds views from the inflated layout and must be called after setContentView. The check box
	 * is bound separately in onCreate.
	 */
	public void initialize() {

		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);

		radioGroupKindOfBusiness = (RadioGroup) findViewById(R.id.radioGroupKindOfBusiness);
		radioGroupAnnualTurnOver = (RadioGroup) findViewById(R.id.radioGroupAnnualTurnOver);
		radioGroupSourceOfWaterSupply = (RadioGroup) findViewById(R.id.radioGroupSourceOfWaterSupply);
		radioGroupRegistrationPeriod = (RadioGroup) findViewById(R.id.radioGroupRegistrationPeriod);

		editTextApplicantName = (EditText) findViewById(R.id.editTextApplicantName);
		editTextCorrespondenceAddress = (EditText) findViewById(R.id.editTextCorrespondenceAddress);
		editTextTelephoneNumber = (EditText) findViewById(R.id.editTextTelephoneNumber);
		editTextMobileNumber = (EditText) findViewById(R.id.editTextMobileNumber);
		editTextAreaOfBusiness = (EditText) findViewById(R.id.editTextAreaOfBusiness);

		submitForm = (Button) findViewById(R.id.btnHawkerFormSubmit);
		// INVISIBLE hides the button but keeps its space in the layout until the declaration is
		// ticked.
		submitForm.setVisibility(View.INVISIBLE);
	}
}
