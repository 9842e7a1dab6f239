/*
 * Tests the water-source screens an officer reaches. WaterHarvesting records a source with photos,
 * place, status and reason into the "water_sources" table of StandIn.server(), WaterSystemReport
 * counts the stored sources, and the location services broadcast fixes. A Robolectric shadow makes
 * Geocoder return one fixed address. @Before grants location permissions and enables GPS with a
 * last known place, so screens see a device with a fix unless a test removes it. officerHome()
 * signs in through CategoryScreen and Login_Role, openTile() opens a role tile and waits for its
 * lists, and submit() checks that exactly one row was added and returns it.
 */
package com.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WaterSourceTest.TownGeocoder.class)
public class WaterSourceTest {

	/** The geocoder finds the town's address for every place. */
	@Implements(Geocoder.class)
	public static class TownGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double lat, double lng, int max) {
			Address address = new Address(Locale.getDefault());
			address.setAddressLine(0, "Civil Lines, Durg");
			return Collections.singletonList(address);
		}
	}

	private LocationManager gps;

	@Before
	public void startStandIn() throws Exception {
		StandIn.server();
		// Turns on Robolectric's check of receiver export flags while the screens register
		// receivers; stopValidating() clears it so it does not carry into later tests.
		System.setProperty("robolectric.validateReceiverExportFlags", "true");
		// Permissions are granted before any screen asks for location.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// A known last fix lets screens get a place before any update is simulated.
		shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, place(21.19, 81.28));
	}

	@After
	public void stopValidating() {
		System.clearProperty("robolectric.validateReceiverExportFlags");
	}

	private static Location place(double lat, double lng) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		return location;
	}

	/** The encroachment officer's home grid: the citizen's home grid, tile 11, Login_Role. */
	private Activity officerHome() throws Exception {
		CategoryScreen home = Robolectric.buildActivity(CategoryScreen.class).setup().get();
		((GridView) home.findViewById(R.id.grid_home)).performItemClick(null, 11, 11);
		Login_Role login = Robolectric.buildActivity(Login_Role.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((EditText) login.findViewById(R.id.ed_username)).setText("encroach");
		((EditText) login.findViewById(R.id.ed_password)).setText("enc123");
		login.findViewById(R.id.next_btn).performClick();
		// The login's next screen starts only after the server answers, hence the wait.
		StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(SelectDeptRole.class, shadowOf(login).getNextStartedActivity()).setup().get();
	}

	private <T extends Activity> T openTile(Activity home, int tile, Class<T> screen) throws Exception {
		((GridView) home.findViewById(R.id.grid_home)).performItemClick(null, tile, tile);
		T next = Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
		// WaterHarvesting is returned only once its reason list is loaded; other screens are
		// returned at once.
		if (next instanceof WaterHarvesting) {
			StandIn.waitFor(() -> ((Spinner) next.findViewById(R.id.spinSrcReason)).getAdapter() != null);
		}
		return next;
	}

	private void takePhoto(Activity screen, int width) {
		screen.findViewById(R.id.imageViewCapture).performClick();
		// The result carries a bitmap of the given width and height 160 under "data", so each
		// stored photo can later be told apart by its width.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(width, 160, Bitmap.Config.ARGB_8888)));
	}

	private void choose(Activity screen, int type, int ward, int status) {
		((Spinner) screen.findViewById(R.id.spinSrcType)).setSelection(type);
		((Spinner) screen.findViewById(R.id.spinWard)).setSelection(ward);
		((Spinner) screen.findViewById(R.id.spinSrcStatus)).setSelection(status);
		// Idling runs the spinner selection callbacks before the caller checks any view.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private JSONObject submit(Activity screen) throws Exception {
		JSONArray sources = StandIn.server().table("water_sources");
		// Row count before submitting; the new entry is read at this index.
		int stored = sources.length();
		screen.findViewById(R.id.btnSubmit).performClick();
		// The screen finishes only after the save succeeds, so waiting on isFinishing waits for
		// the server reply.
		StandIn.waitFor(screen::isFinishing);
		assertEquals("Water source saved", ShadowToast.getTextOfLatestToast());
		assertEquals(stored + 1, sources.length());
		return sources.getJSONObject(stored);
	}

	private static int width(String url) throws Exception {
		// Downloads the stored image and decodes it to recover the width given in takePhoto().
		byte[] jpeg = new URL(url).openStream().readAllBytes();
		return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth();
	}

	@Test
	public void officerRecordsAWaterSourceWithPhotosPlaceAndReason() throws Exception {
		WaterHarvesting screen = openTile(officerHome(), 1, WaterHarvesting.class);
		assertEquals("Hand Pump", ((Spinner) screen.findViewById(R.id.spinSrcType)).getItemAtPosition(2));
		// Ward entries pair a number and a name joined by "~".
		assertEquals("2~Padmanabhpur", ((Spinner) screen.findViewById(R.id.spinWard)).getItemAtPosition(1));
		// MyLocationService is started so the simulated fix below reaches the screen.
		Robolectric.buildService(MyLocationService.class).create().startCommand(0, 1);
		shadowOf(gps).simulateLocation(place(21.2, 81.3));
		TextView address = screen.findViewById(R.id.txtAddress);
		StandIn.waitFor(() -> address.getText().length() > 0);
		// The address line comes from TownGeocoder.
		assertEquals("Current Location : Civil Lines, Durg", address.getText().toString());

		// Four photos, with widths 100, 110, 120 and 130.
		for (int width = 100; width <= 130; width += 10) {
			takePhoto(screen, width);
		}
		ViewGroup photos = screen.findViewById(R.id.lnrForAddCamera);
		// With four photos, the capture button hides.
		assertEquals(View.GONE, screen.findViewById(R.id.imageViewCapture).getVisibility());
		// Tapping the second photo opens a dialog with the full image.
		photos.getChildAt(1).findViewById(R.id.imageViewRemarkMultiple).performClick();
		assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imgViewFullImage)).getDrawable());
		// Removing the first photo (width 100) leaves three and shows the capture button again.
		photos.getChildAt(0).findViewById(R.id.imageViewCancel).performClick();
		assertEquals(3, photos.getChildCount());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.imageViewCapture).getVisibility());

		// Type 2 (Hand Pump), ward position 1 (entry "2~…") and status 3, which shows the reason
		// panel.
		choose(screen, 2, 1, 3);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearReason).getVisibility());
		((Spinner) screen.findViewById(R.id.spinSrcReason)).setSelection(1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		((EditText) screen.findViewById(R.id.edtOtherReason)).setText("Dry bore");
		JSONObject entry = submit(screen);
		// The stored fields in order are user id, ward, type, condition, reason, other reason,
		// latitude, longitude and address. Ward "2" follows the chosen "2~" entry, type "3"
		// follows spinner position 2, and the place is the simulated fix, not the last known one.
		assertEquals("206|2|3|3|1|Dry bore|21.2|81.3|Civil Lines, Durg", String.join("|", entry.getString("user_id"), entry.getString("ward"),
				entry.getString("source_type"), entry.getString("water_source_condition"), entry.getString("damaged_reason"),
				entry.getString("damaged_reason_other_desc"), entry.getString("lat"), entry.getString("lng"), entry.getString("google_address")));
		JSONArray images = entry.getJSONArray("images");
		assertEquals(3, images.length());
		// The first stored image is the 110-wide photo and the last the 130-wide one, so the
		// removed photo was not sent and the rest kept their order.
		assertEquals(110, width(images.getString(0)));
		assertEquals(130, width(images.getString(2)));
	}

	@Test
	public void reportCountsTheStoredSourcesByStatusAndKindForAllWardsAndOne() throws Exception {
		Activity home = officerHome();
		JSONArray sources = StandIn.server().table("water_sources");
		// Empties the table so the report counts only the two entries made here.
		while (sources.length() > 0) {
			sources.remove(0);
		}
		WaterHarvesting first = openTile(home, 1, WaterHarvesting.class);
		takePhoto(first, 120);
		// First entry: type 0, form ward position 0, status 1; stored as ward "1".
		choose(first, 0, 0, 1);
		assertEquals("1", submit(first).getString("ward"));
		WaterHarvesting second = openTile(home, 1, WaterHarvesting.class);
		takePhoto(second, 120);
		// Second entry: type 2 (Hand Pump), ward position 1, status 2; stored as ward "2".
		choose(second, 2, 1, 2);
		assertEquals("2", submit(second).getString("ward"));

		WaterSystemReport report = openTile(home, 2, WaterSystemReport.class);
		// The report fills after its data arrives, so the wait targets a count the expected table
		// contains.
		StandIn.waitFor(() -> text(report, R.id.wtpTotal).equals("1"));
		// All wards: the first entry puts 1 in WTP working and the second puts 1 in Hand Pump
		// under maintenance, giving status totals 1 1 0 and kind totals of 1 for WTP and 1 for
		// Hand Pump.
		assertEquals("1 0 0 | 0 0 0 | 0 1 0 | 1 1 0 | 1 0 1 0 0", table(report));
		((Spinner) report.findViewById(R.id.spinWard)).setSelection(1);
		// Report ward position 1 keeps only the first entry.
		StandIn.waitFor(() -> text(report, R.id.hpTotal).equals("0"));
		assertEquals("1 0 0 | 0 0 0 | 0 0 0 | 1 0 0 | 1 0 0 0 0", table(report));
		((Spinner) report.findViewById(R.id.spinWard)).setSelection(2);
		// Report ward position 2 keeps only the second entry.
		StandIn.waitFor(() -> text(report, R.id.wtpTotal).equals("0"));
		assertEquals("0 0 0 | 0 0 0 | 0 1 0 | 0 1 0 | 0 0 1 0 0", table(report));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Rows WTP, Pump House, Hand Pump (working, under maintenance, not working), the row totals, the kinds' totals. */
	private static String table(Activity report) {
		// Five groups: three status rows by kind, the status totals, then five kind totals.
		int[][] rows = {{R.id.w1, R.id.um1, R.id.nw1}, {R.id.w2, R.id.um2, R.id.nw2}, {R.id.w3, R.id.um3, R.id.nw3},
				{R.id.wTotal, R.id.umTotal, R.id.nwTotal}, {R.id.wtpTotal, R.id.phTotal, R.id.hpTotal, R.id.twTotal, R.id.ohtTotal}};
		StringBuilder out = new StringBuilder();
		for (int[] row : rows) {
			// " | " goes between groups and a single space between cells.
			out.append(out.length() == 0 ? "" : " | ");
			for (int i = 0; i < row.length; i++) {
				out.append(i == 0 ? "" : " ").append(text(report, row[i]));
			}
		}
		return out.toString();
	}

	@Test
	public void locationServicesSendThePlaceAndDoNotCrashWithoutPlayServices() throws Exception {
		CategoryScreen home = Robolectric.buildActivity(CategoryScreen.class).setup().get();
		// Building CategoryScreen starts ServiceToGetJustLatLng.
		Intent started = shadowOf(home).getNextStartedService();
		assertEquals(ServiceToGetJustLatLng.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(ServiceToGetJustLatLng.class, started).create().startCommand(0, 1);
		// The pause lets work off the main thread run, and idling then runs what it posted, so a
		// crash in the service fails the test.
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();

		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		int before = sent.size();
		Robolectric.buildService(MyLocationService.class).create().startCommand(0, 1);
		// Starting MyLocationService sends no broadcast by itself.
		assertEquals(before, sent.size());
		// A simulated fix is broadcast as "Update_Location_API" with the place as "lat" and "lng"
		// doubles.
		shadowOf(gps).simulateLocation(place(21.25, 81.35));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent last = sent.get(sent.size() - 1);
		assertEquals("Update_Location_API", last.getAction());
		assertEquals(21.25, last.getDoubleExtra("lat", 0), 0);
		assertEquals(81.35, last.getDoubleExtra("lng", 0), 0);
	}

	@Test
	public void entryPageOpens() {
		WaterHarvestingEntryPage page = Robolectric.buildActivity(WaterHarvestingEntryPage.class).setup().get();
		assertFalse(page.isFinishing());
		// The entry page sets exactly one content view.
		assertEquals(1, ((ViewGroup) page.findViewById(android.R.id.content)).getChildCount());
	}

	@Test
	public void gpsStatusPhotoPlaceAndReasonAreCheckedBeforeSending() throws Exception {
		// No last fix and GPS off.
		shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Activity home = officerHome();
		((GridView) home.findViewById(R.id.grid_home)).performItemClick(null, 1, 1);
		// Tile 1 with GPS off shows an alert and opens nothing.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(home).getNextStartedActivity());
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		WaterHarvesting screen = openTile(home, 1, WaterHarvesting.class);
		int stored = StandIn.server().table("water_sources").length();
		screen.findViewById(R.id.btnSubmit).performClick();
		// With nothing set, the status is the first thing reported.
		assertEquals("Select water source status", ShadowToast.getTextOfLatestToast());
		choose(screen, 0, 0, 3);
		screen.findViewById(R.id.imageViewCapture).performClick();
		// Status 3 is chosen, but no place has arrived since the last fix was removed, so capture
		// is refused.
		assertEquals("Refresh your location first", ShadowToast.getTextOfLatestToast());

		// Sending the broadcast the location service sends gives the screen a place.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("Update_Location_API").putExtra("lat", 21.2).putExtra("lng", 81.3));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		screen.findViewById(R.id.imageViewCapture).performClick();
		// A cancelled camera result adds no photo.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		screen.findViewById(R.id.btnSubmit).performClick();
		assertEquals("Take at least 4 photos", ShadowToast.getTextOfLatestToast());

		takePhoto(screen, 120);
		screen.findViewById(R.id.btnSubmit).performClick();
		// With a photo and status 3 in place, a reason is required next.
		assertEquals("Select reason", ShadowToast.getTextOfLatestToast());
		((Spinner) screen.findViewById(R.id.spinSrcReason)).setSelection(1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		screen.findViewById(R.id.btnSubmit).performClick();
		// Reason position 1 also needs the free-text reason.
		assertEquals("Enter other reason", ShadowToast.getTextOfLatestToast());
		// No submit passed its checks, so nothing was stored and the screen stays open.
		assertEquals(stored, StandIn.server().table("water_sources").length());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void anEntryFromNoKnownOfficerIsRefusedAndTheScreenStays() throws Exception {
		// Built directly, without officerHome(), so no officer sign-in comes before it.
		WaterHarvesting screen = Robolectric.buildActivity(WaterHarvesting.class).setup().get();
		StandIn.waitFor(() -> ((Spinner) screen.findViewById(R.id.spinSrcReason)).getAdapter() != null);
		takePhoto(screen, 120);
		choose(screen, 0, 0, 1);
		screen.findViewById(R.id.btnSubmit).performClick();
		// The refusal comes with the server reply, hence the wait on the toast.
		StandIn.waitFor(() -> "Unknown user".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
	}
}
