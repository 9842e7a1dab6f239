/*
 * Runs the gumasta license screen: initialize binds the main layout's views to fields, and
 * onCreate fills the day and date labels, wires the view and delete buttons for every planner,
 * family and secret-person row, wires three add popups, reads the trade-form extras and wires
 * submit. Each add popup is a PopupWindow inflated on demand. Its save handler copies the entered
 * values into the row TextViews chosen by a serial counter, and those TextViews are the store that
 * submit later reads. Submit packs the establishment fields, every row's text and the trade-form
 * extras received at start into an Intent, starts the next screen that the two routing extras
 * select, and finishes this one. The serial counters, the limit fields and the popup fields such
 * as pWindow and the popup EditTexts are shared by all handlers and reassigned whenever a popup
 * opens, so each handler acts on the popup of its kind that was opened last.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import durg.data.PlannerDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen for the gumasta license application. It collects the establishment fields, up to five
 * planner rows, three family rows and one secret-person row, and holds them in TextViews. On
 * submit it forwards them, with the trade-form extras it was started with, to the food or hawker
 * form that the routing extras name, or to SubmitToDatabase.
 */
public class GumastaLicenseForm extends Activity {
	/**
	 * Snapshot of the establishment inputs, taken only when submit is pressed; each value is read
	 * from its EditText or the date label at that moment and used to fill the outgoing Intent, so
	 * edits typed after the click are not seen by the next screen.
	 */
	private String nameGumastaForm, addressGumastaForm,
			establishmentDateGumastaForm, connectionListGumastaForm,
			natureofEstablishmentGumastaForm, numberOfEmployeeGumastaForm,
			weeklyHolidayOfEmployeeGumastaForm,
			dateGumastaForm;

	/**
	 * Among these, day and date are bound once in initialize and filled in onCreate, while
	 * textKramank is rebound to the serial view of whichever planner popup opened last; the
	 * planner save handler reads that view's text to choose the row to fill.
	 */
	private TextView textNatureOfPlanner, textKramank, textFatherName, textName,
			textDesignation, textPermanentAddress, textViewDirector,
			textViewMember, textViewShareHolder, textViewPartnerShip, day,
			date, textSNo, textSecretPersonDetail, dummy;
	/**
	 * The establishment EditTexts are bound once from the main layout in initialize. The
	 * planner-detail and secret-person EditTexts in this list are not: they are looked up again
	 * inside each popup as it opens, so they point at the latest popup's views and stay null until
	 * a popup of that kind has been shown.
	 */
	private EditText editTextEstablishmentName, editTextEstablishmentAddress,
			editTextEstablishmentDate, editTextEstablishmentConnectionList,
			editTextNatureOfEstablishment, editTextNumberOfEmployee,
			editTextWeeklyHolidayOfEmployee,
			editTextNameEstablishmentPlannerDetails,
			editTextFatherNameEstablishmentPlannerDetails,
			editTextDesignationEstablishmentPlannerDetails,
			editTextPermanentAddressEstablishmentPlannerDetails, SecretPersonGender, SecretPersonAge,
			SecretPersonName;
	/**
	 * Rebound from the family popup layout every time a family popup opens, whether for adding or
	 * for viewing a row, so the family save handler reads whichever popup was created last.
	 */
	private EditText familyEditTextName, familyEditTextAge, familyEditTextGender, familyEditTextRelation;
	/**
	 * radioEstablishmentCategoryRadioGroup comes from the main layout and sets radioText;
	 * radioFamilyGenderRadioGroup is found inside the family add popup and sets
	 * radioFamilyPersonText.
	 */
	private RadioGroup radioEstablishmentCategoryRadioGroup, radioFamilyGenderRadioGroup;
	private RadioGroup radioGroupSecretPersonGender;
	private RadioButton radioShop, radioMerchandiseEstablishment,
			radioResidentialHotel, radioDramaticHouse, radioValue,
			radioButtonManufacturingDetail;
	private TextView textViewEstablishmentCategory, textViewRadioFirst,
			textViewRadioSecond, textViewRadioThird, textViewRadioFourth,
			textViewNatureOfPlannerEstablishmentPlannerDetails,
			textViewEstablishmentPlannerDetails,
			textPlannerFamilyDetail, familyTextViewKramank;
	/**
	 * Text chosen through three radio groups. radioText stays null until a category is checked and
	 * is then forwarded as it is. radioFamilyPersonText is reset to empty text by each family add
	 * popup, while radioSecretPersonText is never reset and starts out null.
	 */
	private String radioText, radioFamilyPersonText, radioSecretPersonText;
	private Button submitButton, btnEstablishmentPlannerDetails,
			btnPlannerFamilyDetail, btnSecretPersonDetail,
			btnAddEstablishmentPlannerDetails,
			btnCloseEstablishmentPlannerDetails,
			btnSaveEstablishmentPlannerDetails, btnViewOneOne,
			btnAddFamilyDetails, btnPopupClose, btnCloseSecretPersonDetail,
			btnClosePlannerFamilyDetail, btnSaveSecretPersonDetail,
			btnSaveFamilyPlannerDetails, btnAddPlannerFamilyDetail;
	private Spinner spinGetNature, establishmentDetailPlannerSpinnerEstablishmentPlannerDetails;
	private String weekDay = "";
	private Context context;
	private ListView plannerDetailList, familyDetailList, secretPersonDetailList;
	private String[] nature = new String[] { "Partnership", "Member",
			"Director", "Share Holder" };
	private LinearLayout textViewCheckPartenerDetails;
	/**
	 * Receives every planner saved from the add popup, in save order, including a save at serial 6
	 * that no row shows; the row delete buttons clear only TextViews and leave the entries here in
	 * place.
	 */
	private List<PlannerDetails> establishmentPlannerDetail = new ArrayList<PlannerDetails>();
	private List<PlannerDetails> familyDetail = new ArrayList<PlannerDetails>();
	private List<PlannerDetails> secretPersonDetail = new ArrayList<PlannerDetails>();
	private List<String> natureOfPlanner = new ArrayList<String>();
	private Button viewOneClose, btnDelOneTwo, btnViewTwoOne, btnDelTwoTwo,
			btnViewThreeOne, btnDelThreeTwo, btnViewFourOne, btnDelFourTwo,
			btnViewFiveOne, btnDelFiveTwo, viewTwoClose, viewThreeClose,
			viewFourClose, viewFiveClose, btnFlViewOneOne ,viewSecretClose, viewFamilyOneClose,
			viewFamilyTwoClose, viewFamilyThreeClose;
			
	private Button btnFlDelOneTwo, btnFlViewTwoOne, btnFlDelTwoTwo,
			btnFlViewThreeOne, btnFlDelThreeTwo, btnFamilyAdd;
	private Button btnSlViewOneOne, btnSlDelOneTwo;
	/**
	 * Planner row one; the five TextViews hold name, father name, designation, address and nature,
	 * in that order. They are the only place the saved values live for submit, which reads their
	 * text directly and sends empty text for any row never saved.
	 */
	private TextView RowOneOne, RowOneTwo, RowOneThree, RowOneFour, RowOneFive;
	/**
	 * The single secret-person row: name, age and gender, filled only by the secret popup's save
	 * handler and blanked by its delete button.
	 */
	private TextView SecretRowOneOne, SecretRowOneTwo, SecretRowOneThree;
	/**
	 * Planner rows two to five, with the same column order as row one. A row holds empty text
	 * until the add popup saves the matching serial, and its delete button sets it back to empty
	 * text.
	 */
	private TextView RowTwoOne, RowTwoTwo, RowTwoThree, RowTwoFour, RowTwoFive,
			RowThreeOne, RowThreeTwo, RowThreeThree, RowThreeFour,
			RowThreeFive, RowFourOne, RowFourTwo, RowFourThree, RowFourFour,
			RowFourFive, RowFiveOne, RowFiveTwo, RowFiveThree, RowFiveFour,
			RowFiveFive;
	/**
	 * Family rows one to three: serial, name, age, gender and relation. Unlike the planner rows,
	 * the first column stores the serial itself, so the family view popup can show that number
	 * back.
	 */
	private TextView FamilyRowOneOne, FamilyRowOneTwo, FamilyRowOneThree,
			FamilyRowOneFour, FamilyRowOneFive, FamilyRowTwoOne,
			FamilyRowTwoTwo, FamilyRowTwoThree, FamilyRowTwoFour,
			FamilyRowTwoFive, FamilyRowThreeOne, FamilyRowThreeTwo,
			FamilyRowThreeThree, FamilyRowThreeFour, FamilyRowThreeFive;
	
			
	private RelativeLayout reltivePlannerDetail;
	/**
	 * Each is reassigned whenever a popup of its kind is created, so a dismiss in any handler
	 * closes the popup of that kind that was created last, not necessarily the one whose button
	 * was pressed.
	 */
	private PopupWindow pWindow, familyWindow, secretWindow, plannerWindow;
	private RelativeLayout relativeTextRadio;
	/**
	 * Values received from the trade form through the starting intent's extras; onCreate reads
	 * them once, and each submit branch puts them back under the same keys, so the next screen
	 * sees them unchanged, nulls included.
	 */
	private String NameTradeForm, FatherTradeForm, wardTradeForm,
			AddressTradeForm, localityTradeForm, tehsilTradeForm,
			districtTradeForm, TradeTradeForm, TradeFeeTradeForm,
			imagePathFirst, imagePathSecond, imagePathThird, dateTradeForm;
	/**
	 * Routing values read from the extras nextFormTextTradeForm and nextToNextTradeForm.
	 * redirectFromGumastaForm is read from nextToNextTradeForm too, so after each read it equals
	 * nextToNextTradeForm. The comparisons in submit treat the literal text null, not a Java null,
	 * as meaning that no further form is wanted.
	 */
	private String nextTradeForm, nextToNextTradeForm, redirectFromGumastaForm;

	/**
	 * Serial offered by the next planner add popup. It starts at 1 and each save at serials 1 to 5
	 * adds one, so after five saves it is 6, which matches no row. Closing a popup without saving
	 * and deleting a row both leave it unchanged.
	 */
	int Plannerkramank = 1;
	/**
	 * Serial for the next family add popup, advanced in the same way by saves at serials 1 to 3;
	 * after three saves it is 4, which the family limit check catches.
	 */
	int Familykramank = 1;
	int Secretkramank = 1;

	/**
	 * Created in onCreate, while its four siblings are created here; all five go to the next
	 * screen as parcelable lists under the keys listPlannerOne to listPlannerFive.
	 */
	private ArrayList<PlannerDetails> listPlannerOne;
	private ArrayList<PlannerDetails> listPlannerTwo = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> listPlannerThree = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> listPlannerFour = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> listPlannerFive = new ArrayList<PlannerDetails>();
	/**
	 * Family and secret lists sent with every submit. The second family list travels under the key
	 * listFailTwo, so a receiving screen has to read that exact key to find it.
	 */
	private ArrayList<PlannerDetails> listFamilyOne = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> listFamilyTwo = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> listFamilyThree = new ArrayList<PlannerDetails>();
	private ArrayList<PlannerDetails> listSecretOne = new ArrayList<PlannerDetails>();
	/**
	 * Highest planner serial saved so far among 2 to 5; a save at serial 1 leaves it unchanged at
	 * 0. The save handler's limit check reads it after every save.
	 */
	private int plannerLimit = 0;
	/**
	 * Set to 1, 2 or 3 by family saves at those serials and read by the family limit check right
	 * after each save.
	 */
	private int familyLimit = 0;
	private int secretLimit = 0;
	/**
	 * Nature of the planner chosen in the open add popup; reset to empty text when that popup
	 * opens and set by its radio listener to one of four fixed words.
	 */
	private String radioGroupManufacturingDetailValue;

	private RadioGroup radioGroupManufacturingDetail, radioPlanner;

	private int selectedItem;
	private int radioGroupManufacturingDetailSelectedId;

