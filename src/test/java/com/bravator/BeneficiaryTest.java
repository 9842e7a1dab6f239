/*
 * Robolectric tests that drive officers through the beneficiary screens and check the records
 * StandIn.server() keeps in its "beneficiaries" table. officer signs in through the citizen grid.
 * list opens a status list from a home tile. open taps a row found by name in the static list the
 * list webservice filled. next builds each started activity from its Intent so extras carry over.
 * Several tests seed records with beneficiary to fix status and approver, then assert both what
 * the screens show and whether the stored record changed.
 */
package com.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import durg.data.BenifitsRole_Bean;
import durg.webservices.GetOpenBenificiaryRole_Webservices;

/** The SBM beneficiary jobs from the officer's login: new form, search by ward, review, payment. */
@RunWith(RobolectricTestRunner.class)
public class BeneficiaryTest {

	/**
	 * The payment entry views: all shown when approvedBy is "comm", all gone when it is "dmc".
	 */
	private static final int[] PAYMENT_VIEWS = {R.id.txt_payment_acc_Benifit, R.id.payment_acc_Benifit, R.id.btnDate, R.id.tvPayDate};

	@Before
	public void startStandIn() throws Exception {
		StandIn.server();
	}

	@Test
	public void wardOfficerEntersANewBeneficiaryStoredAsSubmitted() throws Exception {
		SelectDeptRole grid = officer("sbm8", "sbm123");
		// Tile 1 of the ward officer's grid opens the new-beneficiary form.
		click(grid.findViewById(R.id.grid_home), 1);
		BenificiaryForm form = next(grid, BenificiaryForm.class);
		// Ward position 1 is stored as "Shivaji Nagar".
		fill(form, "Lata Yadav", "9300000061", 1);
		form.findViewById(R.id.Benificiary_btnSubmit).performClick();

		MessageShow done = next(form, MessageShow.class);
		// The registration id shown on MessageShow is the key used to find the stored record.
		JSONObject stored = StandIn.server().find("beneficiaries", "reg_id", text(done, R.id.regnid));
		assertEquals("Lata Yadav", stored.getString("regName"));
		assertEquals("Shivaji Nagar", stored.getString("ward_name"));
		assertEquals("Central Bank", stored.getString("bank_name"));
		assertEquals("Submitted", stored.getString("status"));
		done.findViewById(R.id.btnMsgTradeLast).performClick();
		next(done, SelectDeptRole.class);
	}

