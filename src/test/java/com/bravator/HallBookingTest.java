/*
 * Runs community hall booking end to end against the StandIn stub. A citizen signs in through
 * LoginScreen and PinVerificationScreen, using the PIN the stub stored, and reaches the hall form
 * through tile 6 and its tips screen. The citizen then picks days on MyCalendarActivity, confirms
 * them in two dialogs, photographs the payment on HallRent and reads the registration number from
 * MessageShow. Officers review the booking through Login_Role, SelectDeptRole and
 * DepartmentCategoryData_List, and results are checked in the stub's hall_bookings rows and the
 * citizen's History. Each helper calls start(), which takes the screen's last started intent, so
 * helpers run in flow order and each needs its screen to have just started the next.
 */
package com.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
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

import durg.data.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class HallBookingTest {

	/**
	 * Sets up the stub before each test; tests later call StandIn.server() again and read back
	 * rows the app wrote, so that call must reach this same server.
	 */
	@Before
	public void startStandIn() throws Exception {
		StandIn.server();
	}

	@Test
	public void twoCitizensBookTheSameHallAndTheSecondCannotTakeTheFirstOnesDay() throws Exception {
		CommunityHallRental form = openForm("9333333331", "Ravi Kumar");
		MyCalendarActivity calendar = fillForm(form, "9333333331", 1);
		// Hall 1's rent per day, shown once the spinner selection has been processed in fillForm.
		assertEquals("2500", text(form, R.id.C_tvCommHallRent));
		calendar.findViewById(R.id.nextMonth).performClick();
		day(calendar, 10).performClick();
		day(calendar, 11).performClick();
		// Two tapped days in the next month give a count of 2 and, at 2500 a day, a day charge of
		// 5000.
		assertEquals("Total Days: 2", text(calendar, R.id.selectedDayMonthYear));
		HallRent rent = confirmDays(calendar);
		assertEquals(2, ((ListView) rent.findViewById(R.id.CHlistview)).getAdapter().getCount());
		assertEquals("Nehru Sabhagar", text(rent, R.id.HallNameValue));
		assertEquals("5000", text(rent, R.id.Hall_tvDayCharge));
		// The booking is found in the stub by the registration number MessageShow displays.
		JSONObject first = StandIn.server().find("hall_bookings", "reg_id", text(pay(rent), R.id.regnid));
		// Several days are stored as day-month-year strings joined by a colon, for example
		// "10-May-2031:11-May-2031".
		assertTrue(first.getString("regDate_cmHall").matches("10-[A-Za-z]+-\\d{4}:11-[A-Za-z]+-\\d{4}"));
		assertEquals("5000", first.getString("day_charges"));
		assertEquals(userId(), first.getString("userid"));
		// rImageF holds the uploaded payment photo, so it must not be empty after pay().
		assertNotEquals("", first.getString("rImageF"));

		// Clearing the saved login makes LoginScreen ask for a mobile and name again, so a second
		// citizen can sign in.
		RuntimeEnvironment.getApplication().getSharedPreferences("LoginCredentials", 0).edit().clear().commit();
		calendar = fillForm(openForm("9333333332", "Meena Sahu"), "9333333332", 1);
		calendar.findViewById(R.id.nextMonth).performClick();
		// Day 10 of the same hall and month is already booked, so its cell is disabled; day 12 is
		// free.
		assertFalse(day(calendar, 10).isEnabled());
		day(calendar, 12).performClick();
		JSONObject second = StandIn.server().find("hall_bookings", "reg_id", text(pay(confirmDays(calendar)), R.id.regnid));
		assertTrue(second.getString("regDate_cmHall").matches("12-[A-Za-z]+-\\d{4}"));

		// A new booking appears under My applications as Submitted, with an empty remark.
		assertEquals("Submitted", myApplication(second.getString("reg_id"), ""));
	}

	@Test
	public void hallOfficerAndAdminReviewABookingAndTheCitizenSeesTheResult() throws Exception {
		MyCalendarActivity calendar = fillForm(openForm("9333333333", "Kiran Das"), "9333333333", 0);
		calendar.findViewById(R.id.nextMonth).performClick();
		day(calendar, 20).performClick();
		String regid = text(pay(confirmDays(calendar)), R.id.regnid);
		JSONObject booking = StandIn.server().find("hall_bookings", "reg_id", regid);

		CommHallUpdate_Detail detail = review("hall", "hall123", 0, 0, regid);
		// One day of hall 0 gives a day charge of 1500.
		assertEquals("1500", text(detail, R.id.cmh_tv_DayCharge));
		// The first row of the booked-days list holds the chosen day, so it contains "20-".
		assertTrue(((TextView) ((ListView) detail.findViewById(R.id.Cmhlistview)).getAdapter().getView(0, null, null)).getText().toString().contains("20-"));
		showImage(detail);
		detail.findViewById(R.id.imgViewLeftTop_cmh).performClick();
		assertEquals(booking.getString("rImageF"), shadowOf(detail).getNextStartedActivity().getStringExtra("image"));
		// As the hall officer, status item 1 is chosen; the same row object read above then shows
		// "Form not completed".
		update(detail, 1, "Send the receipt again");
		assertEquals("Form not completed", booking.getString("regStatus"));

		// The admin reaches the booking from grid tile 9 and status list 2, and status item 0
		// approves it.
		detail = review("admin", "admin123", 9, 2, regid);
		showImage(detail);
		update(detail, 0, "Hall given");
		assertEquals("Approved", booking.getString("regStatus"));

		// The citizen then sees Approved, and the details page ends with the admin's remark.
		assertEquals("Approved", myApplication(regid, "Hall given"));
	}

	@Test
	public void formRefusesTheHintsAndAContactThatIsNotTenDigits() throws Exception {
		CommunityHallRental form = openForm("9333333334", "Asha Verma");
		((EditText) form.findViewById(R.id.C_NameValues)).setText("Asha Verma");
		((EditText) form.findViewById(R.id.C_ContactValues)).setText("9333333334");
		((EditText) form.findViewById(R.id.C_AddressValues)).setText("Ward 2, Durg");
		form.findViewById(R.id.C_BtnCheckAvail).performClick();
		// With both spinners left on their first entries the form counts as empty, even though
		// name, contact and address are typed.
		assertEquals("Fields are empty", ShadowToast.getTextOfLatestToast());
		((Spinner) form.findViewById(R.id.C_spinnerReason)).setSelection(1);
		((Spinner) form.findViewById(R.id.C_spinnerCommHall)).setSelection(2);
		((EditText) form.findViewById(R.id.C_ContactValues)).setText("93333");
		form.findViewById(R.id.C_BtnCheckAvail).performClick();
		// Once the spinners are set, a five-digit contact is refused with the length message, and
		// no screen starts.
		assertEquals("Enter only 10 digit number", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void calendarGoesNowhereWithoutADay() throws Exception {
		MyCalendarActivity calendar = fillForm(openForm("9333333335", "Sunil Yadav"), "9333333335", 2);
		calendar.findViewById(R.id.btnSubmit).performClick();
		// With no day picked, neither the submit button nor either dialog button starts a screen
		// or closes the calendar.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnTakeImg).performClick();
		assertNull(shadowOf(calendar).getNextStartedActivity());
		assertFalse(calendar.isFinishing());
	}

	@Test
	public void depositWithoutAPaymentPhotoIsRefused() throws Exception {
		int stored = StandIn.server().table("hall_bookings").length();
		// HallRent is built directly, so the form and hall values it reads are saved into
		// SessionManager by hand first.
		SessionManager sm = new SessionManager();
		sm.saveCommHallForm(RuntimeEnvironment.getApplication(), "Ravi Kumar", "9333333336", "Ward 1", "Meeting", "Shivnath Hall");
		sm.saveCmmHallData(RuntimeEnvironment.getApplication(), "Shivnath Hall", 1000, 1000);
		HallRent rent = Robolectric.buildActivity(HallRent.class, new Intent().putExtra("dmy", "5-May-2031")).setup().get();
		rent.findViewById(R.id.btnDeposit).performClick();
		// The toast shown when no payment photo has been taken.
		assertEquals("\u0924\u0938\u094d\u0935\u0940\u0930 \u0932\u0947\u0902", ShadowToast.getTextOfLatestToast());
		// Runs any posted work first, so the following checks also catch anything started or
		// stored late.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(rent).getNextStartedActivity());
		assertEquals(stored, StandIn.server().table("hall_bookings").length());
	}

	/** Signs a citizen in (LoginScreen, PIN) and opens the hall form from the home grid's tile 6. */
	private CommunityHallRental openForm(String mobile, String name) throws Exception {
		LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
		((EditText) login.findViewById(R.id.ed_mob)).setText(mobile);
		((EditText) login.findViewById(R.id.ed_name)).setText(name);
		login.findViewById(R.id.next_btn).performClick();
		StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		PinVerificationScreen pin = start(login, PinVerificationScreen.class);
		((EditText) pin.findViewById(R.id.ed_pin)).setText(StandIn.server().find("citizens", "mobile_no", mobile).getString("pin"));
		pin.findViewById(R.id.next_btn).performClick();
		StandIn.waitFor(() -> shadowOf(pin).peekNextStartedActivity() != null);
		CategoryScreen home = start(pin, CategoryScreen.class);
		((GridView) home.findViewById(R.id.grid_home)).performItemClick(null, 6, 6);
		CommunityHallRentalTips tips = start(home, CommunityHallRentalTips.class);
		tips.findViewById(R.id.btnProceed).performClick();
		CommunityHallRental form = start(tips, CommunityHallRental.class);
		// The hall spinner is filled asynchronously; selections made before its adapter exists
		// would fail.
		StandIn.waitFor(() -> ((Spinner) form.findViewById(R.id.C_spinnerCommHall)).getAdapter() != null);
		return form;
	}

	private MyCalendarActivity fillForm(CommunityHallRental form, String contact, int hall) throws Exception {
		((EditText) form.findViewById(R.id.C_NameValues)).setText("Applicant");
		((EditText) form.findViewById(R.id.C_ContactValues)).setText(contact);
		((EditText) form.findViewById(R.id.C_AddressValues)).setText("Ward 5, Durg");
		((Spinner) form.findViewById(R.id.C_spinnerReason)).setSelection(0);
		((Spinner) form.findViewById(R.id.C_spinnerCommHall)).setSelection(hall);
		// Runs the spinners' selection callbacks, which set the hall and its rent, before
		// availability is checked.
		shadowOf(Looper.getMainLooper()).idle();
		form.findViewById(R.id.C_BtnCheckAvail).performClick();
		return start(form, MyCalendarActivity.class);
	}

	/** The calendar's cell of a day of the month shown, as its grid makes it. */
	private Button day(MyCalendarActivity calendar, int day) {
		GridView grid = calendar.findViewById(R.id.calendar);
		int i = 0;
		// Scans the adapter's item strings for the first that begins with the day and a hyphen, so
		// day 1 does not match "10-...".
		while (!((String) grid.getAdapter().getItem(i)).startsWith(day + "-")) {
			i++;
		}
		// Builds the cell's view fresh from the adapter; clicks on it reach the calendar through
		// its listener.
		return grid.getAdapter().getView(i, null, grid).findViewById(R.id.calendar_day_gridcell);
	}

	private HallRent confirmDays(MyCalendarActivity calendar) {
		// Submit opens a dialog whose save button opens a second dialog; its take-image button
		// starts HallRent.
		calendar.findViewById(R.id.btnSubmit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnTakeImg).performClick();
		return start(calendar, HallRent.class);
	}

	/** Takes the payment photo and deposits; gives the result screen. */
	private MessageShow pay(HallRent rent) throws Exception {
		rent.findViewById(R.id.payImg).performClick();
		// The camera intent is answered with a small bitmap so HallRent holds a payment photo
		// before deposit.
		Intent camera = shadowOf(rent).getNextStartedActivity();
		shadowOf(rent).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		rent.findViewById(R.id.btnDeposit).performClick();
		// The deposit completes asynchronously, so the test waits until the result screen has been
		// started.
		StandIn.waitFor(() -> shadowOf(rent).peekNextStartedActivity() != null);
		return start(rent, MessageShow.class);
	}

	/** Signs an officer in on Login_Role (home grid tile 11), takes the hall tile and a status, opens the booking. */
	private CommHallUpdate_Detail review(String user, String password, int tile, int status, String regid) throws Exception {
		// Built with no intent, as an officer reaches the home grid without signing in as a
		// citizen.
		CategoryScreen home = Robolectric.buildActivity(CategoryScreen.class).setup().get();
		((GridView) home.findViewById(R.id.grid_home)).performItemClick(null, 11, 11);
		Login_Role login = start(home, Login_Role.class);
		((EditText) login.findViewById(R.id.ed_username)).setText(user);
		((EditText) login.findViewById(R.id.ed_password)).setText(password);
		login.findViewById(R.id.next_btn).performClick();
		StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		SelectDeptRole grid = start(login, SelectDeptRole.class);
		((GridView) grid.findViewById(R.id.grid_home)).performItemClick(null, tile, tile);
		// Picking a grid tile asks for a booking status in an alert dialog; the chosen item
		// decides which list opens.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(status);
		DepartmentCategoryData_List list = start(grid, DepartmentCategoryData_List.class);
		ListView rows = list.findViewById(R.id.depatmnt_list);
		StandIn.waitFor(() -> rows.getAdapter() != null);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Rows are matched on their registration number, so the list may hold other bookings
			// too.
			if (text(rows.getAdapter().getView(i, null, rows), R.id.hRegnoValue).equals(regid)) {
				rows.performItemClick(null, i, i);
			}
		}
		CommHallUpdate_Detail detail = start(list, CommHallUpdate_Detail.class);
		// The detail page has finished loading once its progress text is GONE.
		StandIn.waitFor(() -> detail.findViewById(R.id.progressText2_cmh).getVisibility() == View.GONE);
		return detail;
	}

	/** The loaded panel is hidden; one tap on the label shows it. */
	private void showImage(CommHallUpdate_Detail detail) {
		assertEquals(View.GONE, detail.findViewById(R.id.linearChildOne_cmh).getVisibility());
		// The images panel starts hidden and one tap on its label shows it.
		detail.findViewById(R.id.ShowHideImgs_cmh).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.linearChildOne_cmh).getVisibility());
	}

	private void update(CommHallUpdate_Detail detail, int status, String remark) throws Exception {
		detail.findViewById(R.id.detailstatus_cmh).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(status);
		((EditText) detail.findViewById(R.id.ed_remark_cmh)).setText(remark);
		detail.findViewById(R.id.update_btn_cmh).performClick();
		// After an update the page returns to SelectDeptRole, which is awaited before the toast is
		// read.
		StandIn.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		assertEquals("Updated", ShadowToast.getTextOfLatestToast());
		assertEquals(SelectDeptRole.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		// The remark typed is stored as admRemark on the stub row with this registration number.
		assertEquals(remark, StandIn.server().find("hall_bookings", "reg_id", detail.getIntent().getStringExtra("regid")).getString("admRemark"));
	}

	/** The status in the citizen's "My applications" (home grid tile 8) row of the booking, whose details show the remark. */
	private String myApplication(String regid, String remark) throws Exception {
		CategoryScreen home = Robolectric.buildActivity(CategoryScreen.class).setup().get();
		((GridView) home.findViewById(R.id.grid_home)).performItemClick(null, 8, 8);
		History history = start(home, History.class);
		ListView rows = history.findViewById(R.id.history_list);
		StandIn.waitFor(() -> rows.getAdapter() != null);
		// The loop has no end condition; it returns only on the row with the given registration
		// number.
		for (int i = 0; ; i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			if (text(row, R.id.regnoValTr).equals(regid)) {
				rows.performItemClick(null, i, i);
				TradePage_History page = start(history, TradePage_History.class);
				// The remark follows a space, so an empty remark means the text ends with a space.
				assertTrue(text(page, R.id.th_get_remarks).endsWith(" " + remark));
				return text(row, R.id.c_statusTr);
			}
		}
	}

	private String userId() {
		// Reads the id the app saved at sign-in, or "" when none is saved.
		return RuntimeEnvironment.getApplication().getSharedPreferences("UserData", 0).getString("user_id", "");
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private <T extends Activity> T start(Activity from, Class<T> next) {
		// Takes the intent the screen last started, checks that it targets the expected class, and
		// builds that screen from it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(next, intent).setup().get();
	}
}
