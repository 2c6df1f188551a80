package com.reactlibrary.example;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base of the library's tests: Robolectric with the host's shadows that keep React Native's native
 * maps and arrays in Java collections (the library's own Arguments.createMap() then runs as is).
 */
@RunWith(RobolectricTestRunner.class)
@Config(
        shadows = {
                ShadowNativeCollections.ShadowHybridData.class, ShadowNativeCollections.ShadowReactBridge.class,
                ShadowNativeCollections.ShadowReactNativeJniCommonSoLoader.class,
                ShadowNativeCollections.ShadowNativeMap.class, ShadowNativeCollections.ShadowReadableNativeMap.class,
                ShadowNativeCollections.ShadowWritableNativeMap.class,
                ShadowNativeCollections.ShadowNativeArray.class, ShadowNativeCollections.ShadowReadableNativeArray.class,
                ShadowNativeCollections.ShadowWritableNativeArray.class
        },
        instrumentedPackages = {"com.facebook.react.bridge", "com.facebook.jni"})
public abstract class RnHostTest {
    private HttpServer server;

    /** Serves the content at path on this machine, as a download server would; gives its URL. */
    protected String serve(String path, byte[] content) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
        }
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The content's md5 in hex, as the firmware calls take it. */
    protected static String md5(byte[] content) throws NoSuchAlgorithmException {
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(content)) md5.append(String.format("%02x", b));
        return md5.toString();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }
}
