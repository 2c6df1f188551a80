// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.ble.open;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import com.yc.utesdk.scan.UteScanCallback;
import com.yc.utesdk.scan.UteScanDevice;
import java.util.ArrayList;
import java.util.List;


public class UteBleClient {
    /** The watches in range of this phone (what a scan finds). */
    public static final List<UteScanDevice> watchesInRange = new ArrayList<>();
    public static boolean bluetoothEnabled = true;

    private static UteBleClient instance;
    private final UteBleConnection uteBleConnection = new UteBleConnection();
    private BluetoothDevice device;

    public static UteBleClient initialize(Application application) {
        if (instance == null) instance = new UteBleClient();
        return instance;
    }

    public UteBleConnection getUteBleConnection() { return uteBleConnection; }

    public boolean isBluetoothEnable() { return bluetoothEnabled; }

    /**
     * This stub scans nothing: it replays watchesInRange on the main looper, where the SDK scans
     * over Bluetooth.
     */
    public void scanDevice(UteScanCallback callback, int scanPeriodMillis) {
        if (!bluetoothEnabled) return;
        Handler handler = new Handler(Looper.getMainLooper());
        List<UteScanDevice> found = new ArrayList<>(watchesInRange);
        for (UteScanDevice scanned : found) handler.post(() -> callback.onScanning(scanned));
        handler.postDelayed(() -> callback.onScanComplete(found), scanPeriodMillis);
    }

    /**
     * Connecting here reports states 1 and 2 at once without any Bluetooth link, unlike the SDK.
     */
    public UteBleConnection connect(String macAddress) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
        for (UteScanDevice scanned : watchesInRange) {
            if (scanned.device.getAddress().equals(macAddress)) device = scanned.device;
        }
        uteBleConnection.changeState(1);
        uteBleConnection.changeState(2);
        return uteBleConnection;
    }

    public void disconnect() { uteBleConnection.changeState(0); }

    public boolean isConnected() { return uteBleConnection.state == 2; }

    public String getDeviceName() { return device == null ? null : device.getName(); }
}
