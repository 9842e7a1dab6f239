/*
 * Runs the citizen side of the app end to end under Robolectric against the StandIn stub server. A
 * signed-in citizen taps home-grid tiles, files photo complaints, reads the complaint and
 * application history, sends a suggestion and uses both officer lists. The @Before step adds a row
 * to the stub's "citizens" table and saves the same name, mobile and id through SessionManager, so
 * LoginScreen goes straight on to CategoryScreen. Helpers chain the screens: tile() returns the
 * intent a tile starts, open() checks that intent's target and builds it, and fileComplaint()
 * returns the complaint row the stub stored. Tests assert on views, toasts, started intents and
 * the stub's tables.
 */
package com.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import durg.data.SessionManager;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CitizenJobsTest {

	private StubServer server;
	/**
	 * The seeded citizen row; its fields double as the expected values of stored complaints and
	 * suggestions.
	 */
	private JSONObject citizen;

	@Before
	public void signedInCitizen() throws Exception {
		server = StandIn.server();
		String id = server.nextId();
		// The mobile number is "95" followed by the id zero-padded to eight digits, so id "7"
		// gives "9500000007", ten digits; the id must parse as an int.
		citizen = new JSONObject().put("user_id", id).put("mobile_no", "95" + String.format("%08d", Integer.parseInt(id))).put("name", "Citizen " + id);
		server.table("citizens").put(citizen);
		Context app = RuntimeEnvironment.getApplication();
		// Both session values are saved so that LoginScreen, as tile() relies on, forwards at once
		// to the home screen.
		new SessionManager().SaveLoginCredentials(app, citizen.getString("name"), citizen.getString("mobile_no"));
		new SessionManager().saveUserId(app, id);
	}

	/** LoginScreen of a signed-in citizen opens the home grid; tapping a tile gives the screen it starts. */
	private Intent tile(int position) throws Exception {
		LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
		// Clears the list first, so the wait below passes only once CategoryScreen has filled it
		// again, not on a value left over from earlier.
		DurgApplication.setBeanlist1(null);
		CategoryScreen home = Robolectric.buildActivity(CategoryScreen.class, shadowOf(login).getNextStartedActivity()).setup().get();
		StandIn.waitFor(() -> DurgApplication.getBeanlist1() != null);
		GridView grid = (GridView) home.findViewById(R.id.grid_home);
		// The tile position is passed as both position and id; no child view is given.
		grid.performItemClick(null, position, position);
		return shadowOf(home).getNextStartedActivity();
	}

	private <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Fails the test if the intent targets another screen; a null intent fails here too, on
		// getComponent().
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static TextView text(Object where, int id) {
		// Works for an Activity or a View such as an adapter row; anything else fails the cast.
		return (TextView) (where instanceof Activity ? ((Activity) where).findViewById(id) : ((View) where).findViewById(id));
	}

	private static Intent next(Activity activity) throws Exception {
		// Peeks so the wait does not use up the intent, then takes it, so a later call sees only
		// newer starts.
		StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Tile -> camera photo -> UploadImage (the GPS has a fix). */
	private UploadImage photoFromTile(int position) throws Exception {
		CaptureImage capture = open(CaptureImage.class, tile(position));
		capture.findViewById(R.id.capture_btn).performClick();
		Intent camera = shadowOf(capture).getNextStartedActivity();
		// Feeds the camera result back as a small bitmap in the "data" extra, the same way a
		// camera thumbnail returns.
		shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(21.19);
		fix.setLongitude(81.28);
		// GPS is enabled and given a last fix before UploadImage is built; the stored complaint's
		// latitude 21.19 is later checked against it.
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		return open(UploadImage.class, shadowOf(capture).getNextStartedActivity());
	}

	private static void pickSubsection(UploadImage upload, int row) {
		upload.findViewById(R.id.subsection).performClick();
		// The subsection choices appear in a dialog, so the list comes from the latest dialog, not
		// from the activity.
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.sectionlist);
		list.performItemClick(null, row, row);
	}

	private JSONObject fileComplaint(int position, String colony, int row) throws Exception {
		UploadImage upload = photoFromTile(position);
		((EditText) upload.findViewById(R.id.ed_colony)).setText(colony);
		pickSubsection(upload, row);
		upload.findViewById(R.id.next_btn).performClick();
		ShowMessage message = open(ShowMessage.class, next(upload));
		JSONArray complaints = server.table("complaints");
		// The newest row is taken to be the complaint just filed, so this needs nothing else
		// writing complaints meanwhile.
		JSONObject stored = complaints.getJSONObject(complaints.length() - 1);
		// ShowMessage must echo the stored complaint id, the typed colony and the subsection name.
		assertEquals(stored.getString("compid"), text(message, R.id.copmlid).getText().toString());
		assertEquals(colony, text(message, R.id.cal_id).getText().toString());
		assertEquals(stored.getString("ssname"), text(message, R.id.ss_id).getText().toString());
		message.findViewById(R.id.image_id).performClick();
		ZoomActivity zoom = open(ZoomActivity.class, shadowOf(message).getNextStartedActivity());
		// The zoomed image loads asynchronously, so the wait holds until its drawable is set.
		StandIn.waitFor(() -> ((ImageView) zoom.findViewById(R.id.zoomimg)).getDrawable() != null);
		return stored;
	}

	@Test
	public void complaintWithPhotoFromEachOfTheFourTiles() throws Exception {
		// Per tile: expected s_id, ss_id and ssname when row 1 of that tile's subsection list is
		// chosen.
		String[][] expected = {{"1", "12", "Drain blocked"}, {"2", "22", "Pipeline leakage"}, {"3", "32", "Pole damaged"}, {"4", "42", "Illegal construction"}};
		for (int tile = 0; tile < 4; tile++) {
			JSONObject stored = fileComplaint(tile, "Ward " + tile + ", near the temple", 1);
			assertEquals(expected[tile][0], stored.getString("s_id"));
			assertEquals(expected[tile][1], stored.getString("ss_id"));
			assertEquals(expected[tile][2], stored.getString("ssname"));
			assertEquals(citizen.getString("user_id"), stored.getString("userid"));
			assertEquals(citizen.getString("mobile_no"), stored.getString("cellphone"));
			assertEquals("Pending", stored.getString("cstatus"));
			assertEquals(21.19, Double.parseDouble(stored.getString("latitude")), 1e-6);
			// The uploaded photo's path must sit under the stub's base URL in "uploads/".
			assertTrue(stored.getString("imagepath").startsWith(server.baseUrl() + "uploads/"));
		}
	}

	@Test
	public void complaintNeedsColonyAndSubsection() throws Exception {
		UploadImage upload = photoFromTile(2);
		// Row count before the attempts; the final assert shows that no failed attempt stored
		// anything.
		int stored = server.table("complaints").length();
		// Nothing has been typed yet, so the colony check fires first; the subsection check fires
		// only once a colony is given.
		upload.findViewById(R.id.next_btn).performClick();
		assertEquals("Please enter your address", ShadowToast.getTextOfLatestToast());
		((EditText) upload.findViewById(R.id.ed_colony)).setText("Station road");
		upload.findViewById(R.id.next_btn).performClick();
		assertEquals("Please select subsection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(upload).getNextStartedActivity());
		assertEquals(stored, server.table("complaints").length());
	}

	@Test
	public void myComplaintsShowStatusAndBothPhotos() throws Exception {
		fileComplaint(0, "Shivaji Nagar", 0);
		JSONObject solved = fileComplaint(1, "Ganjpara", 2);
		ByteArrayOutputStream afterPhoto = new ByteArrayOutputStream();
		// Makes a JPEG for the after photo; the stub stores its bytes and the result becomes
		// afterimagepath.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, afterPhoto);
		// The row returned by fileComplaint is changed in place, so History then gets it back as
		// solved with a date and remark.
		solved.put("cstatus", "Solved").put("date_status", "5-1-2027").put("adminremark", "Pipe replaced")
				.put("afterimagepath", server.keep(afterPhoto.toByteArray()));

		History history = open(History.class, tile(7));
		ListView list = (ListView) history.findViewById(R.id.history_list);
		StandIn.waitFor(() -> list.getAdapter() != null);
		// Two complaints were filed in this test, so the list has two rows.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		// Row 1 is the second complaint, from tile 1, so its section reads Water supply.
		assertEquals(" शिकायत : " + solved.getString("compid"), text(row, R.id.complainno).getText().toString());
		assertEquals(" वर्ग: Water supply", text(row, R.id.section).getText().toString());
		// A solved row shows the status and the date joined by two spaces, while a pending row
		// (checked next) shows the status alone.
		assertEquals("Status : Solved  5-1-2027", text(row, R.id.addresss).getText().toString());
		assertEquals("Status : Pending", text(list.getAdapter().getView(0, null, list), R.id.addresss).getText().toString());

		list.performItemClick(null, 1, 1);
		DetailPage_History detail = open(DetailPage_History.class, shadowOf(history).getNextStartedActivity());
		assertEquals("Admin Remarks - Pipe replaced", text(detail, R.id.get_remarks).getText().toString());
		ImageView before = (ImageView) detail.findViewById(R.id.before_img);
		ImageView after = (ImageView) detail.findViewById(R.id.after_img);
		StandIn.waitFor(() -> before.getDrawable() != null && after.getDrawable() != null);
		after.performClick();
		// Tapping the after photo passes its stored path in the "image" extra.
		assertEquals(solved.getString("afterimagepath"), shadowOf(detail).getNextStartedActivity().getStringExtra("image"));
	}

	@Test
	public void citizenWithoutComplaintsSeesTheMessage() throws Exception {
		History history = open(History.class, tile(7));
		TextView message = text(history, R.id.no_complain);
		// The message is shown only after the history load completes, so the test waits for its
		// visibility.
		StandIn.waitFor(() -> message.getVisibility() == View.VISIBLE);
		assertEquals("No complaint registered yet", message.getText().toString());
		assertEquals(View.GONE, history.findViewById(R.id.history_list).getVisibility());
	}

	@Test
	public void myApplicationsAsksForTheSubmittedOnes() throws Exception {
		Intent intent = tile(8);
		// The applications tile reuses History with "aavedan" set to "Submitted"; with no
		// applications the list is empty but, unlike complaints, no message is shown.
		assertEquals("Submitted", intent.getStringExtra("aavedan"));
		History history = open(History.class, intent);
		ListView list = (ListView) history.findViewById(R.id.history_list);
		StandIn.waitFor(() -> list.getAdapter() != null);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.GONE, history.findViewById(R.id.no_complain).getVisibility());
	}

	@Test
	public void suggestionIsStoredWithNameMobileAndDate() throws Exception {
		// Tile 9 starts no screen; it shows a dialog, which is read from ShadowDialog.
		tile(9);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.txt_suggetion)).setText("More dustbins at the market");
		dialog.findViewById(R.id.btnSave).performClick();
		// The save completes asynchronously, so the thank-you toast is polled rather than read
		// once.
		StandIn.waitFor(() -> "Thank you for your suggestion".equals(ShadowToast.getTextOfLatestToast()));
		JSONArray suggestions = server.table("suggestions");
		JSONObject stored = suggestions.getJSONObject(suggestions.length() - 1);
		assertEquals("More dustbins at the market", stored.getString("suggetion"));
		assertEquals(citizen.getString("name"), stored.getString("user_name"));
		assertEquals(citizen.getString("mobile_no"), stored.getString("mobile_no"));
		// The date is stored as year-month-day with no zero padding on month or day, for example
		// "2031-5-7".
		assertTrue(stored.getString("date").matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
	}

	@Test
	public void officerDirectoryListsTheStandInsOfficers() throws Exception {
		AdhikariList directory = open(AdhikariList.class, tile(10));
		ListView list = (ListView) directory.findViewById(R.id.adhikariList);
		StandIn.waitFor(() -> list.getAdapter() != null);
		// The list shows every row of the stub's officer table, and row 1 is the second officer.
		assertEquals(server.table("officer_directory").length(), list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("S. Tiwari", text(row, R.id.name).getText().toString());
		assertEquals("Health Officer", text(row, R.id.designation).getText().toString());
		assertEquals("9425200002", text(row, R.id.mobileNumber1).getText().toString());
		assertEquals("0788-2323002", text(row, R.id.phoneOff).getText().toString());
	}

	/**
	 * Sends down, halfway move and up events 50 ms apart along one row, then runs the main looper
	 * for a second so the swipe's delayed callbacks fire; row indexes the list's visible children.
	 */
	private static void swipe(ListView list, int row, float dx) {
		View child = list.getChildAt(row);
		float x = child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@Test
	public void contactListCallsOnSwipeRightAndTextsOnSwipeLeft() throws Exception {
		// The swipe contact list is built directly; no tile in these tests starts it.
		MainActivity contacts = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
		ListView list = (ListView) contacts.findViewById(R.id.example_swipe_lv_list);
		StandIn.waitFor(() -> list.getAdapter() != null);
		// Lets the list lay out its children so getChildAt has rows to read and swipe.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(server.table("officer_directory").length(), list.getAdapter().getCount());
		assertEquals("Health Officer", text(list.getChildAt(1), R.id.example_itemdesig).getText().toString());

		// A left swipe (negative dx) on the second officer starts an SMS intent whose address is
		// the mobile number with "91" in front.
		swipe(list, 1, -list.getWidth());
		Intent sms = shadowOf(contacts).getNextStartedActivity();
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("919425200002", sms.getStringExtra("address"));

		// A right swipe on the first officer starts a call to the "91"-prefixed number and
		// finishes the screen.
		swipe(list, 0, list.getWidth());
		Intent call = shadowOf(contacts).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:919425200001", call.getDataString());
		assertTrue(contacts.isFinishing());
	}

	@Test
	public void propertyTaxTileOpensItsScreen() throws Exception {
		PropertyTax screen = open(PropertyTax.class, tile(12));
		// Only checks that the screen fills its mdate field on start.
		assertTrue(text(screen, R.id.mdate).getText().length() > 0);
	}

	@Test
	public void screensThatNothingStartsOpenWithTheirExtras() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// These screens are built from hand-made intents, each carrying only the extras it reads.
		Intent preview = new Intent(app, UploadDocumentPreview.class).putExtra("image", new byte[] {1, 2, 3}).putExtra("imagepath", "/sdcard/MuncipalCor/MuncipalCorp_1.jpg");
		UploadDocumentPreview document = open(UploadDocumentPreview.class, preview);
		document.findViewById(R.id.next_btn).performClick();
		// Tapping next returns result code 1 with the given path under "imagePathOne".
		assertEquals(1, shadowOf(document).getResultCode());
		assertEquals("/sdcard/MuncipalCor/MuncipalCorp_1.jpg", shadowOf(document).getResultIntent().getStringExtra("imagePathOne"));

		HeaderFooterActivity frame = open(HeaderFooterActivity.class, new Intent(app, HeaderFooterActivity.class));
		// The frame screen puts exactly one child into its scroll container.
		assertEquals(1, ((ScrollView) frame.findViewById(R.id.container)).getChildCount());
		assertTrue(!open(ImageViewFromURLActivity.class, new Intent(app, ImageViewFromURLActivity.class)).isFinishing());
	}
}
