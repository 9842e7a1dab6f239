/*
 * Stand-in for the corporation's web service (the *.php endpoints that durg.data.HttpUrl names), which
 * can't be reached from here. Plain JDK HttpServer on 127.0.0.1; data in memory, seeded from
 * stubs/data/stub-seed.json; it stores what the app posts and answers from what it stored. Uploaded
 * photos are kept and served back under /webservice/uploads/. Replies are ASCII-only JSON.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

	/** One endpoint: answers a request with a JSON reply. */
	public interface Endpoint {
		Object handle(Request request) throws Exception;
	}

	/** The form fields and uploaded files of one request. */
	public static class Request {
		public final Map<String, String> fields = new HashMap<String, String>();
		public final Map<String, byte[]> files = new HashMap<String, byte[]>();

		public String get(String name) {
			String value = fields.get(name);
			return value == null ? "" : value;
		}
	}

	private final HttpServer http;
	/** Tables of records, seeded from the data file and added to by the endpoints. */
	public final Map<String, JSONArray> tables = new HashMap<String, JSONArray>();
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final AtomicInteger ids = new AtomicInteger(100);

	public StubServer(int port) throws Exception {
		InputStream seed = StubServer.class.getResourceAsStream("/stub-seed.json");
		JSONObject data = new JSONObject(new String(seed.readAllBytes(), StandardCharsets.UTF_8));
		for (java.util.Iterator<String> names = data.keys(); names.hasNext(); ) {
			String name = names.next();
			tables.put(name, data.getJSONArray(name));
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/webservice/uploads/", exchange -> {
			byte[] body = uploads.get(exchange.getRequestURI().getPath().substring("/webservice/uploads/".length()));
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		CitizenEndpoints.register(this);
		OfficerEndpoints.register(this);
		AttendanceEndpoints.register(this);
		TradeEndpoints.register(this);
		TankerEndpoints.register(this);
		HallEndpoints.register(this);
		BeneficiaryEndpoints.register(this);
		WaterSourceEndpoints.register(this);
	}

	public static StubServer start(int port) throws Exception {
		StubServer server = new StubServer(port);
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
	}

	/** The address the app is pointed at (system property durg.host). */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/webservice/";
	}

	public void on(String php, Endpoint endpoint) {
		http.createContext("/webservice/" + php, exchange -> {
			byte[] reply;
			int code = 200;
			try {
				Object answer = endpoint.handle(parse(exchange));
				reply = ascii(answer.toString()).getBytes(StandardCharsets.US_ASCII);
			} catch (Exception e) {
				e.printStackTrace();
				code = 500;
				reply = ascii(String.valueOf(e)).getBytes(StandardCharsets.US_ASCII);
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(code, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
	}

	public JSONArray table(String name) {
		JSONArray table = tables.get(name);
		if (table == null) {
			table = new JSONArray();
			tables.put(name, table);
		}
		return table;
	}

	/** First record of a table whose field equals the value, or null. */
	public JSONObject find(String table, String field, String value) {
		JSONArray rows = table(table);
		for (int i = 0; i < rows.length(); i++) {
			if (rows.optJSONObject(i).optString(field).equals(value)) {
				return rows.optJSONObject(i);
			}
		}
		return null;
	}

	public String nextId() {
		return String.valueOf(ids.incrementAndGet());
	}

	/** Keeps an uploaded file and gives the URL it is served at, or "" when nothing came. */
	public String keep(byte[] file) {
		if (file == null || file.length == 0) {
			return "";
		}
		String name = nextId() + ".jpg";
		uploads.put(name, file);
		return baseUrl() + "uploads/" + name;
	}

	public static JSONObject reply(String status, String message) throws Exception {
		return new JSONObject().put("status", status).put("message", message);
	}

	static String ascii(String text) {
		StringBuilder out = new StringBuilder();
		for (char c : text.toCharArray()) {
			out.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		}
		return out.toString();
	}

	static Request parse(HttpExchange exchange) throws Exception {
		Request request = new Request();
		byte[] body = exchange.getRequestBody().readAllBytes();
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			form(query, request);
		}
		if (type.startsWith("multipart/form-data")) {
			multipart(body, ("--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1), request);
		} else {
			form(new String(body, StandardCharsets.ISO_8859_1), request);
		}
		return request;
	}

	private static void form(String text, Request request) throws Exception {
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				request.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	private static void multipart(byte[] body, byte[] boundary, Request request) {
		int start = indexOf(body, boundary, 0);
		while (start >= 0) {
			int headerStart = start + boundary.length + 2;
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
			int next = indexOf(body, boundary, headerStart);
			if (headerEnd < 0 || next < 0) {
				return;
			}
			String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.ISO_8859_1);
			ByteArrayOutputStream content = new ByteArrayOutputStream();
			content.write(body, headerEnd + 4, next - 2 - headerEnd - 4);
			String name = between(headers, "name=\"");
			if (headers.contains("filename=\"")) {
				request.files.put(name, content.toByteArray());
			} else {
				request.fields.put(name, new String(content.toByteArray(), headers.contains("charset=UTF-8") ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1));
			}
			start = next;
		}
	}

	private static String between(String text, String after) {
		int from = text.indexOf(after) + after.length();
		return text.substring(from, text.indexOf('"', from));
	}

	private static int indexOf(byte[] data, byte[] part, int from) {
		outer:
		for (int i = from; i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++) {
				if (data[i + j] != part[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