	@Test
	public void searchByWardOpensThePickedBeneficiarysOwnDetails() throws Exception {
		// Neither has photos yet, so the reply's photo columns end in empty entries.
		StandIn.server().find("beneficiaries", "regName", "Ramesh Sahu").put("regAddress", "Ward 4, Lane 7");
		SelectDeptRole grid = officer("sbm8", "sbm123");
		click(grid.findViewById(R.id.grid_home), 0);
		Dialog[] search = new Dialog[1];
		// Scans the shown dialogs for the one holding the ward spinner; anyMatch stops at the
		// first match, so search[0] is left holding that dialog.
		StandIn.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> (search[0] = d).findViewById(R.id.SeDept_Benificiary_Spinner_WardList) != null));
		MultiAutoCompleteTextView names = search[0].findViewById(R.id.autoCompleteTextView_benifit1);
		((Spinner) search[0].findViewById(R.id.SeDept_Benificiary_Spinner_WardList)).setSelection(2, false);
		// The name suggestions load only after the ward change, so the test waits for the adapter.
		StandIn.waitFor(() -> names.getAdapter() != null);
		assertEquals(2, names.getAdapter().getCount());
		assertEquals("2 Ramesh Sahu", names.getAdapter().getItem(1));

		// the pick from the drop-down of suggestions, as its list passes it on
		ListView popup = new ListView(grid);
		// Calls the suggestion listener as the drop-down would, with position 1 and id 1, for
		// Ramesh Sahu.
		names.getOnItemClickListener().onItemClick(popup, names.getAdapter().getView(1, null, popup), 1, 1);
		BenifitsUpdate_Detail detail = next(grid, BenifitsUpdate_Detail.class);
		assertEquals("Ramesh Sahu", text(detail, R.id.NameValue_Benitfit));
		assertEquals("9300000052", text(detail, R.id.MobileValue_Benitfit));
		// The address put in the table before the search shows here, so the detail screen reads
		// the stored record.
		assertEquals("Ward 4, Lane 7", text(detail, R.id.AddressValue_Benitfit));
		assertEquals("3100000052", text(detail, R.id.BankNoValue_Benitfit));
		assertEquals("Padmanabhpur", text(detail, R.id.WardValue_Benitfit));
	}

	@Test
	public void reviewTakesABeneficiaryThroughPhaseAndPhotoToApproved() throws Exception {
		BenifitsUpdate_Detail detail = open(officer("sbm8", "sbm123"), 2, 0, "Kiran Devi", BenifitsUpdate_Detail.class);
		review(detail, "Pit dug", true);
		next(detail, SelectDeptRole.class);
		JSONObject kiran = StandIn.server().find("beneficiaries", "regName", "Kiran Devi");
		// After sbm8's review with a photo, the record is Pending at Phase 1, approved by sbm8 and
		// holding a first photo path.
		assertEquals("Pending", kiran.getString("status"));
		assertEquals("Phase 1", kiran.getString("phase"));
		assertEquals("sbm8", kiran.getString("approvedBy"));
		assertFalse(kiran.getString("imagepath_1").isEmpty());

		// The commissioner finds her through tile 0 and status entry 1.
		BenifitsUpdate_Detail review = open(officer("comm", "comm123"), 0, 1, "Kiran Devi", BenifitsUpdate_Detail.class);
		assertEquals("Phase 1", text(review, R.id.Phase2_Value));
		// Waits for the detail's image-loading thread to end before acting on the screen.
		StandIn.waitFor(() -> !review.loadBenifitImgThread.isAlive());
		choose(review, R.id.detailstatus_Benifit, 0);
		((EditText) review.findViewById(R.id.ed_remark_cmh)).setText("Approved for phase 1");
		review.findViewById(R.id.update_btn_cmh).performClick();
		SelectDeptRole home = next(review, SelectDeptRole.class);
		assertEquals("Approved", StandIn.server().find("beneficiaries", "regName", "Kiran Devi").getString("status"));

		// Back on the commissioner's grid, tile 0 with status entry 2 lists her row as Approved.
		ListView rows = list(home, 0, 2);
		TextView status = rows.getAdapter().getView(row("Kiran Devi"), null, rows).findViewById(R.id.BenifitRegStatusValue);
		assertEquals("Approved", status.getText().toString());
	}

	@Test
	public void accountsEnterThePaymentOfAnApprovedBeneficiary() throws Exception {
		BenifitsAccountUpdate_Detail pay = open(officer("acc", "acc123"), 0, 0, "Mohan Lal", BenifitsAccountUpdate_Detail.class);
		// Mohan Lal arrives already at Phase 1 and approved by comm, so payment entry is offered.
		assertEquals("Phase 1", text(pay, R.id.Phase2_acc_Value));
		assertEquals("comm", text(pay, R.id.ApprovedBy_acc_Benifit));
		for (int id : PAYMENT_VIEWS) {
			assertEquals(View.VISIBLE, pay.findViewById(id).getVisibility());
		}
		pay.findViewById(R.id.btnDate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate takes a 0-based month, so 2 is March and the screen shows 2026/03/05.
		picker.updateDate(2026, 2, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2026/03/05", text(pay, R.id.tvPayDate));
		((EditText) pay.findViewById(R.id.payment_acc_Benifit)).setText("12000");
		((EditText) pay.findViewById(R.id.ed_remark_acc_cmh)).setText("First instalment paid");
		pay.findViewById(R.id.update_btn_acc_cmh).performClick();

		next(pay, SelectDeptRole.class);
		assertEquals("Updated", ShadowToast.getTextOfLatestToast());
		JSONObject mohan = StandIn.server().find("beneficiaries", "regName", "Mohan Lal");
		assertEquals("2026/03/05", mohan.getString("payment_date"));
		assertEquals("12000", mohan.getString("payment"));
		assertEquals("First instalment paid", mohan.getString("admin_remark"));
		// Entering the payment leaves the status Approved.
		assertEquals("Approved", mohan.getString("status"));
	}

	@Test
	public void formRefusesAMissingWardAndAShortContact() throws Exception {
		// Row count taken first, to show that neither refusal stored anything.
		int before = StandIn.server().table("beneficiaries").length();
		BenificiaryForm form = Robolectric.buildActivity(BenificiaryForm.class).setup().get();
		// Ward 0 is the empty row and the contact has 5 digits; the missing ward is refused first,
		// then, with ward 3 chosen, the short number.
		fill(form, "Savitri Sen", "93000", 0);
		form.findViewById(R.id.Benificiary_btnSubmit).performClick();
		assertEquals("Fields are empty", ShadowToast.getTextOfLatestToast());
		((Spinner) form.findViewById(R.id.Benificiary_Spinner_WardList)).setSelection(3);
		form.findViewById(R.id.Benificiary_btnSubmit).performClick();
		assertEquals("Enter only 10 digit number", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals(before, StandIn.server().table("beneficiaries").length());
	}

	@Test
	public void aSecondReviewWithoutItsOwnPhotoIsRefusedAndSendsNothing() throws Exception {
		// Two fresh Submitted records with no approver, and so no phase.
		beneficiary("Asha Rao", "Submitted", "");
		String second = beneficiary("Bina Das", "Submitted", "");
		BenifitsUpdate_Detail first = open(officer("sbm8", "sbm123"), 2, 0, "Asha Rao", BenifitsUpdate_Detail.class);
		review(first, "Pit dug", true);
		next(first, SelectDeptRole.class);
		assertEquals("Pending", StandIn.server().find("beneficiaries", "regName", "Asha Rao").getString("status"));

		BenifitsUpdate_Detail detail = open(officer("sbm8", "sbm123"), 2, 0, "Bina Das", BenifitsUpdate_Detail.class);
		// The photo taken for Asha's review does not count for Bina's: without its own photo the
		// update is refused, and her record keeps its status and gains no imagepath_1.
		review(detail, "Pit dug", false);
		assertEquals("Take Picture", ShadowToast.getTextOfLatestToast());
		JSONObject bina = StandIn.server().find("beneficiaries", "reg_id", second);
		assertEquals("Submitted", bina.getString("status"));
		assertFalse(bina.has("imagepath_1"));
	}

	@Test
	public void aCancelledCameraLeavesTheReviewWithoutAPhoto() throws Exception {
		String id = beneficiary("Chanda Sen", "Submitted", "");
		BenifitsUpdate_Detail detail = open(officer("sbm8", "sbm123"), 2, 0, "Chanda Sen", BenifitsUpdate_Detail.class);
		detail.findViewById(R.id.camera_Benifit).performClick();
		// A cancelled camera returns no data, so the screen still has no photo.
		shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		review(detail, "Pit dug", false);
		assertEquals("Take Picture", ShadowToast.getTextOfLatestToast());
		assertEquals("Submitted", StandIn.server().find("beneficiaries", "reg_id", id).getString("status"));
	}

	@Test
	public void paymentIsOfferedOnlyOnceTheCommissionerApproved() throws Exception {
		// Approved by "dmc" rather than "comm", so the payment views stay hidden.
		beneficiary("Usha Patel", "Approved", "dmc");
		BenifitsAccountUpdate_Detail pay = open(officer("acc", "acc123"), 0, 0, "Usha Patel", BenifitsAccountUpdate_Detail.class);
		assertEquals("dmc", text(pay, R.id.ApprovedBy_acc_Benifit));
		for (int id : PAYMENT_VIEWS) {
			assertEquals(View.GONE, pay.findViewById(id).getVisibility());
		}
	}

	@Test
	public void nextPhaseNeedsTheCommissionersApproval() throws Exception {
		JSONObject geeta = StandIn.server().find("beneficiaries", "regName", "Geeta Verma");
		// Stores three bytes through keep and records the returned value as the phase 1 photo, so
		// the review has an existing photo.
		geeta.put("imagepath_1", StandIn.server().keep(new byte[] {1, 2, 3}));
		BenifitsUpdate_Detail detail = open(officer("sbm8", "sbm123"), 2, 1, "Geeta Verma", BenifitsUpdate_Detail.class);
		StandIn.waitFor(() -> !detail.loadBenifitImgThread.isAlive());
		review(detail, "Walls up", true);
		// Asking for the next phase before the commissioner approved phase 1 is refused, and the
		// record stays Pending at Phase 1.
		assertEquals("commissioner approval required.", ShadowToast.getTextOfLatestToast());
		assertEquals("Phase 1", geeta.getString("phase"));
		assertEquals("Pending", geeta.getString("status"));
	}

	/** Puts a beneficiary of Ganjpara straight into the stand-in's table, at Phase 1 when someone approved it; gives its reg_id. */
	private static String beneficiary(String name, String status, String approvedBy) throws Exception {
		String id = StandIn.server().nextId();
		StandIn.server().table("beneficiaries").put(new JSONObject().put("reg_id", id).put("regName", name).put("regMobileno", "9300000071")
				.put("ward_name", "Ganjpara").put("status", status).put("approvedBy", approvedBy).put("phase", approvedBy.isEmpty() ? "" : "Phase 1"));
		return id;
	}

	/** Signs an officer in on Login_Role, reached from the citizen's home grid (tile 11); gives the officer's home grid. */
	private SelectDeptRole officer(String username, String password) throws Exception {
		CategoryScreen home = Robolectric.buildActivity(CategoryScreen.class).setup().get();
		click(home.findViewById(R.id.grid_home), 11);
		Login_Role login = next(home, Login_Role.class);
		((EditText) login.findViewById(R.id.ed_username)).setText(username);
		((EditText) login.findViewById(R.id.ed_password)).setText(password);
		login.findViewById(R.id.next_btn).performClick();
		return next(login, SelectDeptRole.class);
	}

	/** The grid's tile, the status dialog's entry: the list of beneficiaries with that status. */
	private ListView list(SelectDeptRole grid, int tile, int status) throws Exception {
		click(grid.findViewById(R.id.grid_home), tile);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(status);
		// The list screen's adapter is set once its fetch replies; waiting on it means the rows
		// are in.
		ListView rows = next(grid, DepartmentCategoryData_List.class).findViewById(R.id.depatmnt_list);
		StandIn.waitFor(() -> rows.getAdapter() != null);
		return rows;
	}

	private <T extends Activity> T open(SelectDeptRole grid, int tile, int status, String name, Class<T> screen) throws Exception {
		ListView rows = list(grid, tile, status);
		click(rows, row(name));
		// rows.getContext() is the DepartmentCategoryData_List activity, the one that starts the
		// detail screen.
		return next((Activity) rows.getContext(), screen);
	}

	private static int row(String name) {
		// Reads the static list the list webservice filled, taking the adapter to show it in the
		// same order; a missing name fails the test with an AssertionError.
		ArrayList<BenifitsRole_Bean> shown = GetOpenBenificiaryRole_Webservices.alist;
		for (int i = 0; i < shown.size(); i++) {
			if (shown.get(i).getRegName().equals(name)) {
				return i;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
		// Waits for the started Intent, checks its class and builds that screen with the same
		// Intent; the Intent is consumed, so the next call waits for a newer start.
		StandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void click(AdapterView<?> view, int position) {
		// getView builds a fresh row for the click; 0 is passed as the row id.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, 0);
	}

	private static void choose(Activity screen, int menu, int item) {
		// The menu button opens an alert list, which is answered with the given item.
		screen.findViewById(menu).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/** Chooses the first status and phase, writes the remark, takes a photo when asked and presses update. */
	private static void review(BenifitsUpdate_Detail detail, String remark, boolean photo) {
		choose(detail, R.id.detailstatus_Benifit, 0);
		choose(detail, R.id.Phase_Benifit, 0);
		((EditText) detail.findViewById(R.id.ed_remark_cmh)).setText(remark);
		if (photo) {
			// Without a photo, update is pressed with whatever photo state the screen already has,
			// which the refusal tests rely on.
			takePhoto(detail);
		}
		detail.findViewById(R.id.update_btn_cmh).performClick();
	}

	private static void takePhoto(Activity screen) {
		screen.findViewById(R.id.camera_Benifit).performClick();
		Intent camera = shadowOf(screen).getNextStartedActivity();
		// Checks the camera was asked for with ACTION_IMAGE_CAPTURE, then answers RESULT_OK with
		// an 8 by 8 bitmap under "data".
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
	}

	/** Fills the new beneficiary form once its ward list has come; ward 0 is the "nothing selected" row. */
	private static void fill(BenificiaryForm form, String name, String contact, int ward) throws Exception {
		Spinner wards = form.findViewById(R.id.Benificiary_Spinner_WardList);
		// The ward list arrives from the server after the form opens; selecting before it exists
		// would have nothing to select.
		StandIn.waitFor(() -> wards.getAdapter() != null);
		((EditText) form.findViewById(R.id.Benificiary_Name)).setText(name);
		((EditText) form.findViewById(R.id.Benificiary_ContactNo)).setText(contact);
		((EditText) form.findViewById(R.id.Benificiary_Address)).setText("Nehru Chowk");
		((EditText) form.findViewById(R.id.Benificiary_AadharNo)).setText("400000000061");
		((EditText) form.findViewById(R.id.Benificiary_BankNo)).setText("3100000061");
		((EditText) form.findViewById(R.id.Benificiary_BankName)).setText("Central Bank");
		((EditText) form.findViewById(R.id.Benificiary_BankBranch)).setText("Durg Main");
		wards.setSelection(ward);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
