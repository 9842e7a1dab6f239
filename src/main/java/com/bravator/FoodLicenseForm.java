/*
 * Collects a food license application on one screen and passes it on, together with values handed
 * in by earlier screens, to the next activity. onCreate binds the views, fills three fixed
 * manufacture rows through a shared popup, and sets listeners that keep each radio choice in a
 * field as a label or, for the period, a year count. The submit button stays hidden until the
 * checkbox is clicked. Submit then reads the row text views and the launching intent's extras and
 * picks a destination from two routing strings. It copies every value into the new intent under
 * fixed keys and finishes this activity.
 */
package com.bravator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.ManufactureDetail;
import durg.data.PlannerDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One activity holds all form state in fields. The anonymous listeners created in onCreate read
 * and write those fields, so the popups, radio handlers and submit handler all share them, and the
 * order in which the user clicks decides what submit finds.
 */
public class FoodLicenseForm extends Activity {
	private Button manufactureButton;
	/**
	 * Counter label of whichever popup was opened last. Each opening rebinds it, so the save
	 * handler reads the counter of the popup now on screen.
	 */
	private TextView textKramank;
	private Button manufactureOneViewBtn;
	private Button manufactureTwoDelBtn;
	private Button manufactureTwoViewBtn;
	private Button manufactureThreeViewBtn;
	/**
	 * For each of the three rows, TextOne holds the row counter, TextTwo the kilogram value and
	 * TextThree the food name. The save handler writes them in that layout, and the view popups
	 * and submit read them back the same way.
	 */
	private TextView manufactureThreeTextThree;
	private TextView manufactureThreeTextTwo;
	private Button manufactureOneDelBtn;
	private TextView manufactureTextThree;
	private TextView manufactureTextTwo;
	private TextView manufactureTextOne;
	private TextView manufactureTwoTextThree;
	private TextView manufactureTwoTextTwo;
	private TextView manufactureTwoTextOne;
	private Button manufactureThreeDelBtn;
	private TextView manufactureThreeTextOne;
	/**
	 * Input fields of the current popup. Like textKramank, they are rebound to new views every
	 * time any popup is opened.
	 */
	private EditText nameOfFood;
	private EditText kiloGram;
	private Button foodClose;
	private Button foodAdd;
	private Button foodSave;
	/**
	 * Set to this activity in onCreate so the anonymous listeners can fetch the layout inflater
	 * service through it.
	 */
	private Context context;
	/**
	 * The single popup reference shared by all four openers. Opening a new popup overwrites it,
	 * and the close and save handlers dismiss whatever it holds when they are clicked.
	 */
	private PopupWindow pWindowFood;
	/**
	 * Declaration checkbox. Clicking it is the only way to make the submit button visible.
	 */
	private CheckBox checkFood;
	private Button submitForm;
	/**
	 * Six choice groups. Their listeners, attached later in onCreate, turn the checked id into a
	 * stored value that submit sends on.
	 */
	private RadioGroup radioGroupKindOfBusiness;
	private RadioGroup radioGroupDesignation;
	private RadioGroup radioGroupAnnualTurnOver;
	private RadioGroup radioGroupSourceOfWaterSupply;
	private RadioGroup radioGroupElectricitySource;
	private RadioGroup radioGroupPeriodOfFoodReg;
	/**
	 * Captured once in onCreate from the layout's starting state, before the user can touch
	 * anything. getCheckedRadioButtonId returns -1 when no button in a group is checked.
	 */
	private int radioGroupKindOfBusinessSelectedId;
	private int radioGroupDesignationSelectedId;
	private int radioGroupAnnualTurnOverSelectedId;
	private int radioGroupSourceOfWaterSupplySelectedId;
	private int radioGroupElectricitySourceSelectedId;
	private int radioGroupPeriodOfFoodRegSelectedId;
	/**
	 * Looked up from the ids above. findViewById returns null for an id of -1, so a group with
	 * nothing checked at start gives a null button here.
	 */
	private RadioButton radioButtonGroupKindOfBusiness;
	private RadioButton radioButtonGroupDesignation;
	private RadioButton radioButtonGroupAnnualTurnOver;
	private RadioButton radioButtonGroupSourceOfWaterSupply;
	private RadioButton radioButtonGroupElectricitySource;
	private RadioButton radioButtonGroupPeriodOfFoodReg;
	/**
	 * Free-text inputs of the main form. submit reads them only at click time, so edits made after
	 * submit has run are not sent.
	 */
	private EditText editTextApplicantName;
	private EditText editTextCorrespondenceAddress;
	private EditText editTextTelephoneNumber;
	private EditText editTextMobileNumber;
	private EditText editTextEmail;
	private EditText editTextFax;
	private EditText editTextAreaOfBusiness;
	private EditText editTextSeasonalBusiness;
	/**
	 * Snapshots of the edit texts, taken inside the submit handler just before the intent is
	 * built. An empty field gives an empty string, not null.
	 */
	private String editTextMobileNumberValue;
	private String editTextEmailValue;
	private String editTextFaxValue;
	private String editTextTelephoneNumberValue;
	private String editTextCorrespondenceAddressValue;
	private String editTextAreaOfBusinessValue;
	private String editTextSeasonalBusinessValue;
	/**
	 * Registration period in years, 1 to 5, set by the period group's listener. It keeps its
	 * default of 0 if the user never changes that group, and it travels as an int extra.
	 */
	private int radioGroupPeriodOfFoodRegValue;
	/**
	 * Labels set by the radio listeners. Each stays null until its group's checked button changes,
	 * so a group left at its starting choice sends null.
	 */
	private String radioGroupElectricitySourceValue;
	private String radioGroupSourceOfWaterSupplyValue;
	private String radioGroupDesignationValue;
	private String radioGroupKindOfBusinessValue;
	private String editTextApplicantNameValue;
	private String radioGroupAnnualTurnOverValue;
	/**
	 * Copies of the nine row cells taken at submit. In each row, One is the counter, Two the
	 * kilograms and Three the food name, matching the text views they are read from.
	 */
	private String rowManufactureOneOne;
	private String rowManufactureOneTwo;
	private String rowManufactureOneThree;
	private String rowManufactureTwoOne;
	private String rowManufactureTwoTwo;
	private String rowManufactureTwoThree;
	private String rowManufactureThreeOne;
	private String rowManufactureThreeTwo;
	private String rowManufactureThreeThree;
	
	
	/**
	 * Values from an earlier form, read at submit from the launching intent under these keys and
	 * forwarded unchanged under the same keys.
	 */
	private String NameTradeForm;
	private String FatherTradeForm;
	private String wardTradeForm;
	private String AddressTradeForm;
	private String localityTradeForm;
	private String tehsilTradeForm;
	private String districtTradeForm;
	private String TradeTradeForm;
	private String TradeFeeTradeForm;
	private String dateTradeForm;
	/**
	 * Routing strings from the incoming extras. Submit compares nextTradeForm, and
	 * redirectFromFoodForm below, against literal text to choose the next screen.
	 */
	private String nextTradeForm;
	private String nextToNextTradeForm;
	/**
	 * Image paths passed through as text. This class only copies them between intents and never
	 * opens the files.
	 */
	private String imagePathFirst;
	private String imagePathSecond;
	private String imagePathThird;
	/**
	 * Gumasta Form
	 */
	private String valueGumastaOne;
	/**
	 * Eight text values read at submit from the incoming extras and written back out under the
	 * same keys.
	 */
	private String valueGumastaTwo;
	private String valueGumastaThree;
	private String valueGumastaFour;
	private String valueGumastaFive;
	private String valueGumastaSix;
	private String valueGumastaSeven;
	private String valueGumastaEight;
	/**
	 * These lists start empty but are replaced at submit by getParcelableArrayList, which returns
	 * null for a key the bundle lacks. A missing list is therefore forwarded as null, not as an
	 * empty list.
	 */
	private ArrayList<PlannerDetails> valueGumastaNine = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> valueGumastaTen = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> valueGumastaEleven = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> valueGumastaTwelfth = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> valueGumastaThirteen = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> valueGumastaFourteen = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> valueGumastaFifteen = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> valueGumastaSixteen = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> valueGumastaSeventeen = new ArrayList<PlannerDetails>();
	/**
	 * Read at submit from the extra keyed nextToNextTradeForm, the same key nextToNextTradeForm is
	 * read from, so the two fields hold the same text.
	 */
	private String redirectFromFoodForm;
	
	/**
	 * 
	 * Day and Date 
	 */
	
	private TextView day;
	/**
	 * Header views showing today's weekday and date, filled once in onCreate and never updated
	 * while the screen stays open.
	 */
	private TextView date;
	private String weekDay="";
	
	private int kramank=0;
	/**
	 * Planner grid of five rows by five columns. onCreate fills it from the incoming extras, and
	 * every submit branch forwards it under the same keys.
	 */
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
	 * Family grid of three rows by five columns, read and forwarded the same way under keys that
	 * start with familyRow.
	 */
	private String rowFlOneOne;
	private String rowFlOneTwo;
	private String rowFlOneThree;
	private String rowFlOneFour;
	private String rowFlOneFive;
	private String rowFlTwoOne;
	private String rowFlTwoTwo;
	private String rowFlTwoThree;
	private String rowFlTwoFour;
	private String rowFlTwoFive;
	private String rowFlThreeOne;
	private String rowFlThreeTwo;
	private String rowFlThreeThree;
	private String rowFlThreeFour;
	private String rowFlThreeFive;
	/**
	 * Three values read from the secretRow keys and forwarded the same way.
	 */
	private String rowSlOneOne;
	private String rowSlOneTwo;
	private String rowSlOneThree;

	private List<ManufactureDetail> foodManufatureDetail = new ArrayList<ManufactureDetail>();
	
	private List<ManufactureDetail> foodManufactureOne = new ArrayList<ManufactureDetail>();
	private List<ManufactureDetail> foodManufactureTwo = new ArrayList<ManufactureDetail>();
	private List<ManufactureDetail> foodManufactureThree = new ArrayList<ManufactureDetail>();

	private ListView manufatureList;
	/**
	 * Counter shown in a popup opened by the main button. It starts at 1 and rises by one on every
	 * save or close of that popup, with no cap. Once it passes 3, the save handler matches no row.
	 */
	private int foodKramank=1;
	/**
	 * Refers to the same view as foodAdd. The three row-view openers use it to hide the add
	 * button.
	 */
	private Button btnFoodAdd;

	/**
	 * Builds the whole screen in a fixed order: layout, header, views, row handlers, main popup,
	 * checkbox, incoming planner values, radio listeners, submit. The launching intent must carry
	 * extras, because getExtras() returns null when there are none and the getString calls below
	 * would then throw.
	 */
	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must stay before any findViewById call, because lookups only find views once this layout
		// is the content view.
		setContentView(R.layout.food_license_application_form);
		context=this;
		date=(TextView) findViewById(R.id.mdate);
		day=(TextView) findViewById(R.id.day);
		// Every day of the week matches one branch, so weekDay is never left empty. The names are
		// fixed English text, whatever the device language.
		Calendar c = Calendar.getInstance();
		// DAY_OF_WEEK uses the Calendar constants SUNDAY through SATURDAY for the device's current
		// day and default time zone.
		int myDay=c.get(Calendar.DAY_OF_WEEK);
		if(Calendar.MONDAY==myDay){
			weekDay="Monday";
		}else if(Calendar.TUESDAY==myDay){
			weekDay="Tuesday";
		}else if(Calendar.WEDNESDAY==myDay){
			weekDay="Wednesday";
		}else if(Calendar.THURSDAY==myDay){
			weekDay="Thursday";
		}else if(Calendar.FRIDAY==myDay){
			weekDay="Friday";
		}else if(Calendar.SATURDAY==myDay){
			weekDay="Saturday";
		}else if(Calendar.SUNDAY==myDay){
			weekDay="Sunday";
		}
		day.setText(weekDay);
		// Writes the current time to standard output for debugging. It has no effect on the form.
		System.out.println("Current time => " + c.getTime());

