/*
 * Stand-in endpoints of the trade licence jobs (part of the stubs/ stand-in server).
 */
package stub;

import org.json.JSONArray;

class TradeEndpoints {

	static void register(StubServer server) {
	}

	/** This citizen's applications, as rows of getcomplains.php's "Submitted" reply. */
	static JSONArray historyRows(StubServer server, String userid) {
		return new JSONArray();
	}

	/** The registrations that an officer's trade list shows (getcomplains_role_open.php with a key). */
	static JSONArray roleOpenRows(StubServer server, StubServer.Request request) {
		return new JSONArray();
	}
}
