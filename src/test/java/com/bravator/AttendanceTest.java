/*
 * Robolectric tests that run the attendance screens as a user would and check the marks
 * StandIn.server() keeps in its "attendance_marks" table. The @Before method enables GPS with a
 * fixed last-known fix. The helpers chain screens by waiting for the Intent an activity started
 * and building the named activity from it, so a flow runs login, home grid, camera, employee
 * checkboxes and submit in turn. markTwoDays seeds four marks through the app once per server, and
 * the report tests read them back through the daily, consolidated and all-supervisor lists.
 */
package com.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import stub.AttendanceEndpoints;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

	@Before
	public void startStandIn() throws Exception {
		StandIn.server();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The fix at 21.19, 81.28 is what a submitted mark records; the first test expects
		// latitude "21.19".
		Location place = new Location(LocationManager.GPS_PROVIDER);
		place.setLatitude(21.19);
		place.setLongitude(81.28);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, place);
	}

	/**
	 * Waits until from has started another activity, checks its target class, then builds and sets
	 * up that class with the same intent so its extras arrive. Taking the intent consumes it, so a
	 * second call waits for a newer start.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		StandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Fills the Login_Role fields and presses next; returns the SelectDeptRole grid a successful
	 * login opens, and fails inside next otherwise.
	 */
	private static Activity login(String username, String password) throws Exception {
		Login_Role login = Robolectric.buildActivity(Login_Role.class).setup().get();
		((EditText) login.findViewById(R.id.ed_username)).setText(username);
		((EditText) login.findViewById(R.id.ed_password)).setText(password);
		login.findViewById(R.id.next_btn).performClick();
		return next(login, SelectDeptRole.class);
	}

	private static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	/**
	 * A negative choice is for tiles that open their screen directly; otherwise the tile's list
	 * dialog is answered with that item.
	 */
	private static void tile(Activity grid, int position, int choice) {
		GridView view = (GridView) grid.findViewById(R.id.grid_home);
		view.performItemClick(view.getAdapter().getView(position, null, view), position, 0);
		if (choice >= 0) {
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
		}
	}

	/**
	 * The adapter is set only after the screen's fetch returns, so waiting for it means the rows
	 * are loaded.
	 */
	private static ListView loaded(Activity screen, int id) throws Exception {
		ListView list = (ListView) screen.findViewById(id);
		StandIn.waitFor(() -> list.getAdapter() != null);
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void pick(Activity screen, int button, int year, int month, int day) {
		screen.findViewById(button).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// month is 1-based here and converted to the picker's 0-based month, so pick(..., 2024, 3,
		// 4) chooses March 4; idling the main looper lets the click's listener update the screen
		// before the next step.
		picker.updateDate(year, month - 1, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Camera screen opened by the attendance tile: takes a photo, ticks the named employees, submits; returns the screen. */
	private static UploadImgForAttendance markWith(Activity grid, String when, String... names) throws Exception {
		// Fixes AttendanceEndpoints.clock at when in the device zone so the server stamps the mark
		// with that date and time; "2024-02-01T08:45" is later read back as date "2024/02/01" and
		// time "08:45".
		AttendanceEndpoints.clock = Clock.fixed(LocalDateTime.parse(when).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
		UploadNewId camera = next(grid, UploadNewId.class);
		camera.findViewById(R.id.capture_btn).performClick();
		// The capture button starts a camera intent; answering it with RESULT_OK and a 40 by 30
		// bitmap under "data" gives the screen its photo.
		shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		UploadImgForAttendance screen = next(camera, UploadImgForAttendance.class);
		ViewGroup boxes = (ViewGroup) screen.findViewById(R.id.Checkbox_Layout);
		for (String name : names) {
			for (int i = 0; i < boxes.getChildCount(); i++) {
				// Boxes are matched by their text, so a name with no box is skipped and a name on
				// several boxes ticks each of them.
				if (((CheckBox) boxes.getChildAt(i)).getText().toString().equals(name)) {
					boxes.getChildAt(i).performClick();
				}
			}
		}
		// The attendance button asks for confirmation and its positive button submits; the return
		// to SelectDeptRole that next awaits shows the submit finished.
		screen.findViewById(R.id.atten_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		next(screen, SelectDeptRole.class);
		return screen;
	}

	private static void mark(boolean admin, String when, String... names) throws Exception {
		// The admin reaches the camera through tile 4 with no dialog, the supervisor through tile
		// 0 and its dialog's first entry.
		Activity grid = admin ? login("admin", "admin123") : login("sup1", "sup123");
		tile(grid, admin ? 4 : 0, admin ? -1 : 0);
		markWith(grid, when, names);
	}

	/** Two days of attendance of sup1's two employees, marked through the app once per server. */
	private static void markTwoDays() throws Exception {
		// Seeds only when no mark for 2024/03/04 exists yet, so the first test to call it on a
		// server inserts the data and later ones reuse it: both employees at 09:00 and 17:15 on
		// March 4, then Suresh at 09:30 and 18:00 and Mahesh only at 09:30 on March 5.
		if (StandIn.server().find("attendance_marks", "date", "2024/03/04") == null) {
			mark(false, "2024-03-04T09:00", "Suresh", "Mahesh");
			mark(false, "2024-03-04T17:15", "Suresh", "Mahesh");
			mark(true, "2024-03-05T09:30", "Suresh", "Mahesh");
			mark(true, "2024-03-05T18:00", "Suresh");
		}
	}

	/**
	 * Keeps the table's order and matches the date string exactly, in the yyyy/MM/dd form the
	 * server stores.
	 */
	private static List<JSONObject> marksOn(String date) throws Exception {
		List<JSONObject> marks = new ArrayList<JSONObject>();
		JSONArray all = StandIn.server().table("attendance_marks");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("date").equals(date)) {
				marks.add(all.getJSONObject(i));
			}
		}
		return marks;
	}

	@Test
	public void supervisorAndAdminMarkAttendanceWithAPhoto() throws Exception {
		Activity grid = login("sup1", "sup123");
		tile(grid, 0, 1);
		UploadImgForAttendance screen = markWith(grid, "2024-02-01T08:45", "Suresh");
		assertEquals("Ramesh Supervisor", ((TextView) screen.findViewById(R.id.supervisorName)).getText().toString());
		// The checkbox list holds sup1's two employees.
		assertEquals(2, ((ViewGroup) screen.findViewById(R.id.Checkbox_Layout)).getChildCount());
		assertEquals("Attendance saved", ShadowToast.getTextOfLatestToast());

		// The admin's marks for Mahesh and Geeta follow Suresh's, giving three marks on 2024/02/01
		// in that order.
		mark(true, "2024-02-01T10:00", "Mahesh", "Geeta");
		List<JSONObject> marks = marksOn("2024/02/01");
		assertEquals(3, marks.size());
		JSONObject suresh = marks.get(0);
		assertEquals("301", suresh.getString("emp_id"));
		assertEquals("207", suresh.getString("supervisor_id"));
		assertEquals("08:45", suresh.getString("time"));
		assertEquals("Ramesh Supervisor", suresh.getString("supervisor_name"));
		assertEquals("21.19", suresh.getString("latitude"));
		assertTrue(suresh.getString("imagepath").startsWith(StandIn.server().baseUrl()));
		assertEquals("303", marks.get(1).getString("emp_id"));
		assertEquals("208", marks.get(1).getString("supervisor_id"));
		// For the admin's mark, marked_by and supervisor_name come from the admin, 201, while
		// supervisor_id is 208.
		assertEquals("201", marks.get(1).getString("marked_by"));
		assertEquals("Commissioner", marks.get(1).getString("supervisor_name"));
	}

	@Test
	public void supervisorSearchesTheDailyListAndOpensADaysPhotos() throws Exception {
		markTwoDays();
		Activity grid = login("sup1", "sup123");
		tile(grid, 1, 0);
		ShowAttendance search = next(grid, ShowAttendance.class);
		pick(search, R.id.btnFromDate, 2024, 3, 4);
		pick(search, R.id.btnToDate, 2024, 3, 5);
		search.findViewById(R.id.btnSearch).performClick();
		AttendanceData_List daily = next(search, AttendanceData_List.class);
		ListView rows = loaded(daily, R.id.attendance_list);
		// Four rows: two employees over two days.
		assertEquals(4, rows.getAdapter().getCount());
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("Suresh", text(first, R.id.tvNameValue));
		assertEquals("2024/03/04", text(first, R.id.dateValue));
		assertEquals("09:00 AM", text(first, R.id.tvInTimeValue));
		assertEquals("05:15 PM", text(first, R.id.tvOutTimeValue));
		// Total hours are out minus in: 17:15 - 09:00 = 8:15. Row 3 is the only employee day with
		// a single mark, Mahesh on March 5, so its total is 0:00.
		assertEquals("8:15", text(first, R.id.tvTotalHrsValue));
		assertEquals("0:00", text(rows.getAdapter().getView(3, null, rows), R.id.tvTotalHrsValue));

		tap(rows, 0);
		AttendanceImages_List photos = next(daily, AttendanceImages_List.class);
		ListView photoRows = loaded(photos, R.id.attendanceimages_list);
		// Suresh's two marks of March 4 give two photos.
		assertEquals(2, photoRows.getAdapter().getCount());
		assertEquals("Date : 2024/03/04", ((TextView) photos.findViewById(R.id.tvDate)).getText().toString());
		View photo = photoRows.getAdapter().getView(1, null, photoRows);
		assertEquals("Time05:15 PM", text(photo, R.id.tvTime));
		photo.findViewById(R.id.employee_img).performClick();
		Intent zoom = shadowOf(photos).getNextStartedActivity();
		assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
		// marksOn keeps insertion order: 09:00 Suresh, 09:00 Mahesh, 17:15 Suresh, 17:15 Mahesh,
		// so index 2 is the 05:15 PM photo tapped above.
		assertEquals(marksOn("2024/03/04").get(2).getString("imagepath"), zoom.getStringExtra("image"));
	}

	@Test
	public void adminOpensTheConsolidatedReportOfASupervisor() throws Exception {
		markTwoDays();
		Activity grid = login("admin", "admin123");
		tile(grid, 5, 0);
		ShowAttendance search = next(grid, ShowAttendance.class);
		pick(search, R.id.btnFromDate, 2024, 3, 1);
		pick(search, R.id.btnToDate, 2024, 3, 5);
		search.findViewById(R.id.btnSearchAll).performClick();
		Attendance_Cosolidated_Report report = next(search, Attendance_Cosolidated_Report.class);
		ListView rows = loaded(report, R.id.attendance_list1);
		assertEquals("sup1", ((TextView) report.findViewById(R.id.tvSupervisor1)).getText().toString());
		// March 1 to March 5, counted inclusively, is 5 days.
		assertEquals("5", ((TextView) report.findViewById(R.id.tvDayss)).getText().toString());
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("2", text(rows.getAdapter().getView(1, null, rows), R.id.dayValue));

		tap(rows, 1);
		Attendance_Cosolidated_Report_Inside inside = next(report, Attendance_Cosolidated_Report_Inside.class);
		ListView days = loaded(inside, R.id.attendance_list3);
		assertEquals(2, days.getAdapter().getCount());
		View second = days.getAdapter().getView(1, null, days);
		assertEquals("Mahesh", text(second, R.id.tvNameValue4));
		assertEquals("2024/03/05", text(second, R.id.dayValue4));
		assertEquals("09:30 AM", text(second, R.id.tvInTimeValue4));

		tap(days, 1);
		AttendanceImages_List photos = next(inside, AttendanceImages_List.class);
		// Mahesh has only the 09:30 mark on March 5, hence one photo.
		assertEquals(1, loaded(photos, R.id.attendanceimages_list).getAdapter().getCount());
	}

	@Test
	public void allSupervisorsReportOpensAnEmployeesDays() throws Exception {
		markTwoDays();
		// ShowTradeUsers is started directly with the admin's id 201 and an empty
		// supervisors_list.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), ShowTradeUsers.class)
				.putExtra("user_id", "201").putExtra("supervisors_list", "");
		ShowTradeUsers search = Robolectric.buildActivity(ShowTradeUsers.class, start).setup().get();
		pick(search, R.id.btnFromDate, 2024, 3, 4);
		pick(search, R.id.btnToDate, 2024, 3, 5);
		search.findViewById(R.id.btnSearchAllSupervisors).performClick();
		Attendance_All_Supervisors_Report report = next(search, Attendance_All_Supervisors_Report.class);
		ListView rows = loaded(report, R.id.attendance_list10);
		// Three rows, one per employee across both supervisors; Geeta has no mark in March, so her
		// day count is 0.
		assertEquals(3, rows.getAdapter().getCount());
		View geeta = rows.getAdapter().getView(2, null, rows);
		assertEquals("Geeta", text(geeta, R.id.tvNameValue101));
		assertEquals("0", text(geeta, R.id.dayValue101));
		assertEquals("sup2", text(geeta, R.id.tvSupervisorIDValue101));

		tap(rows, 0);
		Attendance_Cosolidated_Report_Inside inside = next(report, Attendance_Cosolidated_Report_Inside.class);
		ListView days = loaded(inside, R.id.attendance_list3);
		assertEquals(2, days.getAdapter().getCount());
		// Suresh on March 5: 18:00 - 09:30 = 8:30.
		assertEquals("8:30", text(days.getAdapter().getView(1, null, days), R.id.tvTotalHrsValue4));
	}

	@Test
	public void attendanceDetailShowsThePhotoItIsGiven() throws Exception {
		markTwoDays();
		String photo = marksOn("2024/03/04").get(0).getString("imagepath");
		Attendance_Detail detail = Robolectric.buildActivity(Attendance_Detail.class,
				new Intent().putExtra("ImagePath", photo)).setup().get();
		assertEquals("ImagePath frm AD " + photo, ShadowToast.getTextOfLatestToast());
		ImageView image = (ImageView) detail.findViewById(R.id.employee_img);
		// The drawable appears only after the image is fetched, so the test waits for it.
		StandIn.waitFor(() -> image.getDrawable() != null);
	}

	@Test
	public void attendanceIsRefusedWithoutAnEmployeeOrAFreshPhoto() throws Exception {
		// A real JPEG goes both into the "image" extra and into a temp file named by "imagepath",
		// and empArray gives one employee as "id,name".
		java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
		java.io.File photo = java.io.File.createTempFile("MuncipalCorp_", ".jpg");
		java.nio.file.Files.write(photo.toPath(), jpeg.toByteArray());
		Intent start = new Intent().putExtra("image", jpeg.toByteArray()).putExtra("imagepath", photo.getPath())
				.putExtra("empArray", new String[] {"301,Suresh"}).putExtra("User_Name", "sup1").putExtra("User_ID", "207");
		JSONArray marks = StandIn.server().table("attendance_marks");
		// Counted before the screen opens, so the later checks see exactly how many marks the
		// screen sent.
		int before = marks.length();
		UploadImgForAttendance screen = Robolectric.buildActivity(UploadImgForAttendance.class, start).setup().get();
		screen.findViewById(R.id.atten_btn).performClick();
		// With nothing ticked the screen refuses with a toast and stores no mark.
		assertEquals("कर्मचारी चुने", ShadowToast.getTextOfLatestToast());
		assertEquals(before, marks.length());
		((ViewGroup) screen.findViewById(R.id.Checkbox_Layout)).getChildAt(0).performClick();
		screen.findViewById(R.id.atten_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits until the table has grown by one, so the submit has reached the server.
		StandIn.waitFor(() -> marks.length() == before + 1);
		// Pressing again after a saved mark, without a new photo, is refused with a different
		// toast.
		screen.findViewById(R.id.atten_btn).performClick();
		assertEquals("फिर तस्वीर ले", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyDateFieldsAreRefusedBeforeSearching() throws Exception {
		Intent start = new Intent().putExtra("user_id", "207").putExtra("role", "7").putExtra("supervisors_list", "");
		ShowAttendance search = Robolectric.buildActivity(ShowAttendance.class, start).setup().get();
		// Neither date picked, then only the from date; both buttons refuse and no screen is
		// started.
		search.findViewById(R.id.btnSearchAll).performClick();
		assertEquals("Fields are empty", ShadowToast.getTextOfLatestToast());
		pick(search, R.id.btnFromDate, 2024, 3, 4);
		search.findViewById(R.id.btnSearch).performClick();
		assertEquals("Fields are empty", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void failureRepliesShowTheServersMessage() throws Exception {
		// A January 2023 range, outside every date these tests mark, so each screen below gets a
		// failure reply and shows its message.
		Intent range = new Intent().putExtra("fromdate", "2023/01/01").putExtra("todate", "2023/01/31").putExtra("supervisor", "sup1")
				.putExtra("role", "1").putExtra("user_id", "201");
		Robolectric.buildActivity(AttendanceData_List.class, range).setup();
		StandIn.waitFor(() -> "No attendance found".equals(ShadowToast.getTextOfLatestToast()));

		// new Intent(range) copies the range extras and adds the employee's.
		Attendance_Cosolidated_Report_Inside inside = Robolectric.buildActivity(Attendance_Cosolidated_Report_Inside.class,
				new Intent(range).putExtra("e_name", "Geeta").putExtra("empId", "303").putExtra("user_id", "208").putExtra("dateDiff", "31")).setup().get();
		TextView message = (TextView) inside.findViewById(R.id.no_complain);
		StandIn.waitFor(() -> message.getVisibility() == View.VISIBLE);
		assertEquals("No attendance found", message.getText().toString());

		AttendanceImages_List photos = Robolectric.buildActivity(AttendanceImages_List.class, new Intent()
				.putExtra("e_name", "Geeta").putExtra("date", "2023/01/02").putExtra("user_id", "208").putExtra("empid", "303")).setup().get();
		TextView none = (TextView) photos.findViewById(R.id.no_complain);
		StandIn.waitFor(() -> none.getVisibility() == View.VISIBLE);
		assertEquals("No photos found", none.getText().toString());
	}
}
