// Stand-in for the Microsoft identity platform (OAuth 2.0 sign-in at login.microsoftonline.com) on 127.0.0.1, as MSAL reaches it.
package stubs.microsoft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.backend.BackendServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Port: system property "microsoft.identity.port" (0 = any free port). Answers the cloud discovery,
 * the authorization request (the account set with {@link #signInAs} is the one the user signs in with
 * on the sign-in page: the answer redirects to the app's redirect URI with a code) and the token request
 * (the code with its PKCE verifier gives an access token, an ID token and the client info of that account).
 */
public final class IdentityServer {
    public static final String PORT_PROPERTY = "microsoft.identity.port";
    /** The host MSAL signs in at. */
    public static final String HOST = "login.microsoftonline.com";
    private static final String TENANT = "9188040d-6c67-4c5b-b112-36a304b66dad";

    private final HttpServer server;
    private final Map<String, Map<String, String>> codes = new HashMap<>();
    private String email;
    private String name;
    private String oid;

    private IdentityServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the port of the setting. */
    public static IdentityServer start() throws IOException {
        return new IdentityServer(Integer.parseInt(System.getProperty(PORT_PROPERTY, "0")));
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The Microsoft account the user signs in with on the sign-in page. */
    public synchronized void signInAs(String email, String name) {
        this.email = email;
        this.name = name;
        this.oid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().toLowerCase(); // MSAL asks for /oAuth2/…
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        if (path.endsWith("/discovery/instance")) {
            JsonObject cloud = new JsonObject();
            cloud.addProperty("preferred_network", HOST);
            cloud.addProperty("preferred_cache", HOST);
            JsonArray aliases = new JsonArray();
            aliases.add(HOST);
            // The real instance discovery lists several aliases for each cloud. This stub lists
            // only this one host.
            cloud.add("aliases", aliases);
            JsonArray metadata = new JsonArray();
            metadata.add(cloud);
            JsonObject out = new JsonObject();
            out.addProperty("tenant_discovery_endpoint", "https://" + HOST + "/common/v2.0/.well-known/openid-configuration");
            out.addProperty("api-version", "1.1");
            out.add("metadata", metadata);
            send(ex, 200, out);
        } else if (path.endsWith("/oauth2/v2.0/authorize") && email != null) {
            // The real endpoint shows a sign-in page and waits for the user. This stub redirects
            // at once with a code for the account set by signInAs. Until signInAs is called, the
            // request falls through to the 400 answer below.
            String code = UUID.randomUUID().toString();
            codes.put(code, query);
            String to = query.get("redirect_uri") + "?code=" + code + "&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Location", to);
            ex.sendResponseHeaders(302, -1);
            ex.close();
        } else if (path.endsWith("/oauth2/v2.0/token")) {
            Map<String, String> body = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> asked = codes.remove(String.valueOf(body.get("code")));
            if (asked == null || !asked.get("client_id").equals(body.get("client_id")) || !asked.get("redirect_uri").equals(body.get("redirect_uri"))
                    || !asked.get("code_challenge").equals(s256(String.valueOf(body.get("code_verifier"))))) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "invalid_grant");
                error.addProperty("error_description", "The code is not valid for this client and verifier.");
                send(ex, 400, error);
                return;
            }
            send(ex, 200, tokens(asked));
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_request");
            send(ex, 400, error);
        }
    }

    private JsonObject tokens(Map<String, String> asked) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("aud", asked.get("client_id"));
        // Every token carries this one fixed tenant, while the real service gives the tenant of
        // the account that signed in. The oid is derived from the email instead of being assigned.
        claims.addProperty("iss", "https://" + HOST + "/" + TENANT + "/v2.0");
        claims.addProperty("iat", now);
        claims.addProperty("nbf", now);
        claims.addProperty("exp", now + 3600);
        claims.addProperty("name", name);
        claims.addProperty("oid", oid);
        claims.addProperty("preferred_username", email);
        claims.addProperty("email", email);
        claims.addProperty("sub", oid);
        claims.addProperty("tid", TENANT);
        claims.addProperty("ver", "2.0");
        JsonObject clientInfo = new JsonObject();
        clientInfo.addProperty("uid", oid);
        clientInfo.addProperty("utid", TENANT);
        JsonObject out = new JsonObject();
        out.addProperty("token_type", "Bearer");
        out.addProperty("scope", asked.get("scope"));
        out.addProperty("expires_in", 3600);
        out.addProperty("ext_expires_in", 3600);
        out.addProperty("access_token", jwt(claims));
        out.addProperty("refresh_token", UUID.randomUUID().toString());
        out.addProperty("id_token", jwt(claims));
        out.addProperty("client_info", base64(clientInfo.toString()));
        return out;
    }

    /** An unsigned JWT (RFC 7519 "alg": "none") of the claims. */
    private static String jwt(JsonObject claims) {
        // The real service signs its ID and access tokens with RS256 keys from its published key
        // set, so any check of the signature fails on these tokens.
        return base64("{\"typ\":\"JWT\",\"alg\":\"none\"}") + "." + base64(claims.toString()) + ".";
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String s256(String verifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> out = new HashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) out.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        BackendServer.send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
