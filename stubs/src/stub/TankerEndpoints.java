/*
 * Stand-in endpoints of the water tanker jobs (part of the stubs/ stand-in server): tanker types with
 * their charges, the booked slots, the citizen's application with its payment photo, and the officers'
 * lists and status updates.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class TankerEndpoints {

	static void register(StubServer server) {
		server.on("water_tank_type_list.php", request -> StubServer.reply("true", "").put("response", server.table("tank_types")));

		server.on("water_tank_cal_list.php", request -> {
			JSONArray rows = new JSONArray();
			JSONArray bookings = server.table("tank_bookings");
			for (int i = 0; i < bookings.length(); i++) {
				if (!bookings.getJSONObject(i).getString("regStatus").equals("Discard")) {
					rows.put(new JSONObject().put("tank_date_time", bookings.getJSONObject(i).getString("reg_tank_date_time")));
				}
			}
			return StubServer.reply("true", "").put("response", rows);
		});

		server.on("water_tank_apply_form.php", request -> {
			Set<String> taken = new HashSet<String>();
			JSONArray bookings = server.table("tank_bookings");
			for (int i = 0; i < bookings.length(); i++) {
				if (!bookings.getJSONObject(i).getString("regStatus").equals("Discard")) {
					taken.addAll(slots(bookings.getJSONObject(i).getString("reg_tank_date_time")));
				}
			}
			for (String slot : slots(request.get("DateTime"))) {
				if (taken.contains(slot)) {
					return StubServer.reply("false", "The slot " + slot + " is already booked");
				}
			}
			String id = server.nextId();
			bookings.put(new JSONObject()
					.put("reg_id", id)
					.put("userid", request.get("userid"))
					.put("regName", request.get("Name"))
					.put("regMobileno", request.get("Contact"))
					.put("regAddress", request.get("Address"))
					.put("regDate", new SimpleDateFormat("dd-MM-yyyy").format(new Date()))
					.put("regReason", request.get("TankType"))
					.put("reg_water_charges", request.get("WaterCharges"))
					.put("day_charges", request.get("DayCharges"))
					.put("reg_tank_date_time", request.get("DateTime"))
					.put("imagepath_pay", server.keep(request.files.get("imagepath_pay")))
					.put("regStatus", "Submitted")
					.put("admRemark", ""));
			return StubServer.reply("true", "Application submitted").put("regid", id);
		});

		server.on("water_tank_role_open.php", request -> {
			JSONArray rows = new JSONArray();
			JSONArray bookings = server.table("tank_bookings");
			for (int i = 0; i < bookings.length(); i++) {
				if (bookings.getJSONObject(i).getString("regStatus").equals(request.get("key"))) {
					rows.put(bookings.getJSONObject(i));
				}
			}
			if (rows.length() == 0) {
				return StubServer.reply("false", "No application found");
			}
			return StubServer.reply("wt_regtrue", "").put("response", rows);
		});

		server.on("water_tank_admin_update.php", request -> {
			JSONObject booking = server.find("tank_bookings", "reg_id", request.get("regid"));
			if (booking == null) {
				return StubServer.reply("false", "No such application");
			}
			booking.put("regStatus", request.get("status")).put("admRemark", request.get("adminremark"));
			return StubServer.reply("true", "Updated");
		});
	}

	/** The hour slots of a DateTime string ("d-Month-yyyy,hh:mm aa--..."), without the whole-day "Booked" marks. */
	private static Set<String> slots(String dateTime) {
		Set<String> slots = new HashSet<String>(Arrays.asList(dateTime.split("--")));
		slots.removeIf(slot -> slot.isEmpty() || slot.endsWith(",Booked"));
		return slots;
	}

	/** This citizen's applications, as rows of getcomplains.php's "Submitted" reply. */
	static JSONArray historyRows(StubServer server, String userid) {
		JSONArray rows = new JSONArray();
		JSONArray bookings = server.table("tank_bookings");
		for (int i = 0; i < bookings.length(); i++) {
			JSONObject booking = bookings.optJSONObject(i);
			if (booking.optString("userid").equals(userid)) {
				Map<String, Object> row = new HashMap<String, Object>();
				row.put("regFee", booking.optString("day_charges"));
				row.put("reg_id", booking.optString("reg_id"));
				row.put("regName", booking.optString("regName"));
				row.put("regContactNo", booking.optString("regMobileno"));
				row.put("regAddress", booking.optString("regAddress"));
				row.put("regDate", booking.optString("regDate"));
				row.put("regType", booking.optString("regReason"));
				row.put("payImagepath", booking.optString("imagepath_pay"));
				row.put("regStatus", booking.optString("regStatus"));
				row.put("admRemark", booking.optString("admRemark"));
				rows.put(new JSONObject(row));
			}
		}
		return rows;
	}
}
