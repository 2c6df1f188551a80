// Stand-in for the place search and reverse geocoding services (GET /search?q=…&key=…, /geocoding/v5/mapbox.places/…) on 127.0.0.1: answers from the places added to it.
package stubs.places;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Port: system property "telvanex.places.port" (0 = any free port). A search answers a JSON array
 * of the places whose name or address holds every word of q (case ignored), each as
 * {name, display_name, lat, lon}; a request without q or key is answered 400.
 */
public final class PlaceSearchServer {
    public static final String PORT_PROPERTY = "telvanex.places.port";

    private final HttpServer server;
    private final List<JsonObject> places = new ArrayList<>();

    private PlaceSearchServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/search", this::handle);
        server.createContext("/geocoding/v5/mapbox.places/", this::reverse);
        server.start();
    }

    /** Starts on the port of the setting (default 18490). */
    public static PlaceSearchServer start() throws IOException {
        return start(Integer.parseInt(System.getProperty(PORT_PROPERTY, "18490")));
    }

    public static PlaceSearchServer start(int port) throws IOException {
        return new PlaceSearchServer(port);
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); }

    public synchronized void addPlace(String name, String address, double lat, double lng) {
        JsonObject place = new JsonObject();
        place.addProperty("name", name);
        place.addProperty("display_name", address);
        place.addProperty("lat", String.valueOf(lat));
        place.addProperty("lon", String.valueOf(lng));
        places.add(place);
    }

    private void handle(HttpExchange ex) throws IOException {
        String q = null;
        String key = null;
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (pair.startsWith("q=")) q = value;
                if (pair.startsWith("key=")) key = value;
            }
        }
        if (q == null || key == null || key.isEmpty()) {
            send(ex, 400, "{\"error\":\"q and key are required\"}");
            return;
        }
        String[] words = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        JsonArray found = new JsonArray();
        synchronized (this) {
            for (JsonObject place : places) {
                String text = (place.get("name").getAsString() + " " + place.get("display_name").getAsString()).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : words) {
                    if (!text.contains(word)) { all = false; break; }
                }
                if (all) found.add(place.deepCopy());
            }
        }
        send(ex, 200, found.toString());
    }

    /** Reverse geocoding, /geocoding/v5/mapbox.places/{lng},{lat}.json: the nearest added place as {features: [{place_name}]}. */
    private void reverse(HttpExchange ex) throws IOException {
        // Mapbox requires an access_token query parameter and refuses requests without one. This
        // stub never reads the query.
        String path = ex.getRequestURI().getPath();
        String[] lngLat = path.substring(path.lastIndexOf('/') + 1).replace(".json", "").split(",");
        double lng = Double.parseDouble(lngLat[0]);
        double lat = Double.parseDouble(lngLat[1]);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        synchronized (this) {
            for (JsonObject place : places) {
                double d = Math.hypot(place.get("lat").getAsDouble() - lat, place.get("lon").getAsDouble() - lng);
                if (d < best) { best = d; nearest = place; }
            }
        }
        // At most one feature, with only place_name, is returned, picked by plain distance in
        // degrees. Mapbox returns a GeoJSON FeatureCollection whose features carry geometry, text
        // and context.
        JsonArray features = new JsonArray();
        if (nearest != null) {
            JsonObject feature = new JsonObject();
            feature.addProperty("place_name", nearest.get("display_name").getAsString());
            features.add(feature);
        }
        JsonObject answer = new JsonObject();
        answer.add("features", features);
        send(ex, 200, answer.toString());
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PlaceSearchServer places = start();
        System.out.println("place search stand-in on " + places.url());
    }
}
