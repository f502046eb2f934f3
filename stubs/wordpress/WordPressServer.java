/*
 * Stand-in for the WordPress.com REST API v1, which can't be reached here: a small HTTP server on
 * this machine. GET <site>/posts/ answers from posts.json beside this file, newest first, filtered
 * by ?category= (case aside) and cut to ?number= (20 when absent), as {"found": n, "posts": [...]};
 * GET /images/<name> serves each featured image that the posts name, a blank placeholder.
 */
package wordpress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordPressServer {

	static final String DATA = "stubs/wordpress/";

	/** Serves the site, a URL such as http://127.0.0.1:18765/rest/v1/sites/newsportal.example. */
	public static HttpServer start(String site) throws Exception {
		JSONArray data = new JSONArray(new String(Files.readAllBytes(Paths.get(DATA + "posts.json")),
				StandardCharsets.UTF_8));
		List<JSONObject> posts = new ArrayList<JSONObject>();
		for (int i = 0; i < data.length(); i++) {
			posts.add(data.getJSONObject(i));
		}
		posts.sort((a, b) -> OffsetDateTime.parse(b.optString("date"))
				.compareTo(OffsetDateTime.parse(a.optString("date"))));
		byte[] image = Files.readAllBytes(Paths.get(DATA + "blank.png"));

		URI uri = URI.create(site);
		HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		// Only category and number are honoured here, unlike the WordPress.com API, whose posts
		// endpoint also takes parameters such as page and order_by.
		server.createContext(uri.getPath() + "/posts/", exchange -> {
			try {
				Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
				String category = query.get("category");
				int number = Integer.parseInt(query.getOrDefault("number", "20"));
				String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
				JSONArray found = new JSONArray();
				for (JSONObject post : posts) {
					if (category == null || category.equalsIgnoreCase(post.getString("category"))) {
						// Stored image paths are made absolute using the request's Host header,
						// whereas the WordPress.com API returns full image URLs directly.
						found.put(new JSONObject(post.toString())
								.put("featured_image", host + post.getString("featured_image")));
					}
				}
				JSONArray page = new JSONArray();
				for (int i = 0; i < Math.min(number, found.length()); i++) {
					page.put(found.get(i));
				}
				String body = new JSONObject().put("found", found.length()).put("posts", page).toString();
				send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
			} catch (JSONException e) {
				throw new IOException(e);
			}
		});
		server.createContext("/images/", exchange -> {
			boolean named = false;
			for (JSONObject post : posts) {
				named |= post.optString("featured_image").equals(exchange.getRequestURI().getPath());
			}
			send(exchange, named ? 200 : 404, "image/png", named ? image : new byte[0]);
		});
		server.start();
		return server;
	}

	static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}
}
