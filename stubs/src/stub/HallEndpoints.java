/*
 * Stand-in endpoints of the community hall jobs (part of the stubs/ stand-in server).
 */
package stub;

import org.json.JSONArray;

class HallEndpoints {

	static void register(StubServer server) {
	}

	/** This citizen's applications, as rows of getcomplains.php's "Submitted" reply. */
	static JSONArray historyRows(StubServer server, String userid) {
		return new JSONArray();
	}
}
