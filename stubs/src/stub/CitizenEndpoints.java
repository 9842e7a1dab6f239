/*
 * Stand-in endpoints of the citizen's jobs (part of the stubs/ stand-in server): sign-in with a PIN that
 * stands in for the SMS, and the complaint sub-sections.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;

class CitizenEndpoints {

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
	}
}
