/*
 * Shows the last confirmation screen of a multi-form licence application and passes everything
 * gathered to the six classes from durg.webservices. onCreate reads every form value from the
 * launching intent's extras. It turns the three trade photo files into Base64 JPEG text plus short
 * file names, then sums a fee that is shown with the trade business text. Pressing apply logs all
 * values, starts each helper with execute() and moves on to CategoryScreen. Revert, or a confirmed
 * back press, returns to TradeFormTips. All state sits in fields that onCreate fills once and the
 * click listeners only read.
 */
package com.bravator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import durg.data.PlannerDetails;
import durg.webservices.InsertingFood_ManufacturingDetails;
import durg.webservices.InsertingGumasta_FamilyDetails;
import durg.webservices.InsertingGumasta_PlannerDetails;
import durg.webservices.InsertingGumasta_SecretDetails;
import durg.webservices.Inserting_Images;
import durg.webservices.Submit_License;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubmitToDatabase extends Activity {

	/**
	 * Holds this activity for the anonymous apply listener, where this means the listener itself.
	 * It is set in onCreate before any click can reach that listener.
	 */
	private Context context;
	private Button apply, revert;
	/**
	 * business shows tradeEight and businessFee shows calculatedValue. Both are written once, at
	 * the end of onCreate.
	 */
	private TextView business, businessFee;
	private RadioButton radioValue;
	private String nameGumastaForm, addressGumastaForm, establishmentDateGumastaForm,
			radioText, connectionListGumastaForm, natureofEstablishmentGumastaForm, 
			numberOfEmployeeGumastaForm, weeklyHolidayOfEmployeeGumastaForm, 

			// planner details
			rowOneOne, rowOneTwo, rowOneThree, rowOneFour, rowOneFive,
			rowTwoOne, rowTwoTwo, rowTwoThree, rowTwoFour, rowTwoFive,
			rowThreeOne, rowThreeTwo, rowThreeThree, rowThreeFour, rowThreeFive,
			rowFourOne, rowFourTwo, rowFourThree, rowFourFour, rowFourFive,
			rowFiveOne, rowFiveTwo, rowFiveThree, rowFiveFour, rowFiveFive,
			
			// family detail
			rowFlOneOne, rowFlOneTwo, rowFlOneThree, rowFlOneFour, rowFlOneFive,
			rowFlTwoOne, rowFlTwoTwo, rowFlTwoThree, rowFlTwoFour, rowFlTwoFive,
			rowFlThreeOne, rowFlThreeTwo, rowFlThreeThree, rowFlThreeFour,
			rowFlThreeFive,
			
			// Secret Details :
			rowSlOneOne, rowSlOneTwo, rowSlOneThree,
			
			// families of Director, manager, supervisor
			oneRowOne, oneRowTwo, oneRowThree, oneRowFour, oneRowFive,
			twoRowOne, twoRowTwo, twoRowThree, twoRowFour, twoRowFive,
			threeRowOne, threeRowTwo, threeRowThree, threeRowFour, threeRowFive,
			fourRowOne, fourRowTwo, fourRowThree, fourRowFour, fourRowFive,
			fiveRowOne, fiveRowTwo, fiveRowThree, fiveRowFour, fiveRowFive,
			
			// families of family business owner
			oneFamilyRowOne, oneFamilyRowTwo, oneFamilyRowThree, oneFamilyRowFour,
			twoFamilyRowOne, twoFamilyRowTwo, twoFamilyRowThree, twoFamilyRowFour,
			threeFamilyRowOne, threeFamilyRowTwo, threeFamilyThree, threeFamilyRowFour,
			
			// Secret Details of Owner
			oneSecretRowOne, oneSecretRowTwo, oneSecretRowThree;

	
	/**
	 * Total fee shown on screen. onCreate recomputes it from zero each time it runs, and the
	 * listeners never change it.
	 */
	private int calculatedValue = 0, selectedItem;

	private List<PlannerDetails> plOne = new ArrayList<PlannerDetails>();
	private List<PlannerDetails> plTwo = new ArrayList<PlannerDetails>();
	private List<PlannerDetails> plThree = new ArrayList<PlannerDetails>();
	private List<PlannerDetails> plFour = new ArrayList<PlannerDetails>();
	private List<PlannerDetails> plFive = new ArrayList<PlannerDetails>();
	private List<PlannerDetails> plSix = new ArrayList<PlannerDetails>();
	private List<PlannerDetails> plSeven = new ArrayList<PlannerDetails>();
	private List<PlannerDetails> plEight = new ArrayList<PlannerDetails>();
	private List<PlannerDetails> plNine = new ArrayList<PlannerDetails>();

	private File imagePassport, imageId, imageAgreement;

	// Food Form
	private String foodOne, foodTwo, foodThree, foodFour, foodFive,
			foodSeven, foodEight, foodNine, foodTen, foodEleven, foodTwelfth, foodThirteen, foodFourteen, rowManufactureOneOne,
			rowManufactureOneTwo, rowManufactureOneThree, rowManufactureTwoOne, rowManufactureTwoTwo, rowManufactureTwoThree,
			rowManufactureThreeOne, rowManufactureThreeTwo, rowManufactureThreeThree;
	/**
	 * Read with getInt, so a missing extra gives 0 and adds nothing to the fee.
	 */
	private int foodSix;

	// Trade Form

	private String tradeOne, tradeTwo, tradeThree, tradeFour, tradeFive,
			tradeSix, tradeSeven, tradeEight, tradeNine, tradeTen, tradeEleven,
			tradeTwelfth, tradeThirteen, tradePassportName, tradeIDName, tradeRentAgreementName;
	/**
	 * Base64 JPEG text of the passport, ID and rent agreement photos. It is built once in onCreate
	 * and handed unchanged to Inserting_Images on apply.
	 */
	private String tradePassportBase64, tradeIDBase64, tradeRentAgreementBase64;

	// Hawker Form
	private String HawkerOne, HawkerTwo, HawkerThree, HawkerFive, HawkerSix,
			HawkerSeven, HawkerEight, HawkerNine;
	
	private int HawkerFour;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the findViewById calls below, or they find no views. The
		// text views must exist before the fee is written into them at the end of this method.
		setContentView(R.layout.submission_confirmation);
		context = this;
		apply = (Button) findViewById(R.id.btnApplyToDatabase);
		revert = (Button) findViewById(R.id.btnRevert);

		business = (TextView) findViewById(R.id.SubmitBusinessGetText);
		businessFee = (TextView) findViewById(R.id.SubmitBusinessFeeCalculatedText);


		/*
		 * Get data from Trade Form
		 */

		Bundle extras = getIntent().getExtras();

		// getIntent().getExtras() returns null when the launching intent carried no extras, and
		// the first getString would then throw. A key that is merely absent just yields null.
		tradeOne = extras.getString("nameTradeForm");
		tradeTwo = extras.getString("fatherTradeForm");
		tradeThree = extras.getString("wardTradeForm");
		tradeFour = extras.getString("addressTradeForm");
		tradeFive = extras.getString("localityTradeForm");
		tradeSix = extras.getString("tehsilTradeForm");
		tradeSeven = extras.getString("districtTradeForm");
		// tradeEight is later displayed with toString(), and tradeNine must parse as an integer
		// for the fee, so both extras have to be present.
		tradeEight = extras
				.getString("tradeBusinessTradeForm");
		tradeNine = extras
				.getString("tradeBusinessFeeTradeForm");

		// Either branch leaves tradeTen equal to the extra's path, or null when the key is absent.
		// The same holds for the next two photo paths.
		if (extras.getString("imageFirstTradeForm") != null) {
			tradeTen = extras.getString("imageFirstTradeForm");
		} else {
			tradeTen = null;
		}

		if (extras.getString("imageSecondTradeForm") != null) {
			tradeEleven = extras.getString("imageSecondTradeForm");
		} else {
			tradeEleven = null;
		}

		if (extras.getString("imageThirdradeForm") != null) {
			tradeTwelfth = extras.getString("imageThirdradeForm");
		} else {
			tradeTwelfth = null;
		}
		
		// tradeThirteen goes first in the Submit_License argument list.
		tradeThirteen = extras
				.getString("dateTradeForm");
		
		// BitmapFactory.decodeFile returns null for a null path or an unreadable file. compress()
		// is then called on null, so all three paths must point to decodable images before this
		// screen opens; TradeForm goes on only once all three photos are taken.
		Bitmap bm1 = BitmapFactory.decodeFile(tradeTen);
		ByteArrayOutputStream stream1 = new ByteArrayOutputStream();  
		// Quality 90 of 100 gives a smaller JPEG at some loss of detail. compress writes into the
		// in-memory stream, whose bytes are taken on the next line.
		bm1.compress(Bitmap.CompressFormat.JPEG, 90, stream1);
		byte[] byte_arr1 = stream1.toByteArray();
		// Base64.DEFAULT breaks the output into lines of 76 characters. Anything
		// reading this text has to accept embedded newlines.
		tradePassportBase64 = Base64.encodeToString(byte_arr1, Base64.DEFAULT);
		// The whole encoded image goes to standard output, which on Android ends up in the system
		// log.
		System.out.println("image1:" + tradePassportBase64);
		
		// Same decode, compress and encode steps as for the passport, here for the ID photo. The
		// next block repeats them for the rent agreement photo.
		Bitmap bm2 = BitmapFactory.decodeFile(tradeEleven);
		ByteArrayOutputStream stream2 = new ByteArrayOutputStream();  
		bm2.compress(Bitmap.CompressFormat.JPEG, 90, stream2);
		byte[] byte_arr2 = stream2.toByteArray();
		tradeIDBase64 = Base64.encodeToString(byte_arr2, Base64.DEFAULT);
		System.out.println("image1:" + tradeIDBase64);
		
		Bitmap bm3 = BitmapFactory.decodeFile(tradeTwelfth);
		ByteArrayOutputStream stream3 = new ByteArrayOutputStream();  
		bm3.compress(Bitmap.CompressFormat.JPEG, 90, stream3);
		byte[] byte_arr3 = stream3.toByteArray();
		tradeRentAgreementBase64 = Base64.encodeToString(byte_arr3, Base64.DEFAULT);
		System.out.println("image1:" + tradeRentAgreementBase64);
		
		// Keeps the path from the last "MuncipalCorp_" onward, so "/a/b/MuncipalCorp_7.jpg" gives
		// "MuncipalCorp_7.jpg". If the marker is missing, lastIndexOf returns -1 and substring(-1)
		// throws StringIndexOutOfBoundsException, so every photo path must contain it.
		tradePassportName= tradeTen.substring(tradeTen.lastIndexOf("MuncipalCorp_"));
		tradeIDName = tradeEleven.substring(tradeEleven.lastIndexOf("MuncipalCorp_"));
		tradeRentAgreementName = tradeTwelfth.substring(tradeTwelfth.lastIndexOf("MuncipalCorp_"));
		
		/*
		 * Get data from Gumasta Form!! Use Keys to get the values
		 */

		extras = getIntent().getExtras();

		// extras is fetched again from the same intent before each section. Every form reads from
		// that one set of extras, so keys must not repeat across forms.
		nameGumastaForm = extras.getString("nameGumastaForm");
		addressGumastaForm = extras.getString("addressGumastaForm");
		establishmentDateGumastaForm = extras.getString("establishmentDateGumastaForm");
		// radioText reaches Submit_License after connectionListGumastaForm, not in the order it is
		// read here.
		radioText = extras.getString("radioTextGumastaForm");
		connectionListGumastaForm = extras.getString("connectionListGumastaForm");
		natureofEstablishmentGumastaForm = extras.getString("natureofEstablishmentGumastaForm");
		numberOfEmployeeGumastaForm = extras.getString("numberOfEmployeeGumastaForm");
		weeklyHolidayOfEmployeeGumastaForm  = extras.getString("weeklyHolidayOfEmployeeGumastaForm");
		
		
		/*
		 * Getting Planner details
		 */
		
		extras= getIntent().getExtras();
		
		// Planner values form five rows of five cells, named row then column; for example,
		// rowTwoFour is row two, column four. InsertingGumasta_PlannerDetails receives them in
		// that same row-by-row order.
		rowOneOne = extras.getString("plannerRowOneOneGumastaForm");
		rowOneTwo = extras.getString("plannerRowOneTwoGumastaForm");
		rowOneThree = extras.getString("plannerRowOneThreeGumastaForm");
		rowOneFour = extras.getString("plannerRowOneFourGumastaForm");
		rowOneFive = extras.getString("plannerRowOneFiveGumastaForm");
		
		rowTwoOne = extras.getString("plannerRowTwoOneGumastaForm");
		rowTwoTwo = extras.getString("plannerRowTwoTwoGumastaForm");
		rowTwoThree = extras.getString("plannerRowTwoThreeGumastaForm");
		rowTwoFour = extras.getString("plannerRowTwoFourGumastaForm");
		rowTwoFive = extras.getString("plannerRowTwoFiveGumastaForm");
		
		rowThreeOne = extras.getString("plannerRowThreeOneGumastaForm");
		rowThreeTwo = extras.getString("plannerRowThreeTwoGumastaForm");
		rowThreeThree = extras.getString("plannerRowThreeThreeGumastaForm");
		rowThreeFour = extras.getString("plannerRowThreeFourGumastaForm");
		rowThreeFive = extras.getString("plannerRowThreeFiveGumastaForm");
		
		rowFourOne = extras.getString("plannerRowFourOneGumastaForm");
		rowFourTwo = extras.getString("plannerRowFourTwoGumastaForm");
		rowFourThree = extras.getString("plannerRowFourThreeGumastaForm");
		rowFourFour = extras.getString("plannerRowFourFourGumastaForm");
		rowFourFive = extras.getString("plannerRowFourFiveGumastaForm");
		
		rowFiveOne = extras.getString("plannerRowFiveOneGumastaForm");
		rowFiveTwo = extras.getString("plannerRowFiveTwoGumastaForm");
		rowFiveThree = extras.getString("plannerRowFiveThreeGumastaForm");
		rowFiveFour = extras.getString("plannerRowFiveFourGumastaForm");
		rowFiveFive = extras.getString("plannerRowFiveFiveGumastaForm");
		
		/*
		 * Getting data family business details..
		 */
		
		rowFlOneOne =  extras.getString("familyRowOneOneGumastaForm");
		// Family values form three rows of five cells and go to InsertingGumasta_FamilyDetails row
		// by row.
		rowFlOneTwo =  extras.getString("familyRowOneTwoGumastaForm");
		rowFlOneThree =  extras.getString("familyRowOneThreeGumastaForm");
		rowFlOneFour =  extras.getString("familyRowOneFourGumastaForm");
		rowFlOneFive =  extras.getString("familyRowOneFiveGumastaForm");
		
		rowFlTwoOne =  extras.getString("familyRowTwoOneGumastaForm");
		rowFlTwoTwo =  extras.getString("familyRowTwoTwoGumastaForm");
		rowFlTwoThree =  extras.getString("familyRowTwoThreeGumastaForm");
		rowFlTwoFour =  extras.getString("familyRowTwoFourGumastaForm");
		rowFlTwoFive =  extras.getString("familyRowTwoFiveGumastaForm");
		
		rowFlThreeOne =  extras.getString("familyRowThreeOneGumastaForm");
		rowFlThreeTwo =  extras.getString("familyRowThreeTwoGumastaForm");
		rowFlThreeThree =  extras.getString("familyRowThreeThreeGumastaForm");
		rowFlThreeFour =  extras.getString("familyRowThreeFourGumastaForm");
		rowFlThreeFive =  extras.getString("familyRowThreeFiveGumastaForm");
		
		
		/*
		 * Getting second Secret Records of family members for family buisness
		 */
		
		rowSlOneOne = extras.getString("secretRowOneGumastaForm");
		// These three values are passed to InsertingGumasta_SecretDetails in key order: one, two,
		// three.
		rowSlOneTwo = extras.getString("secretRowTwoGumastaForm");
		rowSlOneThree = extras.getString("secretRowThreeGumastaForm");
		
		/*
		 * Get data from Food Form
		 */

		extras = getIntent().getExtras();

		// foodOne to foodFive hold the chosen radio values as text. The wrapping parentheses have
		// no effect on the calls.
		foodOne = (extras
				.getString("radioGroupKindOfBusinessValueFoodForm"));
		foodTwo = (extras
				.getString("radioGroupDesignationValueFoodForm"));
		foodThree = (extras
				.getString("radioGroupAnnualTurnOverValueFoodForm"));
		foodFour = (extras
				.getString("radioGroupSourceOfWaterSupplyValueFoodForm"));
		foodFive = (extras
				.getString("radioGroupElectricitySourceValueFoodForm"));
		// foodSix is the only int in the food form. getInt returns 0 for a missing key, so a
		// skipped food form adds nothing to the fee.
		foodSix = (extras.getInt("radioGroupPeriodOfFoodRegValueFoodForm"));

		foodSeven = (extras
				.getString("editTextApplicantNameValueFoodForm"));
		foodEight = (extras
				.getString("editTextCorrespondenceAddressValueFoodForm"));
		foodNine = (extras
				.getString("editTextTelephoneNumberValueFoodForm"));
		foodTen = (extras
				.getString("editTextMobileNumberValueFoodForm"));
		foodEleven = (extras
				.getString("editTextSeasonalBusinessValueFoodForm"));
		foodTwelfth = (extras
				.getString("editTextFaxValueFoodForm"));
		foodThirteen = (extras
				.getString("editTextEmailValueFormForm"));
		foodFourteen = (extras
				.getString("editTextAreaOfBusinessValueFoodForm"));
		// Manufacturing values form three rows of three cells and go to
		// InsertingFood_ManufacturingDetails row by row.
		rowManufactureOneOne = (extras.getString("rowOneOneValueFoodForm"));
		rowManufactureOneTwo = (extras.getString("rowOneTwoValueFoodForm"));
		rowManufactureOneThree = (extras.getString("rowOneThreeValueFoodForm"));
		rowManufactureTwoOne = (extras.getString("rowTwoOneValueFoodForm"));
		rowManufactureTwoTwo = (extras.getString("rowTwoTwoValueFoodForm"));
		rowManufactureTwoThree = (extras.getString("rowTwoThreeValueFoodForm"));
		rowManufactureThreeOne = (extras.getString("rowThreeOneValueFoodForm"));
		rowManufactureThreeTwo = (extras.getString("rowThreeTwoValueFoodForm"));
		rowManufactureThreeThree = (extras.getString("rowThreeThreeValueFoodForm"));


		/*
		 * 
		 * Hawker Form Data
		 */

		extras = getIntent().getExtras();

		HawkerOne = extras.getString("rGBusinessHawkerValue");
		HawkerTwo = extras.getString("rGTurnOverHawkerValue");
		HawkerThree = extras.getString("rGSourceOfWaterHawkerValue");
		// Like foodSix, a missing hawker period reads as 0 and adds nothing to the fee.
		HawkerFour = extras.getInt("rGRegistrationPeriodHawkerValue");
		HawkerFive = extras.getString("eTAppNameHawkerValue");
		HawkerSix = extras.getString("eTCorAddressHawkerValue");
		HawkerSeven = extras.getString("eTTelephoneNumberHawkerValue");
		HawkerEight = extras.getString("eTMobileNumberHawkerValue");
		HawkerNine = extras.getString("eTAreaOfBusinessHawkerValue");

		/*
		 * Code block to calculate fees values
		 */
		calculatedValue = 0;
		// Fee is the trade fee plus 100 for each unit of hawker period and food period. For
		// example, tradeNine "500", HawkerFour 2 and foodSix 1 give 500 + 200 + 100 = 800.
		// parseInt throws NumberFormatException when tradeNine is null or not a plain integer.
		calculatedValue = Integer.parseInt(tradeNine);
		calculatedValue += (HawkerFour * 100);
		calculatedValue += (foodSix * 100);
		
		// The leading space is kept in the text, so 800 is shown as " 800".
		businessFee.setText(" " + calculatedValue);
		// toString() on a String returns the same text. A null tradeEight throws
		// NullPointerException here.
		business.setText("" + tradeEight.toString());

		// Uses only fields filled in onCreate; nothing on the screen is read again at click time.
		apply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Only prints a message; the submission below goes ahead even when the name is
				// null.
				if (tradeOne == null) {
					System.out.println("Sorry");
				}
				
				// Dumps every collected value to standard output before sending. The print order
				// follows the forms, not the argument order of the calls below.
				System.out.println("---Trade Form---");
				System.out.println("tradeOne:" + tradeOne);
				System.out.println("tradeTwo:" + tradeTwo);
				System.out.println("tradeThree:" + tradeThree);
				System.out.println("tradeFour:" + tradeFour);
				System.out.println("tradeFive:" + tradeFive);
				System.out.println("tradeSix:" + tradeSix);
				System.out.println("tradeSeven:" + tradeSeven);
				System.out.println("tradeEight:" + tradeEight);
				System.out.println("tradeNine:" + tradeNine);
				System.out.println("tradeTen:" + tradeTen);
				System.out.println("tradeEleven:" + tradeEleven);
				System.out.println("tradeTwelfth:" + tradeTwelfth);
				System.out.println("tradeThirteen:" + tradeThirteen);
				
				System.out.println("---Gumasta Form---");
				System.out.println("nameGumastaForm:" + nameGumastaForm);
				System.out.println("addressGumastaForm:" + addressGumastaForm);
				System.out.println("establishmentDateGumastaForm:" + establishmentDateGumastaForm);
				System.out.println("radioText:" + radioText);
				System.out.println("connectionListGumastaForm:" + connectionListGumastaForm);
				System.out.println("natureofEstablishmentGumastaForm:" + natureofEstablishmentGumastaForm);
				System.out.println("numberOfEmployeeGumastaForm:" + numberOfEmployeeGumastaForm);
				System.out.println("weeklyHolidayOfEmployeeGumastaForm:" + weeklyHolidayOfEmployeeGumastaForm);
				System.out.println("rowOneOne:" + rowOneOne);
				System.out.println("rowOneTwo:" + rowOneTwo);
				System.out.println("rowOneThree:" + rowOneThree);
				System.out.println("rowOneFour:" + rowOneFour);
				System.out.println("rowOneFive:" + rowOneFive);
				System.out.println("rowTwoOne:" + rowTwoOne);
				System.out.println("rowTwoTwo:" + rowTwoTwo);
				System.out.println("rowTwoThree:" + rowTwoThree);
				System.out.println("rowTwoFour:" + rowTwoFour);
				System.out.println("rowTwoFive:" + rowTwoFive);
				System.out.println("rowThreeOne:" + rowThreeOne);
				System.out.println("rowThreeTwo:" + rowThreeTwo);
				System.out.println("rowThreeThree:" + rowThreeThree);
				System.out.println("rowThreeFour:" + rowThreeFour);
				System.out.println("rowThreeFive:" + rowThreeFive);
				System.out.println("rowFourOne:" + rowFourOne);
				System.out.println("rowFourTwo:" + rowFourTwo);
				System.out.println("rowFourThree:" + rowFourThree);
				System.out.println("rowFourFour:" + rowFourFour);
				System.out.println("rowFourFive:" + rowFourFive);
				System.out.println("rowFiveOne:" + rowFiveOne);
				System.out.println("rowFiveTwo:" + rowFiveTwo);
				System.out.println("rowFiveThree:" + rowFiveThree);
				System.out.println("rowFiveFour:" + rowFiveFour);
				System.out.println("rowFiveFive:" + rowFiveFive);
				System.out.println("rowFlOneOne:" + rowFlOneOne);
				System.out.println("rowFlOneTwo:" + rowFlOneTwo);
				System.out.println("rowFlOneThree:" + rowFlOneThree);
				System.out.println("rowFlOneFour:" + rowFlOneFour);
				System.out.println("rowFlOneFive:" + rowFlOneFive);
				System.out.println("rowFlTwoOne:" + rowFlTwoOne);
				System.out.println("rowFlTwoTwo:" + rowFlTwoTwo);
				System.out.println("rowFlTwoThree:" + rowFlTwoThree);
				System.out.println("rowFlTwoFour:" + rowFlTwoFour);
				System.out.println("rowFlTwoFive:" + rowFlTwoFive);
				System.out.println("rowFlThreeOne:" + rowFlThreeOne);
				System.out.println("rowFlThreeTwo:" + rowFlThreeTwo);
				System.out.println("rowFlThreeThree:" + rowFlThreeThree);
				System.out.println("rowFlThreeFour:" + rowFlThreeFour);
				System.out.println("rowFlThreeOne:" + rowFlThreeFive);
				System.out.println("rowSlOneOne:"+ rowSlOneOne );
				System.out.println("rowSlOneTwo:"+ rowSlOneTwo);
				System.out.println("rowSlOneThree:" + rowSlOneThree);
				
				System.out.println("---Hawker Form---");
				System.out.println("HawkerOne:" + HawkerOne);
				System.out.println("HawkerTwo:" + HawkerTwo);
				System.out.println("HawkerThree:" + HawkerThree);
				System.out.println("HawkerFour:" + HawkerFour);
				System.out.println("HawkerFive:" + HawkerFive);
				System.out.println("HawkerSix:" + HawkerSix);
				System.out.println("HawkerSeven:" + HawkerSeven);
				System.out.println("HawkerEight:" + HawkerEight);
				System.out.println("HawkerNine:" + HawkerNine);
				
				System.out.println("---Food Form---");
				System.out.println("foodOne:" + foodOne);
				System.out.println("foodTwo:" + foodTwo);
				System.out.println("foodThree:" + foodThree);
				System.out.println("foodFour:" + foodFour);
				System.out.println("foodFive:" + foodFive);
				System.out.println("foodSix:" + foodSix);
				System.out.println("foodSeven:" + foodSeven);
				System.out.println("foodEight:" + foodEight);
				System.out.println("foodNine:" + foodNine);
				System.out.println("foodTen:" + foodTen);
				System.out.println("foodEleven:" + foodEleven);
				System.out.println("foodTwelfth:" + foodTwelfth);
				System.out.println("foodThirteen:" + foodThirteen);
				System.out.println("foodFourteen:" + foodFourteen);
				System.out.println("rowManufactureOneOne:" + rowManufactureOneOne);
				System.out.println("rowManufactureOneTwo:" + rowManufactureOneTwo);
				System.out.println("rowManufactureOneThree:" + rowManufactureOneThree);
				System.out.println("rowManufactureTwoOne:" + rowManufactureTwoOne);
				System.out.println("rowManufactureTwoTwo:" + rowManufactureTwoTwo);
				System.out.println("rowManufactureTwoThree:" + rowManufactureTwoThree);
				System.out.println("rowManufactureThreeOne:" + rowManufactureThreeOne);
				System.out.println("rowManufactureThreeTwo:" + rowManufactureThreeTwo);
				System.out.println("rowManufactureThreeThree:" + rowManufactureThreeThree);
				
				
				// The image texts and names printed here are the same ones given to Submit_License
				// and Inserting_Images below.
				System.out.println("image1:" + tradePassportBase64);
				System.out.println("image1:" + tradeIDBase64);
				System.out.println("image1:" + tradeRentAgreementBase64);
				System.out.println("Name1" + tradePassportName);
				System.out.println("Name1" + tradeIDName);
				System.out.println("Name1" + tradeRentAgreementName);



				// Submit_License takes about fifty positional arguments, most of them Strings, so
				// a swap would still compile. This order must match its constructor exactly: date
				// first, then trade, food, hawker and Gumasta values. Fixed literals such as
				// "gumasta_planner" sit between them, and foodSix and HawkerFour go in as ints.
				new Submit_License(SubmitToDatabase.this, tradeThirteen, tradeOne, tradeTwo, tradeThree,
						tradeFour, tradeFive, tradeSix, tradeSeven, tradeEight,
						tradeNine, tradePassportName, tradeIDName, tradeRentAgreementName, foodOne, 
						foodSeven, foodTwo, foodEight, foodNine, foodTen, 
						foodThirteen, foodTwelfth, foodFourteen, "food_manufacture_detail", foodThree, 
						foodEleven, foodFour, foodFive, foodSix,  HawkerOne, HawkerFive,
						HawkerSix, HawkerSeven, HawkerEight, HawkerNine, HawkerTwo, 
						HawkerThree, HawkerFour, nameGumastaForm, addressGumastaForm, 
						establishmentDateGumastaForm, connectionListGumastaForm, radioText, "gumasta_planner", 
						natureofEstablishmentGumastaForm, "gumasta_family", "gumasta_secret",
						numberOfEmployeeGumastaForm, weeklyHolidayOfEmployeeGumastaForm).execute();
				
				// Each helper gets this activity plus one grid's cells. They are started one after
				// another with execute(), and this method reads no result from any of them before
				// moving on.
				new InsertingGumasta_PlannerDetails(SubmitToDatabase.this, rowOneOne, rowOneTwo, rowOneThree, rowOneFour, 
						rowOneFive, rowTwoOne, rowTwoTwo, rowTwoThree, rowTwoFour,
						rowTwoFive, rowThreeOne, rowThreeTwo, rowThreeThree, rowThreeFour,
						rowThreeFive, rowFourOne, rowFourTwo, rowFourThree, rowFourFour,
						rowFourFive, rowFiveOne, rowFiveTwo, rowFiveThree, rowFiveFour,
						rowFiveFive).execute();
				new InsertingGumasta_FamilyDetails(SubmitToDatabase.this, rowFlOneOne, rowFlOneTwo, rowFlOneThree, rowFlOneFour, 
						rowFlOneFive, rowFlTwoOne, rowFlTwoTwo, rowFlTwoThree, rowFlTwoFour,
						rowFlTwoFive, rowFlThreeOne, rowFlThreeTwo, rowFlThreeThree, 
						rowFlThreeFour, rowFlThreeFive).execute();
				new InsertingGumasta_SecretDetails(SubmitToDatabase.this, rowSlOneOne, 
						rowSlOneTwo, rowSlOneThree).execute();
				new InsertingFood_ManufacturingDetails(SubmitToDatabase.this, rowManufactureOneOne, 
						rowManufactureOneTwo, rowManufactureOneThree, rowManufactureTwoOne, rowManufactureTwoTwo, 
						rowManufactureTwoThree, rowManufactureThreeOne, rowManufactureThreeTwo, 
						rowManufactureThreeThree).execute();
				// The Base64 texts and file names are passed in matching order, so the passport
				// text pairs with tradePassportName, the ID text with tradeIDName, and the
				// agreement text with tradeRentAgreementName.
				new Inserting_Images(SubmitToDatabase.this, tradePassportBase64, 
						tradeIDBase64, tradeRentAgreementBase64, tradePassportName, tradeIDName,
						tradeRentAgreementName).execute();
				
				
				// finish() removes this screen from the back stack, so pressing back on
				// CategoryScreen does not return here.
				Intent intent = new Intent(context, CategoryScreen.class);
				startActivity(intent);
				finish();
			}

		});

		revert.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Sends the user back to TradeFormTips to start over. finish() discards this
				// screen along with every value it collected.
				Intent intent = new Intent(SubmitToDatabase.this,
						TradeFormTips.class);
				startActivity(intent);
				finish();
			}

		});

	}

	/**
	 * Replaces the default back action, which would simply close this screen, with a yes/no
	 * dialog. The prompt asks whether to start filling the application form again.
	 */
	@Override
	public void onBackPressed() {

		new AlertDialog.Builder(this)

		.setMessage(
				"पुनः Application Form भरने की प्रक्रिया प्रारम्भ करे?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

								// Yes does the same as revert: it reopens TradeFormTips and
								// finishes this screen.
								Intent intent = new Intent(
										SubmitToDatabase.this,
										TradeFormTips.class);
								startActivity(intent);
								finish();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {

							// No only dismisses the dialog, so the activity and its collected
							// values stay as they were.
							public void onClick(DialogInterface dialog,
									int which) {
								// code when don't want to change
							}
						}).show();

	}

}
