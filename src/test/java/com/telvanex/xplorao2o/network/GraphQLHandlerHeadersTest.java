/*
 * Checks the headers that GraphQLHandler's HTTP clients attach, by sending one fixed POST to a JDK
 * HttpServer on the loopback address and reading what arrives. The bearer test recomputes the HMAC
 * signature from the received date header and AppConfig2's secret, then compares it with the one
 * sent. The open test checks the API-key header and the local server addresses.
 */
package com.telvanex.xplorao2o.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvanex.xplorao2o.handler.AppConfig2;
import com.telvanex.xplorao2o.handler.GraphQLHandler;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;
import java.util.TimeZone;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The headers every server call carries: date, time id and the open or HMAC-signed authorization. */
@RunWith(RobolectricTestRunner.class)
public class GraphQLHandlerHeadersTest {
    /**
     * The body must stay byte-exact, because the signature covers its MD5.
     */
    private static final String BODY = "{\"query\":\"query ReadMyInfo { readMyInfo { id } }\"}";

    /** The headers as a server on 127.0.0.1 receives them. */
    private static Headers sent(OkHttpClient client) throws Exception {
        // The one-element array lets the handler lambda hand the headers out, and it stays null if
        // no request arrives. The server takes a free port and answers 200 with -1, meaning no
        // body. It is stopped in finally even when the call throws.
        Headers[] seen = new Headers[1];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seen[0] = exchange.getRequestHeaders();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/api/")
                    .post(RequestBody.create(BODY, MediaType.get("application/json"))).build();
            client.newCall(request).execute().close();
        } finally {
            server.stop(0);
        }
        return seen[0];
    }

    @Test
    public void bearerRequestIsSignedWithHmacOfBodyDateAndType() throws Exception {
        long before = System.currentTimeMillis() / 1000;
        Headers request = sent(GraphQLHandler.Companion.makeHttpClient(false, () -> "tok123"));

        String date = request.getFirst("H-Date");
        SimpleDateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        rfc1123.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Both the parsed date header and H-Tid, in epoch seconds, must fall within 2 s of the
        // time taken before the call.
        assertTrue(Math.abs(rfc1123.parse(date).getTime() / 1000 - before) <= 2);
        assertTrue(Math.abs(Long.parseLong(request.getFirst("H-Tid")) - before) <= 2);
        assertEquals("application/json; charset=UTF-8", request.getFirst("Content-Type"));

        // %032x pads the digest to 32 hex digits, since BigInteger drops leading zeros. The signed
        // text joins with newlines the method, this MD5, the content type, the exact H-Date value
        // and "/" rather than the /api/ path. The header then carries the token, a colon and the
        // Base64 HMAC-SHA256 of that text.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(BODY.getBytes(StandardCharsets.UTF_8))));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(AppConfig2.Companion.getInstance().getAPI_SECRET().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(
                ("POST\n" + md5 + "\napplication/json; charset=UTF-8\n" + date + "\n/").getBytes(StandardCharsets.UTF_8)));
        assertEquals("Bearer tok123:" + signature, request.getFirst("H-BackDoor-Authorization"));
    }

    @Test
    public void openRequestCarriesTheApiKeyAndServerIsLocal() throws Exception {
        AppConfig2 config = AppConfig2.Companion.getInstance();
        Headers request = sent(GraphQLHandler.Companion.makeHttpClient(true, () -> ""));
        // The open form puts the key and the secret themselves in the header, joined by a colon,
        // with no signature.
        assertEquals("Open " + config.getAPI_KEY() + ":" + config.getAPI_SECRET(), request.getFirst("H-BackDoor-Authorization"));
        assertTrue(config.getBaseUrl().startsWith("http://127.0.0.1:"));
        assertEquals(config.getBaseUrl() + "/file?id=:ID&thumb=false&download=false", AppConfig2.Companion.getIMAGE_URL_FORMAT());
    }
}
