/*
 * Tests trade registration from TradeFormNext onward: seven shop photos, the save and payment
 * dialogs, the payment screen and the final screen with the registration id. It then covers the
 * citizen's "My applications" history, completion of a returned application and review by
 * officers. register() is the shared setup that creates a stored application and returns its id.
 * open() and review() find that id in a list by the text of its row, and tests check results
 * through StandIn.server().find on the "trades" table. photo() answers each slot's chooser with a
 * camera bitmap or a gallery JPEG, then resets the dialog record so the next lookup finds the next
 * dialog.
 */
package com.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TradeRegistrationTest {

	/**
	 * Seven photo slots in the order register() fills them: the first six before the activity is
	 * recreated, the seventh after.
	 */
	private static final int[] SLOTS = {R.id.imgViewLeftTopClk, R.id.imgViewRightTopClk, R.id.imgViewLeftBottomClk, R.id.imgViewRightBottomClk,
			R.id.imgViewMidClk, R.id.imgViewTaxPropClk, R.id.imgViewPayTradeClk};

	@Before
	public void signedInCitizen() throws Exception {
		StandIn.server();
		new durg.data.SessionManager().SaveLoginCredentials(RuntimeEnvironment.getApplication(), "Asha Verma", "9000000001");
		// The user id saved here is the "userid" later found on each stored registration.
		new durg.data.SessionManager().saveUserId(RuntimeEnvironment.getApplication(), "1");
	}

	@Test
	public void registrationWithSevenPhotosAndPaymentShowsInMyApplications() throws Exception {
		String id = register("Kamal Jain");
		// find looks the row up by "reg_id", the id the final screen showed.
		JSONObject stored = StandIn.server().find("trades", "reg_id", id);
		assertEquals("1", stored.getString("userid"));
		assertEquals("Submitted", stored.getString("regStatus"));
		assertEquals("Cloth Shop", stored.getString("regTrade_type"));
		// Eight image fields, the seven slot photos plus the payment photo; each must have been
		// uploaded and stored as an http URL.
		for (String pic : new String[] {"imagepath_f", "imagepath_b", "imagepath_r", "imagepath_l", "imagepath_p", "imagepath_t", "imagepath_e", "imagepath_pay"}) {
			assertTrue(pic, stored.getString(pic).startsWith("http://"));
		}
		// The new id must appear as a row of the citizen's application list.
		assertTrue(rowOf(myApplications(), id) >= 0);
	}

	@Test
	public void citizenViewsTheApplicationWithItsPaymentPhoto() throws Exception {
		String id = register("Nisha Gupta");
		Activity page = open(id);
		assertTrue(text(page, R.id.th_regNo).endsWith(id));
		// Each label is a fixed Hindi prefix followed by a value sent in registration(): name,
		// contact, licence type "New" and address.
		assertEquals("आवेदक का नाम : Nisha Gupta", text(page, R.id.th_regName));
		assertEquals("मोबाइल  न. : 9876543210", text(page, R.id.th_regContactNo));
		assertEquals("आवेदन का प्रकार : New", text(page, R.id.th_regType));
		assertTrue(text(page, R.id.th_regAddresss).endsWith("7 Gandhi Chowk"));
		assertTrue(text(page, R.id.th_detailstatus).endsWith("Submitted"));
		// There is no officer remark yet, so the label ends right after its prefix.
		assertEquals("निगम अधिकारी की टिप्पणी : ", text(page, R.id.th_get_remarks));
		// "800" comes from the "tradeFee" extra.
		assertEquals("800 रुपये भुगतान किया", text(page, R.id.th_Payment));
		ImageView payment = (ImageView) page.findViewById(R.id.th_after_img);
		// The payment photo is loaded after the page is built, hence the wait.
		StandIn.waitFor(() -> payment.getDrawable() != null);
	}

	@Test
	public void formNotCompletedApplicationIsCompletedWithNewPhotosAndResubmitted() throws Exception {
		String id = register("Vikas Rao");
		// Puts a "Form not completed" status, a remark and an empty back-photo path on the row
		// found by id. The front photo's URL is kept for the comparison after resubmitting.
		String front = StandIn.server().find("trades", "reg_id", id).put("regStatus", "Form not completed")
				.put("admRemark", "Shop front unclear").put("imagepath_b", "").getString("imagepath_f");
		Activity page = open(id);
		// "Renewal" picks licence-type position 2 in completeForm(), and the photo screen reached
		// is TradeHistoryFormPics.
		TradeHistoryFormPics pics = (TradeHistoryFormPics) completeForm(page, "Renewal");
		assertEquals("Vikas Rao", text(page, R.id.NameValues));
		// Here the payment row is visible; in the application-51 test below it is gone.
		assertEquals(View.VISIBLE, pics.findViewById(R.id.linr_ImgPayment).getVisibility());
		// the missing back picture leaves its own slot empty and the others in theirs
		StandIn.waitFor(() -> ((ImageView) pics.findViewById(R.id.imgView_ImgPayment1)).getDrawable() != null);
		assertEquals("[11, 13, 14, 15, 16, 17, 18]", pics.arrPath.keySet().toString());
		// Only the two top photos are taken again before resubmitting.
		photo(pics, R.id.imgViewLeftTopClk, false);
		photo(pics, R.id.imgViewRightTopClk, false);
		pics.findViewById(R.id.btnSubmit).performClick();
		// The screen after submit shows the same id, so the application is updated rather than
		// registered again.
		assertEquals(id, text(next(pics), R.id.regnid));

		JSONObject stored = StandIn.server().find("trades", "reg_id", id);
		assertEquals("Submitted", stored.getString("regStatus"));
		// "Renewal" and "Restaurant" both come from completeForm(): licence-type position 2 and
		// trade position 2.
		assertEquals("Renewal", stored.getString("regType"));
		assertEquals("Restaurant", stored.getString("regTrade_type"));
		// The front slot was retaken, so its stored URL changed.
		assertNotEquals(front, stored.getString("imagepath_f"));
	}

	@Test
	public void officersReviewAndTheCitizenSeesTheStatus() throws Exception {
		String approved = register("Ramesh Soni");
		String incomplete = register("Geeta Sahu");
		// review(user, password, tile, status item, id): the first officer's role tile 0 with
		// status 0 lists a fresh registration.
		TradeUpdate_Detail detail = review("trade13", "trd123", 0, 0, approved);
		assertEquals("Ramesh Soni", text(detail, R.id.tu_NameValue));
		assertEquals("Cloth Shop", text(detail, R.id.tu_tradeTypeValue));
		// The image toggle is clicked while the detail is still loading, and once loading ends the
		// image panel is hidden. The second review below waits first and ends with the panel
		// visible.
		detail.findViewById(R.id.tu_ShowHideImgs).performClick();
		StandIn.waitFor(() -> detail.findViewById(R.id.progress_bar2).getVisibility() == View.GONE);
		assertEquals(View.GONE, detail.findViewById(R.id.linearChildOneTu).getVisibility());
		StandIn.waitFor(() -> ((ImageView) detail.findViewById(R.id.shopOwnImgView)).getDrawable() != null);
		detail.findViewById(R.id.shopOwnImgView).performClick();
		// Tapping the owner photo starts a viewer with the stored "imagepath_p" URL as its "image"
		// extra.
		assertEquals(StandIn.server().find("trades", "reg_id", approved).getString("imagepath_p"), shadowOf(detail).getNextStartedActivity().getStringExtra("image"));
		// Menu item 0 for this officer moves the application to "Pending".
		update(detail, 0, "Documents checked");
		assertEquals("Pending", StandIn.server().find("trades", "reg_id", approved).getString("regStatus"));

		// The second officer, with status item 1, lists the now pending application.
		TradeUpdate_Detail fee = review("trade14", "trd1423", 0, 1, approved);
		StandIn.waitFor(() -> fee.findViewById(R.id.progress_bar2).getVisibility() == View.GONE);
		fee.findViewById(R.id.tu_ShowHideImgs).performClick();
		// Clicked after loading has finished, the toggle leaves the panel visible, the opposite of
		// the first review.
		assertEquals(View.VISIBLE, fee.findViewById(R.id.linearChildOneTu).getVisibility());
		// Item 0 in this officer's menu gives the "Approved" status the citizen sees below.
		update(fee, 0, "Fee received");
		// The admin account on tile 7 with menu item 1 puts the second application in the state
		// where the citizen page shows the completion panel, with the remark in its own label.
		update(review("admin", "admin123", 7, 0, incomplete), 1, "Tax receipt missing");

		Activity page = open(approved);
		assertTrue(text(page, R.id.th_detailstatus).endsWith("Approved"));
		assertEquals("निगम अधिकारी की टिप्पणी : Fee received", text(page, R.id.th_get_remarks));
		page = open(incomplete);
		assertEquals(View.VISIBLE, page.findViewById(R.id.llTrading_Child).getVisibility());
		assertEquals("निगम अधिकारी की टिप्पणी : Tax receipt missing", text(page, R.id.th_get_remarks_1));
	}

	@Test
	public void natureOfPlannerChooserOpens() {
		Activity chooser = Robolectric.buildActivity(NatureOfPlannerDetailPopup.class).setup().get();
		assertEquals(View.VISIBLE, chooser.findViewById(R.id.textViewShareHolder).getVisibility());
	}

	@Test
	public void completingWithoutStoredPhotosUpdatesTheSameApplication() throws Exception {
		int before = StandIn.server().table("trades").length();
		// Application "51" is not made by register(); it is opened from the list as it already
		// stands in the server's data, and completing it as "New" leaves the payment row hidden.
		Activity pics = completeForm(open("51"), "New");
		assertEquals(View.GONE, pics.findViewById(R.id.linr_ImgPayment).getVisibility());
		// All seven slots are filled by camera before submitting.
		for (int slot = 0; slot < 7; slot++) {
			photo(pics, SLOTS[slot], false);
		}
		pics.findViewById(R.id.btnSubmit).performClick();
		dialogButton(R.id.btnSave);
		// The payment-gateway button is chosen here, where register() uses btnTakeImg.
		dialogButton(R.id.btnPaymentGateway);
		assertEquals("51", text(pay(next(pics)), R.id.regnid));
		// The final screen shows "51" and the table keeps its size, so completing updates the
		// existing row.
		assertEquals(before, StandIn.server().table("trades").length());
		assertEquals("Submitted", StandIn.server().find("trades", "reg_id", "51").getString("regStatus"));
	}

	@Test
	public void missingPhotoShortContactAndEmptyRemarkAreRefused() throws Exception {
		TradeFormNext next = Robolectric.buildActivity(TradeFormNext.class, registration("Short", "98765")).setup().get();
		next.findViewById(R.id.btnSubmit).performClick();
		// A five-digit contact is refused with this toast even though no photos were taken.
		assertEquals("Enter only 10 digit number", ShadowToast.getTextOfLatestToast());
		next = Robolectric.buildActivity(TradeFormNext.class, registration("Six Photos", "9876543210")).setup().get();
		for (int slot = 0; slot < 6; slot++) {
			photo(next, SLOTS[slot], false);
		}
		next.findViewById(R.id.btnSubmit).performClick();
		// Six of seven photos gives the photo toast, spaces included. Because photo() reset the
		// dialog record, null here means no new dialog was shown.
		assertEquals(" तस्वीर लें ", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		String id = register("No Remark");
		TradeUpdate_Detail detail = review("admin", "admin123", 7, 0, id);
		// Clears earlier toasts so the assertion sees only the one from the empty-remark update.
		ShadowToast.reset();
		// With an empty remark, update() does not expect a next screen.
		update(detail, 0, "");
		assertEquals("Fields are empty", ShadowToast.getTextOfLatestToast());
		assertEquals("Submitted", StandIn.server().find("trades", "reg_id", id).getString("regStatus"));
	}

	/** TradeFormNext (started by its extras) -> seven photos, the last after a rotation -> dialogs -> payment -> the message with the new id. */
	private String register(String name) throws Exception {
		// The registration() extras with a ten-digit contact start a new application.
		ActivityController<TradeFormNext> screen = Robolectric.buildActivity(TradeFormNext.class, registration(name, "9876543210")).setup();
		for (int slot = 0; slot < 6; slot++) {
			photo(screen.get(), SLOTS[slot], false);
		}
		// recreate() rebuilds the activity as after a configuration change. The seventh photo,
		// from the gallery, is taken on the new instance, and the first six must survive for the
		// submit to pass.
		TradeFormNext next = screen.recreate().get();
		photo(next, SLOTS[6], true);
		next.findViewById(R.id.btnSubmit).performClick();
		dialogButton(R.id.btnSave);
		// After the save dialog, btnTakeImg leads to the payment screen.
		dialogButton(R.id.btnTakeImg);
		Activity payment = next(next);
		// The payment screen shows the name after a colon and four spaces.
		assertEquals(":    " + name, text(payment, R.id.tradeTvNameValue));
		// pay() returns the final screen, whose "regnid" text is the new id.
		return text(pay(payment), R.id.regnid);
	}

	private static Intent registration(String name, String contact) {
		// "trade_pic_list" and "reg_id" are sent empty, as for an application with no id or
		// earlier photos yet.
		return new Intent(RuntimeEnvironment.getApplication(), TradeFormNext.class).putExtra("name", name).putExtra("contact", contact)
				.putExtra("address", "7 Gandhi Chowk").putExtra("father", "Suresh").putExtra("trade", "Cloth Shop").putExtra("year", "1")
				.putExtra("lType", "New").putExtra("gumasta_no", "G21").putExtra("tradeFee", "800").putExtra("trade_pic_list", "").putExtra("reg_id", "");
	}

	private Activity pay(Activity payment) throws Exception {
		// The payment photo comes from the camera like the slot photos.
		photo(payment, R.id.imgViewPayTrdClk, false);
		payment.findViewById(R.id.btnPayTradeSubmit).performClick();
		return next(payment);
	}

	/** The "Form not completed" panel: wait for its three lists, pick trade, year and licence type -> the photo screen. */
	private Activity completeForm(Activity page, String licenceType) throws Exception {
		Spinner trade = (Spinner) page.findViewById(R.id.spinnerBusiness);
		// All three must hold before choosing: the trade list, the filled contact field and
		// TradePage_History's loaded trade_pic_list.
		StandIn.waitFor(() -> trade.getAdapter() != null && text(page, R.id.ContactValues).length() > 0 && ((TradePage_History) page).trade_pic_list != null);
		trade.setSelection(2);
		((Spinner) page.findViewById(R.id.spinnerYear)).setSelection(2);
		((Spinner) page.findViewById(R.id.spinnerLicType)).setSelection(licenceType.equals("New") ? 1 : 2);
		((EditText) page.findViewById(R.id.gumastaNoValues)).setText("G33");
		// Trade position 2 with year position 2 gives a fee of "1500"; waiting for it also waits
		// for the fee calculation.
		StandIn.waitFor(() -> text(page, R.id.tvTradeFee).equals("1500"));
		page.findViewById(R.id.btnSubmit).performClick();
		return next(page);
	}

	/** A photo for one slot: its chooser dialog, then the camera (a bitmap) or the gallery (a JPEG file). */
	private void photo(Activity screen, int slot, boolean gallery) throws Exception {
		screen.findViewById(slot).performClick();
		((Dialog) ShadowDialog.getLatestDialog()).findViewById(gallery ? R.id.imgViewBrowsePic1 : R.id.imgViewChoosePic1).performClick();
		// Pops the for-result request, then its plain copy, so a later next() on this screen does
		// not build the camera or gallery.
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		shadowOf(screen).getNextStartedActivity();
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// Camera result: the bitmap under "data".
		Intent result = new Intent().putExtra("data", bitmap);
		if (gallery) {
			// Gallery result: the same bitmap written as a JPEG at quality 90 to a temp file and
			// returned as a file Uri in the intent data.
			File file = File.createTempFile("shop", ".jpg");
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			result = new Intent().setData(Uri.fromFile(file));
		}
		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
		// Clearing the dialog record makes the next getLatestDialog return only dialogs shown
		// after this photo.
		ShadowDialog.reset();
	}

	private static void dialogButton(int button) {
		((Dialog) ShadowDialog.getLatestDialog()).findViewById(button).performClick();
	}

	/** Home grid (signed in) -> "My applications" with its list loaded. */
	private ListView myApplications() throws Exception {
		Activity home = next(Robolectric.buildActivity(LoginScreen.class).setup().get());
		GridView grid = (GridView) home.findViewById(R.id.grid_home);
		// Grid position 8 opens the citizen's application history.
		grid.performItemClick(grid, 8, 8);
		ListView list = (ListView) next(home).findViewById(R.id.history_list);
		StandIn.waitFor(() -> list.getAdapter() != null);
		return list;
	}

	private Activity open(String id) throws Exception {
		ListView list = myApplications();
		// The row index comes from matching the id in the row texts. The list's context is the
		// history activity, whose started intent next() follows.
		list.performItemClick(list, rowOf(list, id), 0);
		return next((Activity) list.getContext());
	}

	/** An officer signs in from the home grid, picks the trade tile and a status, and opens the registration's row. */
	private TradeUpdate_Detail review(String user, String password, int tile, int status, String id) throws Exception {
		Activity home = next(Robolectric.buildActivity(LoginScreen.class).setup().get());
		GridView grid = (GridView) home.findViewById(R.id.grid_home);
		// Grid position 11 opens the officer login.
		grid.performItemClick(grid, 11, 11);
		Activity login = next(home);
		((EditText) login.findViewById(R.id.ed_username)).setText(user);
		((EditText) login.findViewById(R.id.ed_password)).setText(password);
		login.findViewById(R.id.next_btn).performClick();
		Activity role = next(login);
		GridView tiles = (GridView) role.findViewById(R.id.grid_home);
		// The role tile and then the status choice in its AlertDialog decide which department list
		// opens.
		tiles.performItemClick(tiles, tile, tile);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(status);
		ListView list = (ListView) next(role).findViewById(R.id.depatmnt_list);
		// Waits for both the adapter and the row, since rows arrive after the list screen opens.
		StandIn.waitFor(() -> list.getAdapter() != null && rowOf(list, id) >= 0);
		list.performItemClick(list, rowOf(list, id), 0);
		return (TradeUpdate_Detail) next((Activity) list.getContext());
	}

	/** A new status from the detail's menu, a remark, and update. */
	private void update(TradeUpdate_Detail detail, int item, String remark) throws Exception {
		// Waits until no dialog is showing, so the status menu opened next is the latest dialog.
		StandIn.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
		detail.findViewById(R.id.tu_detailstatus).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		((EditText) detail.findViewById(R.id.ed_remark_tu)).setText(remark);
		detail.findViewById(R.id.tu_update_btn).performClick();
		// Only a non-empty remark leads back to SelectDeptRole; an empty one stays on the detail
		// with a toast.
		if (!remark.isEmpty()) {
			assertEquals(SelectDeptRole.class, next(detail).getClass());
		}
	}

	/** The list row that shows this registration id, or -1. */
	private static int rowOf(ListView list, String id) {
		// Builds each row view and searches its texts. For example, id "5" matches a row
		// containing "|5|" but not one containing "|51|", because every text is wrapped in bars.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (texts(list.getAdapter().getView(i, null, list)).contains("|" + id + "|")) {
				return i;
			}
		}
		return -1;
	}

	private static String texts(View view) {
		// A TextView adds its text between bars, a ViewGroup adds its children's texts depth
		// first, and any other view adds nothing.
		String all = view instanceof TextView ? "|" + ((TextView) view).getText() + "|" : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			all += texts(((ViewGroup) view).getChildAt(i));
		}
		return all;
	}

	private static Activity next(Activity screen) throws Exception {
		// Waits for a started intent, pops it and builds that activity with it.
		StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
