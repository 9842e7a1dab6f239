/*
 * Checks citizen sign-in. LoginScreen sends the mobile number and name, and the server stores a
 * citizen with a pin. PinVerificationScreen then checks the pin and, on success, saves user_id in
 * the "UserData" preferences and starts CategoryScreen. signIn returns the intent LoginScreen
 * started, and enterPin builds the pin screen from it. Tests read the correct pin from the
 * server's citizens table. The same file covers checks made before sending, an already saved
 * login, and the home grid's loading of sub-sections into DurgApplication.
 */
package com.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@Before
	public void startStandIn() throws Exception {
		StandIn.server();
	}

	/**
	 * It waits for the started intent because the request runs in the background.
	 */
	private Intent signIn(String mobile, String name) throws Exception {
		LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
		((EditText) login.findViewById(R.id.ed_mob)).setText(mobile);
		((EditText) login.findViewById(R.id.ed_name)).setText(name);
		login.findViewById(R.id.next_btn).performClick();
		StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		return shadowOf(login).getNextStartedActivity();
	}

	/**
	 * It returns right after the click without waiting, so each caller waits for the outcome it
	 * expects.
	 */
	private Activity enterPin(Intent intent, String pin) throws Exception {
		PinVerificationScreen screen = Robolectric.buildActivity(PinVerificationScreen.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.ed_pin)).setText(pin);
		screen.findViewById(R.id.next_btn).performClick();
		return screen;
	}

	@Test
	public void citizenSignsInWithThePinAndReachesTheHomeGrid() throws Exception {
		Intent pinScreen = signIn("9111111111", "Ravi Kumar");
		assertEquals(PinVerificationScreen.class.getName(), pinScreen.getComponent().getClassName());
		// The pin is taken from the citizen row the server created during signIn.
		String pin = StandIn.server().find("citizens", "mobile_no", "9111111111").getString("pin");

		Activity screen = enterPin(pinScreen, pin);
		StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals(CategoryScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		String userId = RuntimeEnvironment.getApplication().getSharedPreferences("UserData", 0).getString("user_id", "");
		assertEquals(StandIn.server().find("citizens", "mobile_no", "9111111111").getString("user_id"), userId);
	}

	@Test
	public void wrongPinIsRefused() throws Exception {
		Activity screen = enterPin(signIn("9222222222", "Meena Sahu"), "99999");
		// A refused pin shows an alert dialog; after that, nothing is started and no user_id is
		// saved.
		StandIn.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("UserData", 0).getString("user_id", ""));
	}

	@Test
	public void emptyFieldsAndShortNumbersAreCheckedBeforeSending() {
		LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
		login.findViewById(R.id.next_btn).performClick();
		assertEquals("Please enter mobile number", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.ed_mob)).setText("98765");
		((EditText) login.findViewById(R.id.ed_name)).setText("Ravi");
		login.findViewById(R.id.next_btn).performClick();
		assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		// Without saved credentials, a new LoginScreen stays open.
		assertFalse(Robolectric.buildActivity(LoginScreen.class).setup().get().isFinishing());
	}

	@Test
	public void returningCitizenGoesStraightToTheHomeGrid() {
		// Saved credentials make LoginScreen finish at once and start CategoryScreen.
		new durg.data.SessionManager().SaveLoginCredentials(RuntimeEnvironment.getApplication(), "Asha Verma", "9000000001");
		LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
		assertTrue(login.isFinishing());
		assertEquals(CategoryScreen.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void homeGridShowsItsTilesAndLoadsTheSubSections() throws Exception {
		// The home grid shows 13 tiles and loads sub-section lists into DurgApplication in the
		// background.
		CategoryScreen home = Robolectric.buildActivity(CategoryScreen.class).setup().get();
		assertEquals(13, ((GridView) home.findViewById(R.id.grid_home)).getAdapter().getCount());
		// The wait ends on list 4, and the checks below then read lists 1, 3 and 4.
		StandIn.waitFor(() -> DurgApplication.getBeanlist4() != null);
		assertEquals(3, DurgApplication.getBeanlist1().size());
		assertEquals("Road encroachment", DurgApplication.getBeanlist4().get(0).getSs_name());
		assertNotNull(DurgApplication.getBeanlist3());
	}
}
