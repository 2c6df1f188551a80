package com.obvelio.fundo.request;

import android.content.Context;

import com.valbelia.bluetooth.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Cloud addresses of the band SDK (firmware check, AGPS, watch faces, backgrounds), all under the
 * base URL of the string setting kct_cloud_base_url, and the block compression used for payloads
 * pushed to the band.
 */
public class RequestManager {

    private static RequestManager instance;
    private final String baseUrl;

    private RequestManager(Context context) {
        int id = Utils.getResourceId(context, "string", "kct_cloud_base_url");
        String url = id != 0 ? context.getString(id) : "http://127.0.0.1/";
        this.baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context.getApplicationContext());
        }
        return instance;
    }

    private static String query(String value) {
        return android.net.Uri.encode(value == null ? "" : value);
    }

    /** Watch-face panels known for a product: the SDK ships no table, the cloud lists them. */
    public int[] getDialPanelIds(int product) {
        return new int[0];
    }

    public int[] getDialPanelList(int product, int project) {
        return new int[0];
    }

    /** Followed by a panel id: the JSON of that watch face. */
    public String getDialUrlPrefix() {
        return baseUrl + "dial/";
    }

    public String getDescriptionKey() {
        return "description";
    }

    public String getDataKey() {
        return "url";
    }

    public String getAgpsUrl(String appKey, String appSecret, int svid) {
        return baseUrl + "agps?appKey=" + query(appKey) + "&appSecret=" + query(appSecret) + "&svid=" + svid;
    }

    public String getBackgroundUrl() {
        return baseUrl + "background";
    }

    public String getDialItemsUrl(String appKey, String appSecret, int deviceType, String dataBase64, String filter) {
        return baseUrl + "dial/items?appKey=" + query(appKey) + "&appSecret=" + query(appSecret)
                + "&deviceType=" + deviceType + "&data=" + query(dataBase64) + "&filter=" + query(filter);
    }

    public String getDialFileUrl(String appKey, String appSecret, int dialId, String fileKey) {
        return baseUrl + "dial/file?appKey=" + query(appKey) + "&appSecret=" + query(appSecret)
                + "&dialId=" + dialId + "&file=" + query(fileKey);
    }

    public String getDfuCheckUrl(String appKey, String appSecret, String version, int langCode) {
        return baseUrl + "firmware/check?appKey=" + query(appKey) + "&appSecret=" + query(appSecret)
                + "&version=" + query(version) + "&lang=" + langCode;
    }

    /** Deflates one payload block; the caller keeps the original when this is not smaller. */
    public byte[] encrypt(byte[] src) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        deflater.setInput(src);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    /** Inflates one block made by encrypt; sizeHint is the block size the sender used. */
    public byte[] decrypt(byte[] src, int sizeHint) {
        Inflater inflater = new Inflater(true);
        inflater.setInput(src);
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(sizeHint, 64));
        byte[] buffer = new byte[1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            return src;
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
