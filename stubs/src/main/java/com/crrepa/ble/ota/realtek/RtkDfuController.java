// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.ota.realtek;

import android.os.Handler;
import android.os.Looper;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import java.io.File;


public class RtkDfuController {
    private CRPBleFirmwareUpgradeListener listener;

    public void setUpgradeListener(CRPBleFirmwareUpgradeListener listener) { this.listener = listener; }

    public void start(String macAddress, File file) {
        upgrade(file, listener);
    }

    /** The watch takes the file in steps and reports its progress; an empty or missing file is an error. */
    public static void upgrade(File file, CRPBleFirmwareUpgradeListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (file == null || !file.isFile() || file.length() == 0 || !CRPBleConnection.acceptsCommands) {
            handler.post(() -> listener.onError(1, "firmware file not accepted"));
            return;
        }
        handler.post(() -> listener.onUpgradeProgressStarting(true));
        for (int progress = 0; progress <= 100; progress += 10) {
            int value = progress;
            handler.post(() -> listener.onUpgradeProgressChanged(value, value / 100f));
        }
        handler.post(listener::onUpgradeCompleted);
    }
}
