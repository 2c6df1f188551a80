// Stand-in for the KCT band cloud (firmware check and download, watch-face list and files) on 127.0.0.1: answers from the firmware and dials set on it.
package stubs.kctcloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.backend.BackendServer.query;
import static stubs.backend.BackendServer.send;

/**
 * Port: system property "kct.cloud.port" (default 18089, the port of the app's kct_cloud_base_url);
 * the app's key and secret: "kct.cloud.appKey"/"kct.cloud.appSecret" (default the manifest's). The
 * calls the band SDK makes: GET /firmware/check (the version of the firmware set, as the data of a
 * {success, code, data} answer), /dial/items (the dials set), /dial/file?dialId&file (a dial's file,
 * or its preview for file=preview); /download?id (a dial's file, as the user's item) and any other
 * /firmware/… path (the firmware file) are plain downloads. A call with another key is refused.
 */
public final class KctCloudServer {
    public static final String PORT_PROPERTY = "kct.cloud.port";

    private final HttpServer server;
    private final Map<Integer, Object[]> dials = new LinkedHashMap<>();
    private String firmwareVersion;
    private byte[] firmware;

    private KctCloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the port of the setting. */
    public static KctCloudServer start() throws IOException {
        return new KctCloudServer(Integer.parseInt(System.getProperty(PORT_PROPERTY, "18089")));
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        System.out.println("KCT cloud stand-in on " + start().url());
    }

    /** The firmware offered to bands: its version ("v1.3.0") and its DFU file. */
    public synchronized void setFirmware(String version, byte[] file) {
        firmwareVersion = version;
        firmware = file;
    }

    public synchronized void addDial(int id, String name, int width, int height, boolean circle, byte[] file, byte[] preview) {
        dials.put(id, new Object[]{name, width, height, circle, file, preview});
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] file = null;
        JsonObject answer = new JsonObject();
        synchronized (this) {
            boolean keyed = System.getProperty("kct.cloud.appKey", "kct-app-key").equals(query(ex, "appKey"))
                    && System.getProperty("kct.cloud.appSecret", "kct-app-secret").equals(query(ex, "appSecret"));
            answer.addProperty("success", keyed);
            answer.addProperty("code", keyed ? "0" : "401");
            answer.add("data", JsonNull.INSTANCE);
            if (path.equals("/firmware/check")) {
                if (keyed && firmwareVersion != null) answer.addProperty("data", firmwareVersion);
            } else if (path.equals("/dial/items")) {
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, Object[]> dial : dials.entrySet()) {
                    Object[] d = dial.getValue();
                    JsonObject item = new JsonObject();
                    item.addProperty("dialPanelId", dial.getKey());
                    item.addProperty("name", (String) d[0]);
                    item.addProperty("dialFeaturesRaw", "");
                    item.addProperty("width", (Integer) d[1]);
                    item.addProperty("height", (Integer) d[2]);
                    item.addProperty("dialSize", ((byte[]) d[4]).length);
                    item.addProperty("screenType", !(Boolean) d[3]);
                    list.add(item);
                }
                if (keyed) answer.add("data", list);
            } else {
                answer = null;
                String id = query(ex, path.equals("/download") ? "id" : "dialId");
                Object[] dial = id == null || !id.matches("-?\\d+") ? null : dials.get(Integer.valueOf(id));
                if (path.equals("/download") || (path.equals("/dial/file") && keyed)) {
                    file = dial == null ? null : (byte[]) dial["preview".equals(query(ex, "file")) ? 5 : 4];
                } else if (path.startsWith("/firmware/")) {
                    file = firmware;
                }
            }
        }
        if (answer != null) {
            send(ex, 200, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (file != null) {
            send(ex, 200, "application/octet-stream", file);
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }
}
