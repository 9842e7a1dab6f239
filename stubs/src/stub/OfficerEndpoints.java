/*
 * Stand-in endpoints of the officers' jobs (part of the stubs/ stand-in server): the role login with the
 * counts of its home grid, computed from what is stored; the complaint lists of a section, the officer's
 * update of a complaint, the complaint search and the citizens' suggestions.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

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
			}
			// roles 3 to 6 head sections 1 to 4; put last, as case_3 and case_4 are also keys of sections 3 and 4
			if (role.matches("[3-6]")) {
				String section = "" + (Integer.parseInt(role) - 2);
				reply.put("total", reply.getString("total_" + section)).put("case_" + role, reply.getString("case_" + section));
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

		server.on("getcomplains_role.php", request -> rows(complaints(server, request.get("role"), "", "", "", "")));

		server.on("getcomplains_role_open.php", request -> {
			if (!request.get("key").isEmpty()) {
				JSONArray trades = TradeEndpoints.roleOpenRows(server, request);
				boolean paid = trades.length() > 0 && trades.getJSONObject(0).has("payment");
				return trades.length() == 0 ? rows(trades) : StubServer.reply(paid ? "paytrue" : "regtrue", "").put("response", trades);
			}
			return rows(complaints(server, request.get("role"), "status", "Pending", "", ""));
		});

		server.on("update_complains.php", request -> {
			JSONObject complaint = server.find("complaints", "compid", request.get("complainid"));
			if (complaint == null) {
				return StubServer.reply("false", "No such complaint");
			}
			complaint.put("cstatus", request.get("status")).put("adminremark", request.get("adminremark"))
					.put("date_status", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			if (request.files.get("afterimagepath") != null) {
				complaint.put("afterimagepath", server.keep(request.files.get("afterimagepath")));
			}
			return StubServer.reply("true", "Updated");
		});

		server.on("search.php", request -> rows(complaints(server, request.get("role"), request.get("searchby"),
				request.get("str_search"), request.get("from_date"), request.get("to_date"))));

		server.on("get_suggetion.php", request -> {
			JSONArray suggestions = server.table("suggestions");
			JSONArray newestFirst = new JSONArray();
			for (int i = suggestions.length() - 1; i >= 0; i--) {
				newestFirst.put(suggestions.get(i));
			}
			return StubServer.reply("true", "").put("response", newestFirst);
		});
	}

	/** The complaints of a section ("" for all) that match a search by name (section), mobile or status, within the dates that parse. */
	static JSONArray complaints(StubServer server, String section, String searchby, String text, String from, String to) throws Exception {
		JSONArray found = new JSONArray();
		JSONArray rows = server.table("complaints");
		Date first = day(from), last = day(to);
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			Date date = day(row.optString("date"));
			if ((section.isEmpty() || row.optString("s_id").equals(section))
					&& (!searchby.equals("name") || row.optString("s_id").equals(text))
					&& (!searchby.equals("mobile") || row.optString("cellphone").equals(text))
					&& (!searchby.equals("status") || row.optString("cstatus").equalsIgnoreCase(text))
					&& (first == null || date != null && !date.before(first))
					&& (last == null || date != null && !date.after(last))) {
				found.put(row);
			}
		}
		return found;
	}

	/** A date given as d-M-yyyy or yyyy-M-d, or null. */
	static Date day(String text) {
		for (String pattern : new String[] {"d-M-yyyy", "yyyy-M-d"}) {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			try {
				return format.parse(text);
			} catch (ParseException e) {
			}
		}
		return null;
	}

	static JSONObject rows(JSONArray rows) throws Exception {
		return rows.length() == 0 ? StubServer.reply("false", "No record found") : StubServer.reply("true", "").put("response", rows);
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
