// Stand-in for the taxi company's passenger server (and the Google Places autocomplete): a small HTTP server with in-memory state, answering from data.json.
package taxiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class TaxiServer {
	/** Отказ: HTTP-код ответа (403 чужой токен, 404 нет такого заказа/адреса, 400 ошибка запроса) */
	static class Refused extends RuntimeException {
		final int code;
		Refused(int code) { this.code = code; }
	}

	static class User {
		int id;
		String phone, code, token, registrationId;
		final Map<Integer, JsonObject> favorites = new LinkedHashMap<>();
	}

	static class Order {
		int id, user, city, classId, state = 5, driver, distance, rating;
		double price;
		String when, review;
		JsonArray routes = new JsonArray();
	}

	private static final Set<Integer> CURRENT = Set.of(3, 6, 9, 12, 13, 14), FINISHED = Set.of(1, 2);
	private final HttpServer http;
	private final JsonObject data;
	private final Map<Integer, JsonObject> points = new LinkedHashMap<>();
	private final Map<String, User> byPhone = new HashMap<>();
	private final Map<Integer, User> users = new HashMap<>();
	private final Map<Integer, Order> orders = new LinkedHashMap<>();
	private final Random random = new SecureRandom();
	private int lastUser, lastOrder, lastFavorite;

	public static void main(String[] args) throws IOException {
		TaxiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Taxi server stand-in at " + server.getUrl());
	}

	public static TaxiServer start(int port) throws IOException {
		return new TaxiServer(port);
	}

	private TaxiServer(int port) throws IOException {
		try (Reader in = new InputStreamReader(TaxiServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
			data = new JsonParser().parse(in).getAsJsonObject();
		}
		Map<Integer, String> streets = new HashMap<>();
		for (JsonObject s : list("streets")) {
			String name = str(s, "name");
			int streetId = num(s, "street_id"), city = num(s, "city_id");
			streets.put(streetId, name);
			addPoint(s, 1, "", name, streetId, "", "", city);
			for (JsonElement h : s.getAsJsonArray("houses"))
				addPoint(h.getAsJsonObject(), 3, "", name, streetId, str(h.getAsJsonObject(), "house"), "", city);
		}
		for (JsonObject o : list("objects"))
			addPoint(o, 2, str(o, "name"), streets.getOrDefault(num(o, "street_id"), ""), num(o, "street_id"), str(o, "house"), str(o, "purpoise"), num(o, "city_id"));
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/** Адрес в виде PointModel */
	private void addPoint(JsonObject src, int type, String name, String street, int streetId, String house, String purpoise, int city) {
		String cityName = "";
		for (JsonObject c : list("cities")) if (num(c, "id") == city) cityName = str(c, "name");
		points.put(num(src, "id"), obj("id", src.get("id"), "type", type, "name", name, "street", street, "street_id", streetId, "house", house,
				"city_name", cityName, "city_id", city, "latitude", src.get("latitude"), "longitude", src.get("longitude"), "purpoise", purpoise));
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), body;
		int code = 200;
		try {
			if (path.endsWith("/autocomplete/json")) {
				body = autocomplete(ex.getRequestURI().getRawQuery()).toString();
			} else {
				JsonElement q = new JsonParser().parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				body = answer(path, q.isJsonObject() ? q.getAsJsonObject() : new JsonObject(), ex.getRequestHeaders()).toString();
			}
		} catch (RuntimeException e) {
			code = e instanceof Refused ? ((Refused) e).code : 400;
			System.out.println("Taxi server: " + path + " refused with " + code + (e instanceof Refused ? "" : " (" + e + ")"));
			body = reply("BAD", new JsonArray()).toString();
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		// putAll keeps the case of the name: the app compares "MS-Action" case-sensitively
		ex.getResponseHeaders().putAll(Map.of("MS-Action", List.of(path), "Content-Type", List.of("application/json; charset=UTF-8")));
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JsonObject answer(String path, JsonObject q, Headers headers) {
		if (path.equals("/passenger/get/all/cities")) return reply("OK", data.getAsJsonArray("cities"));
		if (path.equals("/passenger/login")) return login(q);
		User u = auth(q, headers);
		int city = num(q, "city_id");
		String lang = "az".equals(str(q, "lang")) ? "az" : "ru";
		JsonArray out = new JsonArray();
		switch (path) {
			case "/passenger/get/all/class/taxi/from/city":
				for (JsonObject c : list("classes")) if (num(c, "city_id") == city)
					out.add(obj("id", c.get("class_id"), "class_id", c.get("class_id"), "name", c.getAsJsonObject("name").get(lang), "hourly_work", c.get("hourly_work")));
				break;
			case "/passenger/get/all/features/from/city":
				for (JsonObject f : list("features")) if (num(f, "city_id") == city)
					out.add(obj("id", f.get("id"), "name", f.getAsJsonObject("name").get(lang), "value", f.get("value"), "bin", 1 << (num(f, "value") - 1), "class_id", f.get("class_id")));
				break;
			case "/passenger/set/push/information":
				u.registrationId = str(q, "registration_id"); // и ответ баллами, как на /passenger/get/balss
				System.out.println("Push registration of " + u.phone + ": " + u.registrationId);
			case "/passenger/get/balss":
				out.add(obj("balls", balls(u)));
				break;
			case "/passenger/get/street/manual":
				search(str(q, "input"), num(q, "street_id"), city, out);
				break;
			case "/passenger/get/addresses/for/point":
				JsonObject at = obj("latitude", dbl(q, "latitude"), "longitude", dbl(q, "longitude"));
				points.values().stream().filter(p -> num(p, "type") != 1).sorted(Comparator.comparingDouble(p -> metres(at, p))).limit(5).forEach(out::add);
				break;
			case "/passenger/new/order":
				out.add(calculate(u, q));
				break;
			case "/passenger/publish/order":
				out.add(publish(order(u, q)));
				break;
			case "/passenger/reject/order":
				Order rejected = order(u, q);
				if (rejected.state == 5 || CURRENT.contains(rejected.state)) {
					rejected.state = 2;
					rejected.driver = 0;
				}
				out.add(obj("order_id", rejected.id, "state_id", rejected.state));
				break;
			case "/passenger/get/my/current/orders":
			case "/passenger/get/my/old/orders":
				Set<Integer> states = path.contains("current") ? CURRENT : FINISHED;
				for (Order o : orders.values()) if (o.user == u.id && states.contains(o.state)) out.add(describe(o, lang));
				break;
			case "/passenger/get/driver/for/current/order":
				JsonObject driver = driver(order(u, q));
				if (driver != null) out.add(driver);
				break;
			case "/passenger/my/old/orders/del":
				int id = num(q, "order_id");
				orders.values().removeIf(o -> o.user == u.id && FINISHED.contains(o.state) && (id == 0 || o.id == id));
				break;
			case "/passenger/get/review/for/order":
				Order reviewed = order(u, q);
				if (reviewed.review != null) out.add(obj("ratings", reviewed.rating, "review", reviewed.review));
				break;
			case "/passenger/send/review/for/order":
				Order sent = order(u, q);
				sent.rating = num(q, "balls");
				sent.review = str(q, "review") == null ? "" : str(q, "review");
				break;
			case "/passenger/send/reviews":
				String message = "user " + u.id + " (" + u.phone + "): " + str(q, "theme") + ": " + str(q, "request");
				System.out.println("Message to the administration from " + message);
				break;
			case "/passenger/get/favorite/address":
				u.favorites.values().forEach(out::add);
				break;
			case "/passenger/add/favorite/address":
				out.add(favorite(u, q));
				break;
			case "/passenger/delete/favorite/address":
				if (num(q, "address_id") == 0) u.favorites.clear();
				else u.favorites.remove(num(q, "address_id"));
				break;
			default:
				throw new Refused(404);
		}
		return reply("OK", out);
	}

	/** Вход: новый телефон получает id и SMS-код (WAIT), телефон с id и кодом получает токен (OK) */
	private JsonObject login(JsonObject q) {
		String phone = str(q, "user_phone"), digits = phone == null ? null : phone.replaceAll("[\\s()+-]", "");
		JsonArray out = new JsonArray();
		out.add(new JsonObject());
		if (num(q, "user_id") == 0) {
			int length = -1, prefix = 0;
			for (JsonObject c : list("cities")) if (num(c, "id") == num(q, "city_id")) {
				length = num(c, "phone_length");
				prefix = str(c, "country_code").length();
			}
			if (digits == null || !digits.matches("\\d+") || digits.length() != length && digits.length() != length + prefix) return reply("BAD", out);
			User u = byPhone.get(digits);
			if (u == null) {
				u = new User();
				u.id = ++lastUser;
				u.phone = digits;
				byPhone.put(digits, u);
				users.put(u.id, u);
			}
			u.code = String.format("%04d", random.nextInt(10000));
			System.out.println("SMS code for " + phone + ": " + u.code);
			out.set(0, obj("user_id", u.id));
			return reply("WAIT", out);
		}
		User u = users.get(num(q, "user_id"));
		if (u == null || u.code == null || !u.code.equals(str(q, "user_password")) || digits != null && !digits.equals(u.phone)) return reply("BAD", out);
		u.token = UUID.randomUUID().toString().replace("-", "");
		out.set(0, obj("user_id", u.id, "user_token", u.token));
		return reply("OK", out);
	}

	private User auth(JsonObject q, Headers headers) {
		String id = str(q, "user_id"), token = str(q, "user_token");
		if (id == null) id = headers.getFirst("MS-id");
		if (token == null) token = headers.getFirst("MS-Sign");
		User u = id == null ? null : users.get(Integer.parseInt(id.trim()));
		if (u == null || u.token == null || !u.token.equals(token)) throw new Refused(403);
		return u;
	}

	private int balls(User u) {
		int balls = 0; // балл за каждый целый манат опубликованных и не отменённых заказов
		for (Order o : orders.values()) if (o.user == u.id && o.state != 5 && o.state != 2) balls += (int) o.price;
		return balls;
	}

	/** Поиск улиц и объектов по названию; с street_id - дома этой улицы (с номером, набранным после названия) */
	private void search(String input, int streetId, int city, JsonArray out) {
		String text = input == null ? "" : input.trim().toLowerCase(Locale.ROOT);
		for (JsonObject p : points.values()) {
			String street = str(p, "street").toLowerCase(Locale.ROOT);
			int type = num(p, "type");
			if (num(p, "city_id") != city) continue;
			if (streetId > 0) {
				String house = text.startsWith(street) ? text.substring(street.length()).trim() : "";
				if (type == 3 && num(p, "street_id") == streetId && str(p, "house").toLowerCase(Locale.ROOT).startsWith(house)) out.add(p);
			} else if (type == 1 && street.contains(text) || type == 2 && str(p, "name").toLowerCase(Locale.ROOT).contains(text)) {
				out.add(p);
			}
		}
	}

	/** Расчёт заказа (тип 5): черновик, расстояние по точкам, цена по тарифу класса и опциям */
	private JsonObject calculate(User u, JsonObject q) {
		Order o = orders.get(num(q, "order_id"));
		if (o == null || o.user != u.id || o.state != 5) {
			o = new Order();
			o.id = ++lastOrder;
			o.user = u.id;
			orders.put(o.id, o);
		}
		o.city = num(q, "city_id");
		o.classId = num(q, "class_id");
		JsonObject rates = find("classes", o.city, "class_id", o.classId);
		if (rates == null) throw new Refused(404);
		o.when = str(q, "start_at") != null ? str(q, "start_at") : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		o.routes = new JsonArray();
		o.distance = 0;
		JsonObject previous = null;
		for (JsonElement e : array(q, "routes")) {
			JsonObject r = e.getAsJsonObject(), p = points.get(num(r, "object_id"));
			if (p == null) continue;
			o.routes.add(obj("type", p.get("type"), "street", p.get("street"), "street_id", p.get("street_id"), "house", p.get("house"),
					"entrance", str(r, "entrance") == null ? "" : str(r, "entrance"), "number", num(r, "number"), "latitude", p.get("latitude"),
					"longitude", p.get("longitude"), "object_id", p.get("id"), "city_name", p.get("city_name"), "purpoise", p.get("purpoise"), "name", p.get("name")));
			if (previous != null) o.distance += (int) Math.round(metres(previous, p));
			previous = p;
		}
		double km = o.distance / 1000.0, minutes = km * 60 / num(data, "average_speed_kmh");
		double price = dbl(rates, "boarding") + km * dbl(rates, "per_km") + minutes * dbl(rates, "per_minute");
		JsonObject taximeter = null;
		for (JsonElement e : array(q, "features")) {
			JsonObject f = find("features", o.city, "value", num(e.getAsJsonObject(), "value_feature"));
			if (f == null) continue;
			price += dbl(f, "price");
			if (f.has("taximeter")) taximeter = obj("boarding", num(rates, "boarding"), "tax_per_minute", dbl(rates, "per_minute"),
					"tax_per_distance", num(rates, "per_km"), "feature_id", f.get("id"));
		}
		o.price = Math.round(price * 100) / 100.0;
		return obj("order_id", o.id, "distantion", o.distance, "order_price", o.price, "order_tax", taximeter);
	}

	/** Публикация: черновик сразу получает ближайшего к точке подачи свободного водителя */
	private JsonObject publish(Order o) {
		if (o.state == 5) {
			JsonObject best = null, pickup = o.routes.size() > 0 ? o.routes.get(0).getAsJsonObject() : null;
			for (JsonObject d : list("drivers")) {
				int id = num(d, "id_driver");
				boolean busy = orders.values().stream().anyMatch(x -> x.driver == id && CURRENT.contains(x.state));
				if (num(d, "city_id") == o.city && !busy && (best == null || pickup != null && metres(d, pickup) < metres(best, pickup))) best = d;
			}
			o.driver = best == null ? 0 : num(best, "id_driver");
			o.state = best == null ? 3 : 6;
		}
		return obj("order_id", o.id, "state_id", o.state);
	}

	private Order order(User u, JsonObject q) {
		Order o = orders.get(num(q, "order_id"));
		if (o == null || o.user != u.id) throw new Refused(404);
		return o;
	}

	/** Заказ в виде CurrentOrdersModel / FinishedOrderModel */
	private JsonObject describe(Order o, String lang) {
		JsonObject state = data.getAsJsonObject("states").getAsJsonObject(String.valueOf(o.state));
		return obj("id", o.id, "state_id", o.state, "state_text", state.get(lang), "class_id", o.classId,
				"class_name", find("classes", o.city, "class_id", o.classId).getAsJsonObject("name").get(lang),
				"date_time", o.when, "price", o.price, "routes", o.routes, "driver", CURRENT.contains(o.state) ? driver(o) : null);
	}

	/** Водитель заказа (DriverModel / CurrentOrderDriversModels), курсом на точку подачи */
	private JsonObject driver(Order o) {
		JsonObject d = find("drivers", o.city, "id_driver", o.driver);
		if (d == null || !CURRENT.contains(o.state)) return null;
		JsonObject to = o.routes.size() > 0 ? o.routes.get(0).getAsJsonObject() : d;
		double f1 = Math.toRadians(dbl(d, "latitude")), f2 = Math.toRadians(dbl(to, "latitude")), dl = Math.toRadians(dbl(to, "longitude") - dbl(d, "longitude"));
		int bearing = (int) Math.round(Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(f2), Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl))) + 360) % 360;
		return obj("id_driver", o.driver, "state_id", o.state, "model", d.get("model"), "color", d.get("color"), "number", d.get("number"),
				"latitude", d.get("latitude"), "longitude", d.get("longitude"), "bearing", bearing, "speed", d.get("speed"));
	}

	/** Избранный адрес (FavoriteModel) из адреса object_id; address_id>0 - изменение существующего */
	private JsonObject favorite(User u, JsonObject q) {
		JsonObject p = points.get(num(q, "object_id")), f = new JsonObject();
		int id = num(q, "address_id");
		if (p == null || id > 0 && !u.favorites.containsKey(id)) throw new Refused(404);
		for (Map.Entry<String, JsonElement> e : p.entrySet()) f.add(e.getKey(), e.getValue());
		String name = str(q, "name"), entrance = str(q, "entrance") == null ? "" : str(q, "entrance").replaceAll("\\D", "");
		f.addProperty("id", id > 0 ? id : ++lastFavorite);
		f.addProperty("object_id", num(p, "id"));
		f.addProperty("name", name == null || name.isEmpty() ? str(p, "name") : name);
		f.addProperty("entrance", entrance.isEmpty() ? 0 : Integer.parseInt(entrance));
		f.addProperty("comment", str(q, "comment") == null ? "" : str(q, "comment"));
		u.favorites.put(num(f, "id"), f);
		return f;
	}

	/** Подсказки адресов в форме Google Places autocomplete; ищется текст после последней запятой, в городе до первой ("Баку, ...") */
	private JsonObject autocomplete(String query) {
		String input = "";
		// Every query parameter but input is ignored here. Google Places autocomplete instead
		// checks key, answering REQUEST_DENIED without a valid one, and honours parameters such as
		// language and types. Its predictions also carry terms, types and matched_substrings,
		// which this stub leaves out.
		for (String pair : query == null ? new String[0] : query.split("&"))
			if (pair.startsWith("input=")) input = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
		String[] parts = input.split(",", -1);
		String text = parts[parts.length - 1].trim().toLowerCase(Locale.ROOT), city = parts.length > 1 ? parts[0].trim() : null;
		JsonArray predictions = new JsonArray();
		for (JsonObject p : points.values()) {
			if (city != null && !city.equals(str(p, "city_name"))) continue;
			String address = (str(p, "street") + " " + str(p, "house")).trim(), main = num(p, "type") == 2 ? str(p, "name") : address;
			String secondary = (num(p, "type") == 2 && !address.isEmpty() ? address + ", " : "") + str(p, "city_name");
			if (!text.isEmpty() && predictions.size() < 5 && main.toLowerCase(Locale.ROOT).contains(text))
				predictions.add(obj("description", main + ", " + secondary, "place_id", str(p, "id"),
						"structured_formatting", obj("main_text", main, "secondary_text", secondary)));
		}
		return obj("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS", "predictions", predictions);
	}

	private JsonObject find(String list, int city, String key, int value) {
		for (JsonObject o : list(list)) if (num(o, "city_id") == city && num(o, key) == value) return o;
		return null;
	}

	private List<JsonObject> list(String key) {
		List<JsonObject> result = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(key)) result.add(e.getAsJsonObject());
		return result;
	}

	private static double metres(JsonObject a, JsonObject b) {
		double f1 = Math.toRadians(dbl(a, "latitude")), f2 = Math.toRadians(dbl(b, "latitude"));
		double df = f2 - f1, dl = Math.toRadians(dbl(b, "longitude") - dbl(a, "longitude"));
		double h = Math.sin(df / 2) * Math.sin(df / 2) + Math.cos(f1) * Math.cos(f2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	private static JsonObject reply(String message, JsonArray data) {
		return obj("status", obj("message", message), "data", data);
	}

	private static JsonObject obj(Object... keysAndValues) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			Object v = keysAndValues[i + 1];
			if (v instanceof JsonElement) o.add((String) keysAndValues[i], (JsonElement) v);
			else if (v instanceof Number) o.addProperty((String) keysAndValues[i], (Number) v);
			else if (v != null) o.addProperty((String) keysAndValues[i], v.toString());
		}
		return o;
	}

	private static JsonArray array(JsonObject o, String key) {
		return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static int num(JsonObject o, String key) {
		String s = str(o, key);
		return s == null || s.trim().isEmpty() ? 0 : Integer.parseInt(s.trim());
	}

	private static double dbl(JsonObject o, String key) {
		String s = str(o, key);
		return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
	}
}
