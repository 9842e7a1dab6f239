/*
 * Drives the trade-licence screens end to end under Robolectric, from the signed-in home grid
 * through TradeForm and the optional gumasta, food and hawker forms to the SubmitToDatabase
 * confirmation. Each screen change goes through next(). It waits until the current activity has
 * recorded a started intent, pops that intent and builds the activity it names, so helpers must
 * consume every intent a screen starts, in order. Popups are reached as the newest window root,
 * and photos by replaying the UploadNewId camera round trip. apply() reads the result from the
 * "trades" table of StandIn.server(), so each test checks both the screens and the stored licence.
 */
package com.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TradeLicenceTest {

	@Before
	public void startStandIn() throws Exception {
		// Each test touches StandIn.server() before any screen exists; the same call later gives
		// apply() the "trades" table it reads.
		StandIn.server();
		// Saved login credentials let the LoginScreen built in tradeForm() start the home grid by
		// itself, which is what next() waits for there.
		new durg.data.SessionManager().SaveLoginCredentials(RuntimeEnvironment.getApplication(), "Asha Verma", "9000000001");
	}

	@Test
	public void tradeWithoutLicenceFormGoesFromTheTradeFormToTheConfirmationAndIsStored() throws Exception {
		TradeForm form = tradeForm();
		// The trade spinner holds five entries. The tests use position 0 (straight to the
		// confirmation), position 1 (gumasta form) and positions 2 to 4 (gumasta form, then the
		// food and/or hawker forms).
		assertEquals(5, ((Spinner) form.findViewById(R.id.spinnerBusiness)).getAdapter().getCount());
		// Position 0 skips the gumasta form, so the intent started by TradeForm's submit is
		// already the confirmation screen.
		Activity confirm = next(fillAndSubmit(form, 0, "Ramesh Sahu"));
		assertEquals(SubmitToDatabase.class, confirm.getClass());
		assertEquals("General Store", text(confirm, R.id.SubmitBusinessGetText));
		// The fee label carries a leading space before the amount, so the expected text includes
		// it.
		assertEquals(" 500", text(confirm, R.id.SubmitBusinessFeeCalculatedText));

		// apply() returns the new row of the "trades" table, whose top-level fields, nested
		// "licence" object and planner list the next lines check.
		JSONObject licence = apply(confirm);
		assertEquals("Ramesh Sahu", licence.getString("regName"));
		assertEquals("Submitted", licence.getString("regStatus"));
		assertEquals("500", licence.getString("regFee"));
		assertEquals("Shivaji Nagar", licence.getJSONObject("licence").getString("tradeThree"));
		// This path adds no planners, so the stored list is present but empty.
		assertEquals(0, licence.getJSONArray("planners").length());
	}

	@Test
	public void gumastaFormAddsViewsAndDeletesRowsThenConfirms() throws Exception {
		// Position 1 leads from TradeForm to GumastaLicenseForm instead of the confirmation.
		Activity gumasta = next(fillAndSubmit(tradeForm(), 1, "Sunita Rao"));
		assertEquals(GumastaLicenseForm.class, gumasta.getClass());
		// fillGumasta leaves two planners, two family members and one secret person in place
		// before this test adds more.
		fillGumasta(gumasta);
		// A third planner is saved with only a name and no nature radio, so it becomes row three,
		// which is deleted below.
		gumasta.findViewById(R.id.btnEstablishmentPlannerDetails).performClick();
		save(new String[] {"Extra Partner"}, new int[] {R.id.editTextName}, R.id.btnEstablishmentPopupDetailSave);
		// Row one's view button reopens the popup with the first planner saved by fillGumasta; the
		// nature text comes from the radioOne choice made there.
		gumasta.findViewById(R.id.plViewOneBtn).performClick();
		assertEquals("Anil Rao", ((EditText) popup().findViewById(R.id.editTextName)).getText().toString());
		assertEquals("Partner", ((TextView) popup().findViewById(R.id.textViewNatureOfPlanner)).getText().toString());
		// The view popup must be closed before the next click, because popup() always returns the
		// newest window.
		popup().findViewById(R.id.btnClose).performClick();
		// Deleting row three clears its table cell; the stored planner count further down shows
		// that the row is gone from the data too.
		gumasta.findViewById(R.id.plDelThreeBtn).performClick();
		assertEquals("", text(gumasta, R.id.textViewPlThreeOne));
		gumasta.findViewById(R.id.btnSubmit).performClick();

		Activity confirm = next(gumasta);
		assertEquals(SubmitToDatabase.class, confirm.getClass());
		// The gumasta path shows " 800" where the plain trade path showed " 500".
		assertEquals(" 800", text(confirm, R.id.SubmitBusinessFeeCalculatedText));
		JSONObject licence = apply(confirm);
		assertEquals("Sunita Textiles", licence.getJSONObject("licence").getString("nameGumastaForm"));
		JSONArray planners = licence.getJSONArray("planners");
		// Two planners, not three: the deleted row is not stored, and index 1 holds the second
		// name saved by fillGumasta.
		assertEquals(2, planners.length());
		assertEquals("Vijay Rao", planners.getJSONObject(1).getString("name"));
		assertEquals("Partner", planners.getJSONObject(1).getString("nature"));
		assertEquals(2, licence.getJSONArray("family").length());
		assertEquals("Meera Rao", licence.getJSONArray("family").getJSONObject(1).getString("name"));
		assertEquals("Female", licence.getJSONArray("family").getJSONObject(1).getString("gender"));
		assertEquals("Kiran", licence.getJSONObject("secret").getString("name"));
	}

	@Test
	public void foodAndHawkerFormsFollowTheRoutingValuesToTheConfirmation() throws Exception {
		// Each row is {trade position, first screen after the gumasta form, second screen or "",
		// confirmation fee}. For example, {"4", "FoodLicenseForm", "HawkerLicenseForm", " 1500"}
		// goes gumasta, food, hawker, then a confirmation showing " 1500".
		String[][] chains = {{"2", "FoodLicenseForm", "", " 1700"}, {"3", "HawkerLicenseForm", "", " 400"}, {"4", "FoodLicenseForm", "HawkerLicenseForm", " 1500"}};
		for (String[] chain : chains) {
			Activity gumasta = next(fillAndSubmit(tradeForm(), Integer.parseInt(chain[0]), "Chain " + chain[0]));
			fillGumasta(gumasta);
			gumasta.findViewById(R.id.btnSubmit).performClick();
			Activity screen = next(gumasta);
			assertEquals(chain[1], screen.getClass().getSimpleName());
			// The food and hawker helpers each fill and submit their form and return whatever
			// screen it starts next.
			screen = screen instanceof FoodLicenseForm ? foodForm(screen) : hawkerForm(screen);
			// Only a chain with a second screen name walks through the hawker form after the food
			// form.
			if (!chain[2].isEmpty()) {
				assertEquals(chain[2], screen.getClass().getSimpleName());
				screen = hawkerForm(screen);
			}
			assertEquals(SubmitToDatabase.class, screen.getClass());
			assertEquals(chain[3], text(screen, R.id.SubmitBusinessFeeCalculatedText));
			JSONObject licence = apply(screen);
			assertEquals("Chain " + chain[0], licence.getString("regName"));
			JSONArray made = licence.getJSONArray("manufacture");
			// The manufacture list is rendered as "[first, second]", or "[]" when empty. Chains
			// that start at the food form expect the two items foodForm() saves; the hawker-only
			// chain expects none. A list of exactly one item would throw at getJSONObject(1).
			assertEquals(chain[1].startsWith("Food") ? "[Rice, Sweets]" : "[]", made.length() == 0 ? "[]" : "[" + made.getJSONObject(0).getString("food") + ", " + made.getJSONObject(1).getString("food") + "]");
		}
	}

	@Test
	public void submitWithoutATradeOrPhotosStaysAndBackOnAFormAsksToStartAgain() throws Exception {
		TradeForm form = tradeForm();
		form.findViewById(R.id.btnSubmit).performClick();
		// Submitting with no trade chosen and no photos starts nothing.
		assertNull(shadowOf(form).getNextStartedActivity());
		((Spinner) form.findViewById(R.id.spinnerBusiness)).setSelection(0);
		// Choosing a trade is what makes the passport upload button visible, so this wait guards
		// the upload below.
		StandIn.waitFor(() -> form.findViewById(R.id.UploadPassport).getVisibility() == View.VISIBLE);
		assertEquals("null", text(form, R.id.textViewLicenseType));
		// Only the ID photo is uploaded, so the next submit is refused with a toast and still
		// starts nothing.
		upload(form, R.id.UploadId);
		form.findViewById(R.id.btnSubmit).performClick();
		assertEquals("तस्वीर लें", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());

		Activity gumasta = next(fillAndSubmit(tradeForm(), 1, "Back Test"));
		// Back on the gumasta form asks for confirmation in an AlertDialog instead of leaving at
		// once.
		gumasta.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs anything the negative button posted, before the check that
		// no screen was started.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(gumasta).getNextStartedActivity());
		gumasta.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button starts TradeFormTips and finishes the gumasta form.
		assertEquals(TradeFormTips.class, next(gumasta).getClass());
		assertTrue(gumasta.isFinishing());
	}

	/** LoginScreen (signed in) -> home grid tile 4 -> tips -> the trade form with its lists loaded. */
	private TradeForm tradeForm() throws Exception {
		// With credentials saved in startStandIn(), LoginScreen starts the home grid itself, and
		// next() builds it.
		Activity home = next(Robolectric.buildActivity(LoginScreen.class).setup().get());
		GridView grid = (GridView) home.findViewById(R.id.grid_home);
		// Grid position 4 opens the tips screen, whose proceed button leads to TradeForm.
		grid.performItemClick(grid, 4, 4);
		Activity tips = next(home);
		tips.findViewById(R.id.btnTradeProceed).performClick();
		TradeForm form = (TradeForm) next(tips);
		Spinner ward = (Spinner) form.findViewById(R.id.wardNumberValues);
		// The ward list is filled only after setup returns, so callers get the form only once its
		// ward spinner has an adapter.
		StandIn.waitFor(() -> ward.getAdapter() != null);
		return form;
	}

	private TradeForm fillAndSubmit(TradeForm form, int trade, String name) throws Exception {
		((EditText) form.findViewById(R.id.NameValues)).setText(name);
		((EditText) form.findViewById(R.id.FatherNameValues)).setText("Mohan");
		((EditText) form.findViewById(R.id.C_AddressValues)).setText("12 Station Road");
		((EditText) form.findViewById(R.id.localityValues)).setText("Civil Lines");
		((EditText) form.findViewById(R.id.tehsilValues)).setText("Durg");
		((EditText) form.findViewById(R.id.districtValues)).setText("Durg");
		((Spinner) form.findViewById(R.id.wardNumberValues)).setSelection(0);
		((Spinner) form.findViewById(R.id.spinnerBusiness)).setSelection(trade);
		// The passport button shows only after the trade selection has been handled.
		StandIn.waitFor(() -> form.findViewById(R.id.UploadPassport).getVisibility() == View.VISIBLE);
		upload(form, R.id.UploadPassport);
		// The ID and rent-agreement uploads wait until the licence-type label below the trade
		// shows text.
		StandIn.waitFor(() -> text(form, R.id.textViewNextToNextLicenseType).length() > 0);
		upload(form, R.id.UploadId);
		upload(form, R.id.UploadRentAgreement);
		// Submits with all three photos; the caller passes the form to next() to get whatever it
		// started.
		form.findViewById(R.id.btnSubmit).performClick();
		return form;
	}

	/** A document photo: the upload screen, its camera, and the path back to the form. */
	private void upload(Activity form, int button) {
		form.findViewById(button).performClick();
		// The click starts UploadNewId for a result. That request gives both the intent used to
		// build the upload screen and the key for returning its result.
		ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
		// The same start is also queued as a plain started activity; popping it keeps a later
		// next() on the form from building the upload screen again.
		shadowOf(form).getNextStartedActivity();
		UploadNewId upload = Robolectric.buildActivity(UploadNewId.class, request.intent).setup().get();
		upload.findViewById(R.id.capture_btn).performClick();
		// The capture button starts the camera for a result; its request intent is kept to address
		// the reply.
		Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
		// Dropped from the plain queue for the same reason as on the form.
		shadowOf(upload).getNextStartedActivity();
		// The camera answers RESULT_OK with a 40x30 bitmap under "data", the thumbnail extra of an
		// image-capture result; UploadNewId then sets its own result.
		shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		// The result code and intent UploadNewId set are delivered to the form as the reply to the
		// original request, as the framework does when the upload screen finishes.
		shadowOf(form).receiveResult(request.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
	}

	private void fillGumasta(Activity gumasta) {
		((EditText) gumasta.findViewById(R.id.editTextEstablishmentName)).setText("Sunita Textiles");
		((EditText) gumasta.findViewById(R.id.editTextNumberOfEmployee)).setText("4");
		gumasta.findViewById(R.id.radioShop).performClick();
		// Two planners, each with radioOne as nature (read back later as "Partner") and a father's
		// name.
		for (String name : new String[] {"Anil Rao", "Vijay Rao"}) {
			gumasta.findViewById(R.id.btnEstablishmentPlannerDetails).performClick();
			popup().findViewById(R.id.radioOne).performClick();
			save(new String[] {name, "Mohan Rao"}, new int[] {R.id.editTextName, R.id.editTextFatherName}, R.id.btnEstablishmentPopupDetailSave);
		}
		// Two family members, both with radioFemale chosen, so the stored gender reads "Female".
		for (String name : new String[] {"Lata Rao", "Meera Rao"}) {
			gumasta.findViewById(R.id.btnPlannerFamilyDetail).performClick();
			popup().findViewById(R.id.radioFemale).performClick();
			save(new String[] {name, "30", "Sister"}, new int[] {R.id.editTextFamilyName, R.id.editTextFamilyAge, R.id.editTextRelationWithPlanner}, R.id.btnFamilySave);
		}
		// One secret person; the stored "secret" object carries this name.
		gumasta.findViewById(R.id.btnSecretPersonDetail).performClick();
		save(new String[] {"Kiran", "40"}, new int[] {R.id.editTextSecretName, R.id.editTextSecretAge}, R.id.btnSecretPersonSave);
	}

	private Activity foodForm(Activity food) throws Exception {
		((EditText) food.findViewById(R.id.editTextApplicantName)).setText("Food Applicant");
		food.findViewById(R.id.radioTwoYear).performClick();
		for (String item : new String[] {"Rice", "Sweets"}) {
			food.findViewById(R.id.btnEstablishmentManufactureDetails).performClick();
			save(new String[] {item, "20"}, new int[] {R.id.editTextFoodName, R.id.editTextKiloGram}, R.id.btnManufacturePopupDetailSave);
		}
		// The second manufacture item's name lands in row two, column three of the table.
		assertEquals("Sweets", text(food, R.id.textViewFoodTwoThree));
		// Submit stays invisible until the declaration checkbox is ticked.
		assertEquals(View.INVISIBLE, food.findViewById(R.id.btnSubmit).getVisibility());
		food.findViewById(R.id.checkBoxFoodLicense).performClick();
		food.findViewById(R.id.btnSubmit).performClick();
		return next(food);
	}

	private Activity hawkerForm(Activity hawker) throws Exception {
		((EditText) hawker.findViewById(R.id.editTextApplicantName)).setText("Hawker Applicant");
		hawker.findViewById(R.id.radioOneYear).performClick();
		hawker.findViewById(R.id.checkBoxHawkerLicenseForm).performClick();
		// The hawker form has its own submit button id; next() then follows whatever it starts.
		hawker.findViewById(R.id.btnHawkerFormSubmit).performClick();
		return next(hawker);
	}

	/** Apply on the confirmation: back to the home grid; the stand-in's licence once its last post (the images) came. */
	private JSONObject apply(Activity confirm) throws Exception {
		// Row count before applying. The new licence is read at this index, so it has to be
		// appended after the existing rows.
		int before = StandIn.server().table("trades").length();
		confirm.findViewById(R.id.btnApplyToDatabase).performClick();
		// Applying returns to CategoryScreen at once, before the server has received every post.
		assertEquals(CategoryScreen.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
		JSONArray trades = StandIn.server().table("trades");
		// optJSONObject and optString keep the check from throwing while the new row is still
		// missing or has no back-image path yet.
		StandIn.waitFor(() -> trades.length() > before && !trades.optJSONObject(before).optString("imagepath_b").isEmpty());
		return trades.getJSONObject(before);
	}

	private void save(String[] values, int[] fields, int button) {
		// Values and field ids are paired by index, so the two arrays must share their order, with
		// at least as many fields as values.
		View popup = popup();
		for (int i = 0; i < values.length; i++) {
			((EditText) popup.findViewById(fields[i])).setText(values[i]);
		}
		popup.findViewById(button).performClick();
	}

	/** The popup window shown last. */
	private static View popup() {
		// The root names grow as windows are added, so the last entry is the most recently added
		// window still attached. An earlier popup must be closed first, or it would still be
		// returned.
		String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
		return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
	}

	private static Activity next(Activity screen) throws Exception {
		// Some screens start the next one only after a server reply, hence the wait.
		StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		// Builds the activity class named in the intent with that same intent and runs it to the
		// resumed state, so its extras are read as they would be in the app.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private static String text(Activity screen, int id) {
		// Casts to TextView, so the id must name a text view; an EditText also qualifies.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
