/*
 * Stand-in endpoints of the attendance jobs (part of the stubs/ stand-in server): the supervisor's
 * employees, attendance marks with photo and place, and the reports computed from the stored marks.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class AttendanceEndpoints {

	/** The server's clock that stamps the marks (settable, so that marks of several days can be made). */
	public static Clock clock = Clock.systemDefaultZone();

	static void register(StubServer server) {
		server.on("attendance.php", request -> {
			JSONArray employees = new JSONArray();
			JSONArray all = server.table("employees");
			for (int i = 0; i < all.length(); i++) {
				JSONObject employee = all.getJSONObject(i);
				if (request.get("role").equals("1") || employee.getString("supervisor_id").equals(request.get("user_id"))) {
					employees.put(new JSONObject().put("emp_id", employee.getString("emp_id")).put("emp_name", employee.getString("emp_name")));
				}
			}
			if (employees.length() == 0) {
				return StubServer.reply("false", "No employees assigned");
			}
			return StubServer.reply("true", "").put("response", employees);
		});

		server.on("AttendanceSubmit.php", request -> {
			String photo = server.keep(request.files.get("imagepath"));
			if (photo.isEmpty() || request.get("emp_list").replace(":", "").trim().isEmpty()) {
				return StubServer.reply("false", "Photo and employees are needed");
			}
			LocalDateTime now = LocalDateTime.now(clock);
			for (String entry : request.get("emp_list").split(":")) {
				if (entry.trim().isEmpty()) {
					continue;
				}
				String empId = entry.substring(0, entry.indexOf('.')).trim();
				JSONObject employee = server.find("employees", "emp_id", empId);
				server.table("attendance_marks").put(new JSONObject().put("mark_id", server.nextId())
						.put("emp_id", empId).put("emp_name", entry.substring(entry.indexOf('.') + 1).trim())
						.put("supervisor_id", employee == null ? request.get("user_id") : employee.getString("supervisor_id"))
						.put("marked_by", request.get("user_id")).put("supervisor_name", request.get("supervisor_name"))
						.put("date", now.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")))
						.put("time", now.format(DateTimeFormatter.ofPattern("HH:mm")))
						.put("imagepath", photo).put("latitude", request.get("latitude")).put("longitude", request.get("longitude")));
			}
			return StubServer.reply("true", "Attendance saved");
		});

		server.on("GetAttendence.php", request -> {
			JSONObject supervisor = server.find("officers", "username", request.get("supervisor"));
			JSONArray rows = new JSONArray();
			if (supervisor != null) {
				JSONArray employees = server.table("employees");
				for (int i = 0; i < employees.length(); i++) {
					JSONObject employee = employees.getJSONObject(i);
					TreeMap<String, List<JSONObject>> days = days(server, employee.getString("emp_id"), supervisor.getString("user_id"), request);
					for (String date : days.keySet()) {
						List<JSONObject> marks = days.get(date);
						rows.put(new JSONObject().put("empid", employee.getString("emp_id")).put("name", employee.getString("emp_name"))
								.put("date", date).put("in_time", shown(marks.get(0))).put("out_time", shown(marks.get(marks.size() - 1)))
								.put("total_hours", hours(marks)));
					}
				}
			}
			if (rows.length() == 0) {
				return StubServer.reply("false", "No attendance found");
			}
			return StubServer.reply("true", "").put("supervisor_id", supervisor.getString("user_id")).put("response", rows);
		});

		server.on("GetAttendenceConsolidated.php", request -> {
			JSONObject supervisor = server.find("officers", "username", request.get("supervisor"));
			JSONArray rows = new JSONArray();
			JSONArray employees = server.table("employees");
			for (int i = 0; supervisor != null && i < employees.length(); i++) {
				JSONObject employee = employees.getJSONObject(i);
				if (employee.getString("supervisor_id").equals(supervisor.getString("user_id"))) {
					rows.put(new JSONObject().put("empid", employee.getString("emp_id")).put("name", employee.getString("emp_name"))
							.put("days", "" + days(server, employee.getString("emp_id"), supervisor.getString("user_id"), request).size()));
				}
			}
			if (rows.length() == 0) {
				return StubServer.reply("false", "No employees of this supervisor");
			}
			return StubServer.reply("true", "").put("supervisor_id", supervisor.getString("user_id")).put("response", rows);
		});

		server.on("GetAttendenceConsolidatedInside.php", request -> {
			TreeMap<String, List<JSONObject>> days = days(server, request.get("empId"), request.get("supervior_id"), request);
			if (days.isEmpty()) {
				return StubServer.reply("false", "No attendance found");
			}
			List<String> names = new ArrayList<String>(), ids = new ArrayList<String>(), in = new ArrayList<String>(),
					out = new ArrayList<String>(), hours = new ArrayList<String>(), photos = new ArrayList<String>();
			for (List<JSONObject> marks : days.values()) {
				names.add(marks.get(0).getString("emp_name"));
				ids.add(marks.get(0).getString("emp_id"));
				in.add(shown(marks.get(0)));
				out.add(shown(marks.get(marks.size() - 1)));
				hours.add(hours(marks));
				photos.add(marks.get(0).getString("imagepath"));
			}
			return StubServer.reply("true", "").put("supervisor_id", request.get("supervior_id"))
					.put("empName", String.join(":", names)).put("date", String.join(":", days.keySet()))
					.put("in_time", String.join("---", in)).put("out_time", String.join("---", out))
					.put("total_hours", String.join("---", hours)).put("imagepath", String.join("---", photos))
					.put("empl_id", String.join(":", ids));
		});

		server.on("GetAttendenceImages.php", request -> {
			JSONArray rows = new JSONArray();
			JSONArray marks = server.table("attendance_marks");
			for (int i = 0; i < marks.length(); i++) {
				JSONObject mark = marks.getJSONObject(i);
				if (mark.getString("emp_id").equals(request.get("empid")) && mark.getString("date").equals(request.get("date"))
						&& mark.getString("supervisor_id").equals(request.get("user_id"))) {
					rows.put(new JSONObject().put("time", shown(mark)).put("imagepath", mark.getString("imagepath")));
				}
			}
			if (rows.length() == 0) {
				return StubServer.reply("false", "No photos found");
			}
			return StubServer.reply("true", "").put("response", rows);
		});

		server.on("GetAttendenceAllSupervisors.php", request -> {
			JSONArray rows = new JSONArray();
			JSONArray employees = server.table("employees");
			for (int i = 0; i < employees.length(); i++) {
				JSONObject employee = employees.getJSONObject(i);
				JSONObject supervisor = server.find("officers", "user_id", employee.getString("supervisor_id"));
				rows.put(new JSONObject().put("empid", employee.getString("emp_id")).put("name", employee.getString("emp_name"))
						.put("days", "" + days(server, employee.getString("emp_id"), employee.getString("supervisor_id"), request).size())
						.put("supervisorname", supervisor.getString("username")).put("supervisorid", employee.getString("supervisor_id")));
			}
			if (rows.length() == 0) {
				return StubServer.reply("false", "No employees");
			}
			return StubServer.reply("true", "").put("response", rows);
		});
	}

	/** The marks of an employee under a supervisor between the request's from_date and to_date, by day, in time order. */
	static TreeMap<String, List<JSONObject>> days(StubServer server, String empId, String supervisorId, StubServer.Request request) throws Exception {
		TreeMap<String, List<JSONObject>> days = new TreeMap<String, List<JSONObject>>();
		JSONArray marks = server.table("attendance_marks");
		for (int i = 0; i < marks.length(); i++) {
			JSONObject mark = marks.getJSONObject(i);
			String date = mark.getString("date");
			if (mark.getString("emp_id").equals(empId) && mark.getString("supervisor_id").equals(supervisorId)
					&& date.compareTo(request.get("from_date")) >= 0 && date.compareTo(request.get("to_date")) <= 0) {
				days.computeIfAbsent(date, d -> new ArrayList<JSONObject>()).add(mark);
			}
		}
		for (List<JSONObject> day : days.values()) {
			day.sort((a, b) -> a.optString("time").compareTo(b.optString("time")));
		}
		return days;
	}

	static String shown(JSONObject mark) throws Exception {
		return LocalTime.parse(mark.getString("time")).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH));
	}

	/** Hours between the first and the last mark of a day, e.g. "8:15". */
	static String hours(List<JSONObject> marks) throws Exception {
		Duration worked = Duration.between(LocalTime.parse(marks.get(0).getString("time")), LocalTime.parse(marks.get(marks.size() - 1).getString("time")));
		return worked.toHours() + ":" + String.format("%02d", worked.toMinutes() % 60);
	}
}