		// The pattern gives a two-digit day, an abbreviated month name in the device's default
		// locale, and a four-digit year, joined by hyphens.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		date.setText(formattedDate);	
		// Binding the radio groups and edit texts. Each id must exist in the food license layout,
		// or the later listener calls on these fields throw.
		radioGroupKindOfBusiness=(RadioGroup) findViewById(R.id.radioGroupKindOfBusiness);
		radioGroupDesignation=(RadioGroup) findViewById(R.id.radioGroupDesignation);
		editTextApplicantName= (EditText) findViewById(R.id.editTextApplicantName);
		editTextCorrespondenceAddress=(EditText) findViewById(R.id.editTextCorrespondenceAddress);
		editTextTelephoneNumber= (EditText)findViewById(R.id.editTextTelephoneNumber);
		editTextMobileNumber = (EditText) findViewById(R.id.editTextMobileNumber);
		editTextEmail = (EditText) findViewById(R.id.editTextEmail);
		editTextFax = (EditText) findViewById(R.id.editTextFax);
		editTextAreaOfBusiness = (EditText) findViewById(R.id.editTextAreaOfBusiness);		
		radioGroupAnnualTurnOver=(RadioGroup) findViewById(R.id.radioGroupAnnualTurnOver);
		editTextSeasonalBusiness=(EditText) findViewById(R.id.editTextSeasonalBusiness);
		radioGroupSourceOfWaterSupply=(RadioGroup) findViewById(R.id.radioGroupSourceOfWaterSupply);
		radioGroupElectricitySource=(RadioGroup) findViewById(R.id.radioGroupElectricitySource);
		// The period group's layout id is radioGroupRegistrationPeriod, not a name matching the
		// field.
		radioGroupPeriodOfFoodReg=(RadioGroup) findViewById(R.id.radioGroupRegistrationPeriod);
		submitForm = (Button) findViewById(R.id.btnSubmit);
		// Hidden until the checkbox is clicked. INVISIBLE keeps the button's space in the layout,
		// so the screen does not shift when it appears.
		submitForm.setVisibility(View.INVISIBLE);
		
		// Assigns the three rows' text views and buttons. It has to run here, before the
		// setOnClickListener calls below, which would otherwise be made on null fields.
		initialise();
		manufactureButton=(Button) findViewById(R.id.btnEstablishmentManufactureDetails);
		// Reopens the shared popup layout to show row one's stored entry. The counter is first set
		// from foodKramank and then overwritten with the row's own counter. The add button is
		// hidden, and this opener attaches no save listener, so only close does anything here.
		manufactureOneViewBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The inflater comes from the context field, which points at this activity.
				LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
				@SuppressWarnings("deprecation")
				View popupView = layoutInflater.inflate(R.layout.manufacture_detail_popup, null);  
				// The true argument makes the popup focusable, which the edit texts need in order
				// to receive typing. Both sizes wrap the inflated content.
				pWindowFood = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,

