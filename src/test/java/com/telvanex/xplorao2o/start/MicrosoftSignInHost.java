package com.telvanex.xplorao2o.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.microsoft.IdentityServer;

/**
 * The phone's part in a Microsoft sign-in: its network takes MSAL's requests for Microsoft's sign-in host to the
 * sign-in stand-in on 127.0.0.1 at the port of its setting (the phone has done the TLS), and its web view shows
 * MSAL's sign-in page, where the user signs in and the page redirects. The network is every test's
 * (robolectric.properties): no test reaches Microsoft's own host.
 */
public final class MicrosoftSignInHost {
    private MicrosoftSignInHost() {
    }

    /** The sign-in stand-in on a free port, named by its setting. */
    public static IdentityServer start() throws IOException {
        System.setProperty(IdentityServer.PORT_PROPERTY, "0");
        IdentityServer server = IdentityServer.start();
        System.setProperty(IdentityServer.PORT_PROPERTY, String.valueOf(server.port()));
        return server;
    }

    /** Whether MSAL has asked Android for its sign-in page (no browser on this phone: the page's own web view). */
    public static boolean pageAsked() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /**
     * Android starts the sign-in page; its web view loads Microsoft's page, the user signs in there (as the stand-in's
     * account) and the page redirects to the app's redirect URI, which the web view hands to the page's client.
     */
    public static void signInOnPage() throws IOException {
        Intent page = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) classOf(page.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, page).setup().get();
        WebView web = AppDriver.find(activity.getWindow().getDecorView(), WebView.class);
        HttpURLConnection signIn = (HttpURLConnection) local(new URL(shadowOf(web).getLastLoadedUrl())).openConnection();
        signIn.setInstanceFollowRedirects(false);
        if (signIn.getResponseCode() != HttpURLConnection.HTTP_MOVED_TEMP) throw new AssertionError("sign-in page: " + signIn.getResponseCode());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, signIn.getHeaderField("Location"));
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Where the phone's network takes a request for Microsoft's sign-in host (no stand-in started: nowhere). */
    static URL local(URL url) throws IOException {
        return new URL("http", "127.0.0.1", Integer.getInteger(IdentityServer.PORT_PROPERTY, 0), url.getFile());
    }

    /** MSAL's connections: to Microsoft's sign-in host through the phone's network, the others as MSAL opens them. */
    @Implements(className = "com.microsoft.identity.common.java.net.HttpUrlConnectionFactory", isInAndroidSdk = false)
    public static class Network {
        @Implementation
        protected static HttpURLConnection createHttpURLConnection(URL url) throws IOException {
            if (!IdentityServer.HOST.equals(url.getHost())) return (HttpURLConnection) url.openConnection();
            return new Tls(url, (HttpURLConnection) local(url).openConnection());
        }
    }

    /** An HTTPS connection whose TLS the phone has done: the request goes on over the plain connection. */
    private static final class Tls extends HttpsURLConnection {
        private final HttpURLConnection plain;

        Tls(URL url, HttpURLConnection plain) {
            super(url);
            this.plain = plain;
        }

        @Override public void setRequestMethod(String method) throws ProtocolException { plain.setRequestMethod(method); }
        @Override public void setRequestProperty(String key, String value) { plain.setRequestProperty(key, value); }
        @Override public void setConnectTimeout(int timeout) { plain.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { plain.setReadTimeout(timeout); }
        @Override public void setInstanceFollowRedirects(boolean follow) { plain.setInstanceFollowRedirects(follow); }
        @Override public void setUseCaches(boolean useCaches) { plain.setUseCaches(useCaches); }
        @Override public void setDoInput(boolean doInput) { plain.setDoInput(doInput); }
        @Override public void setDoOutput(boolean doOutput) { plain.setDoOutput(doOutput); }
        @Override public OutputStream getOutputStream() throws IOException { return plain.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return plain.getInputStream(); }
        @Override public InputStream getErrorStream() { return plain.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return plain.getResponseCode(); }
        @Override public Map<String, List<String>> getHeaderFields() { return plain.getHeaderFields(); }
        @Override public String getHeaderField(String name) { return plain.getHeaderField(name); }
        @Override public long getDate() { return plain.getDate(); }
        @Override public void connect() throws IOException { plain.connect(); }
        @Override public void disconnect() { plain.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        @Override public String getCipherSuite() { return "TLS_AES_128_GCM_SHA256"; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
    }
}
