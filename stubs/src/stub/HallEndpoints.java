/*
 * Stand-in endpoints of the community hall jobs (part of the stubs/ stand-in server): the halls with their
 * fees and the reasons, the days already booked, the citizen's booking with its payment photo, and the
 * officers' lists by status and their status updates.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

class HallEndpoints {

	static void register(StubServer server) {
		server.on("comm_hall_list.php", request -> StubServer.reply("true", "")
				.put("reason", server.table("hall_reasons"))
				.put("hall", server.table("halls")));

		server.on("comm_hall_Cal_list.php", request -> {
			JSONArray days = new JSONArray();
			JSONArray bookings = server.table("hall_bookings");
			for (int i = 0; i < bookings.length(); i++) {
				JSONObject booking = bookings.getJSONObject(i);
				if (!booking.getString("regStatus").equals("Discard")) {
					days.put(new JSONObject().put("date_cmHall", booking.getString("regDate_cmHall")));
				}
			}
			return StubServer.reply("true", "").put("response", days);
		});

		server.on("comm_hall_form.php", request -> {
			JSONObject booking = new JSONObject()
					.put("reg_id", server.nextId())
					.put("userid", request.get("userid"))
					.put("regName", request.get("Name"))
					.put("regMobileno", request.get("Contact"))
					.put("regAddress", request.get("Address"))
					.put("regDate", LocalDate.now().toString())
					.put("regReason", request.get("Reason"))
					.put("regCommHall", request.get("HallName"))
					.put("regDate_cmHall", request.get("dmy"))
					.put("hall_charges", request.get("HallCharges"))
					.put("day_charges", request.get("DayCharges"))
					.put("rImageF", server.keep(request.files.get("imagepath_pay")))
					.put("regStatus", "Submitted")
					.put("admRemark", "");
			server.table("hall_bookings").put(booking);
			return StubServer.reply("true", "Hall booking submitted").put("regid", booking.getString("reg_id"));
		});

		server.on("comm_hall_role_open.php", request -> {
			JSONArray rows = new JSONArray();
			JSONArray bookings = server.table("hall_bookings");
			for (int i = 0; i < bookings.length(); i++) {
				if (bookings.getJSONObject(i).getString("regStatus").equals(request.get("key"))) {
					rows.put(bookings.getJSONObject(i));
				}
			}
			if (rows.length() == 0) {
				return StubServer.reply("false", "No applications");
			}
			return StubServer.reply("regtrue", "").put("response", rows);
		});

		server.on("comm_hall_fee_update.php", request -> {
			JSONObject booking = server.find("hall_bookings", "reg_id", request.get("regid"));
			if (booking == null) {
				return StubServer.reply("false", "No such application");
			}
			booking.put("regStatus", request.get("status")).put("admRemark", request.get("adminremark"));
			return StubServer.reply("true", "Updated");
		});
	}

	/** This citizen's applications, as rows of getcomplains.php's "Submitted" reply. */
	static JSONArray historyRows(StubServer server, String userid) {
		JSONArray rows = new JSONArray();
		JSONArray bookings = server.table("hall_bookings");
		for (int i = 0; i < bookings.length(); i++) {
			JSONObject booking = bookings.optJSONObject(i);
			if (booking.optString("userid").equals(userid)) {
				Map<String, String> row = new HashMap<String, String>();
				row.put("regFee", booking.optString("day_charges"));
				row.put("reg_id", booking.optString("reg_id"));
				row.put("regName", booking.optString("regName"));
				row.put("regContactNo", booking.optString("regMobileno"));
				row.put("regAddress", booking.optString("regAddress"));
				row.put("regDate", booking.optString("regDate"));
				row.put("regType", booking.optString("regCommHall"));
				row.put("payImagepath", booking.optString("rImageF"));
				row.put("regStatus", booking.optString("regStatus"));
				row.put("admRemark", booking.optString("admRemark"));
				rows.put(new JSONObject(row));
			}
		}
		return rows;
	}
}
