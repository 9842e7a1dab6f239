/*
 * Stand-in endpoints of the trade licence jobs (part of the stubs/ stand-in server): the businesses with
 * their form sequence, the licence application's six posts, the trade registration with its photos, its
 * review by the officers and the citizen's view of it. Licences and registrations are both "trades" records.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;

class TradeEndpoints {

	static final String[] PICS = {"imagepath_f", "imagepath_b", "imagepath_r", "imagepath_l", "imagepath_p", "imagepath_t", "imagepath_e", "imagepath_pay"};
	static final String[] ROWS = {"one", "two", "three", "four", "five"};

	static void register(StubServer server) {
		server.on("form_sequence.php", request -> {
			JSONArray rows = new JSONArray();
			for (int id = 1; server.find("trade_types", "id", "" + id) != null; id++) {
				JSONObject type = server.find("trade_types", "id", "" + id);
				rows.put(new JSONObject().put("business_name", type.getString("business_name")).put("fee", type.getString("fee"))
						.put("form_name", form(type, 0)).put("next_form", form(type, 1)));
			}
			return StubServer.reply("true", "").put("response", rows);
		});

		server.on("next_page.php", request -> {
			JSONObject type = server.find("trade_types", "id", request.get("business_id"));
			JSONArray rows = new JSONArray();
			if (type != null) {
				rows.put(new JSONObject().put("form_value", form(type, 2)));
			}
			return StubServer.reply("true", "").put("response", rows);
		});

		server.on("ward_list.php", request -> {
			JSONArray rows = new JSONArray();
			JSONArray wards = server.table("wards");
			for (int i = 0; i < wards.length(); i++) {
				rows.put(new JSONObject().put("ward_no", wards.getJSONObject(i).getString("ward_no")).put("ward_name", wards.getJSONObject(i).getString("name")));
			}
			return StubServer.reply("true", "").put("response", rows);
		});

		server.on("insert_license_list.php", request -> {
			JSONObject form = new JSONObject();
			for (String field : request.fields.keySet()) {
				form.put(field, value(request, field));
			}
			int fee = Integer.parseInt(request.get("tradeNine")) + 100 * Integer.parseInt(request.get("foodSix")) + 100 * Integer.parseInt(request.get("HawkerFour"));
			JSONObject licence = record(server.nextId(), "", "New")
					.put("regName", form.getString("tradeOne")).put("regFatherName", form.getString("tradeTwo"))
					.put("regAddress", form.getString("tradeFour") + ", " + form.getString("tradeFive") + ", " + form.getString("tradeThree"))
					.put("regContactNo", form.getString("foodTen").isEmpty() ? form.getString("HawkerEight") : form.getString("foodTen"))
					.put("regDate", form.getString("tradeThirteen")).put("regTrade_type", form.getString("tradeEight"))
					.put("regFee", "" + fee).put("licence", form)
					.put("planners", new JSONArray()).put("family", new JSONArray()).put("manufacture", new JSONArray());
			server.table("trades").put(licence);
			return StubServer.reply("true", "Application saved").put("reg_id", licence.getString("reg_id"));
		});

		server.on("insert_gumasta_planner.php", request -> {
			for (String row : ROWS) {
				addRow(server, "planners", request, "row_" + row + "_", new String[] {"name", "father", "designation", "address", "nature"});
			}
			return StubServer.reply("true", "Saved");
		});

		server.on("insert_gumasta_family.php", request -> {
			for (int row = 0; row < 3; row++) {
				addRow(server, "family", request, "row_family_" + ROWS[row] + "_", new String[] {"serial", "name", "age", "gender", "relation"});
			}
			return StubServer.reply("true", "Saved");
		});

		server.on("insert_gumasta_secret.php", request -> {
			latestLicence(server).put("secret", new JSONObject().put("name", value(request, "row_secret_one"))
					.put("age", value(request, "row_secret_two")).put("gender", value(request, "row_secret_three")));
			return StubServer.reply("true", "Saved");
		});

		server.on("insert_manufacture_list.php", request -> {
			for (int row = 0; row < 3; row++) {
				addRow(server, "manufacture", request, "row_" + ROWS[row] + "_", new String[] {"serial", "kilogram", "food"});
			}
			return StubServer.reply("true", "Saved");
		});

		server.on("license_image.php", request -> {
			String[][] images = {{"tradePassportImage", "tradeTen", "imagepath_p"}, {"tradeIDImage", "tradeEleven", "imagepath_f"}, {"tradeRentAgreementImage", "tradeTwelfth", "imagepath_b"}};
			JSONArray trades = server.table("trades");
			for (String[] image : images) {
				for (int i = 0; i < trades.length(); i++) {
					JSONObject licence = trades.getJSONObject(i).optJSONObject("licence");
					if (licence != null && licence.getString(image[1]).equals(request.get(image[0] + "Name"))) {
						trades.getJSONObject(i).put(image[2], server.keep(Base64.getMimeDecoder().decode(request.get(image[0]))));
					}
				}
			}
			return StubServer.reply("true", "Saved");
		});

		server.on("trade_form.php", request -> {
			JSONObject trade = server.find("trades", "reg_id", request.get("key"));
			if (!request.get("key").isEmpty() && trade == null) {
				return StubServer.reply("false", "No application " + request.get("key"));
			}
			if (!request.get("Contact").matches("[0-9]{10}") || request.get("Name").trim().isEmpty()) {
				return StubServer.reply("false", "Please enter the name and a 10 digit mobile number");
			}
			if (trade == null) {
				trade = record(server.nextId(), request.get("userid"), request.get("LType"))
						.put("regDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MMM-yyyy")));
				server.table("trades").put(trade);
			}
			trade.put("regName", request.get("Name")).put("regContactNo", request.get("Contact")).put("regAddress", request.get("Address"))
					.put("regFatherName", request.get("Father")).put("regTrade_type", request.get("Trade")).put("regYear", request.get("Year"))
					.put("regType", request.get("LType")).put("regFee", request.get("tradeFee")).put("regGumasta_no", request.get("gumasta_no"))
					.put("regStatus", "Submitted");
			for (String pic : PICS) {
				if (request.files.containsKey(pic)) {
					trade.put(pic, server.keep(request.files.get(pic)));
				}
			}
			return StubServer.reply("true", "Application submitted").put("regid", trade.getString("reg_id"));
		});

		server.on("trade_form_detail.php", request -> {
			JSONObject trade = server.find("trades", "reg_id", request.get("reg_id"));
			if (trade == null) {
				return StubServer.reply("false", "No application " + request.get("reg_id"));
			}
			return StubServer.reply("true", "").put("name", trade.getString("regName")).put("contact", trade.getString("regContactNo"))
					.put("address", trade.getString("regAddress")).put("father", trade.getString("regFatherName"));
		});

		server.on("get_trade_pic_list.php", request -> {
			JSONObject trade = server.find("trades", "reg_id", request.get("reg_id"));
			if (trade == null) {
				return StubServer.reply("false", "No application " + request.get("reg_id"));
			}
			JSONObject reply = StubServer.reply("true", "");
			for (String pic : PICS) {
				reply.put(pic, trade.getString(pic));
			}
			return reply;
		});

		server.on("trade_update.php", request -> {
			JSONObject trade = server.find("trades", "reg_id", request.get("regid"));
			if (trade == null || !Arrays.asList("Submitted", "Pending", "Approved", "Form not completed", "Discard").contains(request.get("status"))) {
				return StubServer.reply("false", "No application " + request.get("regid") + " or no status");
			}
			trade.put("regStatus", request.get("status")).put("admRemark", request.get("adminremark"));
			return StubServer.reply("true", "Updated");
		});

		server.on("trade_fee_update.php", request -> {
			JSONObject trade = server.find("trades", "reg_id", request.get("regid"));
			if (trade == null || !request.files.containsKey("imagepath")) {
				return StubServer.reply("false", "No application " + request.get("regid") + " or no photo");
			}
			trade.put("imagepath_pay", server.keep(request.files.get("imagepath")));
			return StubServer.reply("true", "Updated");
		});
	}

	/** The form at this place of a business's form sequence, or "null" past its end. */
	static String form(JSONObject type, int place) {
		JSONArray forms = type.optJSONArray("forms");
		return forms != null && place < forms.length() ? forms.optString(place) : "null";
	}

	/** A posted field; the app posts a missing value as the text "null". */
	static String value(StubServer.Request request, String field) {
		return request.get(field).equals("null") ? "" : request.get(field);
	}

	/** A new trades record with its status, remark and empty photos. */
	static JSONObject record(String id, String userid, String type) throws Exception {
		JSONObject record = new JSONObject().put("reg_id", id).put("userid", userid).put("regType", type)
				.put("regStatus", "Submitted").put("admRemark", "").put("regYear", "").put("regGumasta_no", "");
		for (String pic : PICS) {
			record.put(pic, "");
		}
		return record;
	}

	/** The licence application stored last: the detail posts carry no id and follow it in order. */
	static JSONObject latestLicence(StubServer server) throws Exception {
		JSONArray trades = server.table("trades");
		for (int i = trades.length() - 1; i >= 0; i--) {
			if (trades.getJSONObject(i).has("licence")) {
				return trades.getJSONObject(i);
			}
		}
		throw new IllegalStateException("no licence application");
	}

	/** Adds one posted table row (fields prefix + one, two...) to the latest licence, unless it is empty. */
	static void addRow(StubServer server, String table, StubServer.Request request, String prefix, String[] names) throws Exception {
		JSONObject row = new JSONObject();
		boolean empty = true;
		for (int i = 0; i < names.length; i++) {
			String value = value(request, prefix + ROWS[i]);
			empty = empty && value.isEmpty();
			row.put(names[i], value);
		}
		if (!empty) {
			latestLicence(server).getJSONArray(table).put(row);
		}
	}

	/** This citizen's applications, as rows of getcomplains.php's "Submitted" reply. */
	static JSONArray historyRows(StubServer server, String userid) throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray trades = server.table("trades");
		for (int i = 0; i < trades.length(); i++) {
			JSONObject trade = trades.getJSONObject(i);
			if (!userid.isEmpty() && trade.getString("userid").equals(userid)) {
				rows.put(new JSONObject().put("regFee", trade.getString("regFee")).put("reg_id", trade.getString("reg_id"))
						.put("regName", trade.getString("regName")).put("regFatherName", trade.getString("regFatherName"))
						.put("regContactNo", trade.getString("regContactNo")).put("regAddress", trade.getString("regAddress"))
						.put("regDate", trade.getString("regDate")).put("regType", trade.getString("regType"))
						.put("regTradeType", trade.getString("regTrade_type")).put("payImagepath", trade.getString("imagepath_pay"))
						.put("regStatus", trade.getString("regStatus")).put("admRemark", trade.getString("admRemark")));
			}
		}
		return rows;
	}

	/** The registrations that an officer's trade list shows (getcomplains_role_open.php with a key). */
	static JSONArray roleOpenRows(StubServer server, StubServer.Request request) throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray trades = server.table("trades");
		for (int i = 0; i < trades.length(); i++) {
			JSONObject trade = trades.getJSONObject(i);
			if (trade.getString("regStatus").equalsIgnoreCase(request.get("key"))) {
				rows.put(new JSONObject().put("reg_id", trade.getString("reg_id")).put("regName", trade.getString("regName"))
						.put("regAddress", trade.getString("regAddress")).put("regDate", trade.getString("regDate"))
						.put("regMobileno", trade.getString("regContactNo")).put("rImageFront", trade.getString("imagepath_f"))
						.put("rImageBack", trade.getString("imagepath_b")).put("rImageRight", trade.getString("imagepath_r"))
						.put("rImageLeft", trade.getString("imagepath_l")).put("imagepath_p", trade.getString("imagepath_p"))
						.put("imagepath_t", trade.getString("imagepath_t")).put("imagepath_e", trade.getString("imagepath_e"))
						.put("payment_imagepath", trade.getString("imagepath_pay")).put("payment", trade.getString("regFee"))
						.put("regStatus", trade.getString("regStatus")).put("regFatherName", trade.getString("regFatherName"))
						.put("regTrade_type", trade.getString("regTrade_type")).put("regYear", trade.getString("regYear"))
						.put("regGumasta_no", trade.getString("regGumasta_no")));
			}
		}
		return rows;
	}
}
