/*
 * Drives the officer side of the app through Robolectric against the server that StandIn.server()
 * starts. Each test seeds that server's "complaints", "citizens" or "suggestions" tables directly
 * and then checks the screens against them. signIn walks from the citizen home grid to Login_Role.
 * next confirms the activity that was started and builds it, tile and choose answer grid dialogs,
 * and rows reads what a list shows. count recomputes expected figures from the tables themselves,
 * so the checks do not depend on how many rows other tests left in the one server StandIn keeps.
 */
package com.bravator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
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

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfficerTest {

	/**
	 * The first call starts the server and sets "durg.host", and later calls reuse it, so every
	 * test has a server before any activity is built.
	 */
	@Before
	public void startStandIn() throws Exception {
		StandIn.server();
	}

	/** A complaint as a citizen (found or registered by mobile) files it. */
	private static JSONObject complaint(String section, String mobile, String date, String status) throws Exception {
		// A citizen with this mobile number is reused, so repeated complaints from one number
		// share a user_id; otherwise a new citizen gets a fresh id from nextId.
		JSONObject citizen = StandIn.server().find("citizens", "mobile_no", mobile);
		if (citizen == null) {
			citizen = new JSONObject().put("user_id", StandIn.server().nextId()).put("mobile_no", mobile).put("name", "Citizen " + mobile);
			StandIn.server().table("citizens").put(citizen);
		}
		// ss_id is the section with "1" appended, so section "3" gives "31". imagepath holds
		// whatever keep returns for a three-byte image, and afterimagepath starts empty.
		JSONObject row = new JSONObject().put("compid", StandIn.server().nextId()).put("userid", citizen.getString("user_id")).put("s_id", section)
				.put("ss_id", section + "1").put("sectionname", "Section " + section).put("ssname", "Sub " + section)
				.put("username", citizen.getString("name")).put("cellphone", mobile).put("address", "Shivaji Nagar").put("latitude", "21.19")
				.put("longitude", "81.28").put("date", date).put("cstatus", status).put("adminremark", "").put("date_status", "")
				.put("imagepath", StandIn.server().keep(new byte[] {1, 2, 3})).put("afterimagepath", "");
		// The same JSONObject is returned, and tests read the server's later edits (cstatus,
		// adminremark, afterimagepath, date_status) straight from it.
		StandIn.server().table("complaints").put(row);
		return row;
	}

	/**
	 * A null section or status matches any value, and status is compared ignoring case. For
	 * example, count("3", null) counts every section-3 row and count(null, "Solved") counts solved
	 * rows in every section.
	 */
	private static int count(String section, String status) throws Exception {
		JSONArray rows = StandIn.server().table("complaints");
		int n = 0;
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			n += (section == null || row.getString("s_id").equals(section)) && (status == null || row.getString("cstatus").equalsIgnoreCase(status)) ? 1 : 0;
		}
		return n;
	}

	/** From the citizen's home grid: tile 11, then the officer's login. */
	private Login_Role signIn(String user, String password) throws Exception {
		// The officer login is reached only through the citizen home grid, where position 11
		// starts Login_Role.
		CategoryScreen home = Robolectric.buildActivity(CategoryScreen.class).setup().get();
		((GridView) home.findViewById(R.id.grid_home)).performItemClick(null, 11, 11);
		// Login_Role is built from the intent the home grid started, so it sees whatever extras
		// the grid put in.
		Login_Role login = Robolectric.buildActivity(Login_Role.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((EditText) login.findViewById(R.id.ed_username)).setText(user);
		((EditText) login.findViewById(R.id.ed_password)).setText(password);
		login.findViewById(R.id.next_btn).performClick();
		// The login answers asynchronously: success starts a screen and failure shows an
		// AlertDialog. A ProgressDialog is itself an AlertDialog, so it is excluded; otherwise the
		// wait would end while the request is still running.
		StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		// The login activity is returned so callers can take its started intent or check that none
		// was started.
		return login;
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so a second call waits for a later
	 * start rather than seeing the same one.
	 */
	private static Intent started(Activity from) throws Exception {
		StandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	/**
	 * The class name is checked before the activity is built, so a wrong navigation fails here
	 * with both names in the message.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		Intent intent = started(from);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The grid's tile 6 (Additional Search) and the search menu's option. */
	private static SearchActivity search(Intent grid, int option) throws Exception {
		// A fresh SelectDeptRole is built from the same grid intent on each call, which lets one
		// sign-in open several searches in turn.
		SelectDeptRole home = Robolectric.buildActivity(SelectDeptRole.class, grid).setup().get();
		tile(home, 6, option);
		return next(home, SearchActivity.class);
	}

	/**
	 * Clicking the label opens the date dialog. The month is zero-based, as in DatePickerDialog,
	 * so (2003, 1, 1) is 1 February 2003.
	 */
	private static void pick(Activity screen, int label, int year, int month, int day) {
		screen.findViewById(label).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
	}

	/** Taps a tile of the grid and answers its dialog with the given entry; returns the dialog's entries. */
	private static CharSequence[] tile(Activity grid, int tile, int entry) {
		((GridView) grid.findViewById(R.id.grid_home)).performItemClick(null, tile, tile);
		return choose(entry);
	}

	/**
	 * The dialog's items are read before the click and then returned, so callers can assert on
	 * what was offered.
	 */
	private static CharSequence[] choose(int entry) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] items = shadowOf(dialog).getItems();
		shadowOf(dialog).clickOnItem(entry);
		return items;
	}

	/** Waits for the list (or its message) and gives the complaint numbers and statuses it shows. */
	private static List<String> rows(Activity screen) throws Exception {
		// The list view holds complaints on both the category list and the search screen.
		ListView list = (ListView) screen.findViewById(R.id.depatmnt_list);
		// Either a filled adapter or the visible no_complain message ends the wait, so an empty
		// result gives an empty list instead of a timeout.
		StandIn.waitFor(() -> list.getAdapter() != null || screen.findViewById(R.id.no_complain).getVisibility() == View.VISIBLE);
		List<String> rows = new ArrayList<String>();
		// The adapter can stay null when only the message shows, so the loop checks for it on
		// every pass.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Each entry is the complaint number, a space and the status view's text exactly as
			// shown; that text may carry more, such as "Solved   sanitation".
			rows.add(((TextView) row.findViewById(R.id.caomp_no)).getText() + " " + ((TextView) row.findViewById(R.id.c_status)).getText());
		}
		return rows;
	}

	/** Taps the list's row of the complaint. */
	private static DepartmentUpdate_Detail open(Activity list, JSONObject complaint) throws Exception {
		// The row is found by the same text rows builds, so the complaint's current cstatus must
		// match what the list shows.
		int row = rows(list).indexOf(complaint.getString("compid") + " " + complaint.getString("cstatus"));
		((ListView) list.findViewById(R.id.depatmnt_list)).performItemClick(null, row, 0);
		// A tapped row opens DepartmentUpdate_Detail, and next checks this before building it.
		return next(list, DepartmentUpdate_Detail.class);
	}

	/**
	 * An admin sees all 11 tiles. Tile 2's dialog shows section 3's counts, and its first entry
	 * starts a list with role "3".
	 */
	@Test
	public void adminSignsInToAllTilesWithCountsFromTheStoredComplaints() throws Exception {
		complaint("3", "9555500001", "2024-05-03", "Pending");
		SelectDeptRole grid = next(signIn("admin", "admin123"), SelectDeptRole.class);
		assertEquals(11, ((GridView) grid.findViewById(R.id.grid_home)).getAdapter().getCount());
		// Entry 0 of the dialog is chosen here, and the intent it starts is read two lines below.
		assertArrayEquals(new CharSequence[] {"Pending : " + count("3", "Pending"), "Total : " + count("3", null)}, tile(grid, 2, 0));
		// Sign-in writes the admin's id into the "UserData" preferences under adminuser_id.
		assertEquals("201", RuntimeEnvironment.getApplication().getSharedPreferences("UserData", 0).getString("adminuser_id", ""));
		assertEquals("3", started(grid).getStringExtra("role"));
	}

	/**
	 * Cancelling tile 1's dialog chooses nothing, and tile 0 afterwards still offers section 1's
	 * counts and starts role "1".
	 */
	@Test
	public void adminWhoLeavesTheWaterMenuGetsTheSanitationListsFromItsTile() throws Exception {
		complaint("1", "9555500001", "2024-05-05", "Pending");
		SelectDeptRole grid = next(signIn("admin", "admin123"), SelectDeptRole.class);
		((GridView) grid.findViewById(R.id.grid_home)).performItemClick(null, 1, 1);
		// Cancelling closes the dialog without clicking an item, so no intent is started for tile
		// 1.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		assertArrayEquals(new CharSequence[] {"Pending : " + count("1", "Pending"), "Total : " + count("1", null)}, tile(grid, 0, 0));
		assertEquals("1", started(grid).getStringExtra("role"));
	}

	@Test
	public void wrongPasswordGivesTheRestartDialog() throws Exception {
		// signIn returns once the failure dialog appears; the restart question is checked word for
		// word.
		Login_Role login = signIn("admin", "nope");
		assertEquals("पुनः प्रारम्भ करे?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A refused login starts no screen.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	/**
	 * The sanitation officer's tile 0 covers section 1: entry 0 lists only pending complaints and
	 * entry 1 lists all of them. The section-3 rows check that other sections stay out of both
	 * lists.
	 */
	@Test
	public void sectionOfficerListsOpenThenAllComplaintsOfTheSection() throws Exception {
		JSONObject open = complaint("1", "9555500001", "2024-05-03", "Pending");
		JSONObject solved = complaint("1", "9555500001", "2024-05-04", "Solved");
		complaint("3", "9555500001", "2024-05-04", "Pending");
		complaint("3", "9555500001", "2024-05-04", "Pending");
		SelectDeptRole grid = next(signIn("sanitation", "swm123"), SelectDeptRole.class);
		assertArrayEquals(new CharSequence[] {"Pending : " + count("1", "Pending"), "Total : " + count("1", null)}, tile(grid, 0, 0));
		DepartmentCategoryData_List list = next(grid, DepartmentCategoryData_List.class);
		List<String> shown = rows(list);
		assertEquals(count("1", "Pending"), shown.size());
		assertTrue(shown.contains(open.getString("compid") + " Pending"));

		// Going back from the list starts SelectDeptRole again instead of only finishing, so next
		// is needed to rebuild the grid.
		list.onBackPressed();
		grid = next(list, SelectDeptRole.class);
		tile(grid, 0, 1);
		shown = rows(next(grid, DepartmentCategoryData_List.class));
		assertEquals(count("1", null), shown.size());
		// A solved row shows the status, spaces and then the officer's name, here "sanitation".
		assertTrue(shown.contains(solved.getString("compid") + " Solved   sanitation"));
	}

	@Test
	public void officerSolvesAComplaintWithAnAfterPhotoAndSeesItsPlace() throws Exception {
		JSONObject first = complaint("2", "9000000002", "2024-06-01", "Pending");
		JSONObject second = complaint("2", "9000000002", "2024-06-02", "Pending");
		SelectDeptRole grid = next(signIn("water", "water123"), SelectDeptRole.class);
		tile(grid, 0, 0);
		DepartmentUpdate_Detail detail = open(next(grid, DepartmentCategoryData_List.class), first);

		detail.findViewById(R.id.map_icon).performClick();
		MapActivity map = next(detail, MapActivity.class);
		// The map screen's first content child is a TextView showing the seeded latitude and
		// longitude, one per line.
		assertEquals("Latitude: 21.19\nLongitude: 81.28", ((TextView) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());

		detail.findViewById(R.id.detailstatus).performClick();
		// Entry 1 of the status dialog sets "Solved", as the check on cstatus below shows.
		choose(1);
		((EditText) detail.findViewById(R.id.ed_remark)).setText("Pipe fixed");
		detail.findViewById(R.id.camera_icon).performClick();
		// The camera result carries an 8×8 bitmap under "data", and after_img becomes visible once
		// it is received.
		shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.after_img).getVisibility());
		detail.findViewById(R.id.update_btn).performClick();
		// A successful update returns to the category list and toasts "Updated".
		DepartmentCategoryData_List list = next(detail, DepartmentCategoryData_List.class);
		assertEquals("Updated", ShadowToast.getTextOfLatestToast());
		assertEquals("Solved", first.getString("cstatus"));
		assertEquals("Pipe fixed", first.getString("adminremark"));
		// The bytes the server holds at afterimagepath equal the file at the detail's absPath, so
		// the photo is saved to that path before it is uploaded.
		assertArrayEquals(Files.readAllBytes(new File(detail.absPath).toPath()), new URL(first.getString("afterimagepath")).openStream().readAllBytes());

		// the next complaint, updated after a cancelled camera, gets no photo
		assertFalse(rows(list).contains(first.getString("compid") + " Pending"));
		// The second complaint is opened from the list the update returned to.
		DepartmentUpdate_Detail again = open(list, second);
		again.findViewById(R.id.camera_icon).performClick();
		// A cancelled camera leaves camera_icon visible, and the later update sends an empty
		// afterimagepath.
		shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
		assertEquals(View.VISIBLE, again.findViewById(R.id.camera_icon).getVisibility());
		again.findViewById(R.id.detailstatus).performClick();
		// Entry 2 of the status dialog sets "Discard".
		choose(2);
		again.findViewById(R.id.update_btn).performClick();
		next(again, DepartmentCategoryData_List.class);
		assertEquals("Discard", second.getString("cstatus"));
		assertEquals("", second.getString("afterimagepath"));
	}

	@Test
	public void adminSearchesBySectionMobileDatesAndStatus() throws Exception {
		JSONObject mine = complaint("4", "9333300004", "2003-02-01", "Pending");
		String row = mine.getString("compid") + " Pending";
		Intent grid = started(signIn("admin", "admin123"));

		SearchActivity search = search(grid, 0);
		search.findViewById(R.id.selectcate).performClick();
		// Entry 3 of the section dialog selects section "4", which is what count("4", null)
		// compares against.
		choose(3);
		List<String> shown = rows(search);
		assertEquals(count("4", null), shown.size());
		assertTrue(shown.contains(row));

		search = search(grid, 1);
		((EditText) search.findViewById(R.id.search_ed)).setText("9333300004");
		search.findViewById(R.id.searchlayout).performClick();
		// Exactly one row is expected, so no other seeded complaint may use this mobile number.
		assertEquals(List.of(row), rows(search));

		search = search(grid, 2);
		// The same day as both "from" and "to" gives a one-day range. The 2003 date keeps other
		// tests' complaints out of it.
		pick(search, R.id.ed_from, 2003, 1, 1);
		pick(search, R.id.ed_to, 2003, 1, 1);
		search.findViewById(R.id.datesearchicon).performClick();
		assertEquals(List.of(row), rows(search));

		DepartmentUpdate_Detail detail = open(search, mine);
		detail.findViewById(R.id.detailstatus).performClick();
		choose(1);
		detail.findViewById(R.id.update_btn).performClick();
		// Updating from a search result only finishes the detail screen. Unlike an update from a
		// category list, no screen is started.
		StandIn.waitFor(() -> detail.isFinishing());
		assertNull(shadowOf(detail).getNextStartedActivity());

		search = search(grid, 3);
		search.findViewById(R.id.selectcate).performClick();
		// Entry 1 of the status dialog searches for solved complaints across all sections.
		choose(1);
		shown = rows(search);
		assertEquals(count(null, "Solved"), shown.size());
		// The server fills date_status when a complaint is solved, and the row shows it followed
		// by "admin".
		assertTrue(shown.contains(mine.getString("compid") + " Solved  " + mine.getString("date_status") + " admin"));
	}

	@Test
	public void sectionOfficersSearchFindsNothingOutsideTheSectionAndSaysSo() throws Exception {
		// The complaint is in section 4, which the sanitation officer's search does not reach.
		complaint("4", "9444400004", "2024-05-03", "Pending");
		SearchActivity search = search(started(signIn("sanitation", "swm123")), 0);
		((EditText) search.findViewById(R.id.search_ed)).setText("9444400004");
		search.findViewById(R.id.searchlayout).performClick();
		// The search finds nothing, so the list is empty and the message is shown instead.
		assertEquals(List.of(), rows(search));
		assertEquals("No record found", ((TextView) search.findViewById(R.id.no_complain)).getText().toString());
	}

	@Test
	public void anOpenListWithNothingPendingShowsTheServersMessage() throws Exception {
		// The list is built directly with role "9" and "open", without signing in; the server has
		// nothing for it.
		DepartmentCategoryData_List list = Robolectric.buildActivity(DepartmentCategoryData_List.class, new Intent()
				.putExtra("role", "9").putExtra("open", "open")).setup().get();
		assertEquals(List.of(), rows(list));
		assertEquals("No record found", ((TextView) list.findViewById(R.id.no_complain)).getText().toString());
	}

	@Test
	public void updateWithoutAStatusIsRefused() throws Exception {
		// A complaint with an empty status is loaded into the detail screen directly through the
		// intent extras it reads.
		JSONObject complaint = complaint("1", "9555500001", "2024-05-03", "");
		DepartmentUpdate_Detail detail = Robolectric.buildActivity(DepartmentUpdate_Detail.class, new Intent()
				.putExtra("beforeimg", complaint.getString("imagepath")).putExtra("status", "").putExtra("complainid", complaint.getString("compid"))
				.putExtra("role", "1").putExtra("open", "total")).setup().get();
		((EditText) detail.findViewById(R.id.ed_remark)).setText("Seen");
		detail.findViewById(R.id.update_btn).performClick();
		// The update is refused before anything is sent, so the remark stays empty on the server.
		assertEquals("Please enter Status", ShadowToast.getTextOfLatestToast());
		assertEquals("", complaint.getString("adminremark"));
	}

	@Test
	public void suggestionsListShowsTheCitizensSuggestionsNewestFirst() throws Exception {
		// Two suggestions are stored directly; the later-dated one must come first in the list.
		JSONArray suggestions = StandIn.server().table("suggestions");
		suggestions.put(new JSONObject().put("user_name", "Asha Verma").put("mobile_no", "9000000001").put("suggetion", "More dustbins").put("date", "2024-5-3"));
		suggestions.put(new JSONObject().put("user_name", "Ravi Kumar").put("mobile_no", "9111111111").put("suggetion", "Fix the park lights").put("date", "2024-5-4"));
		Suggetion_List screen = Robolectric.buildActivity(Suggetion_List.class, new Intent(RuntimeEnvironment.getApplication(), Suggetion_List.class)).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.suggetion_list);
		StandIn.waitFor(() -> list.getAdapter() != null);
		assertEquals(suggestions.length(), list.getAdapter().getCount());
		ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
		assertEquals("9111111111", ((TextView) row.findViewById(R.id.mobile_no)).getText().toString());
		assertEquals("2024-5-4", ((TextView) row.findViewById(R.id.date)).getText().toString());
		// The row's second child opens a dialog whose txt_suggetion field holds the full
		// suggestion text.
		row.getChildAt(1).performClick();
		assertEquals("Fix the park lights", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txt_suggetion)).getText().toString());
	}
}
