// Stand-in for the Actions OTA library (com.actions): the called members only; the watch takes the firmware over the BLE data channel.
package com.actions.aticonsota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.actions.ibluz.util.RemoteStatus;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;


public class OTAManager {
    private final ByteArrayOutputStream io;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OTAListener listener;
    private byte[] firmware;

    public OTAManager(Context context, ByteArrayOutputStream io) {
        this.io = io;
    }

    public void setOTAListener(OTAListener listener) { this.listener = listener; }

    public boolean setOTAFile(String path) {
        try {
            firmware = Files.readAllBytes(new File(path).toPath());
            return firmware.length > 0;
        } catch (Exception e) {
            firmware = null;
            return false;
        }
    }

    public void prepare() {
        OTAListener current = listener;
        if (firmware == null || firmware.length == 0) {
            handler.post(() -> current.onError(1, "no firmware file"));
            return;
        }
        handler.post(() -> current.onStatus(OtaStatus.STATE_PREPARING));
        handler.post(() -> current.onStatus(OtaStatus.STATE_PREPARED));
    }

    /** Writes the file to the watch in chunks, reporting each one. */
    public void upgrade() {
        OTAListener current = listener;
        byte[] data = firmware;
        if (data == null) return;
        handler.post(() -> current.onStatus(OtaStatus.STATE_TRANSFERRING));
        int chunk = Math.max(1, data.length / 10);
        for (int offset = 0; offset < data.length; offset += chunk) {
            int length = Math.min(chunk, data.length - offset);
            int start = offset;
            handler.post(() -> {
                io.write(data, start, length);
                current.onWriteBytes(length);
                current.onProgress(start + length, data.length);
            });
        }
        handler.post(() -> current.onRemoteStatusReceived(new RemoteStatus(0)));
        handler.post(() -> current.onStatus(OtaStatus.STATE_TRANSFERRED));
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        listener = null;
        firmware = null;
    }

    public interface OTAListener {
        void onWriteBytes(int len);

        void onRemoteStatusReceived(RemoteStatus status);

        void onProgress(int progress, int total);

        void onError(int errorType, String message);

        void onAudioDataReceived(int sn, int len, byte[] data);

        void onStatus(OtaStatus status);
    }
}
