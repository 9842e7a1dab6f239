/*
 * End-to-end Robolectric tests that drive the app's water-tanker screens in the order a user
 * would, against the server that StandIn.server() returns, and then check both the screens and the
 * rows the server stored. The private helpers chain together. calendar() signs a citizen in and
 * fills the apply form, pick() chooses a day and a slot, submit() moves on to payment, and
 * deposit() photographs the payment and returns the stored booking. For the officers, officer()
 * and row() open an application from the department lists. booking() and rent() skip the earlier
 * screens by writing tables or SessionManager values directly. Most steps poll with
 * StandIn.waitFor, because screens start or fill only after a background request answers.
 */
package com.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import durg.data.SessionManager;

/**
 * Activities, dialogs, toasts and the main looper are Robolectric shadows, read through shadowOf
 * and the Shadow classes rather than a device.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterTankerTest {

	@Before
	public void startStandIn() throws Exception {
		// Runs before every test, so the server is in place before any activity sends its first
		// request. The helpers reach the same server through this call.
		StandIn.server();
	}

	/**
	 * Gets the activity that was just started from another one. It checks the intent's class, then
	 * builds that class from the same intent so its extras reach onCreate. getNextStartedActivity
	 * removes the intent from the queue, so each call uses up one start.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		// A start often follows a network reply, so the check polls; a single immediate check
		// could find no intent yet.
		StandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume, so the returned screen already has its views and
		// has begun any loading it does in onCreate.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** A citizen signs in on a phone of their own, home grid tile 5, a tank type, the form filled in: the calendar. */
	private static WaterTankCalender calendar(String name, String contact) throws Exception {
		// Both preference files are cleared so the sign-in starts logged out. As the second test
		// shows, saved credentials send LoginScreen straight to the home screen, which would skip
		// the PIN step.
		for (String prefs : new String[] {"LoginCredentials", "UserData"}) {
			RuntimeEnvironment.getApplication().getSharedPreferences(prefs, 0).edit().clear().commit();
		}
		LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
		((EditText) login.findViewById(R.id.ed_mob)).setText(contact);
		((EditText) login.findViewById(R.id.ed_name)).setText(name);
		login.findViewById(R.id.next_btn).performClick();
		PinVerificationScreen pin = next(login, PinVerificationScreen.class);
		((EditText) pin.findViewById(R.id.ed_pin)).setText(StandIn.server().find("citizens", "mobile_no", contact).getString("pin"));
		// The PIN entered just above is read from the citizens row the server stored for this
		// mobile number, so the test never needs to know how it was generated.
		pin.findViewById(R.id.next_btn).performClick();
		CategoryScreen home = next(pin, CategoryScreen.class);
		((GridView) home.findViewById(R.id.grid_home)).performItemClick(null, 5, 5);
		// Grid position 5 is the tanker tile on the citizen home. The tips screen opens with a
		// loading dialog that has to close before Proceed is pressed.
		WaterTankApplyTips tips = next(home, WaterTankApplyTips.class);
		Dialog loading = ShadowDialog.getLatestDialog();
		// The dialog is captured before the wait and compared by identity, so a dialog opened
		// later cannot end the wait early.
		StandIn.waitFor(() -> !loading.isShowing());
		tips.findViewById(R.id.btnProceed).performClick();
		// Item 0 chooses the first tank type. The first test expects this to be the 3000 L type.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		WaterTankApply apply = next(tips, WaterTankApply.class);
		((EditText) apply.findViewById(R.id.C_NameValues)).setText(name);
		((EditText) apply.findViewById(R.id.C_ContactValues)).setText(contact);
		((EditText) apply.findViewById(R.id.C_AddressValues)).setText("12 Station Road");
		// This button checks the three fields first (see theFormChecksItsFieldsBeforeTheCalendar)
		// and opens the calendar only when they pass.
		apply.findViewById(R.id.WC_BtnCheckAvail).performClick();
		return next(apply, WaterTankCalender.class);
	}

	/** Moves the calendar on to the next January. */
	private static void toJanuary(WaterTankCalender calendar) {
		// The header is read again after every click. Because of the do-while, a calendar already
		// showing January advances twelve months; one showing November advances two.
		TextView month = (TextView) calendar.findViewById(R.id.currentMonth);
		do {
			calendar.findViewById(R.id.nextMonth).performClick();
		} while (!month.getText().toString().startsWith("January"));
	}

	/** Taps a day of the shown month and one of the slots offered for it; the slots it offered. */
	private static List<String> pick(WaterTankCalender calendar, String day, String slot) {
		// The grid creates its child cells only when layout runs on the main looper, so the looper
		// is drained after a month change before the children are read.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) calendar.findViewById(R.id.calendar);
		for (int i = 0; i < grid.getChildCount(); i++) {
			Button cell = (Button) grid.getChildAt(i).findViewById(R.id.calendar_day_gridcell);
			// Tags begin with the day number and a dash, so day "5" matches "5-..." but not
			// "15-...". Disabled cells are skipped, so a day closed to booking is never tapped.
			if (cell.getTag().toString().startsWith(day + "-") && cell.isEnabled()) {
				cell.performClick();
				// The day's slots appear in a dialog list. They are copied before one is clicked,
				// so the caller can check which slots were left out.
				ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
				List<String> offered = new ArrayList<String>();
				for (int j = 0; j < list.getAdapter().getCount(); j++) {
					offered.add(list.getAdapter().getItem(j).toString());
				}
				// A slot that was not offered gets index -1 from indexOf; the returned list is
				// what lets the caller assert on the offer.
				list.performItemClick(null, offered.indexOf(slot), 0);
				return offered;
			}
		}
		// Reached when no enabled cell of the shown month starts with the given day.
		throw new AssertionError("no day " + day);
	}

	/** Submit, Save, Take image: the payment screen. */
	private static WaterTankRent submit(WaterTankCalender calendar) throws Exception {
		// Each button opens the next dialog, and getLatestDialog finds the one just opened, so
		// these three clicks must stay in this order.
		calendar.findViewById(R.id.btnSubmit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnTakeImg).performClick();
		return next(calendar, WaterTankRent.class);
	}

	/** The payment photo and Deposit: the application as the stand-in stored it. */
	private static JSONObject deposit(WaterTankRent rent) throws Exception {
		photo(rent);
		rent.findViewById(R.id.btnDeposit).performClick();
		MessageShow done = next(rent, MessageShow.class);
		// The registration id shown on the message screen is the key for the lookup in
		// tank_bookings.
		return StandIn.server().find("tank_bookings", "reg_id", ((TextView) done.findViewById(R.id.regnid)).getText().toString());
	}

	/**
	 * Presses the payment image and checks that a camera capture intent was sent. It then answers
	 * with a 40 by 30 bitmap under the data extra, the way a thumbnail capture returns one.
	 */
	private static void photo(WaterTankRent rent) {
		rent.findViewById(R.id.payImg).performClick();
		Intent camera = shadowOf(rent).getNextStartedActivity();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		shadowOf(rent).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void citizensApplyForTankersAndTheSecondCannotTakeTheFirstOnesSlots() throws Exception {
		// The first citizen books two slots on the 5th of next January. The day charge of 500 is
		// two slots at 250 each, just as booking()'s 800 is two at 400.
		WaterTankCalender first = calendar("Asha Verma", "9333333331");
		toJanuary(first);
		pick(first, "5", "08:00 AM");
		pick(first, "5", "09:00 AM");
		WaterTankRent rent = submit(first);
		assertEquals("3000 L", ((TextView) rent.findViewById(R.id.WaterTankTypeValue)).getText().toString());
		assertEquals("500", ((TextView) rent.findViewById(R.id.Water_tvDayCharge)).getText().toString());
		assertEquals(2, ((ListView) rent.findViewById(R.id.WTlistview)).getAdapter().getCount());
		JSONObject stored = deposit(rent);
		// The booking must carry the user_id of the citizens row created at sign-in for this
		// number.
		assertEquals(StandIn.server().find("citizens", "mobile_no", "9333333331").getString("user_id"), stored.getString("userid"));
		assertEquals("Submitted", stored.getString("regStatus"));
		assertEquals("500", stored.getString("day_charges"));
		// Each slot is stored as day-Month-year,time followed by "--". For example, 10 AM on the
		// 5th becomes "5-January-<year>,10:00 AM--".
		assertTrue(stored.getString("reg_tank_date_time").contains("5-January-"));
		// The payment photo is kept on the server and stored as an http address.
		assertTrue(stored.getString("imagepath_pay").startsWith("http://"));

		// This booking by another citizen takes 10 AM in the current year's January. toJanuary
		// always moves forward to a later January, so this booking must not block the 10 AM slot
		// the second citizen picks.
		booking("5-January-" + Calendar.getInstance().get(Calendar.YEAR) + ",10:00 AM--");
		WaterTankCalender second = calendar("Ravi Kumar", "9333333332");
		toJanuary(second);
		List<String> offered = pick(second, "5", "10:00 AM");
		// The two slots the first citizen paid for are removed from the offer; 12 others are left.
		assertFalse(offered.contains("08:00 AM"));
		assertFalse(offered.contains("09:00 AM"));
		assertEquals(12, offered.size());
		// The regex accepts any year, since the booking falls in the January the calendar moved
		// to.
		assertTrue(deposit(submit(second)).getString("reg_tank_date_time").matches("5-January-\\d+,10:00 AM--"));
	}

	/**
	 * Officers sign in with a username and password and land on the role screen; there is no PIN
	 * step.
	 */
	private static SelectDeptRole officer(String username, String password) throws Exception {
		Login_Role login = Robolectric.buildActivity(Login_Role.class).setup().get();
		((EditText) login.findViewById(R.id.ed_username)).setText(username);
		((EditText) login.findViewById(R.id.ed_password)).setText(password);
		login.findViewById(R.id.next_btn).performClick();
		return next(login, SelectDeptRole.class);
	}

	/** The officer's tanker tile, a status, and the list's row of the application. */
	private static View row(SelectDeptRole home, int tile, int status, String regid) throws Exception {
		((GridView) home.findViewById(R.id.grid_home)).performItemClick(null, tile, tile);
		// status is the position in the status choice list. In the second test, tile 0 with status
		// 0 shows the Submitted list, and the admin's tile 8 with status 1 shows the Approved
		// list.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(status);
		DepartmentCategoryData_List list = next(home, DepartmentCategoryData_List.class);
		ListView rows = (ListView) list.findViewById(R.id.depatmnt_list);
		// The adapter is set only after the department list request answers, so the test waits for
		// it.
		StandIn.waitFor(() -> rows.getAdapter() != null);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Rows are built through getView instead of read from the ListView's children, which
			// exist only for rows on screen. The built row is passed to the click and returned, so
			// the caller can use its context.
			View row = rows.getAdapter().getView(i, null, rows);
			if (((TextView) row.findViewById(R.id.hRegnoValue)).getText().toString().equals(regid)) {
				rows.performItemClick(row, i, i);
				return row;
			}
		}
		throw new AssertionError("no row " + regid);
	}

	/** An application of a citizen of its own, as water_tank_apply_form.php stores it. */
	private static JSONObject booking(String dateTime) throws Exception {
		// The booking and owner ids come from nextId. The receipt bytes are kept on the server
		// first, so imagepath_pay points at an image the detail screen can load.
		JSONObject booking = new JSONObject().put("reg_id", StandIn.server().nextId()).put("userid", StandIn.server().nextId())
				.put("regName", "Meena Sahu").put("regMobileno", "9222222222").put("regAddress", "4 Ganj Para")
				.put("regDate", "15-12-2026").put("regReason", "5000 L").put("reg_water_charges", "400").put("day_charges", "800")
				.put("reg_tank_date_time", dateTime).put("imagepath_pay", StandIn.server().keep("receipt".getBytes()))
				.put("regStatus", "Submitted").put("admRemark", "");
		// Written straight into the table without going through the app, so a test can set up a
		// booking held by another citizen.
		StandIn.server().table("tank_bookings").put(booking);
		return booking;
	}

	@Test
	public void tankerOfficerApprovesAndTheAdminAndTheCitizenSeeIt() throws Exception {
		// Two slots at 400 each give the total of 800 that the detail screen is expected to show.
		JSONObject booking = booking("20-January-2027,10:00 AM--20-January-2027,11:00 AM--");
		String regid = booking.getString("reg_id");

		SelectDeptRole tanker = officer("tanker", "tank123");
		View row = row(tanker, 0, 0, regid);
		assertEquals("Submitted", ((TextView) row.findViewById(R.id.hRegStatusValue)).getText().toString());
		// The row's context is the list activity, which is the one that starts the detail screen.
		WaterTankUpdate_Detail detail = next((Activity) row.getContext(), WaterTankUpdate_Detail.class);
		assertEquals("Meena Sahu", ((TextView) detail.findViewById(R.id.NameValue_cmh)).getText().toString());
		assertEquals("800", ((TextView) detail.findViewById(R.id.WTank__Total_Charges)).getText().toString());
		ListView slots = (ListView) detail.findViewById(R.id.Wt__lView);
		assertEquals(2, slots.getAdapter().getCount());
		// Each slot row shows the date, the time and the per-slot charge, separated by whitespace.
		assertTrue(slots.getAdapter().getItem(0).toString().matches("20-January-2027\\s+10:00 AM\\s+400"));
		View progress = detail.findViewById(R.id.progressText2_cmh);
		// The detail screen's progress text must be GONE before the images are shown and checked.
		StandIn.waitFor(() -> progress.getVisibility() == View.GONE);
		detail.findViewById(R.id.ShowHideImgs_cmh).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.linearChildOne_cmh).getVisibility());
		assertNotNull(((ImageView) detail.findViewById(R.id.imgViewLeftTop_cmh)).getDrawable());

		detail.findViewById(R.id.detailstatus_cmh).performClick();
		// Item 0 of the status choice is expected to set Approved, which is asserted below on the
		// stored row.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		((EditText) detail.findViewById(R.id.ed_remark_cmh)).setText("Tanker on the way");
		detail.findViewById(R.id.update_btn_cmh).performClick();
		next(detail, SelectDeptRole.class);
		// The toast is read after the detail screen has already returned to SelectDeptRole.
		assertEquals("Updated", ShadowToast.getTextOfLatestToast());
		JSONObject stored = StandIn.server().find("tank_bookings", "reg_id", regid);
		assertEquals("Approved", stored.getString("regStatus"));
		assertEquals("Tanker on the way", stored.getString("admRemark"));

		// The admin finds the same booking under tile 8 with status choice 1, and it now shows
		// Approved.
		View approved = row(officer("admin", "admin123"), 8, 1, regid);
		assertEquals("Approved", ((TextView) approved.findViewById(R.id.hRegStatusValue)).getText().toString());
		WaterTankUpdate_Detail second = next((Activity) approved.getContext(), WaterTankUpdate_Detail.class);
		View loading = second.findViewById(R.id.progressText2_cmh);
		StandIn.waitFor(() -> loading.getVisibility() == View.GONE);
		second.findViewById(R.id.ShowHideImgs_cmh).performClick();
		assertEquals(View.VISIBLE, second.findViewById(R.id.linearChildOne_cmh).getVisibility());

		// Saving credentials and the user id makes LoginScreen go straight to CategoryScreen, so
		// the booking's owner is signed in without a PIN.
		new SessionManager().SaveLoginCredentials(RuntimeEnvironment.getApplication(), "Meena Sahu", "9222222222");
		new SessionManager().saveUserId(RuntimeEnvironment.getApplication(), booking.getString("userid"));
		CategoryScreen home = next(Robolectric.buildActivity(LoginScreen.class).setup().get(), CategoryScreen.class);
		((GridView) home.findViewById(R.id.grid_home)).performItemClick(null, 8, 8);
		History history = next(home, History.class);
		ListView mine = (ListView) history.findViewById(R.id.history_list);
		StandIn.waitFor(() -> mine.getAdapter() != null);
		// Item 0 is expected to be this booking, since its owner's user id came fresh from nextId.
		mine.performItemClick(null, 0, 0);
		TradePage_History page = next(history, TradePage_History.class);
		// endsWith leaves room for a label in front of the value.
		assertTrue(((TextView) page.findViewById(R.id.th_detailstatus)).getText().toString().endsWith("Approved"));
		assertTrue(((TextView) page.findViewById(R.id.th_get_remarks)).getText().toString().endsWith("Tanker on the way"));
	}

	@Test
	public void theFormChecksItsFieldsBeforeTheCalendar() throws Exception {
		// Opened directly with the extras the tips screen would pass, so no sign-in is needed.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterTankApply.class).putExtra("tank_type", "3000 L").putExtra("charges", "250");
		WaterTankApply apply = Robolectric.buildActivity(WaterTankApply.class, intent).setup().get();
		apply.findViewById(R.id.WC_BtnCheckAvail).performClick();
		// The empty-fields check is the first one made.
		assertEquals("Fields are empty", ShadowToast.getTextOfLatestToast());
		((EditText) apply.findViewById(R.id.C_NameValues)).setText("Asha Verma");
		((EditText) apply.findViewById(R.id.C_ContactValues)).setText("900000001");
		((EditText) apply.findViewById(R.id.C_AddressValues)).setText("12 Station Road");
		// The contact has nine digits, so the length check refuses it even though every field is
		// filled.
		apply.findViewById(R.id.WC_BtnCheckAvail).performClick();
		assertEquals("Enter only 10 digit number", ShadowToast.getTextOfLatestToast());
		// Neither failed check started the calendar.
		assertNull(shadowOf(apply).getNextStartedActivity());
	}

	/** The payment screen as the calendar opens it, after the form and the calendar saved their values. */
	private static WaterTankRent rent(String dateTime) {
		// WaterTankRent reads the form and calendar values from SessionManager, so they are saved
		// first, as those screens would save them. The dateTime extra carries the chosen slots in
		// the day-Month-year,time-- form.
		new SessionManager().saveWaterTankApplyForm(RuntimeEnvironment.getApplication(), "Asha Verma", "9000000001", "12 Station Road", "3000 L", 250);
		new SessionManager().saveWaterTankCalData(RuntimeEnvironment.getApplication(), "3000 L", 250, 250);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterTankRent.class).putExtra("dateTime", dateTime);
		return Robolectric.buildActivity(WaterTankRent.class, intent).setup().get();
	}

	@Test
	public void noApplicationGoesWithoutAPaymentPhoto() throws Exception {
		int before = StandIn.server().table("tank_bookings").length();
		WaterTankRent rent = rent("9-January-2027,03:00 PM--");
		rent.findViewById(R.id.payImg).performClick();
		// A cancelled camera result with no data leaves the screen without a payment photo.
		shadowOf(rent).receiveResult(shadowOf(rent).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		rent.findViewById(R.id.btnDeposit).performClick();
		// The deposit is refused with this toast, and it happens before any request.
		assertEquals("\u0924\u0938\u094d\u0935\u0940\u0930 \u0932\u0947\u0902", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(rent).getNextStartedActivity());
		// An unchanged row count shows that nothing reached tank_bookings.
		assertEquals(before, StandIn.server().table("tank_bookings").length());
	}

	@Test
	public void aSlotBookedMeanwhileIsRefused() throws Exception {
		// Another citizen's booking already holds the exact slot the payment screen is about to
		// send.
		booking("12-January-2027,08:00 AM--");
		WaterTankRent rent = rent("12-January-2027,08:00 AM--");
		photo(rent);
		rent.findViewById(R.id.btnDeposit).performClick();
		// ProgressDialog is itself an AlertDialog, so the wait skips past it until the message
		// dialog is the latest one.
		StandIn.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("The slot 12-January-2027,08:00 AM is already booked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(rent).getNextStartedActivity());
	}

	@Test
	public void theCalendarShowsEachDayOnceUnderItsWeekdayAndFullDaysClosed() throws Exception {
		Calendar today = Calendar.getInstance();
		String thisMonth = new SimpleDateFormat("MMMM-yyyy", Locale.US).format(today.getTime());
		int year = today.get(Calendar.YEAR) + 1;
		// The saved list books one hour on the 1st of this month and marks the 15th of next
		// January as Booked for the whole day.
		new SessionManager().saveWaterTankCalList(RuntimeEnvironment.getApplication(), "1-" + thisMonth + ",08:00 AM--15-January-" + year + ",Booked--");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterTankCalender.class).putExtra("tank_type", "3000 L").putExtra("charges", 250);
		WaterTankCalender calendar = Robolectric.buildActivity(WaterTankCalender.class, intent).setup().get();
		// Cells ending in this month's -Month-year must number the month's length, for example 31
		// for a 31-day month. Cells from other months are filtered out.
		assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), cells(calendar).stream().filter(cell -> cell.endsWith("-" + thisMonth)).count());
		toJanuary(calendar);
		List<String> january = cells(calendar);
		assertTrue(january.contains("15-DIS-January-" + year));
		// The index of the 1st, taken modulo 7, must equal its weekday counted from Sunday as 0. A
		// Wednesday, whose DAY_OF_WEEK is 4, sits in column 3.
		assertEquals(new GregorianCalendar(year, Calendar.JANUARY, 1).get(Calendar.DAY_OF_WEEK) - 1, january.indexOf("1-BLUE-January-" + year) % 7);
	}

	/**
	 * Reads the adapter's items rather than the grid's views, so every cell counts even before
	 * layout.
	 */
	private static List<String> cells(WaterTankCalender calendar) {
		ListAdapter cells = ((GridView) calendar.findViewById(R.id.calendar)).getAdapter();
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < cells.getCount(); i++) {
			items.add(cells.getItem(i).toString());
		}
		return items;
	}
}
