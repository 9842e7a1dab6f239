/*
 * Stand-in endpoints of the citizen's jobs (part of the stubs/ stand-in server): sign-in with a PIN that
 * stands in for the SMS, the complaint sub-sections, complaints with photos, my complaints and applications,
 * suggestions and the officer directory.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

class CitizenEndpoints {

	static final String[] SECTIONS = {"Sanitation", "Water supply", "Street light", "Encroachment"};

	static void register(StubServer server) {
		Random random = new Random();

		server.on("login.php", request -> {
			String mobile = request.get("mobile_no");
			if (!mobile.matches("[0-9]{10}") || request.get("name").trim().isEmpty()) {
				return StubServer.reply("false", "Please enter a valid mobile number and name");
			}
			JSONObject citizen = server.find("citizens", "mobile_no", mobile);
			if (citizen == null) {
				citizen = new JSONObject().put("user_id", server.nextId()).put("mobile_no", mobile);
				server.table("citizens").put(citizen);
			}
			String pin = String.format("%04d", random.nextInt(10000));
			citizen.put("name", request.get("name")).put("pin", pin);
			System.out.println("SMS to " + mobile + ": your PIN is " + pin);
			return StubServer.reply("true", "PIN sent to " + mobile);
		});

		server.on("sms_verification.php", request -> {
			JSONObject citizen = server.find("citizens", "mobile_no", request.get("mobile_no"));
			if (citizen == null || !citizen.optString("pin").equals(request.get("pin").trim())) {
				return StubServer.reply("false", "Invalid PIN");
			}
			return StubServer.reply("true", "Verified").put("user_id", citizen.getString("user_id"));
		});

		server.on("getsubsection.php", request -> StubServer.reply("true", "").put("response", server.table("subsections")));

		server.on("complains.php", request -> {
			JSONObject citizen = server.find("citizens", "user_id", request.get("userid"));
			if (citizen == null || !request.get("s_id").matches("[1-4]") || request.files.get("imagepath") == null) {
				return StubServer.reply("false", "Complaint not registered: sign in again and take a photo");
			}
			JSONObject complaint = new JSONObject().put("compid", server.nextId()).put("userid", citizen.getString("user_id"))
					.put("s_id", request.get("s_id")).put("ss_id", request.get("ss_id"))
					.put("sectionname", SECTIONS[Integer.parseInt(request.get("s_id")) - 1]).put("ssname", request.get("ssname"))
					.put("username", citizen.optString("name")).put("cellphone", citizen.getString("mobile_no"))
					.put("address", request.get("address")).put("latitude", request.get("latitude")).put("longitude", request.get("longitude"))
					.put("date", new SimpleDateFormat("d-M-yyyy").format(new Date())).put("cstatus", "Pending").put("adminremark", "")
					.put("date_status", "").put("imagepath", server.keep(request.files.get("imagepath"))).put("afterimagepath", "");
			server.table("complaints").put(complaint);
			return StubServer.reply("true", "Complaint registered").put("complainid", complaint.getString("compid"));
		});

		server.on("getcomplains.php", request -> {
			if (request.get("searchby").equals("Submitted")) {
				String id = request.get("id");
				return StubServer.reply("regtrue", "").put("t_response", TradeEndpoints.historyRows(server, id))
						.put("cmh_response", HallEndpoints.historyRows(server, id)).put("wt_response", TankerEndpoints.historyRows(server, id));
			}
			JSONArray rows = new JSONArray();
			JSONArray complaints = server.table("complaints");
			for (int i = 0; i < complaints.length(); i++) {
				if (complaints.getJSONObject(i).optString("userid").equals(request.get("userid"))) {
					rows.put(complaints.getJSONObject(i));
				}
			}
			return rows.length() == 0 ? StubServer.reply("false", "No complaint registered yet") : StubServer.reply("true", "").put("response", rows);
		});

		server.on("update_suggetion.php", request -> {
			server.table("suggestions").put(new JSONObject().put("user_name", request.get("user_name"))
					.put("mobile_no", request.get("mobile_no")).put("suggetion", request.get("suggetion")).put("date", request.get("date")));
			return StubServer.reply("true", "Thank you for your suggestion");
		});

		server.on("get_officers_list.php", request -> StubServer.reply("true", "").put("response", server.table("officer_directory")));
	}
}
