/*
 * Stand-in endpoints of the officers' jobs (part of the stubs/ stand-in server): the role login with the
 * counts of its home grid, computed from what is stored.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

class OfficerEndpoints {

	static void register(StubServer server) {
		server.on("login_role1.php", request -> {
			JSONObject officer = server.find("officers", "username", request.get("username"));
			if (officer == null || !officer.getString("password").equals(request.get("password"))) {
				return StubServer.reply("false", "Invalid username or password");
			}
			String role = officer.getString("role");
			JSONObject reply = StubServer.reply("true", "Welcome")
					.put("user_id", officer.getString("user_id"))
					.put("ward", officer.optString("ward"))
					.put("username", officer.getString("username"))
					.put("name", officer.getString("name"))
					.put("role", role);
			for (int section = 1; section <= 4; section++) {
				int total = count(server, "complaints", "s_id", "" + section, null, null);
				int open = count(server, "complaints", "s_id", "" + section, "cstatus", "Pending");
				reply.put("total_" + section, "" + total).put("case_" + section, "" + open);
				if (role.equals("" + (section + 2))) {
					reply.put("total", "" + total).put("case_" + role, "" + open);
				}
			}
			StringBuilder supervisors = new StringBuilder();
			JSONArray officers = server.table("officers");
			for (int i = 0; i < officers.length(); i++) {
				if (officers.getJSONObject(i).getString("role").equals("7")) {
					supervisors.append(supervisors.length() == 0 ? "" : "---").append(officers.getJSONObject(i).getString("username"));
				}
			}
			reply.put("supervisors_list", supervisors.toString());
			for (String status : new String[] {"Submitted", "Pending", "Approved", "Discard"}) {
				reply.put("total" + status + "RoleEight", "" + count(server, "beneficiaries", "status", status, null, null));
			}
			for (String status : new String[] {"Submitted", "Pending", "Approved", "FNC", "Discard"}) {
				String value = status.equals("FNC") ? "Form not completed" : status;
				String trades = "" + count(server, "trades", "regStatus", value, null, null);
				reply.put("total" + status + "RoleT", trades).put("total" + status + "RoleF", trades);
			}
			return reply;
		});
	}

	/** How many records of a table have the field's value (and the second field's value, when given). */
	static int count(StubServer server, String table, String field, String value, String field2, String value2) throws Exception {
		int count = 0;
		JSONArray rows = server.table(table);
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (row.optString(field).equalsIgnoreCase(value) && (field2 == null || row.optString(field2).equalsIgnoreCase(value2))) {
				count++;
			}
		}
		return count;
	}
}
