/*
 * Stand-in endpoints of the beneficiary (SBM) jobs (part of the stubs/ stand-in server): the ward list, a new
 * beneficiary, the search by ward, the officers' lists by status and their updates (status, phase, photo, payment).
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;

class BeneficiaryEndpoints {

	static void register(StubServer server) {
		server.on("benificiary_ward_list.php", request -> {
			JSONArray wards = server.table("wards");
			JSONArray rows = new JSONArray();
			for (int i = 0; i < wards.length(); i++) {
				rows.put(new JSONObject().put("ward_name", wards.getJSONObject(i).getString("name")));
			}
			return StubServer.reply("true", "").put("response", rows);
		});

		server.on("benificiary_form.php", request -> {
			String regid = server.nextId();
			server.table("beneficiaries").put(new JSONObject()
					.put("reg_id", regid)
					.put("regName", request.get("Name"))
					.put("regMobileno", request.get("Contact"))
					.put("regAddress", request.get("Address"))
					.put("aadhar_no", request.get("AadharNo"))
					.put("bank_no", request.get("BankNo"))
					.put("bank_name", request.get("BankName"))
					.put("bank_branch", request.get("BankBranch"))
					.put("ward_name", request.get("WardName"))
					.put("regDate", LocalDate.now().toString())
					.put("status", "Submitted"));
			return StubServer.reply("true", "Beneficiary registered").put("regid", regid);
		});

		server.on("benificiary_info_search.php", request -> {
			JSONArray rows = new JSONArray();
			JSONArray all = server.table("beneficiaries");
			for (int i = 0; i < all.length(); i++) {
				JSONObject b = all.getJSONObject(i);
				if (b.getString("ward_name").equals(request.get("ward_name"))) {
					rows.put(new JSONObject()
							.put("regid", b.getString("reg_id"))
							.put("names", b.getString("regName"))
							.put("mobile", b.getString("regMobileno"))
							.put("address", b.getString("regAddress"))
							.put("status", b.getString("status"))
							.put("adhar_no", b.getString("aadhar_no"))
							.put("Bank_no", b.getString("bank_no"))
							.put("bank_name", b.getString("bank_name"))
							.put("bank_branch", b.getString("bank_branch"))
							.put("ward_name", b.getString("ward_name"))
							.put("imgb", b.optString("imagepath_1"))
							.put("imgf", b.optString("imagepath_2"))
							.put("imgl", b.optString("imagepath_3"))
							.put("approved_by", b.optString("approvedBy"))
							.put("phase", b.optString("phase"))
							.put("admin_remark", b.optString("admin_remark")));
				}
			}
			return rows.length() == 0 ? StubServer.reply("false", "No beneficiary in this ward") : StubServer.reply("true", "").put("response", rows);
		});

		server.on("benifits_role_open.php", request -> {
			JSONArray rows = new JSONArray();
			JSONArray all = server.table("beneficiaries");
			for (int i = 0; i < all.length(); i++) {
				JSONObject b = all.getJSONObject(i);
				if (b.getString("status").equals(request.get("key"))) {
					JSONObject row = new JSONObject().put("regStatus", b.getString("status"));
					for (String field : new String[] {"reg_id", "regName", "regAddress", "regDate", "regMobileno", "aadhar_no", "bank_no", "bank_name",
							"bank_branch", "ward_name", "approvedBy", "phase", "imagepath_1", "imagepath_2", "imagepath_3", "admin_remark"}) {
						row.put(field, b.optString(field));
					}
					rows.put(row);
				}
			}
			return StubServer.reply("regtrue", "").put("response", rows);
		});

		server.on("benifits_admin_update.php", request -> {
			JSONObject b = server.find("beneficiaries", "reg_id", request.get("regid"));
			if (b == null) {
				return StubServer.reply("false", "No such beneficiary");
			}
			b.put("status", request.get("status")).put("admin_remark", request.get("adminremark")).put("approvedBy", request.get("approvedBy"));
			String phase = request.get("phaseBenifit");
			if (!phase.isEmpty()) {
				b.put("phase", phase);
				String photo = server.keep(request.files.get("imagepath"));
				if (!photo.isEmpty()) {
					b.put("imagepath_" + phase.substring(phase.length() - 1), photo);
				}
			}
			if (!request.get("payment").isEmpty()) {
				b.put("payment_date", request.get("txtDate")).put("payment", request.get("payment"));
			}
			return StubServer.reply("true", "Updated");
		});
	}
}