	@SuppressLint({ "CutPasteId", "InflateParams" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView has to run before initialize, because every findViewById there searches
		// this layout and would return null without it, making the listener wiring below throw.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gumasta_license_application_form);
		// Kept so the anonymous listeners below can reach a Context for getSystemService when they
		// inflate their popups.
		context = this;

		// Binds the main-layout views; all the listener wiring below dereferences those fields, so
		// this call must come before it.
		initialize();
		/*
		 * Getting Current day and update day and date in lables
		 */
		Calendar instance = Calendar.getInstance();
		// DAY_OF_WEEK yields one of the seven Calendar constants from SUNDAY to SATURDAY, so
		// exactly one branch below matches and weekDay is never left empty.
		int week = instance.get(Calendar.DAY_OF_WEEK);
		if (Calendar.MONDAY == week) {
			weekDay = "Monday";
		} else if (Calendar.TUESDAY == week) {
			weekDay = "Tuesday";
		} else if (Calendar.WEDNESDAY == week) {
			weekDay = "Wednesday";
		} else if (Calendar.THURSDAY == week) {
			weekDay = "Thursday";
		} else if (Calendar.FRIDAY == week) {
			weekDay = "Friday";
		} else if (Calendar.SATURDAY == week) {
			weekDay = "Saturday";
		} else if (Calendar.SUNDAY == week) {
			weekDay = "Sunday";
		}
		day.setText("" + weekDay);
		System.out.println("Current time => " + instance.getTime());

		// The pattern gives a two-digit day, the abbreviated month name in the default locale, a
		// four-digit year, a 12-hour clock hour, minutes and an AM or PM marker; the label is set
		// once and does not tick while the screen stays open.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mma");
		String formattedDate = df.format(instance.getTime());
		date.setText(formattedDate);
		
		
		// Created here, before submit can be pressed, so the putParcelableArrayListExtra calls in
		// every branch receive a list object rather than null.
		listPlannerOne = new ArrayList<PlannerDetails>();
		

		// View handler for planner row one. It inflates a fresh copy of the planner popup, hides
		// the serial, the nature radio group and the partner-details block so only the five values
		// show, and copies row one's TextViews into the popup's fields. No save listener is
		// attached, so edits made in this popup are lost when it closes.
		btnViewOneOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.establishment_detail_popup, null);
				// The true argument makes the popup focusable, which its EditTexts need to take
				// keyboard input.
				pWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				pWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				textKramank = (TextView) popupView
						.findViewById(R.id.textViewKramank);

				// Hidden rather than cleared, because a viewed row's number is given by which view
				// button was pressed.
				textKramank.setVisibility(View.INVISIBLE);
				editTextNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextName);
				editTextFatherNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextFatherName);
				editTextDesignationEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextDesignation);
				editTextPermanentAddressEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextPermanentAddress);
				textViewNatureOfPlannerEstablishmentPlannerDetails = (TextView) popupView
						.findViewById(R.id.textViewNatureOfPlanner);

				radioPlanner = (RadioGroup) popupView
						.findViewById(R.id.radioPlanner);
				radioPlanner.setVisibility(View.INVISIBLE);

				// These fields are shared with the add popup's save handler, so opening a view
				// popup repoints them at the view popup's EditTexts.
				editTextNameEstablishmentPlannerDetails.setText(""
						+ RowOneOne.getText().toString());
				editTextFatherNameEstablishmentPlannerDetails.setText(""
						+ RowOneTwo.getText().toString());
				editTextDesignationEstablishmentPlannerDetails.setText(""
						+ RowOneThree.getText().toString());
				editTextPermanentAddressEstablishmentPlannerDetails.setText(""
						+ RowOneFour.getText().toString());
				textViewNatureOfPlannerEstablishmentPlannerDetails
						.setText(""
								+ RowOneFive
										.getText()
										.toString());

				textViewCheckPartenerDetails = (LinearLayout) popupView
						.findViewById(R.id.textViewCheckPartenerDetails);
				textViewCheckPartenerDetails.setVisibility(View.INVISIBLE);

				// The close listener dismisses whatever pWindow holds at click time, which is this
				// popup unless another planner popup was created after it.
				viewOneClose = (Button) popupView.findViewById(R.id.btnClose);
				viewOneClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						pWindow.dismiss();
					}

				});

			}

		});

		// Delete for planner row one blanks its five TextViews only. Plannerkramank and
		// establishmentPlannerDetail are untouched, so the next add still goes to the next serial
		// rather than refilling this row, and submit sends empty text for it.
		btnDelOneTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				RowOneOne.setText("");
				RowOneTwo.setText("");
				RowOneThree.setText("");
				RowOneFour.setText("");
				RowOneFive.setText("");
			}
		});
		// Same view flow as row one, reading row two's TextViews into a fresh read-only copy of
		// the planner popup.
		btnViewTwoOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.establishment_detail_popup, null);
				pWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				pWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				textKramank = (TextView) popupView
						.findViewById(R.id.textViewKramank);

				textKramank.setVisibility(View.INVISIBLE);
				editTextNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextName);
				editTextFatherNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextFatherName);
				editTextDesignationEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextDesignation);
				editTextPermanentAddressEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextPermanentAddress);
				textViewNatureOfPlannerEstablishmentPlannerDetails = (TextView) popupView
						.findViewById(R.id.textViewNatureOfPlanner);

				textViewCheckPartenerDetails = (LinearLayout) popupView
						.findViewById(R.id.textViewCheckPartenerDetails);
				textViewCheckPartenerDetails.setVisibility(View.INVISIBLE);

				radioPlanner = (RadioGroup) popupView
						.findViewById(R.id.radioPlanner);
				radioPlanner.setVisibility(View.INVISIBLE);

				editTextNameEstablishmentPlannerDetails.setText(""
						+ RowTwoOne.getText().toString());
				editTextFatherNameEstablishmentPlannerDetails.setText(""
						+ RowTwoTwo.getText().toString());
				editTextDesignationEstablishmentPlannerDetails.setText(""
						+ RowTwoThree.getText().toString());
				editTextPermanentAddressEstablishmentPlannerDetails.setText(""
						+ RowTwoFour.getText().toString());
				textViewNatureOfPlannerEstablishmentPlannerDetails
						.setText(""
								+ RowTwoFive
										.getText()
										.toString());
				// As with row one, this close handler acts on pWindow as it stands when the button
				// is clicked.
				viewTwoClose = (Button) popupView.findViewById(R.id.btnClose);
				viewTwoClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						pWindow.dismiss();
					}

				});

			}

		});
		// Blanks row two only; the serial counter is not lowered, so this row stays empty unless
		// the counter is at 2 when the next save happens.
		btnDelTwoTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				RowTwoOne.setText("");
				RowTwoTwo.setText("");
				RowTwoThree.setText("");
				RowTwoFour.setText("");
				RowTwoFive.setText("");
			}
		});
		// View flow for row three; the popup shows empty fields if the row was never saved or was
		// deleted.
		btnViewThreeOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.establishment_detail_popup, null);
				pWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				pWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				textKramank = (TextView) popupView
						.findViewById(R.id.textViewKramank);

				textKramank.setVisibility(View.INVISIBLE);
				editTextNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextName);
				editTextFatherNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextFatherName);
				editTextDesignationEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextDesignation);
				editTextPermanentAddressEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextPermanentAddress);
				textViewNatureOfPlannerEstablishmentPlannerDetails = (TextView) popupView
						.findViewById(R.id.textViewNatureOfPlanner);

				textViewCheckPartenerDetails = (LinearLayout) popupView
						.findViewById(R.id.textViewCheckPartenerDetails);
				textViewCheckPartenerDetails.setVisibility(View.INVISIBLE);

				radioPlanner = (RadioGroup) popupView
						.findViewById(R.id.radioPlanner);
				radioPlanner.setVisibility(View.INVISIBLE);

				editTextNameEstablishmentPlannerDetails.setText(""
						+ RowThreeOne.getText().toString());
				editTextFatherNameEstablishmentPlannerDetails.setText(""
						+ RowThreeTwo.getText().toString());
				editTextDesignationEstablishmentPlannerDetails.setText(""
						+ RowThreeThree.getText().toString());
				editTextPermanentAddressEstablishmentPlannerDetails.setText(""
						+ RowThreeFour.getText().toString());
				textViewNatureOfPlannerEstablishmentPlannerDetails
						.setText(""
								+ RowThreeFive
										.getText()
										.toString());

				viewThreeClose = (Button) popupView.findViewById(R.id.btnClose);
				viewThreeClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						pWindow.dismiss();
					}

				});

			}

		});

		// Blanks row three; the saved entry remains in establishmentPlannerDetail.
		btnDelThreeTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				RowThreeOne.setText("");
				RowThreeTwo.setText("");
				RowThreeThree.setText("");
				RowThreeFour.setText("");
				RowThreeFive.setText("");
			}
		});

		// View flow for row four, identical to the others apart from the source TextViews.
		btnViewFourOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.establishment_detail_popup, null);
				pWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				pWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				textKramank = (TextView) popupView
						.findViewById(R.id.textViewKramank);

				textKramank.setVisibility(View.INVISIBLE);
				editTextNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextName);
				editTextFatherNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextFatherName);
				editTextDesignationEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextDesignation);
				editTextPermanentAddressEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextPermanentAddress);
				textViewNatureOfPlannerEstablishmentPlannerDetails = (TextView) popupView
						.findViewById(R.id.textViewNatureOfPlanner);

				textViewCheckPartenerDetails = (LinearLayout) popupView
						.findViewById(R.id.textViewCheckPartenerDetails);
				textViewCheckPartenerDetails.setVisibility(View.INVISIBLE);

				radioPlanner = (RadioGroup) popupView
						.findViewById(R.id.radioPlanner);
				radioPlanner.setVisibility(View.INVISIBLE);

				editTextNameEstablishmentPlannerDetails.setText(""
						+ RowFourOne.getText().toString());
				editTextFatherNameEstablishmentPlannerDetails.setText(""
						+ RowFourTwo.getText().toString());
				editTextDesignationEstablishmentPlannerDetails.setText(""
						+ RowFourThree.getText().toString());
				editTextPermanentAddressEstablishmentPlannerDetails.setText(""
						+ RowFourFour.getText().toString());
				textViewNatureOfPlannerEstablishmentPlannerDetails
						.setText(""
								+ RowFourFive
										.getText()
										.toString());

				viewFourClose = (Button) popupView.findViewById(R.id.btnClose);
				viewFourClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						pWindow.dismiss();

					}
				});
			}
		});

		// Blanks row four without touching plannerLimit, so the limit check after later saves
		// still sees the highest serial saved.
		btnDelFourTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				RowFourOne.setText("");
				RowFourTwo.setText("");
				RowFourThree.setText("");
				RowFourFour.setText("");
				RowFourFive.setText("");
			}
		});

		// View flow for row five, the last planner row a save can fill.
		btnViewFiveOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.establishment_detail_popup, null);
				pWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				pWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				textKramank = (TextView) popupView
						.findViewById(R.id.textViewKramank);

				textKramank.setVisibility(View.INVISIBLE);
				editTextNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextName);
				editTextFatherNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextFatherName);
				editTextDesignationEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextDesignation);
				editTextPermanentAddressEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextPermanentAddress);
				textViewNatureOfPlannerEstablishmentPlannerDetails = (TextView) popupView
						.findViewById(R.id.textViewNatureOfPlanner);

				textViewCheckPartenerDetails = (LinearLayout) popupView
						.findViewById(R.id.textViewCheckPartenerDetails);
				textViewCheckPartenerDetails.setVisibility(View.INVISIBLE);

				radioPlanner = (RadioGroup) popupView
						.findViewById(R.id.radioPlanner);
				radioPlanner.setVisibility(View.INVISIBLE);

				editTextNameEstablishmentPlannerDetails.setText(""
						+ RowFiveOne.getText().toString());
				editTextFatherNameEstablishmentPlannerDetails.setText(""
						+ RowFiveTwo.getText().toString());
				editTextDesignationEstablishmentPlannerDetails.setText(""
						+ RowFiveThree.getText().toString());
				editTextPermanentAddressEstablishmentPlannerDetails.setText(""
						+ RowFiveFour.getText().toString());
				textViewNatureOfPlannerEstablishmentPlannerDetails
						.setText(""
								+ RowFiveFive
										.getText()
										.toString());

				viewFiveClose = (Button) popupView.findViewById(R.id.btnClose);
				viewFiveClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						pWindow.dismiss();

					}
				});
			}
		});

		// Blanks row five; once Plannerkramank has passed 5 no save can refill it.
		btnDelFiveTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				RowFiveOne.setText("");
				RowFiveTwo.setText("");
				RowFiveThree.setText("");
				RowFiveFour.setText("");
				RowFiveFive.setText("");
			}
		});

		// View handler for family row one. The serial view is first set from Familykramank and
		// then overwritten with the row's stored serial, so the popup shows the row's own number,
		// or empty text if the row was never saved or was deleted. The add button is hidden and no
		// save listener is attached, so edits are discarded; the stored gender column is not
		// shown.
		btnFlViewOneOne.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.planner_family_detail_popup, null);
				familyWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				familyWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				familyTextViewKramank = (TextView) popupView
						.findViewById(R.id.textViewFamilyKramank);
				familyTextViewKramank.setText("" + Familykramank);
				familyEditTextName = (EditText) popupView
						.findViewById(R.id.editTextFamilyName);
				familyEditTextAge = (EditText) popupView
						.findViewById(R.id.editTextFamilyAge);
				familyEditTextRelation = (EditText) popupView.findViewById(R.id.editTextRelationWithPlanner);
				btnFamilyAdd = (Button) popupView
						.findViewById(R.id.btnFamilyAdd);
				
				btnFamilyAdd.setVisibility(View.INVISIBLE);
				
				// This overwrite replaces the counter value set a few lines above, so the counter
				// never shows in a view popup.
				familyTextViewKramank.setText(""
						+ FamilyRowOneOne.getText().toString());
				familyEditTextName.setText(""
						+ FamilyRowOneTwo.getText().toString());
				familyEditTextAge.setText(""
						+ FamilyRowOneThree.getText().toString());
				familyEditTextRelation
						.setText(""
								+ FamilyRowOneFive
										.getText()
										.toString());
				// Dismisses whatever familyWindow holds at click time, which is this popup unless
				// another family popup was created since.
				viewFamilyOneClose = (Button) popupView
						.findViewById(R.id.btnClose);
				viewFamilyOneClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						familyWindow.dismiss();
					}

				});
			}

		});

		// Blanks family row one, stored serial included. Familykramank is unchanged, so a new
		// family save never lands in this row again.
		btnFlDelOneTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FamilyRowOneOne.setText("");
				FamilyRowOneTwo.setText("");
				FamilyRowOneThree.setText("");
				FamilyRowOneFour.setText("");
				FamilyRowOneFive.setText("");
			}
		});
		// View flow for family row two, reading name, age and relation from the row two TextViews
		// into a fresh family popup.
		btnFlViewTwoOne.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.planner_family_detail_popup, null);
				familyWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				familyWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				familyTextViewKramank = (TextView) popupView
						.findViewById(R.id.textViewFamilyKramank);
				familyTextViewKramank.setText("" + Familykramank);
				familyEditTextName = (EditText) popupView
						.findViewById(R.id.editTextFamilyName);
				familyEditTextAge = (EditText) popupView
						.findViewById(R.id.editTextFamilyAge);
				familyEditTextRelation = (EditText) popupView.findViewById(R.id.editTextRelationWithPlanner);
				btnFamilyAdd = (Button) popupView
						.findViewById(R.id.btnFamilyAdd);
				btnFamilyAdd.setVisibility(View.INVISIBLE);
				// Shows row two's stored serial; empty text here means the row was never saved or
				// has been deleted.
				familyTextViewKramank.setText(""
						+ FamilyRowTwoOne.getText().toString());
				familyEditTextName.setText(""
						+ FamilyRowTwoTwo.getText().toString());
				familyEditTextAge.setText(""
						+ FamilyRowTwoThree.getText().toString());
				familyEditTextRelation
						.setText(""
								+ FamilyRowTwoFive
										.getText()
										.toString());
				viewFamilyTwoClose = (Button) popupView
						.findViewById(R.id.btnClose);
				viewFamilyTwoClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						familyWindow.dismiss();
					}

				});
			}

		});

		// Blanks family row two; the next family save still uses the serial held in Familykramank.
		btnFlDelTwoTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FamilyRowTwoOne.setText("");
				FamilyRowTwoTwo.setText("");
				FamilyRowTwoThree.setText("");
				FamilyRowTwoFour.setText("");
				FamilyRowTwoFive.setText("");
			}
		});

		// View flow for family row three, the last family row.
		btnFlViewThreeOne.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.planner_family_detail_popup, null);
				familyWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				familyWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				familyTextViewKramank = (TextView) popupView
						.findViewById(R.id.textViewFamilyKramank);
				familyTextViewKramank.setText("" + Familykramank);
				familyEditTextName = (EditText) popupView
						.findViewById(R.id.editTextFamilyName);
				familyEditTextAge = (EditText) popupView
						.findViewById(R.id.editTextFamilyAge);
				familyEditTextRelation = (EditText) popupView.findViewById(R.id.editTextRelationWithPlanner);
				btnFamilyAdd = (Button) popupView
						.findViewById(R.id.btnFamilyAdd);
				
				btnFamilyAdd.setVisibility(View.INVISIBLE);
	
				// The close button is looked up twice in this handler; only the reference in
				// viewFamilyThreeClose below gets a listener, and the family add popup rebinds
				// btnClosePlannerFamilyDetail when it opens.
				btnClosePlannerFamilyDetail = (Button) popupView
						.findViewById(R.id.btnClose);
				familyTextViewKramank.setText(""
						+ FamilyRowThreeOne.getText().toString());
				familyEditTextName.setText(""
						+ FamilyRowThreeTwo.getText().toString());
				familyEditTextAge.setText(""
						+ FamilyRowThreeThree.getText().toString());
				familyEditTextRelation
						.setText(""
								+ FamilyRowThreeFive
										.getText()
										.toString());

				viewFamilyThreeClose = (Button) popupView
						.findViewById(R.id.btnClose);
				viewFamilyThreeClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						familyWindow.dismiss();
					}

				});
			}

		});

		// Blanks family row three; after three saves Familykramank is 4, so no later save can
		// refill it.
		btnFlDelThreeTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FamilyRowThreeOne.setText("");
				FamilyRowThreeTwo.setText("");
				FamilyRowThreeThree.setText("");
				FamilyRowThreeFour.setText("");
				FamilyRowThreeFive.setText("");
			}
		});

		// View handler for the secret row: it shows the stored name and age in a fresh secret
		// popup. The gender group is left as inflated rather than set from the stored gender, and
		// no save listener is attached, so edits here are discarded.
		btnSlViewOneOne.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.secretperson_detail_popup, null);
				secretWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				secretWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				SecretPersonName = (EditText) popupView
						.findViewById(R.id.editTextSecretName);
				SecretPersonAge = (EditText) popupView
						.findViewById(R.id.editTextSecretAge);
			
				// These EditText fields are shared with the secret add popup, so opening this view
				// repoints them at the view popup.
				SecretPersonName.setText(""
						+ SecretRowOneOne.getText().toString());
				SecretPersonAge.setText(""
						+ SecretRowOneTwo.getText().toString());

				viewSecretClose = (Button) popupView
						.findViewById(R.id.btnSecretPersonClose);
				viewSecretClose.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						secretWindow.dismiss();
					}

				});
			}

		});

		// Blanks the secret row's three TextViews; a later save from the secret add popup fills
		// them again, since that row has no serial to run out.
		btnSlDelOneTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SecretRowOneOne.setText("");
				SecretRowOneTwo.setText("");
				SecretRowOneThree.setText("");
			}
		});

		
		// Limit Condition for planner
		if (plannerLimit > 6) {
			btnEstablishmentPlannerDetails.setVisibility(View.INVISIBLE);
		}
		// Limit Condition for planner family
		if (familyLimit > 4) {
			btnPlannerFamilyDetail.setVisibility(View.INVISIBLE);
		}
		
		// Opens the planner add popup for the current serial. Saving copies the entry into the
		// matching row and advances the serial for rows one to five.
		btnEstablishmentPlannerDetails.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each click builds a new popup, so values typed into an earlier popup that was
				// closed without saving are gone.
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.establishment_detail_popup, null);
				pWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				pWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				textKramank = (TextView) popupView
						.findViewById(R.id.textViewKramank);
				
				// The serial is shown as decimal text, and the save handler compares that text
				// with the strings 1 to 6, so the view has to keep exactly the form produced here.
				textKramank.setText("" + Plannerkramank);
				editTextNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextName);
				editTextFatherNameEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextFatherName);
				editTextDesignationEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextDesignation);
				editTextPermanentAddressEstablishmentPlannerDetails = (EditText) popupView
						.findViewById(R.id.editTextPermanentAddress);
				textViewNatureOfPlannerEstablishmentPlannerDetails = (TextView) popupView
						.findViewById(R.id.textViewNatureOfPlanner);

				// Unlike the view popups, this popup keeps its radio group visible so the
				// planner's nature can be chosen.
				radioGroupManufacturingDetail = (RadioGroup) popupView
						.findViewById(R.id.radioPlanner);
				// Reset for every new popup so a nature chosen in an earlier popup does not carry
				// over to this planner.
				radioGroupManufacturingDetailValue = "";

				radioGroupManufacturingDetail
						.setOnCheckedChangeListener(new OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(RadioGroup group,
									int checkedId) {
								// Any checked id other than the four listed leaves the value as it
								// was, including the -1 that a RadioGroup reports when its check
								// is cleared.
								switch (checkedId) {
								case R.id.radioOne:
									radioGroupManufacturingDetailValue = "Partner";
									break;
								case R.id.radioTwo:
									radioGroupManufacturingDetailValue = "Member";
									break;
								case R.id.radioThree:
									radioGroupManufacturingDetailValue = "Director";
									break;
								case R.id.radioFour:
									radioGroupManufacturingDetailValue = "Shareholder";
									break;
								}
							}
						});

				// Save builds a PlannerDetails from the popup's current field values, appends it
				// to establishmentPlannerDetail, then routes it to a row by the serial text.
				btnSaveEstablishmentPlannerDetails = (Button) popupView
						.findViewById(R.id.btnEstablishmentPopupDetailSave);
				btnSaveEstablishmentPlannerDetails
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								PlannerDetails planner = new PlannerDetails();
								// The serial comes from the view, not from Plannerkramank, so the
								// row filled matches the number shown when this popup opened.
								planner.setKramank(textKramank.getText()
										.toString());
								planner.setName(editTextNameEstablishmentPlannerDetails
										.getText().toString());
								planner.setFatherName(editTextFatherNameEstablishmentPlannerDetails
										.getText().toString());
								planner.setDesignation(editTextDesignationEstablishmentPlannerDetails
										.getText().toString());
								planner.setAddress(editTextPermanentAddressEstablishmentPlannerDetails
										.getText().toString());
								// radioGroupManufacturingDetailValue is reset to empty text when
								// the add popup opens, so a planner saved without choosing a radio
								// button gets an empty nature.
								planner.setNatureOfPlanner("" + radioGroupManufacturingDetailValue);
								// Appended before the row checks, so even a save that fills no row
								// is kept in the list.
								establishmentPlannerDetail.add(planner);
								// Serial 1 does not touch plannerLimit. Example: the first save
								// shows serial 1, fills row one, raises Plannerkramank to 2 and
								// closes the popup; the next add popup then shows 2.
								if (textKramank.getText().toString().equals("1")) {

									Plannerkramank = Plannerkramank + 1;
									RowOneOne.setText(""
											+ planner.getName().toString());
									RowOneTwo.setText(""
											+ planner.getFatherName()
													.toString());
									RowOneThree
											.setText(""
													+ planner.getDesignation()
															.toString());
									RowOneFour.setText(""
											+ planner.getAddress().toString());
									RowOneFive
											.setText(""
													+ planner.getNatureOfPlanner()
															.toString());

									pWindow.dismiss();

								}
								// These are separate if statements, but each compares the same
								// unchanged serial text to a different value, so at most one of
								// them runs per save.
								if (textKramank.getText().toString()
										.equals("2")) {
									// plannerLimit follows the serial just saved, so after saving
									// serial 2 the limit check below sees 2 and stays silent.
									plannerLimit = 2;
									Plannerkramank = Plannerkramank + 1;
									RowTwoOne.setText(""
											+ planner.getName().toString());
									RowTwoTwo
											.setText(""
													+ planner.getFatherName()
															.toString());
									RowTwoThree
											.setText(""
													+ planner.getDesignation()
															.toString());
									RowTwoFour
											.setText(""
													+ planner.getAddress()
															.toString());
									RowTwoFive
											.setText(""
													+ planner.getNatureOfPlanner()
															.toString());

									pWindow.dismiss();

								}
								if (textKramank.getText().toString()
										.equals("3")) {
									plannerLimit = 3;
									Plannerkramank = Plannerkramank + 1;
									RowThreeOne.setText(""
											+ planner.getName().toString());
									RowThreeTwo
											.setText(""
													+ planner.getFatherName()
															.toString());
									RowThreeThree
											.setText(""
													+ planner.getDesignation()
															.toString());
									RowThreeFour
											.setText(""
													+ planner.getAddress()
															.toString());
									RowThreeFive
											.setText(""
													+ planner.getNatureOfPlanner()
															.toString());

									pWindow.dismiss();

								}
								if (textKramank.getText().toString()
										.equals("4")) {
									plannerLimit = 4;
									Plannerkramank = Plannerkramank + 1;
									RowFourOne.setText(""
											+ planner.getName().toString());
									RowFourTwo.setText(""
											+ planner.getFatherName()
													.toString());
									RowFourThree
											.setText(""
													+ planner.getDesignation()
															.toString());
									RowFourFour.setText(""
											+ planner.getAddress().toString());
									RowFourFive
											.setText(""
													+ planner.getNatureOfPlanner()
															.toString());

									pWindow.dismiss();

								}
								// Serial 5 fills the last row and, like rows one to four, advances
								// Plannerkramank. A save at serial 6 matches none of these checks:
								// the entry is still appended to establishmentPlannerDetail, no row
								// shows it, the limit check below warns, and the popup stays open
								// because dismiss is only called inside the checks.
								if (textKramank.getText().toString()
										.equals("5")) {
									plannerLimit = 5;
									Plannerkramank = Plannerkramank + 1;
									RowFiveOne.setText(""
											+ planner.getName().toString());
									RowFiveTwo.setText(""
											+ planner.getFatherName()
													.toString());
									RowFiveThree
											.setText(""
													+ planner.getDesignation()
															.toString());
									RowFiveFour
											.setText(""
													+ planner.getAddress()
															.toString());
									RowFiveFive
											.setText(""
													+ planner.getNatureOfPlanner()
															.toString());

									pWindow.dismiss();

								}

								// Limit Condition for planner
								if (plannerLimit >= 6 || textKramank.getText().toString().equals("6")) {
									// plannerLimit only reaches values up to 5 in this handler, so
									// it is the serial text 6 that makes this block run;
									// btnAddEstablishmentPlannerDetails then refers to the add
									// button of the popup opened last.
									btnAddEstablishmentPlannerDetails
											.setVisibility(View.INVISIBLE);
									Toast.makeText(GumastaLicenseForm.this,
											"Cannot Add more Participants",
											Toast.LENGTH_LONG).show();
								}
							}
						});
				// Close blanks the serial view and dismisses the popup.
				btnCloseEstablishmentPlannerDetails = (Button) popupView
						.findViewById(R.id.btnClose);
				btnCloseEstablishmentPlannerDetails
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								textKramank.setText("");
								// Closing leaves the serial as it is, so the next add popup
								// targets the same row.
								pWindow.dismiss();

							}

						});

				// Found after the save listener is built; the listener reaches it through the
				// field at click time, so the limit check can still hide it.
				btnAddEstablishmentPlannerDetails = (Button) popupView
						.findViewById(R.id.btnAdd);
				// Hidden in add mode, which leaves the save button as the only way to store an
				// entry.
				btnAddEstablishmentPlannerDetails.setVisibility(View.INVISIBLE);

			}

		});

		// Family add handler, built on the same pattern as the planner one, with Familykramank as
		// the serial, a gender radio group in place of the nature group, and three rows instead of
		// five.
		btnPlannerFamilyDetail.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.planner_family_detail_popup, null);
				familyWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				familyWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				familyTextViewKramank = (TextView) popupView
						.findViewById(R.id.textViewFamilyKramank);
				familyTextViewKramank.setText("" + Familykramank);
				familyEditTextName = (EditText) popupView
						.findViewById(R.id.editTextFamilyName);
				familyEditTextAge = (EditText) popupView
						.findViewById(R.id.editTextFamilyAge);

				radioFamilyGenderRadioGroup = (RadioGroup) popupView
						.findViewById(R.id.radioFamilyGenderRadioGroup);
				// Cleared for each popup, so a gender chosen in an earlier family popup is not
				// reused for this member.
				radioFamilyPersonText = "";
				familyEditTextRelation = (EditText) popupView
						.findViewById(R.id.editTextRelationWithPlanner);
				btnClosePlannerFamilyDetail = (Button) popupView
						.findViewById(R.id.btnClose);
				btnSaveFamilyPlannerDetails = (Button) popupView
						.findViewById(R.id.btnFamilySave);

				radioFamilyGenderRadioGroup
						.setOnCheckedChangeListener(new OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(RadioGroup group,
									int checkedId) {
								// Only the two gender ids change the text; a cleared check leaves
								// it as it was.
								switch (checkedId) {
								case R.id.radioMale:
									radioFamilyPersonText = "Male";
									break;
								case R.id.radioFemale:
									radioFamilyPersonText = "Female";
									break;
								}
							}
						});

				btnSaveFamilyPlannerDetails
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {

								PlannerDetails family = new PlannerDetails();
								family.setKramank(familyTextViewKramank
										.getText().toString());
								family.setName(familyEditTextName.getText()
										.toString());
								family.setAge(familyEditTextAge.getText()
										.toString());
								// radioFamilyPersonText is reset to empty text when the add popup
								// opens, so an unchosen gender is stored as empty text.
								family.setGender(""
										+ radioFamilyPersonText);
								family.setRelation(familyEditTextRelation
										.getText().toString());

								// As with planners, the row is picked by the serial text. Only
								// serials 1 to 3 have rows. A save with serial 4 changes no row;
								// the limit check below warns and closes the popup. Nothing is
								// appended to a list for
								// family members; the rows are the only store.
								if (familyTextViewKramank.getText().toString()
										.equals("1")) {
									// Each matching branch sets familyLimit to its serial,
									// advances the counter and closes the popup. Example: at
									// serial 3 the row three TextViews are filled, Familykramank
									// becomes 4 and familyLimit 3, so the check below stays silent
									// and the next popup shows 4.
									familyLimit = 1;
									Familykramank = Familykramank + 1;

									FamilyRowOneOne
											.setText(""
													+ family.getKramank()
															.toString());
									FamilyRowOneTwo.setText(""
											+ family.getName().toString());
									FamilyRowOneThree.setText(""
											+ family.getAge().toString());
									FamilyRowOneFour.setText(""
											+ family.getGender().toString());
									FamilyRowOneFive
											.setText(""
													+ family.getRelation()
															.toString());

									familyWindow.dismiss();

								}
								// Serial 2 fills the second row; the serial text is copied into
								// its first column, so the view popup can show it later.
								if (familyTextViewKramank.getText().toString()
										.equals("2")) {
									familyLimit = 2;
									Familykramank = Familykramank + 1;
									FamilyRowTwoOne
											.setText(""
													+ family.getKramank()
															.toString());
									FamilyRowTwoTwo.setText(""
											+ family.getName().toString());
									FamilyRowTwoThree.setText(""
											+ family.getAge().toString());
									FamilyRowTwoFour.setText(""
											+ family.getGender().toString());
									FamilyRowTwoFive
											.setText(""
													+ family.getRelation()
															.toString());

									familyWindow.dismiss();

								}
								if (familyTextViewKramank.getText().toString()
										.equals("3")) {
									familyLimit = 3;
									Familykramank = Familykramank + 1;
									FamilyRowThreeOne
											.setText(""
													+ family.getKramank()
															.toString());
									FamilyRowThreeTwo
											.setText(""
													+ family.getName()
															.toString());
									FamilyRowThreeThree
											.setText(""
													+ family.getAge()
															.toString());
									FamilyRowThreeFour.setText(""
											+ family.getGender().toString());
									FamilyRowThreeFive
											.setText(""
													+ family.getRelation()
															.toString());

									familyWindow.dismiss();

								}

								// Limit Condition for planner Family
								if (familyLimit >= 4 || familyTextViewKramank.getText().toString().equals("4")) {
									// btnAddFamilyDetails points at the add button of the popup
									// opened last, bound after this listener was created but
									// before any click could happen. GONE, unlike INVISIBLE, also
									// frees the button's space in the layout. The dismiss below
									// closes a popup that no branch above closed.
									btnAddFamilyDetails
											.setVisibility(View.GONE);
									Toast.makeText(
											GumastaLicenseForm.this,
											"Cannot Add More Family Members",
											Toast.LENGTH_LONG).show();
									familyWindow.dismiss();
								}

							}
						});

				btnAddFamilyDetails = (Button) popupView
						.findViewById(R.id.btnFamilyAdd);

				btnAddFamilyDetails.setVisibility(View.INVISIBLE);

				// Blanks the serial view and closes.
				btnClosePlannerFamilyDetail
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								familyTextViewKramank.setText("");
								// Closing without saving leaves the family serial as it is.
								familyWindow.dismiss();

							}
						});

			}

		});

		// Secret-person add handler: there is no serial and only one row, so every save overwrites
		// that row and closes the popup.
		btnSecretPersonDetail.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.secretperson_detail_popup, null);
				secretWindow = new PopupWindow(popupView,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						true);
				secretWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

				SecretPersonName = (EditText) popupView
						.findViewById(R.id.editTextSecretName);
				SecretPersonAge = (EditText) popupView
						.findViewById(R.id.editTextSecretAge);

				radioGroupSecretPersonGender = (RadioGroup) popupView
						.findViewById(R.id.radioSecretGenderRadioGroup);

				btnCloseSecretPersonDetail = (Button) popupView
						.findViewById(R.id.btnSecretPersonClose);
				btnSaveSecretPersonDetail = (Button) popupView
						.findViewById(R.id.btnSecretPersonSave);
				// Closing discards the popup's entries; the secret row keeps whatever text it had
				// before.
				btnCloseSecretPersonDetail
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								secretWindow.dismiss();
							}
						});

				radioGroupSecretPersonGender
						.setOnCheckedChangeListener(new OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(RadioGroup group,
									int checkedId) {
								switch (checkedId) {
								case R.id.radioMale:
									radioSecretPersonText = "Male";
									break;
								case R.id.radioFemale:
									radioSecretPersonText = "Female";
									break;
								}

							}
						});

				btnSaveSecretPersonDetail
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {

								PlannerDetails secret = new PlannerDetails();
								secret.setName(SecretPersonName.getText()
										.toString());
								secret.setAge(SecretPersonAge.getText()
										.toString());
								// radioSecretPersonText is not reset when this popup opens, so a
								// gender chosen in an earlier secret popup carries over; if none
								// was ever chosen it is still null and the concatenation stores
								// the text null.
								secret.setGender(""
										+ radioSecretPersonText);

								// The row text is replaced outright, since there is only one
								// secret row.
								SecretRowOneOne.setText(""
										+ secret.getName().toString());
								SecretRowOneTwo.setText(""
										+ secret.getAge().toString());
								SecretRowOneThree.setText(""
										+ secret.getGender().toString());

								// Save always closes the popup, with or without a gender or name
								// entered; nothing here checks the inputs.
								secretWindow.dismiss();
							}
						});

			}

		});

		// getExtras returns null when the starting intent carries no extras, and the getString
		// calls would then throw, so this screen must be started with an extras bundle. The two
		// routing keys must be present as well, because submit calls equals on their values.
		Bundle extras = getIntent().getExtras();
		redirectFromGumastaForm = extras.getString("nextToNextTradeForm");
		System.out.println("redirectFromGumastaForm:" + redirectFromGumastaForm);

		// Data From TradeForm
		NameTradeForm = extras.getString("nameTradeForm");
		FatherTradeForm = extras.getString("fatherTradeForm");
		wardTradeForm = extras.getString("wardTradeForm");
		AddressTradeForm = extras.getString("addressTradeForm");
		localityTradeForm = extras.getString("localityTradeForm");
		tehsilTradeForm = extras.getString("tehsilTradeForm");
		districtTradeForm = extras.getString("districtTradeForm");
		TradeTradeForm = extras.getString("tradeBusinessTradeForm");
		TradeFeeTradeForm = extras.getString("tradeBusinessFeeTradeForm");
		// Image paths are only carried along as strings; the third uses the key imageThirdradeForm
		// both when read here and when forwarded.
		imagePathFirst = extras.getString("imageFirstTradeForm");
		imagePathSecond = extras.getString("imageSecondTradeForm");
		imagePathThird = extras.getString("imageThirdradeForm");
		dateTradeForm = extras.getString("dateTradeForm");
		// Kept in fields here, but the submit handler reads both routing keys again from the
		// intent before choosing a branch.
		nextTradeForm = extras.getString("nextFormTextTradeForm");
		nextToNextTradeForm = extras.getString("nextToNextTradeForm");

		// Maps the checked category button to a fixed label stored in radioText. Until a button is
		// checked radioText stays null, and the forwarded extra radioTextGumastaForm is then null.
		radioEstablishmentCategoryRadioGroup
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Ids other than the four category buttons fall through and keep the
						// previous label.
						switch (checkedId) {
						case R.id.radioDramaticHouse:
							radioText = "नाट्य शाळा";
							break;

						case R.id.radioMerchandiseEstablishment:
							radioText = "वाणिज्य स्थापना";
							break;

						case R.id.radioResidentialHotel:
							radioText = "निवास होटल,भोजनालय अथवा आहार गृह";
							break;

						case R.id.radioShop:
							radioText = "दुकान";
							break;

						}

					}
				});

		// Submit gathers the establishment fields, then picks a branch from the next-form extras.
		// Each branch forwards everything to the screen it names and closes this screen.
		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Gumasta Form
				dateGumastaForm = date.getText().toString();
				// Values are read at click time, so empty fields go to the next screen as empty
				// text; nothing here checks that a field is filled.
				nameGumastaForm = editTextEstablishmentName.getText().toString();
				addressGumastaForm = editTextEstablishmentAddress.getText()
						.toString();
				establishmentDateGumastaForm = editTextEstablishmentDate
						.getText().toString();
				connectionListGumastaForm = editTextEstablishmentConnectionList
						.getText().toString();
				natureofEstablishmentGumastaForm = editTextNatureOfEstablishment
						.getText().toString();
				numberOfEmployeeGumastaForm = editTextNumberOfEmployee.getText()
						.toString();
				weeklyHolidayOfEmployeeGumastaForm = editTextWeeklyHolidayOfEmployee
						.getText().toString();

				// These prints only write to standard output, which Android sends to the log; they
				// change no state the branches below depend on.
				System.out.println("---Trade From Here---");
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
				

				System.out.println("---Now Gumasta---");
				System.out.println("nameGumastaForm:" + nameGumastaForm);
				System.out.println("addressGumastaForm:" + addressGumastaForm);
				System.out.println("establishmentDateGumastaForm:"
						+ establishmentDateGumastaForm);
				System.out.println(":" + establishmentDateGumastaForm);
				System.out.println("radioText:" + radioText);
				System.out.println("connectionListGumastaForm:"
						+ connectionListGumastaForm);
				System.out.println("natureofEstablishmentGumastaForm:"
						+ natureofEstablishmentGumastaForm);
				System.out.println("numberOfEmployeeGumastaForm:"
						+ numberOfEmployeeGumastaForm);
				System.out.println("weeklyHolidayOfEmployeeGumastaForm:"
						+ weeklyHolidayOfEmployeeGumastaForm);

				// Row text is printed as it stands, so a deleted or never-saved row shows as
				// empty.
				System.out.println("RowOneOne.getText().toString():"
						+ RowOneOne.getText().toString());
				System.out.println("RowOneTwo.getText().toString():"
						+ RowOneTwo.getText().toString());
				System.out.println("RowOneThree.getText().toString():"
						+ RowOneThree.getText().toString());
				System.out.println("RowOneFour.getText().toString():"
						+ RowOneFour.getText().toString());
				System.out.println("RowOneFive.getText().toString():"
						+ RowOneFive.getText().toString());

				System.out.println("RowTwoOne.getText().toString():"
						+ RowTwoOne.getText().toString());
				System.out.println("RowTwoTwo.getText().toString():"
						+ RowTwoTwo.getText().toString());
				System.out.println("RowTwoThree.getText().toString():"
						+ RowTwoThree.getText().toString());
				System.out.println("RowTwoFour.getText().toString():"
						+ RowTwoFour.getText().toString());
				System.out.println("RowTwoFive.getText().toString():"
						+ RowTwoFive.getText().toString());

				System.out.println("RowThreeOne.getText().toString():"
						+ RowThreeOne.getText().toString());
				System.out.println("RowThreeTwo.getText().toString():"
						+ RowThreeTwo.getText().toString());
				System.out.println("RowThreeThree.getText().toString():"
						+ RowThreeThree.getText().toString());
				System.out.println("RowThreeFour.getText().toString():"
						+ RowThreeFour.getText().toString());
				System.out.println("RowThreeFive.getText().toString():"
						+ RowThreeFive.getText().toString());

				System.out.println("RowFourOne.getText().toString():"
						+ RowFourOne.getText().toString());
				System.out.println("RowFourTwo.getText().toString():"
						+ RowFourTwo.getText().toString());
				System.out.println("RowFourThree.getText().toString():"
						+ RowFourThree.getText().toString());
				System.out.println("RowFourFour.getText().toString():"
						+ RowFourFour.getText().toString());
				System.out.println("RowFourFive.getText().toString():"
						+ RowFourFive.getText().toString());

				System.out.println("RowFiveOne.getText().toString():"
						+ RowFiveOne.getText().toString());
				System.out.println("RowFiveTwo.getText().toString():"
						+ RowFiveTwo.getText().toString());
				System.out.println("RowFiveThree.getText().toString():"
						+ RowFiveThree.getText().toString());
				System.out.println("RowFiveFour.getText().toString():"
						+ RowFiveFour.getText().toString());
				System.out.println("RowFiveFive.getText().toString():"
						+ RowFiveFive.getText().toString());

				// For Planner Family
				System.out.println("FamilyRowOneOne.getText().toString():"
						+ FamilyRowOneOne.getText().toString());
				System.out.println("FamilyRowOneTwo.getText().toString():"
						+ FamilyRowOneTwo.getText().toString());
				System.out.println("FamilyRowOneThree.getText().toString():"
						+ FamilyRowOneThree.getText().toString());
				System.out.println("FamilyRowOneFour.getText().toString():"
						+ FamilyRowOneFour.getText().toString());
				System.out.println("FamilyRowOneFive.getText().toString():"
						+ FamilyRowOneFive.getText().toString());
				System.out.println("FamilyRowTwoOne.getText().toString():"
						+ FamilyRowTwoOne.getText().toString());
				System.out.println("FamilyRowTwoTwo.getText().toString():"
						+ FamilyRowTwoTwo.getText().toString());
				System.out.println("FamilyRowTwoThree.getText().toString():"
						+ FamilyRowTwoThree.getText().toString());
				System.out.println("FamilyRowTwoFour.getText().toString():"
						+ FamilyRowTwoFour.getText().toString());
				System.out.println("FamilyRowTwoFive.getText().toString():"
						+ FamilyRowTwoFive.getText().toString());
				System.out.println("FamilyRowThreeOne.getText().toString():"
						+ FamilyRowThreeOne.getText().toString());

				System.out.println("FamilyRowThreeTwo.getText().toString():"
						+ FamilyRowThreeTwo.getText().toString());
				System.out.println("FamilyRowThreeThree.getText().toString():"
						+ FamilyRowThreeThree.getText().toString());
				System.out.println("FamilyRowThreeFour.getText().toString():"
						+ FamilyRowThreeFour.getText().toString());
				System.out.println("FamilyRowThreeFive.getText().toString():"
						+ FamilyRowThreeFive.getText().toString());

				System.out.println("SecretRowOneOne.getText().toString():"
						+ SecretRowOneOne.getText().toString());
				System.out.println("SecretRowOneTwo.getText().toString():"
						+ SecretRowOneTwo.getText().toString());
				System.out.println("SecretRowOneThree.getText().toString():"
						+ SecretRowOneThree.getText().toString());

				// The routing values are read again from the starting intent on each click rather
				// than reused from the fields set in onCreate.
				Bundle extras = getIntent().getExtras();
				nextTradeForm = extras.getString("nextFormTextTradeForm");
				nextToNextTradeForm = extras.getString("nextToNextTradeForm");
				redirectFromGumastaForm = extras.getString("nextToNextTradeForm");
				/**
				 * for Trade All next form is not inputted
				 */
				if (nextTradeForm.equals("null")
						&& redirectFromGumastaForm.equals("food_license")) {
					// First branch: the trade form named no next form and the later-form key names
					// food_license. The first three branches need nextTradeForm to be the text
					// null and the others need it to be something else, with distinct later
					// values, so at most one starts an activity per click; if none matches, the
					// click only prints and the screen stays.
					Intent intent = new Intent(GumastaLicenseForm.this,
							FoodLicenseForm.class);

					// The empty-string prefix leaves these values unchanged, since they come from
					// EditText text and are never null.
					intent.putExtra("nameGumastaForm", "" + nameGumastaForm);
					intent.putExtra("addressGumastaForm", ""
							+ addressGumastaForm);
					intent.putExtra("establishmentDateGumastaForm", ""
							+ establishmentDateGumastaForm);
					// Passed without the prefix, so an unchosen category arrives as a null extra
					// rather than as text.
					intent.putExtra("radioTextGumastaForm", radioText);
					intent.putExtra("connectionListGumastaForm", ""
							+ connectionListGumastaForm);
					intent.putExtra("natureofEstablishmentGumastaForm", ""
							+ natureofEstablishmentGumastaForm);
					intent.putExtra("numberOfEmployeeGumastaForm", ""
							+ numberOfEmployeeGumastaForm);
					intent.putExtra("weeklyHolidayOfEmployeeGumastaForm", ""
							+ weeklyHolidayOfEmployeeGumastaForm);

					// Putting the listPlanner in the intent
					intent.putParcelableArrayListExtra("listPlannerOne",
							listPlannerOne);
					intent.putParcelableArrayListExtra("listPlannerTwo",
							listPlannerTwo);
					intent.putParcelableArrayListExtra("listPlannerThree",
							listPlannerThree);
					intent.putParcelableArrayListExtra("listPlannerFour",
							listPlannerFour);
					intent.putParcelableArrayListExtra("listPlannerFive",
							listPlannerFive);

					// Putting the listFamily in the intent
					intent.putParcelableArrayListExtra("listFamilyOne",
							listFamilyOne);
					intent.putParcelableArrayListExtra("listFailTwo",
							listFamilyTwo);
					intent.putParcelableArrayListExtra("listFamilyThree",
							listFamilyThree);

					// Putting the listSecret in the intent
					intent.putParcelableArrayListExtra("listSecretOne",
							listSecretOne);

					// putting the roeData into the intent
					intent.putExtra("plannerRowOneOneGumastaForm", ""
							+ RowOneOne.getText().toString());
					intent.putExtra("plannerRowOneTwoGumastaForm", ""
							+ RowOneTwo.getText().toString());
					intent.putExtra("plannerRowOneThreeGumastaForm", ""
							+ RowOneThree.getText().toString());
					intent.putExtra("plannerRowOneFourGumastaForm", ""
							+ RowOneFour.getText().toString());
					intent.putExtra("plannerRowOneFiveGumastaForm", ""
							+ RowOneFive.getText().toString());

					intent.putExtra("plannerRowTwoOneGumastaForm", ""
							+ RowTwoOne.getText().toString());
					intent.putExtra("plannerRowTwoTwoGumastaForm", ""
							+ RowTwoTwo.getText().toString());
					intent.putExtra("plannerRowTwoThreeGumastaForm", ""
							+ RowTwoThree.getText().toString());
					intent.putExtra("plannerRowTwoFourGumastaForm", ""
							+ RowTwoFour.getText().toString());
					intent.putExtra("plannerRowTwoFiveGumastaForm", ""
							+ RowTwoFive.getText().toString());

					intent.putExtra("plannerRowThreeOneGumastaForm", ""
							+ RowThreeOne.getText().toString());
					intent.putExtra("plannerRowThreeTwoGumastaForm", ""
							+ RowThreeTwo.getText().toString());
					intent.putExtra("plannerRowThreeThreeGumastaForm", ""
							+ RowThreeThree.getText().toString());
					intent.putExtra("plannerRowThreeFourGumastaForm", ""
							+ RowThreeFour.getText().toString());
					intent.putExtra("plannerRowThreeFiveGumastaForm", ""
							+ RowThreeFive.getText().toString());

					intent.putExtra("plannerRowFourOneGumastaForm", ""
							+ RowFourOne.getText().toString());
					intent.putExtra("plannerRowFourTwoGumastaForm", ""
							+ RowFourTwo.getText().toString());
					intent.putExtra("plannerRowFourThreeGumastaForm", ""
							+ RowFourThree.getText().toString());
					intent.putExtra("plannerRowFourFourGumastaForm", ""
							+ RowFourFour.getText().toString());
					intent.putExtra("plannerRowFourFiveGumastaForm", ""
							+ RowFourFive.getText().toString());

					intent.putExtra("plannerRowFiveOneGumastaForm", ""
							+ RowFiveOne.getText().toString());
					intent.putExtra("plannerRowFiveTwoGumastaForm", ""
							+ RowFiveTwo.getText().toString());
					intent.putExtra("plannerRowFiveThreeGumastaForm", ""
							+ RowFiveThree.getText().toString());
					intent.putExtra("plannerRowFiveFourGumastaForm", ""
							+ RowFiveFour.getText().toString());
					intent.putExtra("plannerRowFiveFiveGumastaForm", ""
							+ RowFiveFive.getText().toString());

					// Family rows go out column by column, serial first, under keys numbered by
					// row and then column.
					intent.putExtra("familyRowOneOneGumastaForm", ""
							+ FamilyRowOneOne.getText().toString());
					intent.putExtra("familyRowOneTwoGumastaForm", ""
							+ FamilyRowOneTwo.getText().toString());
					intent.putExtra("familyRowOneThreeGumastaForm", ""
							+ FamilyRowOneThree.getText().toString());
					intent.putExtra("familyRowOneFourGumastaForm", ""
							+ FamilyRowOneFour.getText().toString());
					intent.putExtra("familyRowOneFiveGumastaForm", ""
							+ FamilyRowOneFive.getText().toString());

					intent.putExtra("familyRowTwoOneGumastaForm", ""
							+ FamilyRowTwoOne.getText().toString());
					intent.putExtra("familyRowTwoTwoGumastaForm", ""
							+ FamilyRowTwoTwo.getText().toString());
					intent.putExtra("familyRowTwoThreeGumastaForm", ""
							+ FamilyRowTwoThree.getText().toString());
					intent.putExtra("familyRowTwoFourGumastaForm", ""
							+ FamilyRowTwoFour.getText().toString());
					intent.putExtra("familyRowTwoFiveGumastaForm", ""
							+ FamilyRowTwoFive.getText().toString());

					intent.putExtra("familyRowThreeOneGumastaForm", ""
							+ FamilyRowThreeOne.getText().toString());
					intent.putExtra("familyRowThreeTwoGumastaForm", ""
							+ FamilyRowThreeTwo.getText().toString());
					intent.putExtra("familyRowThreeThreeGumastaForm", ""
							+ FamilyRowThreeThree.getText().toString());
					intent.putExtra("familyRowThreeFourGumastaForm", ""
							+ FamilyRowThreeFour.getText().toString());
					intent.putExtra("familyRowThreeFiveGumastaForm", ""
							+ FamilyRowThreeFive.getText().toString());

					// The secret row's three columns go out as secretRowOne, secretRowTwo and
					// secretRowThree, so these key numbers count columns of the single row, not
					// rows.
					intent.putExtra("secretRowOneGumastaForm", ""
							+ SecretRowOneOne.getText().toString());
					intent.putExtra("secretRowTwoGumastaForm", ""
							+ SecretRowOneTwo.getText().toString());
					intent.putExtra("secretRowThreeGumastaForm", ""
							+ SecretRowOneThree.getText().toString());
					
					
					// Putting Trade Form Date in the Intent
					intent.putExtra("nameTradeForm", NameTradeForm);
					// Trade values are forwarded as received, without the prefix, so any that were
					// absent stay null in the new intent.
					intent.putExtra("fatherTradeForm", FatherTradeForm);
					intent.putExtra("wardTradeForm", wardTradeForm);
					intent.putExtra("addressTradeForm", AddressTradeForm);
					intent.putExtra("localityTradeForm", localityTradeForm);

					intent.putExtra("tehsilTradeForm", tehsilTradeForm);
					intent.putExtra("districtTradeForm", districtTradeForm);

					intent.putExtra("tradeBusinessTradeForm", TradeTradeForm);
					intent.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
					intent.putExtra("imageFirstTradeForm", imagePathFirst);
					intent.putExtra("imageSecondTradeForm", imagePathSecond);
					intent.putExtra("imageThirdradeForm", imagePathThird);
					intent.putExtra("dateTradeForm", dateTradeForm);
					// In this branch nextTradeForm is already the text null, so that same text is
					// what the extra carries on.
					intent.putExtra("nextFormTextTradeForm", ""
							+ nextTradeForm);
					intent.putExtra("nextToNextTradeForm", nextToNextTradeForm);
					startActivity(intent);
					// Finishing after the start removes this form from the back stack, so Back in
					// the next screen does not return to a half-submitted form.
					finish();
				}
				
				if (nextTradeForm.equals("null")
						&& redirectFromGumastaForm.equals("hawker_license")) {
					// Second branch: no next trade form and hawker_license as the later form. The
					// payload matches the first branch key for key; only the target class differs.
					Intent intent = new Intent(GumastaLicenseForm.this,
							HawkerLicenseForm.class);

					intent.putExtra("nameGumastaForm", "" + nameGumastaForm);
					intent.putExtra("addressGumastaForm", ""
							+ addressGumastaForm);
					intent.putExtra("establishmentDateGumastaForm", ""
							+ establishmentDateGumastaForm);
					intent.putExtra("radioTextGumastaForm", radioText);
					intent.putExtra("connectionListGumastaForm", ""
							+ connectionListGumastaForm);
					intent.putExtra("natureofEstablishmentGumastaForm", ""
							+ natureofEstablishmentGumastaForm);
					intent.putExtra("numberOfEmployeeGumastaForm", ""
							+ numberOfEmployeeGumastaForm);
					intent.putExtra("weeklyHolidayOfEmployeeGumastaForm", ""
							+ weeklyHolidayOfEmployeeGumastaForm);

					// Putting the listPlanner in the intent
					intent.putParcelableArrayListExtra("listPlannerOne",
							listPlannerOne);
					intent.putParcelableArrayListExtra("listPlannerTwo",
							listPlannerTwo);
					intent.putParcelableArrayListExtra("listPlannerThree",
							listPlannerThree);
					intent.putParcelableArrayListExtra("listPlannerFour",
							listPlannerFour);
					intent.putParcelableArrayListExtra("listPlannerFive",
							listPlannerFive);

					// Putting the listFamily in the intent
					intent.putParcelableArrayListExtra("listFamilyOne",
							listFamilyOne);
					intent.putParcelableArrayListExtra("listFailTwo",
							listFamilyTwo);
					intent.putParcelableArrayListExtra("listFamilyThree",
							listFamilyThree);

					// Putting the listSecret in the intent
					intent.putParcelableArrayListExtra("listSecretOne",
							listSecretOne);

					// putting the roeData into the intent
					intent.putExtra("plannerRowOneOneGumastaForm", ""
							+ RowOneOne.getText().toString());
					intent.putExtra("plannerRowOneTwoGumastaForm", ""
							+ RowOneTwo.getText().toString());
					intent.putExtra("plannerRowOneThreeGumastaForm", ""
							+ RowOneThree.getText().toString());
					intent.putExtra("plannerRowOneFourGumastaForm", ""
							+ RowOneFour.getText().toString());
					intent.putExtra("plannerRowOneFiveGumastaForm", ""
							+ RowOneFive.getText().toString());

					intent.putExtra("plannerRowTwoOneGumastaForm", ""
							+ RowTwoOne.getText().toString());
					intent.putExtra("plannerRowTwoTwoGumastaForm", ""
							+ RowTwoTwo.getText().toString());
					intent.putExtra("plannerRowTwoThreeGumastaForm", ""
							+ RowTwoThree.getText().toString());
					intent.putExtra("plannerRowTwoFourGumastaForm", ""
							+ RowTwoFour.getText().toString());
					intent.putExtra("plannerRowTwoFiveGumastaForm", ""
							+ RowTwoFive.getText().toString());

					intent.putExtra("plannerRowThreeOneGumastaForm", ""
							+ RowThreeOne.getText().toString());
					intent.putExtra("plannerRowThreeTwoGumastaForm", ""
							+ RowThreeTwo.getText().toString());
					intent.putExtra("plannerRowThreeThreeGumastaForm", ""
							+ RowThreeThree.getText().toString());
					intent.putExtra("plannerRowThreeFourGumastaForm", ""
							+ RowThreeFour.getText().toString());
					intent.putExtra("plannerRowThreeFiveGumastaForm", ""
							+ RowThreeFive.getText().toString());

					intent.putExtra("plannerRowFourOneGumastaForm", ""
							+ RowFourOne.getText().toString());
					intent.putExtra("plannerRowFourTwoGumastaForm", ""
							+ RowFourTwo.getText().toString());
					intent.putExtra("plannerRowFourThreeGumastaForm", ""
							+ RowFourThree.getText().toString());
					intent.putExtra("plannerRowFourFourGumastaForm", ""
							+ RowFourFour.getText().toString());
					intent.putExtra("plannerRowFourFiveGumastaForm", ""
							+ RowFourFive.getText().toString());

					intent.putExtra("plannerRowFiveOneGumastaForm", ""
							+ RowFiveOne.getText().toString());
					intent.putExtra("plannerRowFiveTwoGumastaForm", ""
							+ RowFiveTwo.getText().toString());
					intent.putExtra("plannerRowFiveThreeGumastaForm", ""
							+ RowFiveThree.getText().toString());
					intent.putExtra("plannerRowFiveFourGumastaForm", ""
							+ RowFiveFour.getText().toString());
					intent.putExtra("plannerRowFiveFiveGumastaForm", ""
							+ RowFiveFive.getText().toString());

					intent.putExtra("familyRowOneOneGumastaForm", ""
							+ FamilyRowOneOne.getText().toString());
					intent.putExtra("familyRowOneTwoGumastaForm", ""
							+ FamilyRowOneTwo.getText().toString());
					intent.putExtra("familyRowOneThreeGumastaForm", ""
							+ FamilyRowOneThree.getText().toString());
					intent.putExtra("familyRowOneFourGumastaForm", ""
							+ FamilyRowOneFour.getText().toString());
					intent.putExtra("familyRowOneFiveGumastaForm", ""
							+ FamilyRowOneFive.getText().toString());

					intent.putExtra("familyRowTwoOneGumastaForm", ""
							+ FamilyRowTwoOne.getText().toString());
					intent.putExtra("familyRowTwoTwoGumastaForm", ""
							+ FamilyRowTwoTwo.getText().toString());
					intent.putExtra("familyRowTwoThreeGumastaForm", ""
							+ FamilyRowTwoThree.getText().toString());
					intent.putExtra("familyRowTwoFourGumastaForm", ""
							+ FamilyRowTwoFour.getText().toString());
					intent.putExtra("familyRowTwoFiveGumastaForm", ""
							+ FamilyRowTwoFive.getText().toString());

					intent.putExtra("familyRowThreeOneGumastaForm", ""
							+ FamilyRowThreeOne.getText().toString());
					intent.putExtra("familyRowThreeTwoGumastaForm", ""
							+ FamilyRowThreeTwo.getText().toString());
					intent.putExtra("familyRowThreeThreeGumastaForm", ""
							+ FamilyRowThreeThree.getText().toString());
					intent.putExtra("familyRowThreeFourGumastaForm", ""
							+ FamilyRowThreeFour.getText().toString());
					intent.putExtra("familyRowThreeFiveGumastaForm", ""
							+ FamilyRowThreeFive.getText().toString());

					intent.putExtra("secretRowOneGumastaForm", ""
							+ SecretRowOneOne.getText().toString());
					intent.putExtra("secretRowTwoGumastaForm", ""
							+ SecretRowOneTwo.getText().toString());
					intent.putExtra("secretRowThreeGumastaForm", ""
							+ SecretRowOneThree.getText().toString());
					
					
					// Putting Trade Form Date in the Intent
					intent.putExtra("nameTradeForm", NameTradeForm);
					intent.putExtra("fatherTradeForm", FatherTradeForm);
					intent.putExtra("wardTradeForm", wardTradeForm);
					intent.putExtra("addressTradeForm", AddressTradeForm);
					intent.putExtra("localityTradeForm", localityTradeForm);

					intent.putExtra("tehsilTradeForm", tehsilTradeForm);
					intent.putExtra("districtTradeForm", districtTradeForm);

					intent.putExtra("tradeBusinessTradeForm", TradeTradeForm);
					intent.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
					intent.putExtra("imageFirstTradeForm", imagePathFirst);
					intent.putExtra("imageSecondTradeForm", imagePathSecond);
					intent.putExtra("imageThirdradeForm", imagePathThird);
					intent.putExtra("dateTradeForm", dateTradeForm);
					intent.putExtra("nextFormTextTradeForm", ""
							+ nextTradeForm);
					intent.putExtra("nextToNextTradeForm", nextToNextTradeForm);
					// As in the first branch, finishing removes this form from the back stack once
					// the hawker screen has started.
					startActivity(intent);
					finish();
				}
				
				if (nextTradeForm.equals("null")
						&& redirectFromGumastaForm.equals("null")) {
					// Third branch: both routing values are the text null, so no further license
					// form follows and everything goes to SubmitToDatabase under the same keys.
					Intent intent = new Intent(GumastaLicenseForm.this,
							SubmitToDatabase.class);

					intent.putExtra("nameGumastaForm", "" + nameGumastaForm);
					intent.putExtra("addressGumastaForm", ""
							+ addressGumastaForm);
					intent.putExtra("establishmentDateGumastaForm", ""
							+ establishmentDateGumastaForm);
					intent.putExtra("radioTextGumastaForm", radioText);
					intent.putExtra("connectionListGumastaForm", ""
							+ connectionListGumastaForm);
					intent.putExtra("natureofEstablishmentGumastaForm", ""
							+ natureofEstablishmentGumastaForm);
					intent.putExtra("numberOfEmployeeGumastaForm", ""
							+ numberOfEmployeeGumastaForm);
					intent.putExtra("weeklyHolidayOfEmployeeGumastaForm", ""
							+ weeklyHolidayOfEmployeeGumastaForm);

					// Putting the listPlanner in the intent
					intent.putParcelableArrayListExtra("listPlannerOne",
							listPlannerOne);
					intent.putParcelableArrayListExtra("listPlannerTwo",
							listPlannerTwo);
					intent.putParcelableArrayListExtra("listPlannerThree",
							listPlannerThree);
					intent.putParcelableArrayListExtra("listPlannerFour",
							listPlannerFour);
					intent.putParcelableArrayListExtra("listPlannerFive",
							listPlannerFive);

					// Putting the listFamily in the intent
					intent.putParcelableArrayListExtra("listFamilyOne",
							listFamilyOne);
					intent.putParcelableArrayListExtra("listFailTwo",
							listFamilyTwo);
					intent.putParcelableArrayListExtra("listFamilyThree",
							listFamilyThree);

					// Putting the listSecret in the intent
					intent.putParcelableArrayListExtra("listSecretOne",
							listSecretOne);

					// putting the roeData into the intent
					intent.putExtra("plannerRowOneOneGumastaForm", ""
							+ RowOneOne.getText().toString());
					intent.putExtra("plannerRowOneTwoGumastaForm", ""
							+ RowOneTwo.getText().toString());
					intent.putExtra("plannerRowOneThreeGumastaForm", ""
							+ RowOneThree.getText().toString());
					intent.putExtra("plannerRowOneFourGumastaForm", ""
							+ RowOneFour.getText().toString());
					intent.putExtra("plannerRowOneFiveGumastaForm", ""
							+ RowOneFive.getText().toString());

					intent.putExtra("plannerRowTwoOneGumastaForm", ""
							+ RowTwoOne.getText().toString());
					intent.putExtra("plannerRowTwoTwoGumastaForm", ""
							+ RowTwoTwo.getText().toString());
					intent.putExtra("plannerRowTwoThreeGumastaForm", ""
							+ RowTwoThree.getText().toString());
					intent.putExtra("plannerRowTwoFourGumastaForm", ""
							+ RowTwoFour.getText().toString());
					intent.putExtra("plannerRowTwoFiveGumastaForm", ""
							+ RowTwoFive.getText().toString());

					intent.putExtra("plannerRowThreeOneGumastaForm", ""
							+ RowThreeOne.getText().toString());
					intent.putExtra("plannerRowThreeTwoGumastaForm", ""
							+ RowThreeTwo.getText().toString());
					intent.putExtra("plannerRowThreeThreeGumastaForm", ""
							+ RowThreeThree.getText().toString());
					intent.putExtra("plannerRowThreeFourGumastaForm", ""
							+ RowThreeFour.getText().toString());
					intent.putExtra("plannerRowThreeFiveGumastaForm", ""
							+ RowThreeFive.getText().toString());

					intent.putExtra("plannerRowFourOneGumastaForm", ""
							+ RowFourOne.getText().toString());
					intent.putExtra("plannerRowFourTwoGumastaForm", ""
							+ RowFourTwo.getText().toString());
					intent.putExtra("plannerRowFourThreeGumastaForm", ""
							+ RowFourThree.getText().toString());
					intent.putExtra("plannerRowFourFourGumastaForm", ""
							+ RowFourFour.getText().toString());
					intent.putExtra("plannerRowFourFiveGumastaForm", ""
							+ RowFourFive.getText().toString());

					intent.putExtra("plannerRowFiveOneGumastaForm", ""
							+ RowFiveOne.getText().toString());
					intent.putExtra("plannerRowFiveTwoGumastaForm", ""
							+ RowFiveTwo.getText().toString());
					intent.putExtra("plannerRowFiveThreeGumastaForm", ""
							+ RowFiveThree.getText().toString());
					intent.putExtra("plannerRowFiveFourGumastaForm", ""
							+ RowFiveFour.getText().toString());
					intent.putExtra("plannerRowFiveFiveGumastaForm", ""
							+ RowFiveFive.getText().toString());

					intent.putExtra("familyRowOneOneGumastaForm", ""
							+ FamilyRowOneOne.getText().toString());
					intent.putExtra("familyRowOneTwoGumastaForm", ""
							+ FamilyRowOneTwo.getText().toString());
					intent.putExtra("familyRowOneThreeGumastaForm", ""
							+ FamilyRowOneThree.getText().toString());
					intent.putExtra("familyRowOneFourGumastaForm", ""
							+ FamilyRowOneFour.getText().toString());
					intent.putExtra("familyRowOneFiveGumastaForm", ""
							+ FamilyRowOneFive.getText().toString());

					intent.putExtra("familyRowTwoOneGumastaForm", ""
							+ FamilyRowTwoOne.getText().toString());
					intent.putExtra("familyRowTwoTwoGumastaForm", ""
							+ FamilyRowTwoTwo.getText().toString());
					intent.putExtra("familyRowTwoThreeGumastaForm", ""
							+ FamilyRowTwoThree.getText().toString());
					intent.putExtra("familyRowTwoFourGumastaForm", ""
							+ FamilyRowTwoFour.getText().toString());
					intent.putExtra("familyRowTwoFiveGumastaForm", ""
							+ FamilyRowTwoFive.getText().toString());

					intent.putExtra("familyRowThreeOneGumastaForm", ""
							+ FamilyRowThreeOne.getText().toString());
					intent.putExtra("familyRowThreeTwoGumastaForm", ""
							+ FamilyRowThreeTwo.getText().toString());
					intent.putExtra("familyRowThreeThreeGumastaForm", ""
							+ FamilyRowThreeThree.getText().toString());
					intent.putExtra("familyRowThreeFourGumastaForm", ""
							+ FamilyRowThreeFour.getText().toString());
					intent.putExtra("familyRowThreeFiveGumastaForm", ""
							+ FamilyRowThreeFive.getText().toString());

					intent.putExtra("secretRowOneGumastaForm", ""
							+ SecretRowOneOne.getText().toString());
					intent.putExtra("secretRowTwoGumastaForm", ""
							+ SecretRowOneTwo.getText().toString());
					intent.putExtra("secretRowThreeGumastaForm", ""
							+ SecretRowOneThree.getText().toString());
					
					
					// Putting Trade Form Date in the Intent
					intent.putExtra("nameTradeForm", NameTradeForm);
					intent.putExtra("fatherTradeForm", FatherTradeForm);
					intent.putExtra("wardTradeForm", wardTradeForm);
					intent.putExtra("addressTradeForm", AddressTradeForm);
					intent.putExtra("localityTradeForm", localityTradeForm);

					intent.putExtra("tehsilTradeForm", tehsilTradeForm);
					intent.putExtra("districtTradeForm", districtTradeForm);

					intent.putExtra("tradeBusinessTradeForm", TradeTradeForm);
					intent.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
					intent.putExtra("imageFirstTradeForm", imagePathFirst);
					intent.putExtra("imageSecondTradeForm", imagePathSecond);
					intent.putExtra("imageThirdradeForm", imagePathThird);
					intent.putExtra("dateTradeForm", dateTradeForm);
					intent.putExtra("nextFormTextTradeForm", ""
							+ nextTradeForm);
					intent.putExtra("nextToNextTradeForm", nextToNextTradeForm);
					startActivity(intent);
					finish();
				}
				/**
				 * Trade with Next form
				 */
				if (!nextTradeForm.equals("null")
						&& (nextTradeForm.equals("food_license"))) {
					// Reached when the trade form named food_license as its next form, whatever
					// nextToNextTradeForm holds. The payload is the same as in the branches above,
					// so every next screen gets identical keys on every path.
					Intent intent = new Intent(GumastaLicenseForm.this,
							FoodLicenseForm.class);

					intent.putExtra("nameGumastaForm", "" + nameGumastaForm);
					intent.putExtra("addressGumastaForm", ""
							+ addressGumastaForm);
					intent.putExtra("establishmentDateGumastaForm", ""
							+ establishmentDateGumastaForm);
					intent.putExtra("radioTextGumastaForm", radioText);
					intent.putExtra("connectionListGumastaForm", ""
							+ connectionListGumastaForm);
					intent.putExtra("natureofEstablishmentGumastaForm", ""
							+ natureofEstablishmentGumastaForm);
					intent.putExtra("numberOfEmployeeGumastaForm", ""
							+ numberOfEmployeeGumastaForm);
					intent.putExtra("weeklyHolidayOfEmployeeGumastaForm", ""
							+ weeklyHolidayOfEmployeeGumastaForm);

					// Putting the listPlanner in the intent
					intent.putParcelableArrayListExtra("listPlannerOne",
							listPlannerOne);
					intent.putParcelableArrayListExtra("listPlannerTwo",
							listPlannerTwo);
					intent.putParcelableArrayListExtra("listPlannerThree",
							listPlannerThree);
					intent.putParcelableArrayListExtra("listPlannerFour",
							listPlannerFour);
					intent.putParcelableArrayListExtra("listPlannerFive",
							listPlannerFive);

					// Putting the listFamily in the intent
					intent.putParcelableArrayListExtra("listFamilyOne",
							listFamilyOne);
					intent.putParcelableArrayListExtra("listFailTwo",
							listFamilyTwo);
					intent.putParcelableArrayListExtra("listFamilyThree",
							listFamilyThree);

					// Putting the listSecret in the intent
					intent.putParcelableArrayListExtra("listSecretOne",
							listSecretOne);

					// putting the roeData into the intent
					intent.putExtra("plannerRowOneOneGumastaForm", ""
							+ RowOneOne.getText().toString());
					intent.putExtra("plannerRowOneTwoGumastaForm", ""
							+ RowOneTwo.getText().toString());
					intent.putExtra("plannerRowOneThreeGumastaForm", ""
							+ RowOneThree.getText().toString());
					intent.putExtra("plannerRowOneFourGumastaForm", ""
							+ RowOneFour.getText().toString());
					intent.putExtra("plannerRowOneFiveGumastaForm", ""
							+ RowOneFive.getText().toString());

					intent.putExtra("plannerRowTwoOneGumastaForm", ""
							+ RowTwoOne.getText().toString());
					intent.putExtra("plannerRowTwoTwoGumastaForm", ""
							+ RowTwoTwo.getText().toString());
					intent.putExtra("plannerRowTwoThreeGumastaForm", ""
							+ RowTwoThree.getText().toString());
					intent.putExtra("plannerRowTwoFourGumastaForm", ""
							+ RowTwoFour.getText().toString());
					intent.putExtra("plannerRowTwoFiveGumastaForm", ""
							+ RowTwoFive.getText().toString());

					intent.putExtra("plannerRowThreeOneGumastaForm", ""
							+ RowThreeOne.getText().toString());
					intent.putExtra("plannerRowThreeTwoGumastaForm", ""
							+ RowThreeTwo.getText().toString());
					intent.putExtra("plannerRowThreeThreeGumastaForm", ""
							+ RowThreeThree.getText().toString());
					intent.putExtra("plannerRowThreeFourGumastaForm", ""
							+ RowThreeFour.getText().toString());
					intent.putExtra("plannerRowThreeFiveGumastaForm", ""
							+ RowThreeFive.getText().toString());

					intent.putExtra("plannerRowFourOneGumastaForm", ""
							+ RowFourOne.getText().toString());
					intent.putExtra("plannerRowFourTwoGumastaForm", ""
							+ RowFourTwo.getText().toString());
					intent.putExtra("plannerRowFourThreeGumastaForm", ""
							+ RowFourThree.getText().toString());
					intent.putExtra("plannerRowFourFourGumastaForm", ""
							+ RowFourFour.getText().toString());
					intent.putExtra("plannerRowFourFiveGumastaForm", ""
							+ RowFourFive.getText().toString());

					intent.putExtra("plannerRowFiveOneGumastaForm", ""
							+ RowFiveOne.getText().toString());
					intent.putExtra("plannerRowFiveTwoGumastaForm", ""
							+ RowFiveTwo.getText().toString());
					intent.putExtra("plannerRowFiveThreeGumastaForm", ""
							+ RowFiveThree.getText().toString());
					intent.putExtra("plannerRowFiveFourGumastaForm", ""
							+ RowFiveFour.getText().toString());
					intent.putExtra("plannerRowFiveFiveGumastaForm", ""
							+ RowFiveFive.getText().toString());

					intent.putExtra("familyRowOneOneGumastaForm", ""
							+ FamilyRowOneOne.getText().toString());
					intent.putExtra("familyRowOneTwoGumastaForm", ""
							+ FamilyRowOneTwo.getText().toString());
					intent.putExtra("familyRowOneThreeGumastaForm", ""
							+ FamilyRowOneThree.getText().toString());
					intent.putExtra("familyRowOneFourGumastaForm", ""
							+ FamilyRowOneFour.getText().toString());
					intent.putExtra("familyRowOneFiveGumastaForm", ""
							+ FamilyRowOneFive.getText().toString());

					intent.putExtra("familyRowTwoOneGumastaForm", ""
							+ FamilyRowTwoOne.getText().toString());
					intent.putExtra("familyRowTwoTwoGumastaForm", ""
							+ FamilyRowTwoTwo.getText().toString());
					intent.putExtra("familyRowTwoThreeGumastaForm", ""
							+ FamilyRowTwoThree.getText().toString());
					intent.putExtra("familyRowTwoFourGumastaForm", ""
							+ FamilyRowTwoFour.getText().toString());
					intent.putExtra("familyRowTwoFiveGumastaForm", ""
							+ FamilyRowTwoFive.getText().toString());

					intent.putExtra("familyRowThreeOneGumastaForm", ""
							+ FamilyRowThreeOne.getText().toString());
					intent.putExtra("familyRowThreeTwoGumastaForm", ""
							+ FamilyRowThreeTwo.getText().toString());
					intent.putExtra("familyRowThreeThreeGumastaForm", ""
							+ FamilyRowThreeThree.getText().toString());
					intent.putExtra("familyRowThreeFourGumastaForm", ""
							+ FamilyRowThreeFour.getText().toString());
					intent.putExtra("familyRowThreeFiveGumastaForm", ""
							+ FamilyRowThreeFive.getText().toString());

					intent.putExtra("secretRowOneGumastaForm", ""
							+ SecretRowOneOne.getText().toString());
					intent.putExtra("secretRowTwoGumastaForm", ""
							+ SecretRowOneTwo.getText().toString());
					intent.putExtra("secretRowThreeGumastaForm", ""
							+ SecretRowOneThree.getText().toString());
					
					
					// Putting Trade Form Date in the Intent
					intent.putExtra("nameTradeForm", NameTradeForm);
					intent.putExtra("fatherTradeForm", FatherTradeForm);
					intent.putExtra("wardTradeForm", wardTradeForm);
					intent.putExtra("addressTradeForm", AddressTradeForm);
					intent.putExtra("localityTradeForm", localityTradeForm);

					intent.putExtra("tehsilTradeForm", tehsilTradeForm);
					intent.putExtra("districtTradeForm", districtTradeForm);

					intent.putExtra("tradeBusinessTradeForm", TradeTradeForm);
					intent.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
					intent.putExtra("imageFirstTradeForm", imagePathFirst);
					intent.putExtra("imageSecondTradeForm", imagePathSecond);
					intent.putExtra("imageThirdradeForm", imagePathThird);
					intent.putExtra("dateTradeForm", dateTradeForm);
					intent.putExtra("nextFormTextTradeForm", ""
							+ nextTradeForm);
					intent.putExtra("nextToNextTradeForm", nextToNextTradeForm);
					// The routing extras are forwarded unchanged, so the food form receives
					// food_license as nextFormTextTradeForm.
					startActivity(intent);
					finish();
				}
				
				if (!nextTradeForm.equals("null")
						&& (nextTradeForm.equals("hawker_license"))) {
					// Fifth branch: the trade form named hawker_license as its next form;
					// nextToNextTradeForm plays no part in this choice but is still forwarded.
					Intent intent = new Intent(GumastaLicenseForm.this,
							HawkerLicenseForm.class);

					intent.putExtra("nameGumastaForm", "" + nameGumastaForm);
					intent.putExtra("addressGumastaForm", ""
							+ addressGumastaForm);
					intent.putExtra("establishmentDateGumastaForm", ""
							+ establishmentDateGumastaForm);
					intent.putExtra("radioTextGumastaForm", radioText);
					intent.putExtra("connectionListGumastaForm", ""
							+ connectionListGumastaForm);
					intent.putExtra("natureofEstablishmentGumastaForm", ""
							+ natureofEstablishmentGumastaForm);
					intent.putExtra("numberOfEmployeeGumastaForm", ""
							+ numberOfEmployeeGumastaForm);
					intent.putExtra("weeklyHolidayOfEmployeeGumastaForm", ""
							+ weeklyHolidayOfEmployeeGumastaForm);

					// Putting the listPlanner in the intent
					intent.putParcelableArrayListExtra("listPlannerOne",
							listPlannerOne);
					intent.putParcelableArrayListExtra("listPlannerTwo",
							listPlannerTwo);
					intent.putParcelableArrayListExtra("listPlannerThree",
							listPlannerThree);
					intent.putParcelableArrayListExtra("listPlannerFour",
							listPlannerFour);
					intent.putParcelableArrayListExtra("listPlannerFive",
							listPlannerFive);

					// Putting the listFamily in the intent
					intent.putParcelableArrayListExtra("listFamilyOne",
							listFamilyOne);
					intent.putParcelableArrayListExtra("listFailTwo",
							listFamilyTwo);
					intent.putParcelableArrayListExtra("listFamilyThree",
							listFamilyThree);

					// Putting the listSecret in the intent
					intent.putParcelableArrayListExtra("listSecretOne",
							listSecretOne);

					// putting the roeData into the intent
					intent.putExtra("plannerRowOneOneGumastaForm", ""
							+ RowOneOne.getText().toString());
					intent.putExtra("plannerRowOneTwoGumastaForm", ""
							+ RowOneTwo.getText().toString());
					intent.putExtra("plannerRowOneThreeGumastaForm", ""
							+ RowOneThree.getText().toString());
					intent.putExtra("plannerRowOneFourGumastaForm", ""
							+ RowOneFour.getText().toString());
					intent.putExtra("plannerRowOneFiveGumastaForm", ""
							+ RowOneFive.getText().toString());

					intent.putExtra("plannerRowTwoOneGumastaForm", ""
							+ RowTwoOne.getText().toString());
					intent.putExtra("plannerRowTwoTwoGumastaForm", ""
							+ RowTwoTwo.getText().toString());
					intent.putExtra("plannerRowTwoThreeGumastaForm", ""
							+ RowTwoThree.getText().toString());
					intent.putExtra("plannerRowTwoFourGumastaForm", ""
							+ RowTwoFour.getText().toString());
					intent.putExtra("plannerRowTwoFiveGumastaForm", ""
							+ RowTwoFive.getText().toString());

					intent.putExtra("plannerRowThreeOneGumastaForm", ""
							+ RowThreeOne.getText().toString());
					intent.putExtra("plannerRowThreeTwoGumastaForm", ""
							+ RowThreeTwo.getText().toString());
					intent.putExtra("plannerRowThreeThreeGumastaForm", ""
							+ RowThreeThree.getText().toString());
					intent.putExtra("plannerRowThreeFourGumastaForm", ""
							+ RowThreeFour.getText().toString());
					intent.putExtra("plannerRowThreeFiveGumastaForm", ""
							+ RowThreeFive.getText().toString());

					intent.putExtra("plannerRowFourOneGumastaForm", ""
							+ RowFourOne.getText().toString());
					intent.putExtra("plannerRowFourTwoGumastaForm", ""
							+ RowFourTwo.getText().toString());
					intent.putExtra("plannerRowFourThreeGumastaForm", ""
							+ RowFourThree.getText().toString());
					intent.putExtra("plannerRowFourFourGumastaForm", ""
							+ RowFourFour.getText().toString());
					intent.putExtra("plannerRowFourFiveGumastaForm", ""
							+ RowFourFive.getText().toString());

					intent.putExtra("plannerRowFiveOneGumastaForm", ""
							+ RowFiveOne.getText().toString());
					intent.putExtra("plannerRowFiveTwoGumastaForm", ""
							+ RowFiveTwo.getText().toString());
					intent.putExtra("plannerRowFiveThreeGumastaForm", ""
							+ RowFiveThree.getText().toString());
					intent.putExtra("plannerRowFiveFourGumastaForm", ""
							+ RowFiveFour.getText().toString());
					intent.putExtra("plannerRowFiveFiveGumastaForm", ""
							+ RowFiveFive.getText().toString());

					intent.putExtra("familyRowOneOneGumastaForm", ""
							+ FamilyRowOneOne.getText().toString());
					intent.putExtra("familyRowOneTwoGumastaForm", ""
							+ FamilyRowOneTwo.getText().toString());
					intent.putExtra("familyRowOneThreeGumastaForm", ""
							+ FamilyRowOneThree.getText().toString());
					intent.putExtra("familyRowOneFourGumastaForm", ""
							+ FamilyRowOneFour.getText().toString());
					intent.putExtra("familyRowOneFiveGumastaForm", ""
							+ FamilyRowOneFive.getText().toString());

					intent.putExtra("familyRowTwoOneGumastaForm", ""
							+ FamilyRowTwoOne.getText().toString());
					intent.putExtra("familyRowTwoTwoGumastaForm", ""
							+ FamilyRowTwoTwo.getText().toString());
					intent.putExtra("familyRowTwoThreeGumastaForm", ""
							+ FamilyRowTwoThree.getText().toString());
					intent.putExtra("familyRowTwoFourGumastaForm", ""
							+ FamilyRowTwoFour.getText().toString());
					intent.putExtra("familyRowTwoFiveGumastaForm", ""
							+ FamilyRowTwoFive.getText().toString());

					intent.putExtra("familyRowThreeOneGumastaForm", ""
							+ FamilyRowThreeOne.getText().toString());
					intent.putExtra("familyRowThreeTwoGumastaForm", ""
							+ FamilyRowThreeTwo.getText().toString());
					intent.putExtra("familyRowThreeThreeGumastaForm", ""
							+ FamilyRowThreeThree.getText().toString());
					intent.putExtra("familyRowThreeFourGumastaForm", ""
							+ FamilyRowThreeFour.getText().toString());
					intent.putExtra("familyRowThreeFiveGumastaForm", ""
							+ FamilyRowThreeFive.getText().toString());

					intent.putExtra("secretRowOneGumastaForm", ""
							+ SecretRowOneOne.getText().toString());
					intent.putExtra("secretRowTwoGumastaForm", ""
							+ SecretRowOneTwo.getText().toString());
					intent.putExtra("secretRowThreeGumastaForm", ""
							+ SecretRowOneThree.getText().toString());

					// Putting Trade Form Date in the Intent
					intent.putExtra("nameTradeForm", NameTradeForm);
					intent.putExtra("fatherTradeForm", FatherTradeForm);
					intent.putExtra("wardTradeForm", wardTradeForm);
					intent.putExtra("addressTradeForm", AddressTradeForm);
					intent.putExtra("localityTradeForm", localityTradeForm);

					intent.putExtra("tehsilTradeForm", tehsilTradeForm);
					intent.putExtra("districtTradeForm", districtTradeForm);

					intent.putExtra("tradeBusinessTradeForm", TradeTradeForm);
					intent.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
					intent.putExtra("imageFirstTradeForm", imagePathFirst);
					intent.putExtra("imageSecondTradeForm", imagePathSecond);
					intent.putExtra("imageThirdradeForm", imagePathThird);
					intent.putExtra("dateTradeForm", dateTradeForm);
					intent.putExtra("nextFormTextTradeForm", ""
							+ nextTradeForm);
					intent.putExtra("nextToNextTradeForm", nextToNextTradeForm);
					startActivity(intent);
					finish();
				}
				
				if (!nextTradeForm.equals("null")
						&& (nextTradeForm.equals("null"))) {
					Intent intent = new Intent(GumastaLicenseForm.this,
							SubmitToDatabase.class);

					intent.putExtra("nameGumastaForm", "" + nameGumastaForm);
					intent.putExtra("addressGumastaForm", ""
							+ addressGumastaForm);
					intent.putExtra("establishmentDateGumastaForm", ""
							+ establishmentDateGumastaForm);
					intent.putExtra("radioTextGumastaForm", radioText);
					intent.putExtra("connectionListGumastaForm", ""
							+ connectionListGumastaForm);
					intent.putExtra("natureofEstablishmentGumastaForm", ""
							+ natureofEstablishmentGumastaForm);
					intent.putExtra("numberOfEmployeeGumastaForm", ""
							+ numberOfEmployeeGumastaForm);
					intent.putExtra("weeklyHolidayOfEmployeeGumastaForm", ""
							+ weeklyHolidayOfEmployeeGumastaForm);

					// Putting the listPlanner in the intent
					intent.putParcelableArrayListExtra("listPlannerOne",
							listPlannerOne);
					intent.putParcelableArrayListExtra("listPlannerTwo",
							listPlannerTwo);
					intent.putParcelableArrayListExtra("listPlannerThree",
							listPlannerThree);
					intent.putParcelableArrayListExtra("listPlannerFour",
							listPlannerFour);
					intent.putParcelableArrayListExtra("listPlannerFive",
							listPlannerFive);

					// Putting the listFamily in the intent
					intent.putParcelableArrayListExtra("listFamilyOne",
							listFamilyOne);
					intent.putParcelableArrayListExtra("listFailTwo",
							listFamilyTwo);
					intent.putParcelableArrayListExtra("listFamilyThree",
							listFamilyThree);

					// Putting the listSecret in the intent
					intent.putParcelableArrayListExtra("listSecretOne",
							listSecretOne);

					// putting the roeData into the intent
					intent.putExtra("plannerRowOneOneGumastaForm", ""
							+ RowOneOne.getText().toString());
					intent.putExtra("plannerRowOneTwoGumastaForm", ""
							+ RowOneTwo.getText().toString());
					intent.putExtra("plannerRowOneThreeGumastaForm", ""
							+ RowOneThree.getText().toString());
					intent.putExtra("plannerRowOneFourGumastaForm", ""
							+ RowOneFour.getText().toString());
					intent.putExtra("plannerRowOneFiveGumastaForm", ""
							+ RowOneFive.getText().toString());

					intent.putExtra("plannerRowTwoOneGumastaForm", ""
							+ RowTwoOne.getText().toString());
					intent.putExtra("plannerRowTwoTwoGumastaForm", ""
							+ RowTwoTwo.getText().toString());
					intent.putExtra("plannerRowTwoThreeGumastaForm", ""
							+ RowTwoThree.getText().toString());
					intent.putExtra("plannerRowTwoFourGumastaForm", ""
							+ RowTwoFour.getText().toString());
					intent.putExtra("plannerRowTwoFiveGumastaForm", ""
							+ RowTwoFive.getText().toString());

					intent.putExtra("plannerRowThreeOneGumastaForm", ""
							+ RowThreeOne.getText().toString());
					intent.putExtra("plannerRowThreeTwoGumastaForm", ""
							+ RowThreeTwo.getText().toString());
					intent.putExtra("plannerRowThreeThreeGumastaForm", ""
							+ RowThreeThree.getText().toString());
					intent.putExtra("plannerRowThreeFourGumastaForm", ""
							+ RowThreeFour.getText().toString());
					intent.putExtra("plannerRowThreeFiveGumastaForm", ""
							+ RowThreeFive.getText().toString());

					intent.putExtra("plannerRowFourOneGumastaForm", ""
							+ RowFourOne.getText().toString());
					intent.putExtra("plannerRowFourTwoGumastaForm", ""
							+ RowFourTwo.getText().toString());
					intent.putExtra("plannerRowFourThreeGumastaForm", ""
							+ RowFourThree.getText().toString());
					intent.putExtra("plannerRowFourFourGumastaForm", ""
							+ RowFourFour.getText().toString());
					intent.putExtra("plannerRowFourFiveGumastaForm", ""
							+ RowFourFive.getText().toString());

					intent.putExtra("plannerRowFiveOneGumastaForm", ""
							+ RowFiveOne.getText().toString());
					intent.putExtra("plannerRowFiveTwoGumastaForm", ""
							+ RowFiveTwo.getText().toString());
					intent.putExtra("plannerRowFiveThreeGumastaForm", ""
							+ RowFiveThree.getText().toString());
					intent.putExtra("plannerRowFiveFourGumastaForm", ""
							+ RowFiveFour.getText().toString());
					intent.putExtra("plannerRowFiveFiveGumastaForm", ""
							+ RowFiveFive.getText().toString());

					intent.putExtra("familyRowOneOneGumastaForm", ""
							+ FamilyRowOneOne.getText().toString());
					intent.putExtra("familyRowOneTwoGumastaForm", ""
							+ FamilyRowOneTwo.getText().toString());
					intent.putExtra("familyRowOneThreeGumastaForm", ""
							+ FamilyRowOneThree.getText().toString());
					intent.putExtra("familyRowOneFourGumastaForm", ""
							+ FamilyRowOneFour.getText().toString());
					intent.putExtra("familyRowOneFiveGumastaForm", ""
							+ FamilyRowOneFive.getText().toString());

					intent.putExtra("familyRowTwoOneGumastaForm", ""
							+ FamilyRowTwoOne.getText().toString());
					intent.putExtra("familyRowTwoTwoGumastaForm", ""
							+ FamilyRowTwoTwo.getText().toString());
					intent.putExtra("familyRowTwoThreeGumastaForm", ""
							+ FamilyRowTwoThree.getText().toString());
					intent.putExtra("familyRowTwoFourGumastaForm", ""
							+ FamilyRowTwoFour.getText().toString());
					intent.putExtra("familyRowTwoFiveGumastaForm", ""
							+ FamilyRowTwoFive.getText().toString());

					intent.putExtra("familyRowThreeOneGumastaForm", ""
							+ FamilyRowThreeOne.getText().toString());
					intent.putExtra("familyRowThreeTwoGumastaForm", ""
							+ FamilyRowThreeTwo.getText().toString());
					intent.putExtra("familyRowThreeThreeGumastaForm", ""
							+ FamilyRowThreeThree.getText().toString());
					intent.putExtra("familyRowThreeFourGumastaForm", ""
							+ FamilyRowThreeFour.getText().toString());
					intent.putExtra("familyRowThreeFiveGumastaForm", ""
							+ FamilyRowThreeFive.getText().toString());

					intent.putExtra("secretRowOneGumastaForm", ""
							+ SecretRowOneOne.getText().toString());
					intent.putExtra("secretRowTwoGumastaForm", ""
							+ SecretRowOneTwo.getText().toString());
					intent.putExtra("secretRowThreeGumastaForm", ""
							+ SecretRowOneThree.getText().toString());
					
					
					// Putting Trade Form Date in the Intent
					intent.putExtra("nameTradeForm", NameTradeForm);
					intent.putExtra("fatherTradeForm", FatherTradeForm);
					intent.putExtra("wardTradeForm", wardTradeForm);
					intent.putExtra("addressTradeForm", AddressTradeForm);
					intent.putExtra("localityTradeForm", localityTradeForm);

					intent.putExtra("tehsilTradeForm", tehsilTradeForm);
					intent.putExtra("districtTradeForm", districtTradeForm);

					intent.putExtra("tradeBusinessTradeForm", TradeTradeForm);
					intent.putExtra("tradeBusinessFeeTradeForm", TradeFeeTradeForm);
					intent.putExtra("imageFirstTradeForm", imagePathFirst);
					intent.putExtra("imageSecondTradeForm", imagePathSecond);
					intent.putExtra("imageThirdradeForm", imagePathThird);
					intent.putExtra("dateTradeForm", dateTradeForm);
					intent.putExtra("nextFormTextTradeForm", ""
							+ nextTradeForm);
					intent.putExtra("nextToNextTradeForm", nextToNextTradeForm);
					startActivity(intent);
					finish();
				}
			}
		});

	}

	// For Back Button
	@Override
	public void onBackPressed() {
		// Back asks for confirmation instead of closing the form. Yes starts TradeFormTips and
		// finishes this screen, dropping everything entered here; No shows a toast and leaves the
		// form as it was. Tapping outside the dialog cancels it with neither action.
		new AlertDialog.Builder(this)
				.setMessage("पुनः Application Form भरने की प्रक्रिया प्रारम्भ करे?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(
										GumastaLicenseForm.this,
										TradeFormTips.class);
								// Finishing after the start removes this form, so Back from the
								// tips screen does not return to it.
								startActivity(intent);
								finish();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The toast is the only effect of No; the dialog closes and all
								// entries stay in place.
								Toast.makeText(GumastaLicenseForm.this,
										"Please Choose the value ",
										Toast.LENGTH_SHORT).show();
							}
						}).show();
	}

	/**
	 * Binds the main layout's views to fields by id. It must run after setContentView and before
	 * any listener is attached, as onCreate does; the popup fields are not bound here but inside
	 * the popup handlers. A missing id yields null, and the first use of that field then throws.
	 */
	public void initialize() {
		// day and date receive their text once in onCreate; submit reads date's text into
		// dateGumastaForm.
		day = (TextView) findViewById(R.id.day);
		date = (TextView) findViewById(R.id.mdate);
		editTextEstablishmentName = (EditText) findViewById(R.id.editTextEstablishmentName);
		editTextEstablishmentAddress = (EditText) findViewById(R.id.editTextEstablishmentAddress);
		editTextEstablishmentDate = (EditText) findViewById(R.id.editTextEstablishmentDate);
		editTextEstablishmentConnectionList = (EditText) findViewById(R.id.editTextEstablishmentConnectionList);
		// The category group's listener is attached in onCreate, after this method has bound it.
		radioEstablishmentCategoryRadioGroup = (RadioGroup) findViewById(R.id.radioEstablishmentCategoryRadioGroup);
		radioShop = (RadioButton) findViewById(R.id.radioShop);
		radioMerchandiseEstablishment = (RadioButton) findViewById(R.id.radioMerchandiseEstablishment);
		radioResidentialHotel = (RadioButton) findViewById(R.id.radioResidentialHotel);
		radioDramaticHouse = (RadioButton) findViewById(R.id.radioDramaticHouse);
		relativeTextRadio = (RelativeLayout) findViewById(R.id.relativeTextRadio);
		// The three add buttons bound in this group open the planner, family and secret popups
		// wired in onCreate.
		btnEstablishmentPlannerDetails = (Button) findViewById(R.id.btnEstablishmentPlannerDetails);
		reltivePlannerDetail = (RelativeLayout) findViewById(R.id.reltivePlannerDetail);
		editTextNatureOfEstablishment = (EditText) findViewById(R.id.editTextNatureOfEstablishment);

		btnPlannerFamilyDetail = (Button) findViewById(R.id.btnPlannerFamilyDetail);
		btnSecretPersonDetail = (Button) findViewById(R.id.btnSecretPersonDetail);
		editTextNumberOfEmployee = (EditText) findViewById(R.id.editTextNumberOfEmployee);
		editTextWeeklyHolidayOfEmployee = (EditText) findViewById(R.id.editTextWeeklyHolidayOfEmployee);
		submitButton = (Button) findViewById(R.id.btnSubmit);

		// For Planner Details
		RowOneOne = (TextView) findViewById(R.id.textViewPlOneOne);
		RowOneTwo = (TextView) findViewById(R.id.textViewPlOneTwo);
		RowOneThree = (TextView) findViewById(R.id.textViewPlOneThree);
		RowOneFour = (TextView) findViewById(R.id.textViewPlOneFour);
		RowOneFive = (TextView) findViewById(R.id.textViewPlOneFive);

		RowTwoOne = (TextView) findViewById(R.id.textViewPlTwoOne);
		RowTwoTwo = (TextView) findViewById(R.id.textViewPlTwoTwo);
		RowTwoThree = (TextView) findViewById(R.id.textViewPlTwoThree);
		RowTwoFour = (TextView) findViewById(R.id.textViewPlTwoFour);
		RowTwoFive = (TextView) findViewById(R.id.textViewPlTwoFive);

		RowThreeOne = (TextView) findViewById(R.id.textViewPlThreeOne);
		RowThreeTwo = (TextView) findViewById(R.id.textViewPlThreeTwo);
		RowThreeThree = (TextView) findViewById(R.id.textViewPlThreeThree);
		RowThreeFour = (TextView) findViewById(R.id.textViewPlThreeFour);
		RowThreeFive = (TextView) findViewById(R.id.textViewPlThreeFive);

		RowFourOne = (TextView) findViewById(R.id.textViewPlFourOne);
		RowFourTwo = (TextView) findViewById(R.id.textViewPlFourTwo);
		RowFourThree = (TextView) findViewById(R.id.textViewPlFourThree);
		RowFourFour = (TextView) findViewById(R.id.textViewPlFourFour);
		RowFourFive = (TextView) findViewById(R.id.textViewPlFourFive);

		RowFiveOne = (TextView) findViewById(R.id.textViewPlFiveOne);
		RowFiveTwo = (TextView) findViewById(R.id.textViewPlFiveTwo);
		RowFiveThree = (TextView) findViewById(R.id.textViewPlFiveThree);
		RowFiveFour = (TextView) findViewById(R.id.textViewPlFiveFour);
		RowFiveFive = (TextView) findViewById(R.id.textViewPlFiveFive);

		// for Planner Button
		btnViewOneOne = (Button) findViewById(R.id.plViewOneBtn);
		// Each planner row has one view and one delete button; onCreate attaches listeners to all
		// ten.
		btnDelOneTwo = (Button) findViewById(R.id.plDelOneBtn);
		btnViewTwoOne = (Button) findViewById(R.id.plViewTwoBtn);
		btnDelTwoTwo = (Button) findViewById(R.id.plDelTwoBtn);
		btnViewThreeOne = (Button) findViewById(R.id.plViewThreeBtn);
		btnDelThreeTwo = (Button) findViewById(R.id.plDelThreeBtn);
		btnViewFourOne = (Button) findViewById(R.id.plViewFourBtn);
		btnDelFourTwo = (Button) findViewById(R.id.plDelFourBtn);
		btnViewFiveOne = (Button) findViewById(R.id.plViewFiveBtn);
		btnDelFiveTwo = (Button) findViewById(R.id.plDelFiveBtn);

		// TextViews For Family Details
		FamilyRowOneOne = (TextView) findViewById(R.id.textViewFlFlOneOne);
		// The family cell ids carry the row and column in their names, matching the order the
		// family save handler fills them.
		FamilyRowOneTwo = (TextView) findViewById(R.id.textViewFlFlOneTwo);
		FamilyRowOneThree = (TextView) findViewById(R.id.textViewFlFlOneThree);
		FamilyRowOneFour = (TextView) findViewById(R.id.textViewFlFlOneFour);
		FamilyRowOneFive = (TextView) findViewById(R.id.textViewFlFlOneFive);

		FamilyRowTwoOne = (TextView) findViewById(R.id.textViewFlFlTwoOne);
		FamilyRowTwoTwo = (TextView) findViewById(R.id.textViewFlFlTwoTwo);
		FamilyRowTwoThree = (TextView) findViewById(R.id.textViewFlFlTwoThree);
		FamilyRowTwoFour = (TextView) findViewById(R.id.textViewFlFlTwoFour);
		FamilyRowTwoFive = (TextView) findViewById(R.id.textViewFlFlTwoFive);

		FamilyRowThreeOne = (TextView) findViewById(R.id.textViewFlFlThreeOne);
		FamilyRowThreeTwo = (TextView) findViewById(R.id.textViewFlFlThreeTwo);
		FamilyRowThreeThree = (TextView) findViewById(R.id.textViewFlFlThreeThree);
		FamilyRowThreeFour = (TextView) findViewById(R.id.textViewFlFlThreeFour);
		FamilyRowThreeFive = (TextView) findViewById(R.id.textViewFlFlThreeFive);

		// for Family Buttons
		btnFlViewOneOne = (Button) findViewById(R.id.btnFlFlViewOneBtn);
		// Row one's buttons put the row number after View or Del, while rows two and three put it
		// before, so the ids have to be copied exactly.
		btnFlDelOneTwo = (Button) findViewById(R.id.btnFlFlDelOneBtn);
		btnFlViewTwoOne = (Button) findViewById(R.id.btnFlFlTwoViewBtn);
		btnFlDelTwoTwo = (Button) findViewById(R.id.btnFlFlTwoDelBtn);
		btnFlViewThreeOne = (Button) findViewById(R.id.btnFlFlThreeViewBtn);
		btnFlDelThreeTwo = (Button) findViewById(R.id.btnFlFlThreeDelBtn);

		// For Secret
		SecretRowOneOne = (TextView) findViewById(R.id.textViewSlOneOne);
		SecretRowOneTwo = (TextView) findViewById(R.id.textViewSlOneTwo);
		SecretRowOneThree = (TextView) findViewById(R.id.textViewSlOneThree);

		// The secret row has a single view button and a single delete button because only one row
		// exists.
		btnSlViewOneOne = (Button) findViewById(R.id.btnSlOneViewBtn);
		btnSlDelOneTwo = (Button) findViewById(R.id.btnSlOneDelBtn);
		
		dummy = (TextView) findViewById(R.id.dummyText);

	}

	public void init(){
		
	}

}
