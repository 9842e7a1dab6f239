/*
 * Stand-in endpoints of the water source jobs (part of the stubs/ stand-in server): the source types and
 * reasons, the entry of a water source with its photos and place, and the officer's counts by status and kind.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;

class WaterSourceEndpoints {

	/** water_source_condition 1..3, as the report names its rows. */
	static final String[] CONDITIONS = {"WORKING", "UNDERMAINTANANCE", "NOTWORKING"};

	static void register(StubServer server) {
		server.on("getWaterSrcType.php", request -> new JSONObject().put("status", "true")
				.put("src_type_name", server.table("water_source_types"))
				.put("src_type_reason", server.table("water_source_reasons")));

		server.on("water_source_entry.php", request -> {
			if (server.find("officers", "user_id", request.get("user_id")) == null) {
				return new JSONObject().put("status", "false").put("msg", "Unknown user");
			}
			JSONArray photos = new JSONArray(request.get("json").isEmpty() ? "[]" : request.get("json"));
			JSONArray images = new JSONArray();
			for (int i = 0; i < photos.length(); i++) {
				images.put(server.keep(Base64.getMimeDecoder().decode(photos.getJSONObject(i).getString("image"))));
			}
			JSONObject entry = new JSONObject().put("id", server.nextId()).put("images", images);
			for (String field : new String[] {"user_id", "ward", "source_type", "water_source_condition", "damaged_reason",
					"damaged_reason_other_desc", "lat", "lng", "google_address"}) {
				entry.put(field, request.get(field));
			}
			server.table("water_sources").put(entry);
			return new JSONObject().put("status", "true").put("msg", "Water source saved");
		});

		server.on("my_water_souce_entered_detail.php", request -> {
			JSONObject counts = new JSONObject();
			JSONArray types = server.table("water_source_types");
			for (String condition : CONDITIONS) {
				JSONObject row = new JSONObject();
				for (int t = 0; t < types.length(); t++) {
					row.put(column(types.getJSONObject(t)), "0");
				}
				counts.put(condition, row);
			}
			JSONArray sources = server.table("water_sources");
			for (int i = 0; i < sources.length(); i++) {
				JSONObject source = sources.getJSONObject(i);
				JSONObject type = server.find("water_source_types", "id", source.getString("source_type"));
				int condition = Integer.parseInt(source.getString("water_source_condition"));
				if (source.getString("user_id").equals(request.get("user_id")) && type != null && condition >= 1 && condition <= 3
						&& (request.get("ward").isEmpty() || source.getString("ward").equals(request.get("ward")))) {
					JSONObject row = counts.getJSONObject(CONDITIONS[condition - 1]);
					row.put(column(type), "" + (Integer.parseInt(row.getString(column(type))) + 1));
				}
			}
			return new JSONObject().put("status", "true").put("result", new JSONArray().put(counts));
		});
	}

	/** The report's column of a kind of source: its name in capitals without spaces (Hand Pump: HANDPUMP). */
	static String column(JSONObject type) throws Exception {
		return type.getString("src_type").toUpperCase().replace(" ", "");
	}
}
