/*
 * Sends ES9+ function calls as JSON POSTs and returns each outcome as a ServerResponse rather than
 * throwing. Each public send method names a fixed path and hands it to post, which picks the base
 * URL, sets headers and timeouts, writes the body and reads the reply. Only HTTP 200 and 204 count
 * as success. Two settings are read fresh on every request: the lpa.server.url system property and
 * a static TLS flag.
 */
package com.qihoo.lpa.core.network;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The LPA's HTTPS client for the SM-DP+ (ES9+) and SM-DS (ES11) functions of GSMA SGP.22: JSON bodies
 * relayed between the eUICC and the server named by its FQDN.
 *
 * <p>The setting {@code lpa.server.url} (a system property, e.g. {@code http://127.0.0.1:8443}) sends every
 * request to that base URL instead of {@code https://<fqdn>}.
 */
public final class NetworkHelper {
    private static final String TAG = NetworkHelper.class.getSimpleName();
    public static final String SERVER_URL_SETTING = "lpa.server.url";
    private static final String PATH_INIT_AUTH = "/gsma/rsp2/es9plus/initiateAuthentication";
    private static final String PATH_AUTH_CLIENT = "/gsma/rsp2/es9plus/authenticateClient";
    private static final String PATH_GET_BPP = "/gsma/rsp2/es9plus/getBoundProfilePackage";
    private static final String PATH_HANDLE_NOTIFICATION = "/gsma/rsp2/es9plus/handleNotification";
    private static final String PATH_CANCEL_SESSION = "/gsma/rsp2/es9plus/cancelSession";
    private static final String DEFAULT_PROTOCOL = "gsma/rsp/v2.2.0";
    private static final Pattern FQDN = Pattern.compile(
            "(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z]{2,63}");
    private static final int TIMEOUT_MS = 30000;
    private static volatile boolean insecureTls;

    private NetworkHelper() {
    }

    public static boolean isFqdnValid(String fqdn) {
        return fqdn != null && FQDN.matcher(fqdn).matches();
    }

    public static void useInsecureTls(boolean enabled) {
        insecureTls = enabled;
    }

    public static ServerResponse sendInitAuthRequest(String fqdn, String request, String svn) {
        return post(fqdn, PATH_INIT_AUTH, request, svn);
    }

    public static ServerResponse sendAuthClientRequest(String fqdn, String request, String svn) {
        return post(fqdn, PATH_AUTH_CLIENT, request, svn);
    }

    public static ServerResponse sendGetBppRequest(String fqdn, String request, String svn) {
        return post(fqdn, PATH_GET_BPP, request, svn);
    }

    public static ServerResponse sendCancelSessionRequest(String fqdn, String request, String svn) {
        return post(fqdn, PATH_CANCEL_SESSION, request, svn);
    }

    public static ServerResponseNc sendNotification(String fqdn, String request, String svn) {
        ServerResponse response = post(fqdn, PATH_HANDLE_NOTIFICATION, request, svn);
        // Only the success flag and error message are kept; the response body is dropped.
        return new ServerResponseNc(response.isSuccessful(), response.getErrorMessage());
    }

    private static ServerResponse post(String fqdn, String path, String body, String svn) {
        // Read on every call, so changing the property redirects the next request; an empty value
        // counts as unset.
        String base = System.getProperty(SERVER_URL_SETTING);
        String url = (base != null && !base.isEmpty() ? base : "https://" + fqdn) + path;
        Log.d(TAG, "POST " + url);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (insecureTls && connection instanceof HttpsURLConnection) {
                trustAll((HttpsURLConnection) connection);
            }
            // Connect and read each wait up to 30 seconds; a timeout ends in the generic failure
            // below.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // A null svn falls back to gsma/rsp/v2.2.0 for the protocol header.
            connection.setRequestProperty("X-Admin-Protocol", svn != null ? svn : DEFAULT_PROTOCOL);
            connection.setRequestProperty("User-Agent", "gsma-rsp-lpad");
            // The body goes out as UTF-8, empty when null, and the stream is closed before the
            // response code is requested.
            try (OutputStream out = connection.getOutputStream()) {
                out.write((body != null ? body : "").getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Codes of 400 and up carry their body on the error stream, which can be null and then
            // gives empty text.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in != null ? read(in) : "";
            // Any other code, e.g. 201 or 500, is a failure that still returns the body text.
            if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_NO_CONTENT) {

                return new ServerResponse(true, text, null);
            }
            // The message names the fqdn even when the request went to the overridden base URL.
            return new ServerResponse(false, text, "HTTP " + code + " from " + fqdn + path);
        } catch (Exception e) {
            // Malformed URLs, connection errors, timeouts and TLS setup errors all land here, with
            // no body.
            return new ServerResponse(false, null, e.getClass().getSimpleName() + ": " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Each read returns at least one byte until the end of the stream gives -1. Decoding
            // once at the end keeps multi-byte UTF-8 characters that are split across buffers
            // intact.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static void trustAll(HttpsURLConnection connection) throws Exception {
        TrustManager[] trustAll = {new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustAll, null);
        connection.setSSLSocketFactory(context.getSocketFactory());
        connection.setHostnameVerifier((host, session) -> true);
    }
}