						true
						);
				// Centers the popup on screen with no offset.
				pWindowFood.showAtLocation(popupView, Gravity.CENTER, 0, 0);
				textKramank = (TextView) popupView.findViewById(R.id.textViewKramank);
				textKramank.setText(""+foodKramank);
				nameOfFood= (EditText) popupView.findViewById(R.id.editTextFoodName);
				kiloGram=(EditText) popupView.findViewById(R.id.editTextKiloGram);
				foodClose=(Button) popupView.findViewById(R.id.btnFoodClose);
				foodAdd=(Button) popupView.findViewById(R.id.btnFoodAdd);
				foodSave=(Button) popupView.findViewById(R.id.btnManufacturePopupDetailSave);
				btnFoodAdd=(Button) popupView.findViewById(R.id.btnFoodAdd);
				// Hidden so a popup opened to view an existing row offers no add action.
				btnFoodAdd.setVisibility(View.INVISIBLE);
				foodClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Unlike the main button's close handler, this close leaves foodKramank
						// unchanged, so viewing a row does not use up a number.
						pWindowFood.dismiss();
					}
				});
				// Loads row one back in the reverse of how save wrote it: TextOne goes to the
				// counter, TextThree (food name) to nameOfFood, and TextTwo (kilograms) to
				// kiloGram. An empty row shows empty fields.
				textKramank.setText(""+manufactureTextOne.getText().toString());
				nameOfFood.setText(""+manufactureTextThree.getText().toString());
				kiloGram.setText(""+manufactureTextTwo.getText().toString());
			}
		});
		// Clears row one's three cells. foodKramank is not lowered, so the main popup keeps
		// numbering past this row. For example, after rows 1 and 2 are saved the counter is 3, and
		// deleting row 1 still leaves the next save going to row 3.
		manufactureOneDelBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				manufactureTextOne.setText("");
				manufactureTextThree.setText("");
				manufactureTextTwo.setText("");
			}
		});
		
		// Same viewer as row one, wired to row two's cells.
		manufactureTwoViewBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
				@SuppressWarnings("deprecation")
				View popupView = layoutInflater.inflate(R.layout.manufacture_detail_popup, null);  
				pWindowFood = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,

						true
						);
				pWindowFood.showAtLocation(popupView, Gravity.CENTER, 0, 0);
				textKramank = (TextView) popupView.findViewById(R.id.textViewKramank);
				textKramank.setText(""+foodKramank);
				nameOfFood= (EditText) popupView.findViewById(R.id.editTextFoodName);
				kiloGram=(EditText) popupView.findViewById(R.id.editTextKiloGram);
				foodClose=(Button) popupView.findViewById(R.id.btnFoodClose);
				foodAdd=(Button) popupView.findViewById(R.id.btnFoodAdd);
				foodSave=(Button) popupView.findViewById(R.id.btnManufacturePopupDetailSave);
				btnFoodAdd=(Button) popupView.findViewById(R.id.btnFoodAdd);
				btnFoodAdd.setVisibility(View.INVISIBLE);
				foodClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						pWindowFood.dismiss();
					}
				});
				// Row two's counter, food name and kilograms fill the popup fields in the same
				// order as for row one.
				textKramank.setText(""+manufactureTwoTextOne.getText().toString());
				nameOfFood.setText(""+manufactureTwoTextThree.getText().toString());
				kiloGram.setText(""+manufactureTwoTextTwo.getText().toString());
				
			}
		});
		// Empties row two. An empty row is still read at submit and sent as three empty strings.
		manufactureTwoDelBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				manufactureTwoTextOne.setText("");
				manufactureTwoTextThree.setText("");
				manufactureTwoTextTwo.setText("");
				
			}
		});
		// Same viewer as row one, wired to row three's cells.
		manufactureThreeViewBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
				@SuppressWarnings("deprecation")
				View popupView = layoutInflater.inflate(R.layout.manufacture_detail_popup, null);  
				pWindowFood = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,

						true
						);
				pWindowFood.showAtLocation(popupView, Gravity.CENTER, 0, 0);
				textKramank = (TextView) popupView.findViewById(R.id.textViewKramank);
				textKramank.setText(""+foodKramank);
				nameOfFood= (EditText) popupView.findViewById(R.id.editTextFoodName);
				kiloGram=(EditText) popupView.findViewById(R.id.editTextKiloGram);
				foodClose=(Button) popupView.findViewById(R.id.btnFoodClose);
				foodAdd=(Button) popupView.findViewById(R.id.btnFoodAdd);
				foodSave=(Button) popupView.findViewById(R.id.btnManufacturePopupDetailSave);
				btnFoodAdd=(Button) popupView.findViewById(R.id.btnFoodAdd);
				btnFoodAdd.setVisibility(View.INVISIBLE);
				foodClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						pWindowFood.dismiss();
					}
				});
				// Row three's stored values are shown in the popup. Any edits made in this popup
				// are not written back.
				textKramank.setText(""+manufactureThreeTextOne.getText().toString());
				nameOfFood.setText(""+manufactureThreeTextThree.getText().toString());
				kiloGram.setText(""+manufactureThreeTextTwo.getText().toString());
				
			}
		});
		// Empties row three without changing the counter, so the row can only be filled again from
		// the main popup while foodKramank reads 3.
		manufactureThreeDelBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				manufactureThreeTextOne.setText("");
				manufactureThreeTextThree.setText("");
				manufactureThreeTextTwo.setText("");
				
			}
		});
		
		
		// Reads each group's checked id once, at creation. Later user choices reach submit only
		// through the listeners below, not through these ids.
		radioGroupKindOfBusinessSelectedId=radioGroupKindOfBusiness.getCheckedRadioButtonId();
		radioGroupDesignationSelectedId=radioGroupDesignation.getCheckedRadioButtonId();
		radioGroupAnnualTurnOverSelectedId=radioGroupAnnualTurnOver.getCheckedRadioButtonId();
		radioGroupSourceOfWaterSupplySelectedId=radioGroupSourceOfWaterSupply.getCheckedRadioButtonId();
		radioGroupElectricitySourceSelectedId=radioGroupElectricitySource.getCheckedRadioButtonId();
		radioGroupPeriodOfFoodRegSelectedId=radioGroupPeriodOfFoodReg.getCheckedRadioButtonId();
		
		// Turns the starting ids into button views. No later code in this class reads these
		// fields.
		radioButtonGroupKindOfBusiness=(RadioButton) findViewById(radioGroupKindOfBusinessSelectedId);
		radioButtonGroupDesignation=(RadioButton) findViewById(radioGroupDesignationSelectedId);
		radioButtonGroupAnnualTurnOver=(RadioButton) findViewById(radioGroupAnnualTurnOverSelectedId);
		radioButtonGroupSourceOfWaterSupply=(RadioButton) findViewById(radioGroupSourceOfWaterSupplySelectedId);
		radioButtonGroupElectricitySource=(RadioButton) findViewById(radioGroupElectricitySourceSelectedId);
		radioButtonGroupPeriodOfFoodReg=(RadioButton) findViewById(radioGroupPeriodOfFoodRegSelectedId);
		
		/**
		 * Event for main button clicked
		 */
		manufactureButton.setOnClickListener(new OnClickListener() {
			
			// Main add button. Its popup shows foodKramank as the counter, and the save handler
			// files the typed name and kilograms into row 1, 2 or 3 by that counter's text.
			@Override
			public void onClick(View arg0) {
				LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
				@SuppressWarnings("deprecation")
				View popupView = layoutInflater.inflate(R.layout.manufacture_detail_popup, null);  
				pWindowFood = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,

						true
						);
				pWindowFood.showAtLocation(popupView, Gravity.CENTER, 0, 0);
				textKramank = (TextView) popupView.findViewById(R.id.textViewKramank);
				// Unlike the row viewers, this popup keeps the counter from foodKramank, and the
				// add button stays visible.
				textKramank.setText(""+foodKramank);
				nameOfFood= (EditText) popupView.findViewById(R.id.editTextFoodName);
				kiloGram=(EditText) popupView.findViewById(R.id.editTextKiloGram);
				foodClose=(Button) popupView.findViewById(R.id.btnFoodClose);
				foodAdd=(Button) popupView.findViewById(R.id.btnFoodAdd);
				// The save button is the one that writes into the rows. The close handler below
				// only dismisses the popup and advances the counter.
				foodSave=(Button) popupView.findViewById(R.id.btnManufacturePopupDetailSave);
				
				foodClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Closing with the close button also advances the row counter, so the
						// next popup skips this row.
						foodKramank=foodKramank+1;
						pWindowFood.dismiss();
					}
				});
				// Save wraps the popup's three values in a ManufactureDetail, then copies them to
				// the row chosen by the counter text. The detail object is only used to carry the
				// values within this click.
				foodSave.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						ManufactureDetail details = new ManufactureDetail();
						// The counter rises before the row is chosen, but the choice reads the
						// popup's counter text, which still shows the old number. Example: the
						// first popup shows 1; save makes foodKramank 2 and writes row one, and
						// the next popup then shows 2.
						foodKramank=foodKramank+1;
		                // The counter, name and kilograms are stored exactly as typed or shown. No
		                // check is made for empty or non-numeric values.
		                details.setKramank(textKramank.getText().toString());
						details.setFoodName(nameOfFood.getText().toString());
						details.setKilogram(kiloGram.getText().toString());
						// Three separate text comparisons, of which at most one can match. Each
						// branch dismisses the popup only on a match. With a counter of 4 or more,
						// no branch runs, the popup stays open, and every further save still
						// raises the counter.
						if(textKramank.getText().toString().equals("1")){
							// Row one gets the counter in TextOne, kilograms in TextTwo and food
							// name in TextThree. The viewers and submit rely on these positions.
							manufactureTextOne.setText(""+details.getKramank().toString());
							manufactureTextTwo.setText(""+details.getKilogram().toString());
							manufactureTextThree.setText(""+details.getFoodName().toString());
							pWindowFood.dismiss();
						}
						if(textKramank.getText().toString().equals("2")){
							// Same cell layout for row two, used when the popup's counter reads 2.
							manufactureTwoTextOne.setText(""+details.getKramank().toString());
							manufactureTwoTextTwo.setText(""+details.getKilogram().toString());
							manufactureTwoTextThree.setText(""+details.getFoodName().toString());
							pWindowFood.dismiss();
						}
						if(textKramank.getText().toString().equals("3")){
							// Same cell layout for row three, used when the popup's counter reads
							// 3.
							manufactureThreeTextOne.setText(""+details.getKramank().toString());
							manufactureThreeTextTwo.setText(""+details.getKilogram().toString());
							manufactureThreeTextThree.setText(""+details.getFoodName().toString());
							pWindowFood.dismiss();
						}
						
					}
				});
				
			}
		});
		checkFood= (CheckBox) findViewById(R.id.checkBoxFoodLicense);
		// Any click, whether it checks or unchecks the box, makes submit visible. No code in this
		// class hides the button again.
		checkFood.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				submitForm.setVisibility(View.VISIBLE);
			}
		});
		//Gumasta Form values
		Bundle extras = getIntent().getExtras();
		// Planner, family and secret values are read here at creation, while the other incoming
		// values are read only when submit is clicked. getString returns null for an absent key,
		// and that null is forwarded unchanged.
		rowOneOne = extras.getString("plannerRowOneOneGumastaForm");
		rowOneTwo = extras.getString("plannerRowOneTwoGumastaForm");
		rowOneThree= extras.getString("plannerRowOneThreeGumastaForm");
		rowOneFour= extras.getString("plannerRowOneFourGumastaForm");
		rowOneFive= extras.getString("plannerRowOneFiveGumastaForm");
		rowTwoOne = extras.getString("plannerRowTwoOneGumastaForm");
		rowTwoTwo = extras.getString("plannerRowTwoTwoGumastaForm");
		rowTwoThree= extras.getString("plannerRowTwoThreeGumastaForm");
		rowTwoFour= extras.getString("plannerRowTwoFourGumastaForm");
		rowTwoFive= extras.getString("plannerRowTwoFiveGumastaForm");
		rowThreeOne = extras.getString("plannerRowThreeOneGumastaForm");
		rowThreeTwo = extras.getString("plannerRowThreeTwoGumastaForm");
		rowThreeThree= extras.getString("plannerRowThreeThreeGumastaForm");
		rowThreeFour= extras.getString("plannerRowThreeFourGumastaForm");
		rowThreeFive= extras.getString("plannerRowThreeFiveGumastaForm");
		rowFourOne= extras.getString("plannerRowFourOneGumastaForm");
		rowFourTwo= extras.getString("plannerRowFourTwoGumastaForm");
		rowFourThree= extras.getString("plannerRowFourThreeGumastaForm");
		rowFourFour= extras.getString("plannerRowFourFourGumastaForm");
		rowFourFive= extras.getString("plannerRowFourFiveGumastaForm");
		rowFiveOne= extras.getString("plannerRowFiveOneGumastaForm");
		rowFiveTwo= extras.getString("plannerRowFiveTwoGumastaForm");
		rowFiveThree= extras.getString("plannerRowFiveThreeGumastaForm");
		rowFiveFour= extras.getString("plannerRowFiveFourGumastaForm");
		rowFiveFive= extras.getString("plannerRowFiveFiveGumastaForm");
		rowFlOneOne= extras.getString("familyRowOneOneGumastaForm");
		rowFlOneTwo= extras.getString("familyRowOneTwoGumastaForm");
		rowFlOneThree= extras.getString("familyRowOneThreeGumastaForm");
		rowFlOneFour= extras.getString("familyRowOneFourGumastaForm");
		rowFlOneFive= extras.getString("familyRowOneFiveGumastaForm");
		rowFlTwoOne= extras.getString("familyRowTwoOneGumastaForm");
		rowFlTwoTwo= extras.getString("familyRowTwoTwoGumastaForm");
		rowFlTwoThree= extras.getString("familyRowTwoThreeGumastaForm");
		rowFlTwoFour= extras.getString("familyRowTwoFourGumastaForm");
		rowFlTwoFive= extras.getString("familyRowTwoFiveGumastaForm");
		rowFlThreeOne= extras.getString("familyRowThreeOneGumastaForm");
		rowFlThreeTwo= extras.getString("familyRowThreeTwoGumastaForm");
		rowFlThreeThree= extras.getString("familyRowThreeThreeGumastaForm");
		rowFlThreeFour= extras.getString("familyRowThreeFourGumastaForm");
		rowFlThreeFive= extras.getString("familyRowThreeFiveGumastaForm");
		rowSlOneOne= extras.getString("secretRowOneGumastaForm");
		rowSlOneTwo= extras.getString("secretRowTwoGumastaForm");
		rowSlOneThree= extras.getString("secretRowThreeGumastaForm");
		
		// Maps the checked id to a fixed Hindi label stored in radioGroupKindOfBusinessValue. An
		// id not in the switch leaves the previous label in place.
		radioGroupKindOfBusiness.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				switch(arg1){
				case R.id.radioFishMeetPoultryShopSeller:
					radioGroupKindOfBusinessValue="मछली/मांस/पोल्ट्री शॉप विक्रेता";
					break;
				case R.id.radioManufacturerProcessor:
					radioGroupKindOfBusinessValue="विनिर्माता/प्रसंस्करणकर्ता(प्रोसेसर)";
					break;
				case R.id.radioMilkProducts:
					radioGroupKindOfBusinessValue="दूध उत्पादक/दूध विक्रेता";
					break;
				case R.id.radioRePacker:
					radioGroupKindOfBusinessValue="पुनः पैककरता";
					break;
				case R.id.radioOthers:
					radioGroupKindOfBusinessValue="अन्य";
					break;
				}
			}
		});
		// Maps the designation choice to its Hindi label. The label is only stored here; submit
		// sends it on.
		radioGroupDesignation.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				switch(arg1){
				case R.id.radioIndividual:
					radioGroupDesignationValue="व्यक्ति";
					break;
				case R.id.radioOtherDesignation:
					radioGroupDesignationValue="अन्य";
					break;
				case R.id.radioPartner:
					radioGroupDesignationValue="भागिदार";
					break;
				case R.id.radioPropreitor:
					radioGroupDesignationValue="स्वत्तधारी";
					break;
				case R.id.radioSecretary:
					radioGroupDesignationValue="डेयरी सहकारी सोसाइटी का सचिव";
					break;
				}
			}
		});
		
		
		// Two-way choice stored as a Hindi yes or no label rather than a boolean, so the receiver
		// gets text.
		radioGroupAnnualTurnOver.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				switch(arg1){
				case R.id.radioYes:
					radioGroupAnnualTurnOverValue="हां";
					break;
				case R.id.radioNo:
					radioGroupAnnualTurnOverValue="ना";
					break;
				}
			}
		});
		
		// Water supply source stored as one of three Hindi labels. The field stays null until the
		// user picks one.
		radioGroupSourceOfWaterSupply.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				switch(arg1){
				case R.id.radioPublicSupply:
					radioGroupSourceOfWaterSupplyValue="सर्वाजनिक प्रदाय";
					break;
				case R.id.radioPrivateSupply:
					radioGroupSourceOfWaterSupplyValue="प्राइवेट प्रदाय";
					break;
				case R.id.radioOtherSource:
					radioGroupSourceOfWaterSupplyValue="कोई अन्य स्त्रोत";
					break;
				}
			}
		});
		// Electricity source stored as a Hindi yes or no label, the same pair of labels used for
		// annual turnover.
		radioGroupElectricitySource.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				switch(arg1){
				case R.id.radioElectricitySourceYes:
					radioGroupElectricitySourceValue="हां";
					break;
				case R.id.radioElectricitySourceNo:
					radioGroupElectricitySourceValue="ना";
					break;
				}
			}
		});
		// Turns the chosen period into a year count. This is the only group stored as a number.
		radioGroupPeriodOfFoodReg.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				switch(arg1){
				case R.id.radioOneYear:
					// The radioOneYear through radioFiveYear ids map in order to 1 through 5. An
					// id outside these cases leaves the count at its previous value, 0 if none was
					// chosen.
					radioGroupPeriodOfFoodRegValue=1;
					break;
				case R.id.radioTwoYear:
					radioGroupPeriodOfFoodRegValue=2;
					break;
				case R.id.radioThreeYear:
					radioGroupPeriodOfFoodRegValue=3;
					break;
				case R.id.radioFourYear:
					radioGroupPeriodOfFoodRegValue=4;
					break;
				case R.id.radioFiveYear:
					radioGroupPeriodOfFoodRegValue=5;
					break;
				}
			}
		});
		
		
		// Submit snapshots the form, reads all pass-through values from the launching intent, and
		// then runs the routing checks below in order. Every check whose condition holds builds an
		// intent and starts its activity.
		submitForm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// getText().toString() gives an empty string for an empty field, so these
				// snapshots are never null.
				editTextApplicantNameValue=editTextApplicantName.getText().toString();
				editTextCorrespondenceAddressValue=editTextCorrespondenceAddress.getText().toString();
				editTextTelephoneNumberValue=editTextTelephoneNumber.getText().toString();
				editTextMobileNumberValue=editTextMobileNumber.getText().toString();
				editTextSeasonalBusinessValue=editTextSeasonalBusiness.getText().toString();
				editTextFaxValue=editTextFax.getText().toString();
				editTextEmailValue=editTextEmail.getText().toString();
				editTextAreaOfBusinessValue=editTextAreaOfBusiness.getText().toString();
				
				// Row cells are read from the text views, not from the popup, so only saved rows
				// are sent. A deleted or never-filled row gives empty strings.
				rowManufactureOneOne=manufactureTextOne.getText().toString();
				rowManufactureOneTwo=manufactureTextTwo.getText().toString();
				rowManufactureOneThree=manufactureTextThree.getText().toString();
				rowManufactureTwoOne=manufactureTwoTextOne.getText().toString();
				rowManufactureTwoTwo=manufactureTwoTextTwo.getText().toString();
				rowManufactureTwoThree=manufactureTwoTextThree.getText().toString();
				rowManufactureThreeOne=manufactureThreeTextOne.getText().toString();
				rowManufactureThreeTwo=manufactureThreeTextTwo.getText().toString();
				rowManufactureThreeThree=manufactureThreeTextThree.getText().toString();
			
				
				// Reading the extras again at click time means submit sends whatever the launching
				// intent carried, whether or not onCreate already read some of it.
				Bundle extras=getIntent().getExtras();
				valueGumastaOne=extras.getString("nameGumastaForm");
				valueGumastaTwo=extras.getString("addressGumastaForm");
				valueGumastaThree=extras.getString("establishmentDateGumastaForm");
				valueGumastaFour=extras.getString("radioTextGumastaForm");
				valueGumastaFive=extras.getString("connectionListGumastaForm");
				valueGumastaSix=extras.getString("natureofEstablishmentGumastaForm");
				valueGumastaSeven=extras.getString("numberOfEmployeeGumastaForm");
				valueGumastaEight=extras.getString("weeklyHolidayOfEmployeeGumastaForm");
				// getParcelableArrayList returns null for a missing key, replacing the empty list
				// the field started with.
				valueGumastaNine=extras.getParcelableArrayList("listPlannerOne");
				valueGumastaTen=extras.getParcelableArrayList("listPlannerTwo");
				valueGumastaEleven=extras.getParcelableArrayList("listPlannerThree");
				valueGumastaTwelfth=extras.getParcelableArrayList("listPlannerFour");
				valueGumastaThirteen=extras.getParcelableArrayList("listPlannerFive");
				valueGumastaFourteen=extras.getParcelableArrayList("listFamilyOne");
				valueGumastaFifteen=extras.getParcelableArrayList("listFamilyTwo");
				valueGumastaSixteen=extras.getParcelableArrayList("listFamilyThree");
				valueGumastaSeventeen=extras.getParcelableArrayList("listSecretOne");
			
				
				  Bundle extrass=getIntent().getExtras();
				  // Trade form values are read one by one by key. A key the earlier screen did not
				  // set gives null and is forwarded as null.
				  NameTradeForm=extrass.getString("nameTradeForm");
				  FatherTradeForm=extrass.getString("fatherTradeForm");
				  wardTradeForm=extrass.getString("wardTradeForm");
				  AddressTradeForm=extrass.getString("addressTradeForm");
				  localityTradeForm=extrass.getString("localityTradeForm");
				  tehsilTradeForm=extrass.getString("tehsilTradeForm");
				  districtTradeForm=extrass.getString("districtTradeForm");
				  TradeTradeForm=extrass.getString("tradeBusinessTradeForm");
				  TradeFeeTradeForm=extrass.getString("tradeBusinessFeeTradeForm");
				  imagePathFirst=extrass.getString("imageFirstTradeForm");
				  imagePathSecond=extrass.getString("imageSecondTradeForm");
				  imagePathThird=extrass.getString("imageThirdradeForm");
				  dateTradeForm=extrass.getString("dateTradeForm");
				  nextTradeForm=extrass.getString("nextFormTextTradeForm");
				  nextToNextTradeForm=extrass.getString("nextToNextTradeForm");
				  nextTradeForm=extrass.getString("nextFormTextTradeForm");
				  nextToNextTradeForm=extrass.getString("nextToNextTradeForm");
				  redirectFromFoodForm=extras.getString("nextToNextTradeForm");
				  
				  // Logs the routing value to standard output. This has no effect on which branch
				  // runs.
				  System.out.println("redirectFromGumastaForm:"+redirectFromFoodForm);
					// The destination depends on the pair nextTradeForm and redirectFromFoodForm.
					// The literal text "null" marks that no further form follows. Because the
					// check compares text, an actual null in either field throws here. With no
					// next form: food_license (this form, done) and "null" go to SubmitToDatabase,
					// hawker_license goes to HawkerLicenseForm. When no check holds,
					// the click gathers the values but starts nothing and the form stays open.
					if(nextTradeForm.equals("null") && redirectFromFoodForm.equals("food_license")){
						// Starts SubmitToDatabase with every value gathered above. finish()
						// removes this form from the back stack, so Back from the next screen does
						// not return here.
						Intent submitData = new Intent(FoodLicenseForm.this,SubmitToDatabase.class); 
						
						// Food form values go out under keys ending in FoodForm. The email uses
						// the key editTextEmailValueFormForm, and the receiver must read that
						// exact key.
						submitData.putExtra("radioGroupKindOfBusinessValueFoodForm", radioGroupKindOfBusinessValue);
						submitData.putExtra("radioGroupDesignationValueFoodForm", radioGroupDesignationValue);
						submitData.putExtra("radioGroupAnnualTurnOverValueFoodForm", radioGroupAnnualTurnOverValue);
						submitData.putExtra("radioGroupSourceOfWaterSupplyValueFoodForm", radioGroupSourceOfWaterSupplyValue);
						submitData.putExtra("radioGroupElectricitySourceValueFoodForm", radioGroupElectricitySourceValue);
						// The period is an int extra, so the receiver must read it with
						// getIntExtra. The other food values are strings.
						submitData.putExtra("radioGroupPeriodOfFoodRegValueFoodForm", radioGroupPeriodOfFoodRegValue);
						submitData.putExtra("editTextApplicantNameValueFoodForm", editTextApplicantNameValue);
						submitData.putExtra("editTextCorrespondenceAddressValueFoodForm", editTextCorrespondenceAddressValue);
						submitData.putExtra("editTextTelephoneNumberValueFoodForm", editTextTelephoneNumberValue);
						submitData.putExtra("editTextMobileNumberValueFoodForm", editTextMobileNumberValue);
						submitData.putExtra("editTextSeasonalBusinessValueFoodForm", editTextSeasonalBusinessValue);
						submitData.putExtra("editTextFaxValueFoodForm", editTextFaxValue);
						submitData.putExtra("editTextEmailValueFormForm", editTextEmailValue);
						submitData.putExtra("editTextAreaOfBusinessValueFoodForm", editTextAreaOfBusinessValue);
						// The nine row cells go out under rowOneOne through rowThreeThree plus the
						// suffix ValueFoodForm, in counter, kilograms, food name order within each
						// row.
						submitData.putExtra("rowOneOneValueFoodForm", rowManufactureOneOne);
						submitData.putExtra("rowOneTwoValueFoodForm", rowManufactureOneTwo);
						submitData.putExtra("rowOneThreeValueFoodForm", rowManufactureOneThree);
						submitData.putExtra("rowTwoOneValueFoodForm", rowManufactureTwoOne);
						submitData.putExtra("rowTwoTwoValueFoodForm", rowManufactureTwoTwo);
						submitData.putExtra("rowTwoThreeValueFoodForm", rowManufactureTwoThree);
						submitData.putExtra("rowThreeOneValueFoodForm", rowManufactureThreeOne);
						submitData.putExtra("rowThreeTwoValueFoodForm", rowManufactureThreeTwo);
						submitData.putExtra("rowThreeThreeValueFoodForm", rowManufactureThreeThree);
						
						// Trade form values are forwarded under the same keys they were read from,
						// including the image path keys.
						submitData.putExtra("nameTradeForm", NameTradeForm);
						submitData.putExtra("fatherTradeForm", FatherTradeForm);
						submitData.putExtra("wardTradeForm", wardTradeForm);
						submitData.putExtra("addressTradeForm", AddressTradeForm);
						submitData.putExtra("localityTradeForm", localityTradeForm);
						submitData.putExtra("tehsilTradeForm", tehsilTradeForm);
						submitData.putExtra("districtTradeForm", districtTradeForm);
						submitData.putExtra("tradeBusinessTradeForm", TradeTradeForm);
						submitData.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
						submitData.putExtra("imageFirstTradeForm", imagePathFirst);
						submitData.putExtra("imageSecondTradeForm", imagePathSecond);
						submitData.putExtra("imageThirdradeForm", imagePathThird);
						submitData.putExtra("dateTradeForm", dateTradeForm);
						
						/**
						 * Gumasta Form values
						 */
						submitData.putExtra("nameGumastaForm",valueGumastaOne);//1st value
						submitData.putExtra("addressGumastaForm",valueGumastaTwo);//2nd
						submitData.putExtra("establishmentDateGumastaForm", valueGumastaThree);//3rd
						submitData.putExtra("radioTextGumastaForm",valueGumastaFour);//4th
						submitData.putExtra("connectionListGumastaForm",valueGumastaFive);//5th
						submitData.putExtra("natureofEstablishmentGumastaForm",valueGumastaSix);//6th
						submitData.putExtra("numberOfEmployeeGumastaForm", valueGumastaSeven);//7th
						submitData.putExtra("weeklyHolidayOfEmployeeGumastaForm", valueGumastaEight);//8th
						// putParcelableArrayListExtra needs a list of Parcelable elements. A null
						// list is stored as a null entry under its key.
						submitData.putParcelableArrayListExtra("listPlannerOne", valueGumastaNine);//9th
						submitData.putParcelableArrayListExtra("listPlannerTwo", valueGumastaTen);//10th
						submitData.putParcelableArrayListExtra("listPlannerThree", valueGumastaEleven);//11th
						submitData.putParcelableArrayListExtra("listPlannerFour", valueGumastaTwelfth);//12th
						submitData.putParcelableArrayListExtra("listPlannerFive", valueGumastaThirteen);//13th
						submitData.putParcelableArrayListExtra("listFamilyOne", valueGumastaFourteen);//14th
						submitData.putParcelableArrayListExtra("listFailTwo",   valueGumastaFifteen);//15th
						submitData.putParcelableArrayListExtra("listFamilyThree", valueGumastaSixteen);//16h
						submitData.putParcelableArrayListExtra("listSecretOne",  valueGumastaSeventeen);//17th
						// The planner, family and secret values read in onCreate go out under
						// their original keys.
						submitData.putExtra("plannerRowOneOneGumastaForm",rowOneOne);//18th
						submitData.putExtra("plannerRowOneTwoGumastaForm",rowOneTwo);//19th
						submitData.putExtra("plannerRowOneThreeGumastaForm",rowOneThree);//20th
						submitData.putExtra("plannerRowOneFourGumastaForm",rowOneFour);//21st
						submitData.putExtra("plannerRowOneFiveGumastaForm",rowOneFive);//22nd
						submitData.putExtra("plannerRowTwoOneGumastaForm",rowTwoOne);//23rd
						submitData.putExtra("plannerRowTwoTwoGumastaForm",rowTwoTwo);//24th
						submitData.putExtra("plannerRowTwoThreeGumastaForm",rowTwoThree);//25th
						submitData.putExtra("plannerRowTwoFourGumastaForm",rowTwoFour);//26th
						submitData.putExtra("plannerRowTwoFiveGumastaForm",rowTwoFive);//27th
						submitData.putExtra("plannerRowThreeOneGumastaForm",rowThreeOne);//28th
						submitData.putExtra("plannerRowThreeTwoGumastaForm",rowThreeTwo);//29th
						submitData.putExtra("plannerRowThreeThreeGumastaForm",rowThreeThree);//30th
						submitData.putExtra("plannerRowThreeFourGumastaForm",rowThreeFour);//31st
						submitData.putExtra("plannerRowThreeFiveGumastaForm",rowThreeFive);//32nd
						submitData.putExtra("plannerRowFourOneGumastaForm",rowFourOne);//33rd
						submitData.putExtra("plannerRowFourTwoGumastaForm",rowFourTwo);//34th
						submitData.putExtra("plannerRowFourThreeGumastaForm",rowFourThree);//35th
						submitData.putExtra("plannerRowFourFourGumastaForm",rowFourFour);//36th
						submitData.putExtra("plannerRowFourFiveGumastaForm",rowFourFive);//37th
						submitData.putExtra("plannerRowFiveOneGumastaForm",rowFiveOne);//38th
						submitData.putExtra("plannerRowFiveTwoGumastaForm",rowFiveTwo);//39th
						submitData.putExtra("plannerRowFiveThreeGumastaForm",rowFiveThree);//40th
						submitData.putExtra("plannerRowFiveFourGumastaForm",rowFiveFour);//41st
						submitData.putExtra("plannerRowFiveFiveGumastaForm",rowFiveFive);//42nd
						submitData.putExtra("familyRowOneOneGumastaForm",rowFlOneOne);//43rd
						submitData.putExtra("familyRowOneTwoGumastaForm",rowFlOneTwo);//44th
						submitData.putExtra("familyRowOneThreeGumastaForm",rowFlOneThree);//45th
						submitData.putExtra("familyRowOneFourGumastaForm",rowFlOneFour);//46th
						submitData.putExtra("familyRowOneFiveGumastaForm",rowFlOneFive);//47th
						submitData.putExtra("familyRowTwoOneGumastaForm",rowFlTwoOne);//48th
						submitData.putExtra("familyRowTwoTwoGumastaForm",rowFlTwoTwo);//49th
						submitData.putExtra("familyRowTwoThreeGumastaForm",rowFlTwoThree);//50th
						submitData.putExtra("familyRowTwoFourGumastaForm",rowFlTwoFour);//51st
						submitData.putExtra("familyRowTwoFiveGumastaForm",rowFlTwoFive);//52nd
						submitData.putExtra("familyRowThreeOneGumastaForm",rowFlThreeOne);//53rd
						submitData.putExtra("familyRowThreeTwoGumastaForm",rowFlThreeTwo);//54th
						submitData.putExtra("familyRowThreeThreeGumastaForm",rowFlThreeThree);//55th
						submitData.putExtra("familyRowThreeFourGumastaForm",rowFlThreeFour);//56th
						submitData.putExtra("familyRowThreeFiveGumastaForm",rowFlThreeFive);//57th
						submitData.putExtra("secretRowOneGumastaForm",rowSlOneOne);//58th
						submitData.putExtra("secretRowTwoGumastaForm",rowSlOneTwo);//59th
						submitData.putExtra("secretRowThreeGumastaForm",rowSlOneThree);//60th
						
								
						// The next screen starts before this one finishes, and finish() only takes
						// effect after this handler returns, so the later checks in this handler
						// still run.
						startActivity(submitData);
						finish();
					}
					// Sends the same payload to HawkerLicenseForm when no next form is named and
					// the routing text is hawker_license.
					if(nextTradeForm.equals("null") && redirectFromFoodForm.equals("hawker_license")){
						Intent tips = new Intent(FoodLicenseForm.this,HawkerLicenseForm.class); 
						
						tips.putExtra("radioGroupKindOfBusinessValueFoodForm", radioGroupKindOfBusinessValue);
						tips.putExtra("radioGroupDesignationValueFoodForm", radioGroupDesignationValue);
						tips.putExtra("radioGroupAnnualTurnOverValueFoodForm", radioGroupAnnualTurnOverValue);
						tips.putExtra("radioGroupSourceOfWaterSupplyValueFoodForm", radioGroupSourceOfWaterSupplyValue);
						tips.putExtra("radioGroupElectricitySourceValueFoodForm", radioGroupElectricitySourceValue);
						// Same int extra for the period as in the SubmitToDatabase branch.
						tips.putExtra("radioGroupPeriodOfFoodRegValueFoodForm", radioGroupPeriodOfFoodRegValue);
						tips.putExtra("editTextApplicantNameValueFoodForm", editTextApplicantNameValue);
						tips.putExtra("editTextCorrespondenceAddressValueFoodForm", editTextCorrespondenceAddressValue);
						tips.putExtra("editTextTelephoneNumberValueFoodForm", editTextTelephoneNumberValue);
						tips.putExtra("editTextMobileNumberValueFoodForm", editTextMobileNumberValue);
						tips.putExtra("editTextSeasonalBusinessValueFoodForm", editTextSeasonalBusinessValue);
						tips.putExtra("editTextFaxValueFoodForm", editTextFaxValue);
						tips.putExtra("editTextEmailValueFormForm", editTextEmailValue);
						tips.putExtra("editTextAreaOfBusinessValueFoodForm", editTextAreaOfBusinessValue);
						tips.putExtra("rowOneOneValueFoodForm", rowManufactureOneOne);
						tips.putExtra("rowOneTwoValueFoodForm", rowManufactureOneTwo);
						tips.putExtra("rowOneThreeValueFoodForm", rowManufactureOneThree);
						tips.putExtra("rowTwoOneValueFoodForm", rowManufactureTwoOne);
						tips.putExtra("rowTwoTwoValueFoodForm", rowManufactureTwoTwo);
						tips.putExtra("rowTwoThreeValueFoodForm", rowManufactureTwoThree);
						tips.putExtra("rowThreeOneValueFoodForm", rowManufactureThreeOne);
						tips.putExtra("rowThreeTwoValueFoodForm", rowManufactureThreeTwo);
						tips.putExtra("rowThreeThreeValueFoodForm", rowManufactureThreeThree);
						// Trade form pass-through values, identical to the first branch.
						tips.putExtra("nameTradeForm", NameTradeForm);
						tips.putExtra("fatherTradeForm", FatherTradeForm);
						tips.putExtra("wardTradeForm", wardTradeForm);
						tips.putExtra("addressTradeForm", AddressTradeForm);
						tips.putExtra("localityTradeForm", localityTradeForm);
						tips.putExtra("tehsilTradeForm", tehsilTradeForm);
						tips.putExtra("districtTradeForm", districtTradeForm);
						tips.putExtra("tradeBusinessTradeForm", TradeTradeForm);
						tips.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
						tips.putExtra("imageFirstTradeForm", imagePathFirst);
						tips.putExtra("imageSecondTradeForm", imagePathSecond);
						tips.putExtra("imageThirdradeForm", imagePathThird);
						tips.putExtra("dateTradeForm", dateTradeForm);
						//Gumasta Form values
						tips.putExtra("nameGumastaForm",valueGumastaOne);//1st value
						tips.putExtra("addressGumastaForm",valueGumastaTwo);//2nd
						tips.putExtra("establishmentDateGumastaForm", valueGumastaThree);//3rd
						tips.putExtra("radioTextGumastaForm",valueGumastaFour);//4th
						tips.putExtra("connectionListGumastaForm",valueGumastaFive);//5th
						tips.putExtra("natureofEstablishmentGumastaForm",valueGumastaSix);//6th
						tips.putExtra("numberOfEmployeeGumastaForm", valueGumastaSeven);//7th
						tips.putExtra("weeklyHolidayOfEmployeeGumastaForm", valueGumastaEight);//8th
						// Same list extras as the first branch, element for element.
						tips.putParcelableArrayListExtra("listPlannerOne", valueGumastaNine);//9th
						tips.putParcelableArrayListExtra("listPlannerTwo", valueGumastaTen);//10th
						tips.putParcelableArrayListExtra("listPlannerThree", valueGumastaEleven);//11th
						tips.putParcelableArrayListExtra("listPlannerFour", valueGumastaTwelfth);//12th
						tips.putParcelableArrayListExtra("listPlannerFive", valueGumastaThirteen);//13th
						tips.putParcelableArrayListExtra("listFamilyOne", valueGumastaFourteen);//14th
						tips.putParcelableArrayListExtra("listFailTwo",   valueGumastaFifteen);//15th
						tips.putParcelableArrayListExtra("listFamilyThree", valueGumastaSixteen);//16h
						tips.putParcelableArrayListExtra("listSecretOne",  valueGumastaSeventeen);//17th
						tips.putExtra("plannerRowOneOneGumastaForm",rowOneOne);//18th
						tips.putExtra("plannerRowOneTwoGumastaForm",rowOneTwo);//19th
						tips.putExtra("plannerRowOneThreeGumastaForm",rowOneThree);//20th
						tips.putExtra("plannerRowOneFourGumastaForm",rowOneFour);//21st
						tips.putExtra("plannerRowOneFiveGumastaForm",rowOneFive);//22nd
						tips.putExtra("plannerRowTwoOneGumastaForm",rowTwoOne);//23rd
						tips.putExtra("plannerRowTwoTwoGumastaForm",rowTwoTwo);//24th
						tips.putExtra("plannerRowTwoThreeGumastaForm",rowTwoThree);//25th
						tips.putExtra("plannerRowTwoFourGumastaForm",rowTwoFour);//26th
						tips.putExtra("plannerRowTwoFiveGumastaForm",rowTwoFive);//27th
						tips.putExtra("plannerRowThreeOneGumastaForm",rowThreeOne);//28th
						tips.putExtra("plannerRowThreeTwoGumastaForm",rowThreeTwo);//29th
						tips.putExtra("plannerRowThreeThreeGumastaForm",rowThreeThree);//30th
						tips.putExtra("plannerRowThreeFourGumastaForm",rowThreeFour);//31st
						tips.putExtra("plannerRowThreeFiveGumastaForm",rowThreeFive);//32nd
						tips.putExtra("plannerRowFourOneGumastaForm",rowFourOne);//33rd
						tips.putExtra("plannerRowFourTwoGumastaForm",rowFourTwo);//34th
						tips.putExtra("plannerRowFourThreeGumastaForm",rowFourThree);//35th
						tips.putExtra("plannerRowFourFourGumastaForm",rowFourFour);//36th
						tips.putExtra("plannerRowFourFiveGumastaForm",rowFourFive);//37th
						tips.putExtra("plannerRowFiveOneGumastaForm",rowFiveOne);//38th
						tips.putExtra("plannerRowFiveTwoGumastaForm",rowFiveTwo);//39th
						tips.putExtra("plannerRowFiveThreeGumastaForm",rowFiveThree);//40th
						tips.putExtra("plannerRowFiveFourGumastaForm",rowFiveFour);//41st
						tips.putExtra("plannerRowFiveFiveGumastaForm",rowFiveFive);//42nd
						tips.putExtra("familyRowOneOneGumastaForm",rowFlOneOne);//43rd
						tips.putExtra("familyRowOneTwoGumastaForm",rowFlOneTwo);//44th
						tips.putExtra("familyRowOneThreeGumastaForm",rowFlOneThree);//45th
						tips.putExtra("familyRowOneFourGumastaForm",rowFlOneFour);//46th
						tips.putExtra("familyRowOneFiveGumastaForm",rowFlOneFive);//47th
						tips.putExtra("familyRowTwoOneGumastaForm",rowFlTwoOne);//48th
						tips.putExtra("familyRowTwoTwoGumastaForm",rowFlTwoTwo);//49th
						tips.putExtra("familyRowTwoThreeGumastaForm",rowFlTwoThree);//50th
						tips.putExtra("familyRowTwoFourGumastaForm",rowFlTwoFour);//51st
						tips.putExtra("familyRowTwoFiveGumastaForm",rowFlTwoFive);//52nd
						tips.putExtra("familyRowThreeOneGumastaForm",rowFlThreeOne);//53rd
						tips.putExtra("familyRowThreeTwoGumastaForm",rowFlThreeTwo);//54th
						tips.putExtra("familyRowThreeThreeGumastaForm",rowFlThreeThree);//55th
						tips.putExtra("familyRowThreeFourGumastaForm",rowFlThreeFour);//56th
						tips.putExtra("familyRowThreeFiveGumastaForm",rowFlThreeFive);//57th
						tips.putExtra("secretRowOneGumastaForm",rowSlOneOne);//58th
						tips.putExtra("secretRowTwoGumastaForm",rowSlOneTwo);//59th
						tips.putExtra("secretRowThreeGumastaForm",rowSlOneThree);//60th
						
						
						
						
						
						// Starts the hawker form and then closes this one.
						startActivity(tips);
						finish();
					}
					// Both routing strings are the literal text "null", so the data goes straight
					// to SubmitToDatabase with the same payload as the food_license branch.
					if(nextTradeForm.equals("null") && redirectFromFoodForm.equals("null")){
						Intent submitData = new Intent(FoodLicenseForm.this,SubmitToDatabase.class); 
						
						submitData.putExtra("radioGroupKindOfBusinessValueFoodForm", radioGroupKindOfBusinessValue);
						submitData.putExtra("radioGroupDesignationValueFoodForm", radioGroupDesignationValue);
						submitData.putExtra("radioGroupAnnualTurnOverValueFoodForm", radioGroupAnnualTurnOverValue);
						submitData.putExtra("radioGroupSourceOfWaterSupplyValueFoodForm", radioGroupSourceOfWaterSupplyValue);
						submitData.putExtra("radioGroupElectricitySourceValueFoodForm", radioGroupElectricitySourceValue);
						submitData.putExtra("radioGroupPeriodOfFoodRegValueFoodForm", radioGroupPeriodOfFoodRegValue);
						submitData.putExtra("editTextApplicantNameValueFoodForm", editTextApplicantNameValue);
						submitData.putExtra("editTextCorrespondenceAddressValueFoodForm", editTextCorrespondenceAddressValue);
						submitData.putExtra("editTextTelephoneNumberValueFoodForm", editTextTelephoneNumberValue);
						submitData.putExtra("editTextMobileNumberValueFoodForm", editTextMobileNumberValue);
						submitData.putExtra("editTextSeasonalBusinessValueFoodForm", editTextSeasonalBusinessValue);
						submitData.putExtra("editTextFaxValueFoodForm", editTextFaxValue);
						submitData.putExtra("editTextEmailValueFormForm", editTextEmailValue);
						submitData.putExtra("editTextAreaOfBusinessValueFoodForm", editTextAreaOfBusinessValue);
						submitData.putExtra("rowOneOneValueFoodForm", rowManufactureOneOne);
						submitData.putExtra("rowOneTwoValueFoodForm", rowManufactureOneTwo);
						submitData.putExtra("rowOneThreeValueFoodForm", rowManufactureOneThree);
						submitData.putExtra("rowTwoOneValueFoodForm", rowManufactureTwoOne);
						submitData.putExtra("rowTwoTwoValueFoodForm", rowManufactureTwoTwo);
						submitData.putExtra("rowTwoThreeValueFoodForm", rowManufactureTwoThree);
						submitData.putExtra("rowThreeOneValueFoodForm", rowManufactureThreeOne);
						submitData.putExtra("rowThreeTwoValueFoodForm", rowManufactureThreeTwo);
						submitData.putExtra("rowThreeThreeValueFoodForm", rowManufactureThreeThree);
						
						submitData.putExtra("nameTradeForm", NameTradeForm);
						submitData.putExtra("fatherTradeForm", FatherTradeForm);
						submitData.putExtra("wardTradeForm", wardTradeForm);
						submitData.putExtra("addressTradeForm", AddressTradeForm);
						submitData.putExtra("localityTradeForm", localityTradeForm);
						submitData.putExtra("tehsilTradeForm", tehsilTradeForm);
						submitData.putExtra("districtTradeForm", districtTradeForm);
						submitData.putExtra("tradeBusinessTradeForm", TradeTradeForm);
						submitData.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
						submitData.putExtra("imageFirstTradeForm", imagePathFirst);
						submitData.putExtra("imageSecondTradeForm", imagePathSecond);
						submitData.putExtra("imageThirdradeForm", imagePathThird);
						submitData.putExtra("dateTradeForm", dateTradeForm);
						//Gumasta Form values
						submitData.putExtra("nameGumastaForm",valueGumastaOne);//1st value
						submitData.putExtra("addressGumastaForm",valueGumastaTwo);//2nd
						submitData.putExtra("establishmentDateGumastaForm", valueGumastaThree);//3rd
						submitData.putExtra("radioTextGumastaForm",valueGumastaFour);//4th
						submitData.putExtra("connectionListGumastaForm",valueGumastaFive);//5th
						submitData.putExtra("natureofEstablishmentGumastaForm",valueGumastaSix);//6th
						submitData.putExtra("numberOfEmployeeGumastaForm", valueGumastaSeven);//7th
						submitData.putExtra("weeklyHolidayOfEmployeeGumastaForm", valueGumastaEight);//8th
						submitData.putParcelableArrayListExtra("listPlannerOne", valueGumastaNine);//9th
						submitData.putParcelableArrayListExtra("listPlannerTwo", valueGumastaTen);//10th
						submitData.putParcelableArrayListExtra("listPlannerThree", valueGumastaEleven);//11th
						submitData.putParcelableArrayListExtra("listPlannerFour", valueGumastaTwelfth);//12th
						submitData.putParcelableArrayListExtra("listPlannerFive", valueGumastaThirteen);//13th
						submitData.putParcelableArrayListExtra("listFamilyOne", valueGumastaFourteen);//14th
						submitData.putParcelableArrayListExtra("listFailTwo",   valueGumastaFifteen);//15th
						submitData.putParcelableArrayListExtra("listFamilyThree", valueGumastaSixteen);//16h
						submitData.putParcelableArrayListExtra("listSecretOne",  valueGumastaSeventeen);//17th
						submitData.putExtra("plannerRowOneOneGumastaForm",rowOneOne);//18th
						submitData.putExtra("plannerRowOneTwoGumastaForm",rowOneTwo);//19th
						submitData.putExtra("plannerRowOneThreeGumastaForm",rowOneThree);//20th
						submitData.putExtra("plannerRowOneFourGumastaForm",rowOneFour);//21st
						submitData.putExtra("plannerRowOneFiveGumastaForm",rowOneFive);//22nd
						submitData.putExtra("plannerRowTwoOneGumastaForm",rowTwoOne);//23rd
						submitData.putExtra("plannerRowTwoTwoGumastaForm",rowTwoTwo);//24th
						submitData.putExtra("plannerRowTwoThreeGumastaForm",rowTwoThree);//25th
						submitData.putExtra("plannerRowTwoFourGumastaForm",rowTwoFour);//26th
						submitData.putExtra("plannerRowTwoFiveGumastaForm",rowTwoFive);//27th
						submitData.putExtra("plannerRowThreeOneGumastaForm",rowThreeOne);//28th
						submitData.putExtra("plannerRowThreeTwoGumastaForm",rowThreeTwo);//29th
						submitData.putExtra("plannerRowThreeThreeGumastaForm",rowThreeThree);//30th
						submitData.putExtra("plannerRowThreeFourGumastaForm",rowThreeFour);//31st
						submitData.putExtra("plannerRowThreeFiveGumastaForm",rowThreeFive);//32nd
						submitData.putExtra("plannerRowFourOneGumastaForm",rowFourOne);//33rd
						submitData.putExtra("plannerRowFourTwoGumastaForm",rowFourTwo);//34th
						submitData.putExtra("plannerRowFourThreeGumastaForm",rowFourThree);//35th
						submitData.putExtra("plannerRowFourFourGumastaForm",rowFourFour);//36th
						submitData.putExtra("plannerRowFourFiveGumastaForm",rowFourFive);//37th
						submitData.putExtra("plannerRowFiveOneGumastaForm",rowFiveOne);//38th
						submitData.putExtra("plannerRowFiveTwoGumastaForm",rowFiveTwo);//39th
						submitData.putExtra("plannerRowFiveThreeGumastaForm",rowFiveThree);//40th
						submitData.putExtra("plannerRowFiveFourGumastaForm",rowFiveFour);//41st
						submitData.putExtra("plannerRowFiveFiveGumastaForm",rowFiveFive);//42nd
						submitData.putExtra("familyRowOneOneGumastaForm",rowFlOneOne);//43rd
						submitData.putExtra("familyRowOneTwoGumastaForm",rowFlOneTwo);//44th
						submitData.putExtra("familyRowOneThreeGumastaForm",rowFlOneThree);//45th
						submitData.putExtra("familyRowOneFourGumastaForm",rowFlOneFour);//46th
						submitData.putExtra("familyRowOneFiveGumastaForm",rowFlOneFive);//47th
						submitData.putExtra("familyRowTwoOneGumastaForm",rowFlTwoOne);//48th
						submitData.putExtra("familyRowTwoTwoGumastaForm",rowFlTwoTwo);//49th
						submitData.putExtra("familyRowTwoThreeGumastaForm",rowFlTwoThree);//50th
						submitData.putExtra("familyRowTwoFourGumastaForm",rowFlTwoFour);//51st
						submitData.putExtra("familyRowTwoFiveGumastaForm",rowFlTwoFive);//52nd
						submitData.putExtra("familyRowThreeOneGumastaForm",rowFlThreeOne);//53rd
						submitData.putExtra("familyRowThreeTwoGumastaForm",rowFlThreeTwo);//54th
						submitData.putExtra("familyRowThreeThreeGumastaForm",rowFlThreeThree);//55th
						submitData.putExtra("familyRowThreeFourGumastaForm",rowFlThreeFour);//56th
						submitData.putExtra("familyRowThreeFiveGumastaForm",rowFlThreeFive);//57th
						submitData.putExtra("secretRowOneGumastaForm",rowSlOneOne);//58th
						submitData.putExtra("secretRowTwoGumastaForm",rowSlOneTwo);//59th
						submitData.putExtra("secretRowThreeGumastaForm",rowSlOneThree);//60th
						
								
						// Same start-and-finish pair as the other branches.
						startActivity(submitData);
						finish();
					}
					if(nextTradeForm.equals("null")){
						
					}
					// Here nextTradeForm itself names the hawker form, so this branch does not
					// depend on redirectFromFoodForm.
					if(!nextTradeForm.equals("null") && nextTradeForm.equals("hawker_license")){
						Intent tips = new Intent(FoodLicenseForm.this,HawkerLicenseForm.class); 
						
						tips.putExtra("radioGroupKindOfBusinessValueFoodForm", radioGroupKindOfBusinessValue);
						tips.putExtra("radioGroupDesignationValueFoodForm", radioGroupDesignationValue);
						tips.putExtra("radioGroupAnnualTurnOverValueFoodForm", radioGroupAnnualTurnOverValue);
						tips.putExtra("radioGroupSourceOfWaterSupplyValueFoodForm", radioGroupSourceOfWaterSupplyValue);
						tips.putExtra("radioGroupElectricitySourceValueFoodForm", radioGroupElectricitySourceValue);
						// Period passed as an int extra, like in every other branch.
						tips.putExtra("radioGroupPeriodOfFoodRegValueFoodForm", radioGroupPeriodOfFoodRegValue);
						tips.putExtra("editTextApplicantNameValueFoodForm", editTextApplicantNameValue);
						tips.putExtra("editTextCorrespondenceAddressValueFoodForm", editTextCorrespondenceAddressValue);
						tips.putExtra("editTextTelephoneNumberValueFoodForm", editTextTelephoneNumberValue);
						tips.putExtra("editTextMobileNumberValueFoodForm", editTextMobileNumberValue);
						tips.putExtra("editTextSeasonalBusinessValueFoodForm", editTextSeasonalBusinessValue);
						tips.putExtra("editTextFaxValueFoodForm", editTextFaxValue);
						tips.putExtra("editTextEmailValueFormForm", editTextEmailValue);
						tips.putExtra("editTextAreaOfBusinessValueFoodForm", editTextAreaOfBusinessValue);
						tips.putExtra("rowOneOneValueFoodForm", rowManufactureOneOne);
						tips.putExtra("rowOneTwoValueFoodForm", rowManufactureOneTwo);
						tips.putExtra("rowOneThreeValueFoodForm", rowManufactureOneThree);
						tips.putExtra("rowTwoOneValueFoodForm", rowManufactureTwoOne);
						tips.putExtra("rowTwoTwoValueFoodForm", rowManufactureTwoTwo);
						tips.putExtra("rowTwoThreeValueFoodForm", rowManufactureTwoThree);
						tips.putExtra("rowThreeOneValueFoodForm", rowManufactureThreeOne);
						tips.putExtra("rowThreeTwoValueFoodForm", rowManufactureThreeTwo);
						tips.putExtra("rowThreeThreeValueFoodForm", rowManufactureThreeThree);
						
						tips.putExtra("nameTradeForm", NameTradeForm);
						tips.putExtra("fatherTradeForm", FatherTradeForm);
						tips.putExtra("wardTradeForm", wardTradeForm);
						tips.putExtra("addressTradeForm", AddressTradeForm);
						tips.putExtra("localityTradeForm", localityTradeForm);
						tips.putExtra("tehsilTradeForm", tehsilTradeForm);
						tips.putExtra("districtTradeForm", districtTradeForm);
						tips.putExtra("tradeBusinessTradeForm", TradeTradeForm);
						tips.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
						tips.putExtra("imageFirstTradeForm", imagePathFirst);
						tips.putExtra("imageSecondTradeForm", imagePathSecond);
						tips.putExtra("imageThirdradeForm", imagePathThird);
						tips.putExtra("dateTradeForm", dateTradeForm);
						//Gumasta Form values
						tips.putExtra("nameGumastaForm",valueGumastaOne);//1st value
						tips.putExtra("addressGumastaForm",valueGumastaTwo);//2nd
						tips.putExtra("establishmentDateGumastaForm", valueGumastaThree);//3rd
						tips.putExtra("radioTextGumastaForm",valueGumastaFour);//4th
						tips.putExtra("connectionListGumastaForm",valueGumastaFive);//5th
						tips.putExtra("natureofEstablishmentGumastaForm",valueGumastaSix);//6th
						tips.putExtra("numberOfEmployeeGumastaForm", valueGumastaSeven);//7th
						tips.putExtra("weeklyHolidayOfEmployeeGumastaForm", valueGumastaEight);//8th
						tips.putParcelableArrayListExtra("listPlannerOne", valueGumastaNine);//9th
						tips.putParcelableArrayListExtra("listPlannerTwo", valueGumastaTen);//10th
						tips.putParcelableArrayListExtra("listPlannerThree", valueGumastaEleven);//11th
						tips.putParcelableArrayListExtra("listPlannerFour", valueGumastaTwelfth);//12th
						tips.putParcelableArrayListExtra("listPlannerFive", valueGumastaThirteen);//13th
						tips.putParcelableArrayListExtra("listFamilyOne", valueGumastaFourteen);//14th
						tips.putParcelableArrayListExtra("listFailTwo",   valueGumastaFifteen);//15th
						tips.putParcelableArrayListExtra("listFamilyThree", valueGumastaSixteen);//16h
						tips.putParcelableArrayListExtra("listSecretOne",  valueGumastaSeventeen);//17th
						tips.putExtra("plannerRowOneOneGumastaForm",rowOneOne);//18th
						tips.putExtra("plannerRowOneTwoGumastaForm",rowOneTwo);//19th
						tips.putExtra("plannerRowOneThreeGumastaForm",rowOneThree);//20th
						tips.putExtra("plannerRowOneFourGumastaForm",rowOneFour);//21st
						tips.putExtra("plannerRowOneFiveGumastaForm",rowOneFive);//22nd
						tips.putExtra("plannerRowTwoOneGumastaForm",rowTwoOne);//23rd
						tips.putExtra("plannerRowTwoTwoGumastaForm",rowTwoTwo);//24th
						tips.putExtra("plannerRowTwoThreeGumastaForm",rowTwoThree);//25th
						tips.putExtra("plannerRowTwoFourGumastaForm",rowTwoFour);//26th
						tips.putExtra("plannerRowTwoFiveGumastaForm",rowTwoFive);//27th
						tips.putExtra("plannerRowThreeOneGumastaForm",rowThreeOne);//28th
						tips.putExtra("plannerRowThreeTwoGumastaForm",rowThreeTwo);//29th
						tips.putExtra("plannerRowThreeThreeGumastaForm",rowThreeThree);//30th
						tips.putExtra("plannerRowThreeFourGumastaForm",rowThreeFour);//31st
						tips.putExtra("plannerRowThreeFiveGumastaForm",rowThreeFive);//32nd
						tips.putExtra("plannerRowFourOneGumastaForm",rowFourOne);//33rd
						tips.putExtra("plannerRowFourTwoGumastaForm",rowFourTwo);//34th
						tips.putExtra("plannerRowFourThreeGumastaForm",rowFourThree);//35th
						tips.putExtra("plannerRowFourFourGumastaForm",rowFourFour);//36th
						tips.putExtra("plannerRowFourFiveGumastaForm",rowFourFive);//37th
						tips.putExtra("plannerRowFiveOneGumastaForm",rowFiveOne);//38th
						tips.putExtra("plannerRowFiveTwoGumastaForm",rowFiveTwo);//39th
						tips.putExtra("plannerRowFiveThreeGumastaForm",rowFiveThree);//40th
						tips.putExtra("plannerRowFiveFourGumastaForm",rowFiveFour);//41st
						tips.putExtra("plannerRowFiveFiveGumastaForm",rowFiveFive);//42nd
						tips.putExtra("familyRowOneOneGumastaForm",rowFlOneOne);//43rd
						tips.putExtra("familyRowOneTwoGumastaForm",rowFlOneTwo);//44th
						tips.putExtra("familyRowOneThreeGumastaForm",rowFlOneThree);//45th
						tips.putExtra("familyRowOneFourGumastaForm",rowFlOneFour);//46th
						tips.putExtra("familyRowOneFiveGumastaForm",rowFlOneFive);//47th
						tips.putExtra("familyRowTwoOneGumastaForm",rowFlTwoOne);//48th
						tips.putExtra("familyRowTwoTwoGumastaForm",rowFlTwoTwo);//49th
						tips.putExtra("familyRowTwoThreeGumastaForm",rowFlTwoThree);//50th
						tips.putExtra("familyRowTwoFourGumastaForm",rowFlTwoFour);//51st
						tips.putExtra("familyRowTwoFiveGumastaForm",rowFlTwoFive);//52nd
						tips.putExtra("familyRowThreeOneGumastaForm",rowFlThreeOne);//53rd
						tips.putExtra("familyRowThreeTwoGumastaForm",rowFlThreeTwo);//54th
						tips.putExtra("familyRowThreeThreeGumastaForm",rowFlThreeThree);//55th
						tips.putExtra("familyRowThreeFourGumastaForm",rowFlThreeFour);//56th
						tips.putExtra("familyRowThreeFiveGumastaForm",rowFlThreeFive);//57th
						tips.putExtra("secretRowOneGumastaForm",rowSlOneOne);//58th
						tips.putExtra("secretRowTwoGumastaForm",rowSlOneTwo);//59th
						tips.putExtra("secretRowThreeGumastaForm",rowSlOneThree);//60th
						
						
						
						
						
						// Starts the hawker form and closes this one.
						startActivity(tips);
						finish();
					}
					// A next form is named but the routing text is "null", and the data goes to
					// SubmitToDatabase with the full payload.
					if(!nextTradeForm.equals("null") && redirectFromFoodForm.equals("null")){
						Intent submitData = new Intent(FoodLicenseForm.this,SubmitToDatabase.class); 
						
						submitData.putExtra("radioGroupKindOfBusinessValueFoodForm", radioGroupKindOfBusinessValue);
						submitData.putExtra("radioGroupDesignationValueFoodForm", radioGroupDesignationValue);
						submitData.putExtra("radioGroupAnnualTurnOverValueFoodForm", radioGroupAnnualTurnOverValue);
						submitData.putExtra("radioGroupSourceOfWaterSupplyValueFoodForm", radioGroupSourceOfWaterSupplyValue);
						submitData.putExtra("radioGroupElectricitySourceValueFoodForm", radioGroupElectricitySourceValue);
						submitData.putExtra("radioGroupPeriodOfFoodRegValueFoodForm", radioGroupPeriodOfFoodRegValue);
						submitData.putExtra("editTextApplicantNameValueFoodForm", editTextApplicantNameValue);
						submitData.putExtra("editTextCorrespondenceAddressValueFoodForm", editTextCorrespondenceAddressValue);
						submitData.putExtra("editTextTelephoneNumberValueFoodForm", editTextTelephoneNumberValue);
						submitData.putExtra("editTextMobileNumberValueFoodForm", editTextMobileNumberValue);
						submitData.putExtra("editTextSeasonalBusinessValueFoodForm", editTextSeasonalBusinessValue);
						submitData.putExtra("editTextFaxValueFoodForm", editTextFaxValue);
						submitData.putExtra("editTextEmailValueFormForm", editTextEmailValue);
						submitData.putExtra("editTextAreaOfBusinessValueFoodForm", editTextAreaOfBusinessValue);
						submitData.putExtra("rowOneOneValueFoodForm", rowManufactureOneOne);
						submitData.putExtra("rowOneTwoValueFoodForm", rowManufactureOneTwo);
						submitData.putExtra("rowOneThreeValueFoodForm", rowManufactureOneThree);
						submitData.putExtra("rowTwoOneValueFoodForm", rowManufactureTwoOne);
						submitData.putExtra("rowTwoTwoValueFoodForm", rowManufactureTwoTwo);
						submitData.putExtra("rowTwoThreeValueFoodForm", rowManufactureTwoThree);
						submitData.putExtra("rowThreeOneValueFoodForm", rowManufactureThreeOne);
						submitData.putExtra("rowThreeTwoValueFoodForm", rowManufactureThreeTwo);
						submitData.putExtra("rowThreeThreeValueFoodForm", rowManufactureThreeThree);
						
						submitData.putExtra("nameTradeForm", NameTradeForm);
						submitData.putExtra("fatherTradeForm", FatherTradeForm);
						submitData.putExtra("wardTradeForm", wardTradeForm);
						submitData.putExtra("addressTradeForm", AddressTradeForm);
						submitData.putExtra("localityTradeForm", localityTradeForm);
						submitData.putExtra("tehsilTradeForm", tehsilTradeForm);
						submitData.putExtra("districtTradeForm", districtTradeForm);
						submitData.putExtra("tradeBusinessTradeForm", TradeTradeForm);
						submitData.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
						submitData.putExtra("imageFirstTradeForm", imagePathFirst);
						submitData.putExtra("imageSecondTradeForm", imagePathSecond);
						submitData.putExtra("imageThirdradeForm", imagePathThird);
						submitData.putExtra("dateTradeForm", dateTradeForm);
						//Gumasta Form values
						submitData.putExtra("nameGumastaForm",valueGumastaOne);//1st value
						submitData.putExtra("addressGumastaForm",valueGumastaTwo);//2nd
						submitData.putExtra("establishmentDateGumastaForm", valueGumastaThree);//3rd
						submitData.putExtra("radioTextGumastaForm",valueGumastaFour);//4th
						submitData.putExtra("connectionListGumastaForm",valueGumastaFive);//5th
						submitData.putExtra("natureofEstablishmentGumastaForm",valueGumastaSix);//6th
						submitData.putExtra("numberOfEmployeeGumastaForm", valueGumastaSeven);//7th
						submitData.putExtra("weeklyHolidayOfEmployeeGumastaForm", valueGumastaEight);//8th
						submitData.putParcelableArrayListExtra("listPlannerOne", valueGumastaNine);//9th
						submitData.putParcelableArrayListExtra("listPlannerTwo", valueGumastaTen);//10th
						submitData.putParcelableArrayListExtra("listPlannerThree", valueGumastaEleven);//11th
						submitData.putParcelableArrayListExtra("listPlannerFour", valueGumastaTwelfth);//12th
						submitData.putParcelableArrayListExtra("listPlannerFive", valueGumastaThirteen);//13th
						submitData.putParcelableArrayListExtra("listFamilyOne", valueGumastaFourteen);//14th
						submitData.putParcelableArrayListExtra("listFailTwo",   valueGumastaFifteen);//15th
						submitData.putParcelableArrayListExtra("listFamilyThree", valueGumastaSixteen);//16h
						submitData.putParcelableArrayListExtra("listSecretOne",  valueGumastaSeventeen);//17th
						submitData.putExtra("plannerRowOneOneGumastaForm",rowOneOne);//18th
						submitData.putExtra("plannerRowOneTwoGumastaForm",rowOneTwo);//19th
						submitData.putExtra("plannerRowOneThreeGumastaForm",rowOneThree);//20th
						submitData.putExtra("plannerRowOneFourGumastaForm",rowOneFour);//21st
						submitData.putExtra("plannerRowOneFiveGumastaForm",rowOneFive);//22nd
						submitData.putExtra("plannerRowTwoOneGumastaForm",rowTwoOne);//23rd
						submitData.putExtra("plannerRowTwoTwoGumastaForm",rowTwoTwo);//24th
						submitData.putExtra("plannerRowTwoThreeGumastaForm",rowTwoThree);//25th
						submitData.putExtra("plannerRowTwoFourGumastaForm",rowTwoFour);//26th
						submitData.putExtra("plannerRowTwoFiveGumastaForm",rowTwoFive);//27th
						submitData.putExtra("plannerRowThreeOneGumastaForm",rowThreeOne);//28th
						submitData.putExtra("plannerRowThreeTwoGumastaForm",rowThreeTwo);//29th
						submitData.putExtra("plannerRowThreeThreeGumastaForm",rowThreeThree);//30th
						submitData.putExtra("plannerRowThreeFourGumastaForm",rowThreeFour);//31st
						submitData.putExtra("plannerRowThreeFiveGumastaForm",rowThreeFive);//32nd
						submitData.putExtra("plannerRowFourOneGumastaForm",rowFourOne);//33rd
						submitData.putExtra("plannerRowFourTwoGumastaForm",rowFourTwo);//34th
						submitData.putExtra("plannerRowFourThreeGumastaForm",rowFourThree);//35th
						submitData.putExtra("plannerRowFourFourGumastaForm",rowFourFour);//36th
						submitData.putExtra("plannerRowFourFiveGumastaForm",rowFourFive);//37th
						submitData.putExtra("plannerRowFiveOneGumastaForm",rowFiveOne);//38th
						submitData.putExtra("plannerRowFiveTwoGumastaForm",rowFiveTwo);//39th
						submitData.putExtra("plannerRowFiveThreeGumastaForm",rowFiveThree);//40th
						submitData.putExtra("plannerRowFiveFourGumastaForm",rowFiveFour);//41st
						submitData.putExtra("plannerRowFiveFiveGumastaForm",rowFiveFive);//42nd
						submitData.putExtra("familyRowOneOneGumastaForm",rowFlOneOne);//43rd
						submitData.putExtra("familyRowOneTwoGumastaForm",rowFlOneTwo);//44th
						submitData.putExtra("familyRowOneThreeGumastaForm",rowFlOneThree);//45th
						submitData.putExtra("familyRowOneFourGumastaForm",rowFlOneFour);//46th
						submitData.putExtra("familyRowOneFiveGumastaForm",rowFlOneFive);//47th
						submitData.putExtra("familyRowTwoOneGumastaForm",rowFlTwoOne);//48th
						submitData.putExtra("familyRowTwoTwoGumastaForm",rowFlTwoTwo);//49th
						submitData.putExtra("familyRowTwoThreeGumastaForm",rowFlTwoThree);//50th
						submitData.putExtra("familyRowTwoFourGumastaForm",rowFlTwoFour);//51st
						submitData.putExtra("familyRowTwoFiveGumastaForm",rowFlTwoFive);//52nd
						submitData.putExtra("familyRowThreeOneGumastaForm",rowFlThreeOne);//53rd
						submitData.putExtra("familyRowThreeTwoGumastaForm",rowFlThreeTwo);//54th
						submitData.putExtra("familyRowThreeThreeGumastaForm",rowFlThreeThree);//55th
						submitData.putExtra("familyRowThreeFourGumastaForm",rowFlThreeFour);//56th
						submitData.putExtra("familyRowThreeFiveGumastaForm",rowFlThreeFive);//57th
						submitData.putExtra("secretRowOneGumastaForm",rowSlOneOne);//58th
						submitData.putExtra("secretRowTwoGumastaForm",rowSlOneTwo);//59th
						submitData.putExtra("secretRowThreeGumastaForm",rowSlOneThree);//60th
						
								
						// Starts SubmitToDatabase and closes this form.
						startActivity(submitData);
						finish();
					}
					// A next form is named and the routing text is hawker_license, so the payload
					// goes to HawkerLicenseForm.
					if(!nextTradeForm.equals("null") && redirectFromFoodForm.equals("hawker_license")){
						Intent tips = new Intent(FoodLicenseForm.this,HawkerLicenseForm.class); 
						
						tips.putExtra("radioGroupKindOfBusinessValueFoodForm", radioGroupKindOfBusinessValue);
						tips.putExtra("radioGroupDesignationValueFoodForm", radioGroupDesignationValue);
						tips.putExtra("radioGroupAnnualTurnOverValueFoodForm", radioGroupAnnualTurnOverValue);
						tips.putExtra("radioGroupSourceOfWaterSupplyValueFoodForm", radioGroupSourceOfWaterSupplyValue);
						tips.putExtra("radioGroupElectricitySourceValueFoodForm", radioGroupElectricitySourceValue);
						tips.putExtra("radioGroupPeriodOfFoodRegValueFoodForm", radioGroupPeriodOfFoodRegValue);
						tips.putExtra("editTextApplicantNameValueFoodForm", editTextApplicantNameValue);
						tips.putExtra("editTextCorrespondenceAddressValueFoodForm", editTextCorrespondenceAddressValue);
						tips.putExtra("editTextTelephoneNumberValueFoodForm", editTextTelephoneNumberValue);
						tips.putExtra("editTextMobileNumberValueFoodForm", editTextMobileNumberValue);
						tips.putExtra("editTextSeasonalBusinessValueFoodForm", editTextSeasonalBusinessValue);
						tips.putExtra("editTextFaxValueFoodForm", editTextFaxValue);
						tips.putExtra("editTextEmailValueFormForm", editTextEmailValue);
						tips.putExtra("editTextAreaOfBusinessValueFoodForm", editTextAreaOfBusinessValue);
						tips.putExtra("rowOneOneValueFoodForm", rowManufactureOneOne);
						tips.putExtra("rowOneTwoValueFoodForm", rowManufactureOneTwo);
						tips.putExtra("rowOneThreeValueFoodForm", rowManufactureOneThree);
						tips.putExtra("rowTwoOneValueFoodForm", rowManufactureTwoOne);
						tips.putExtra("rowTwoTwoValueFoodForm", rowManufactureTwoTwo);
						tips.putExtra("rowTwoThreeValueFoodForm", rowManufactureTwoThree);
						tips.putExtra("rowThreeOneValueFoodForm", rowManufactureThreeOne);
						tips.putExtra("rowThreeTwoValueFoodForm", rowManufactureThreeTwo);
						tips.putExtra("rowThreeThreeValueFoodForm", rowManufactureThreeThree);
						
						tips.putExtra("nameTradeForm", NameTradeForm);
						tips.putExtra("fatherTradeForm", FatherTradeForm);
						tips.putExtra("wardTradeForm", wardTradeForm);
						tips.putExtra("addressTradeForm", AddressTradeForm);
						tips.putExtra("localityTradeForm", localityTradeForm);
						tips.putExtra("tehsilTradeForm", tehsilTradeForm);
						tips.putExtra("districtTradeForm", districtTradeForm);
						tips.putExtra("tradeBusinessTradeForm", TradeTradeForm);
						tips.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
						tips.putExtra("imageFirstTradeForm", imagePathFirst);
						tips.putExtra("imageSecondTradeForm", imagePathSecond);
						tips.putExtra("imageThirdradeForm", imagePathThird);
						tips.putExtra("dateTradeForm", dateTradeForm);
						//Gumasta Form values
						tips.putExtra("nameGumastaForm",valueGumastaOne);//1st value
						tips.putExtra("addressGumastaForm",valueGumastaTwo);//2nd
						tips.putExtra("establishmentDateGumastaForm", valueGumastaThree);//3rd
						tips.putExtra("radioTextGumastaForm",valueGumastaFour);//4th
						tips.putExtra("connectionListGumastaForm",valueGumastaFive);//5th
						tips.putExtra("natureofEstablishmentGumastaForm",valueGumastaSix);//6th
						tips.putExtra("numberOfEmployeeGumastaForm", valueGumastaSeven);//7th
						tips.putExtra("weeklyHolidayOfEmployeeGumastaForm", valueGumastaEight);//8th
						tips.putParcelableArrayListExtra("listPlannerOne", valueGumastaNine);//9th
						tips.putParcelableArrayListExtra("listPlannerTwo", valueGumastaTen);//10th
						tips.putParcelableArrayListExtra("listPlannerThree", valueGumastaEleven);//11th
						tips.putParcelableArrayListExtra("listPlannerFour", valueGumastaTwelfth);//12th
						tips.putParcelableArrayListExtra("listPlannerFive", valueGumastaThirteen);//13th
						tips.putParcelableArrayListExtra("listFamilyOne", valueGumastaFourteen);//14th
						tips.putParcelableArrayListExtra("listFailTwo",   valueGumastaFifteen);//15th
						tips.putParcelableArrayListExtra("listFamilyThree", valueGumastaSixteen);//16h
						tips.putParcelableArrayListExtra("listSecretOne",  valueGumastaSeventeen);//17th
						tips.putExtra("plannerRowOneOneGumastaForm",rowOneOne);//18th
						tips.putExtra("plannerRowOneTwoGumastaForm",rowOneTwo);//19th
						tips.putExtra("plannerRowOneThreeGumastaForm",rowOneThree);//20th
						tips.putExtra("plannerRowOneFourGumastaForm",rowOneFour);//21st
						tips.putExtra("plannerRowOneFiveGumastaForm",rowOneFive);//22nd
						tips.putExtra("plannerRowTwoOneGumastaForm",rowTwoOne);//23rd
						tips.putExtra("plannerRowTwoTwoGumastaForm",rowTwoTwo);//24th
						tips.putExtra("plannerRowTwoThreeGumastaForm",rowTwoThree);//25th
						tips.putExtra("plannerRowTwoFourGumastaForm",rowTwoFour);//26th
						tips.putExtra("plannerRowTwoFiveGumastaForm",rowTwoFive);//27th
						tips.putExtra("plannerRowThreeOneGumastaForm",rowThreeOne);//28th
						tips.putExtra("plannerRowThreeTwoGumastaForm",rowThreeTwo);//29th
						tips.putExtra("plannerRowThreeThreeGumastaForm",rowThreeThree);//30th
						tips.putExtra("plannerRowThreeFourGumastaForm",rowThreeFour);//31st
						tips.putExtra("plannerRowThreeFiveGumastaForm",rowThreeFive);//32nd
						tips.putExtra("plannerRowFourOneGumastaForm",rowFourOne);//33rd
						tips.putExtra("plannerRowFourTwoGumastaForm",rowFourTwo);//34th
						tips.putExtra("plannerRowFourThreeGumastaForm",rowFourThree);//35th
						tips.putExtra("plannerRowFourFourGumastaForm",rowFourFour);//36th
						tips.putExtra("plannerRowFourFiveGumastaForm",rowFourFive);//37th
						tips.putExtra("plannerRowFiveOneGumastaForm",rowFiveOne);//38th
						tips.putExtra("plannerRowFiveTwoGumastaForm",rowFiveTwo);//39th
						tips.putExtra("plannerRowFiveThreeGumastaForm",rowFiveThree);//40th
						tips.putExtra("plannerRowFiveFourGumastaForm",rowFiveFour);//41st
						tips.putExtra("plannerRowFiveFiveGumastaForm",rowFiveFive);//42nd
						tips.putExtra("familyRowOneOneGumastaForm",rowFlOneOne);//43rd
						tips.putExtra("familyRowOneTwoGumastaForm",rowFlOneTwo);//44th
						tips.putExtra("familyRowOneThreeGumastaForm",rowFlOneThree);//45th
						tips.putExtra("familyRowOneFourGumastaForm",rowFlOneFour);//46th
						tips.putExtra("familyRowOneFiveGumastaForm",rowFlOneFive);//47th
						tips.putExtra("familyRowTwoOneGumastaForm",rowFlTwoOne);//48th
						tips.putExtra("familyRowTwoTwoGumastaForm",rowFlTwoTwo);//49th
						tips.putExtra("familyRowTwoThreeGumastaForm",rowFlTwoThree);//50th
						tips.putExtra("familyRowTwoFourGumastaForm",rowFlTwoFour);//51st
						tips.putExtra("familyRowTwoFiveGumastaForm",rowFlTwoFive);//52nd
						tips.putExtra("familyRowThreeOneGumastaForm",rowFlThreeOne);//53rd
						tips.putExtra("familyRowThreeTwoGumastaForm",rowFlThreeTwo);//54th
						tips.putExtra("familyRowThreeThreeGumastaForm",rowFlThreeThree);//55th
						tips.putExtra("familyRowThreeFourGumastaForm",rowFlThreeFour);//56th
						tips.putExtra("familyRowThreeFiveGumastaForm",rowFlThreeFive);//57th
						tips.putExtra("secretRowOneGumastaForm",rowSlOneOne);//58th
						tips.putExtra("secretRowTwoGumastaForm",rowSlOneTwo);//59th
						tips.putExtra("secretRowThreeGumastaForm",rowSlOneThree);//60th
						
						
						// Starts the hawker form and closes this one.
						startActivity(tips);
						finish();
				}
			}
		});	
	}
	
		/**
		 * Replaces the default back action with a Hindi confirmation dialog. super.onBackPressed()
		 * is not called, so Back alone never closes this screen.
		 */
		@Override
		public void onBackPressed() {
			new AlertDialog.Builder(this)
			.setMessage("पुनः Application Form भरने की प्रक्रिया प्रारम्भ करे?")
			.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					// Yes restarts the process at TradeFormTips and finishes this form. Everything
					// entered here is dropped, because nothing is put into the intent.
					Intent i = new Intent(FoodLicenseForm.this,TradeFormTips.class);
					startActivity(i);
					finish();
				}
			})
			.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					// No only shows a short toast, and the form stays open with its entries
					// intact.
					Toast.makeText(FoodLicenseForm.this, "Please Choose the value ", 
							Toast.LENGTH_SHORT).show();	
				}
			})
			.show();		
		}	
		
		
		/**
		 * Binds the three manufacture rows' text views and buttons by id. It depends on
		 * setContentView having run, because findViewById returns null before the layout is set,
		 * and onCreate calls it before attaching the row listeners.
		 */
		public void initialise(){
			   manufactureTextOne = (TextView) findViewById(R.id.textViewFoodOneOne);
			   manufactureTextTwo = (TextView) findViewById(R.id.textViewFoodOneTwo);
			   manufactureTextThree = (TextView) findViewById(R.id.textViewFoodOneThree);
			   manufactureOneViewBtn = (Button) findViewById(R.id.foodViewOneBtn);
			   manufactureOneDelBtn = (Button) findViewById(R.id.foodDelOneBtn);
			   
			   manufactureTwoTextOne = (TextView) findViewById(R.id.textViewFoodTwoOne);
			   manufactureTwoTextTwo = (TextView) findViewById(R.id.textViewFoodTwoTwo);
			   manufactureTwoTextThree = (TextView) findViewById(R.id.textViewFoodTwoThree);
			   manufactureTwoViewBtn = (Button) findViewById(R.id.foodViewTwoBtn);
			   manufactureTwoDelBtn = (Button) findViewById(R.id.foodDelTwoBtn);
			   
			   manufactureThreeTextOne = (TextView) findViewById(R.id.textViewFoodThreeOne);
			   manufactureThreeTextTwo = (TextView) findViewById(R.id.textViewFoodThreeTwo);
			   manufactureThreeTextThree = (TextView) findViewById(R.id.textViewFoodThreeThree);
			   manufactureThreeViewBtn = (Button) findViewById(R.id.foodViewThreeBtn);
			   manufactureThreeDelBtn = (Button) findViewById(R.id.foodDelThreeBtn);
		}
		
	
}
