/*
 * Exercises DownloadManager against a real HTTP server started on a loopback port before each
 * test. It checks that a 404 produces a started callback followed by an error that carries the
 * status code. A listener records each callback in order. Its await loop alternates short sleeps
 * with main-looper flushes, so callbacks are seen whether they come from another thread or are
 * posted to the looper. A second test drives a ResponseDispatcher subclass directly and checks
 * that progress, success and failure reach its hooks in send order with their arguments intact.
 */
package com.reactlibrary.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.helpers.downloadhelper.CheckMD5;
import com.reactlibrary.helpers.downloadhelper.DownloadManager;
import com.reactlibrary.helpers.downloadhelper.DownloadSingleFileListener;
import com.selmero.http_libs.dispatch.ResponseDispatcher;
import com.selmero.http_libs.error.HttpException;
import com.selmero.http_libs.request.base.Request;
import com.selmero.http_libs.response.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class DownloadManagerTest extends RnHostTest {
    private HttpServer server;
    /**
     * Fixed payload served by the firmware route; its byte length is sent as the content length.
     */
    private final byte[] firmware = "firmware image v2".getBytes(StandardCharsets.UTF_8);

    /** A firmware file server on this machine. */
    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/firmware.zip", exchange -> {
            // Declaring the exact length makes the server send a fixed-length body rather than
            // chunked encoding.
            exchange.sendResponseHeaders(200, firmware.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(firmware);
            }
        });
        server.createContext("/missing.zip", exchange -> {
            // A length of -1 tells the server there is no body, so the exchange is closed straight
            // after the headers.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Delay 0 stops the server at once and frees its port before the next test binds a new
        // one.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Logs each callback as a string step and keeps the last file or error message for the
     * assertions.
     */
    private static class Recorder implements DownloadSingleFileListener {
        final List<String> steps = new ArrayList<>();
        File file;
        String error;

        @Override public void onDownloadStarted() { steps.add("started"); }
        @Override public void onDownloadProgressUpdated(int progress) { steps.add("progress " + progress); }
        @Override public void onDownloadCompleted(File filePath) { file = filePath; steps.add("completed"); }
        @Override public void onDownloadError(String error) { this.error = error; steps.add("error"); }

        void await() throws InterruptedException {
            // Polls at most 100 times at 50 ms, about five seconds, and stops early once either
            // terminal step is present. If neither arrives, the assertions that follow report it.
            for (int i = 0; i < 100 && !steps.contains("completed") && !steps.contains("error"); i++) {
                Thread.sleep(50);
                // Runs callbacks posted to the main looper, which Robolectric holds until the
                // looper is idled.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void aMissingFileEndsInAnError() throws Exception {
        Recorder recorder = new Recorder();
        new DownloadManager().downloadFile(url("/missing.zip"), "missing.zip", RuntimeEnvironment.getApplication(), recorder);
        recorder.await();
        // Comparing the whole list also proves that no progress or completed step was sent for the
        // failed request.
        assertEquals(List.of("started", "error"), recorder.steps);
        // The error text must mention the status the server returned.
        assertTrue(recorder.error.contains("404"));
    }

    /** http_libs: a request's events reach the dispatcher's hooks on the main thread, with their data. */
    @Test
    public void aResponseDispatcherHandsItsHooksTheEventData() {
        List<Object> events = new ArrayList<>();
        // An empty anonymous subclass is enough, because the request is only passed through to
        // onProgress and compared in the final list.
        Request request = new Request() { };
        Response response = new Response();
        HttpException error = new HttpException(500);
        ResponseDispatcher dispatcher = new ResponseDispatcher() {
            @Override public void onSuccess(String s, Response r) { events.add(s); events.add(r); }
            @Override public void onFailure(HttpException e, Response r) { events.add(e); }
            @Override public void onProgress(Request q, int sent, int total) { events.add(q); events.add(sent + "/" + total); }
        };

        // Sends go out in progress, success, failure order, and the expected list below relies on
        // the hooks seeing them in that order.
        dispatcher.sendProgress(request, 512, 2048);
        dispatcher.sendSuccess("ok", response);
        dispatcher.sendFailure(error, response);
        shadowOf(Looper.getMainLooper()).idle();

        // Progress contributes two entries, the request and a sent/total string (512 of 2048 gives
        // 512/2048). Success adds the body and then the response; failure adds only the exception.
        assertEquals(List.of(request, "512/2048", "ok", response, error), events);
    }
}
