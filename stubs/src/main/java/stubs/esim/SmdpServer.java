// Stand-in for the SM-DP+ and SM-DS servers (GSMA SGP.22 ES9+/ES11, JSON over HTTP) on 127.0.0.1.
package stubs.esim;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Profiles are offered under a matching ID ({@link #offer}); an eUICC that authenticates with that ID
 * downloads the profile once. With an empty matching ID the server answers as the SM-DS, with the
 * events set by {@link #addEvent}. Notifications it is sent are kept in {@link #notifications}.
 */
public final class SmdpServer {
    private final HttpServer server;
    private final Map<String, String[]> offers = new LinkedHashMap<>();
    private final Map<String, String> transactions = new LinkedHashMap<>();
    private final JsonArray events = new JsonArray();
    public final List<String> notifications = new ArrayList<>();

    public SmdpServer() throws IOException {
        // A real SM-DP+ serves ES9+ over HTTPS with a TLS server certificate. This stub listens on
        // plain HTTP and ignores the X-Admin-Protocol header that SGP.22 requires on each request.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gsma/rsp2/", exchange -> handle(exchange));
        server.start();
    }

    /** The base URL to give the LPA as its {@code lpa.server.url} setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void offer(String matchingId, String iccid, String name, String provider) {
        offers.put(matchingId, new String[]{iccid, name, provider});
    }

    public synchronized void addEvent(String eventId, String rspServerAddress) {
        JsonObject e = new JsonObject();
        e.addProperty("eventId", eventId);
        e.addProperty("rspServerAddress", rspServerAddress);
        events.add(e);
    }

    private synchronized boolean handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String function = path.substring(path.lastIndexOf('/') + 1);
        JsonObject request = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (function.equals("handleNotification")) {
            notifications.add(request.toString());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return true;
        }
        JsonObject answer = new JsonObject();
        String tid = request.has("transactionId") ? request.get("transactionId").getAsString() : null;
        switch (function) {
            case "initiateAuthentication": {
                tid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                transactions.put(tid, null);
                JsonObject signed = new JsonObject();
                signed.addProperty("transactionId", tid);
                signed.addProperty("euiccChallenge", request.get("euiccChallenge").getAsString());
                signed.addProperty("serverAddress", request.get("smdpAddress").getAsString());
                answer.addProperty("transactionId", tid);
                // The real answer also carries serverSignature1, the server certificate and the CI
                // key ID to use. Here serverSigned1 is unsigned Base64 JSON, and none of those
                // fields is sent.
                answer.addProperty("serverSigned1", encode(signed));
                break;
            }
            case "authenticateClient": {
                if (!transactions.containsKey(tid)) return fail(exchange, "8.10.1", "3.9", "Unknown transaction ID");
                JsonObject ctx = decode(request.get("authenticateServerResponse").getAsString());
                String matchingId = ctx.get("matchingId").getAsString();
                answer.addProperty("transactionId", tid);
                if (matchingId.isEmpty()) {
                    answer.add("eventEntries", events.deepCopy());
                    break;
                }
                String[] profile = offers.get(matchingId);
                if (profile == null) return fail(exchange, "8.2.6", "3.8", "Refused matching ID");
                transactions.put(tid, matchingId);
                answer.addProperty("profileMetadata", encode(profileJson(profile)));
                break;
            }
            case "getBoundProfilePackage": {
                String matchingId = transactions.get(tid);
                String[] profile = matchingId != null ? offers.remove(matchingId) : null;
                if (profile == null) return fail(exchange, "8.10.1", "3.9", "Unknown transaction ID");
                transactions.remove(tid);
                answer.addProperty("transactionId", tid);
                // A real bound profile package is encrypted for the eUICC's session and is built
                // from the signed prepareDownloadResponse in the request. This stub ignores that
                // field and sends the profile as plain Base64 JSON.
                answer.addProperty("boundProfilePackage", encode(profileJson(profile)));
                break;
            }
            case "cancelSession":
                transactions.remove(tid);
                break;
            default:
                return fail(exchange, "8.1", "3.1", "Unknown function " + function);
        }
        answer.add("header", header("Executed-Success", null));
        send(exchange, answer);
        return true;
    }

    private static JsonObject profileJson(String[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("iccid", p[0]);
        o.addProperty("name", p[1]);
        o.addProperty("provider", p[2]);
        return o;
    }

    private static JsonObject header(String status, JsonObject codeData) {
        JsonObject s = new JsonObject();
        s.addProperty("status", status);
        if (codeData != null) s.add("statusCodeData", codeData);
        JsonObject h = new JsonObject();
        h.add("functionExecutionStatus", s);
        return h;
    }

    private boolean fail(HttpExchange exchange, String subject, String reason, String message) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("subjectCode", subject);
        data.addProperty("reasonCode", reason);
        data.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("header", header("Failed", data));
        send(exchange, answer);
        return false;
    }

    private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String encode(JsonObject o) {
        return Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject decode(String base64) {
        return JsonParser.parseString(new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
