// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.ble.open;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.nadalsdk.scan.UteScanDevice;
import java.util.ArrayList;
import java.util.List;


/**
 * Plays the SDK client with no radio, unlike a real Bluetooth scan and connection: scanDevice
 * posts each watchesInRange entry on the main looper and completes after the scan period, and
 * connect just sets connection state 1 then 2.
 */
public class UteBleClient {
    /** The watches in range of this phone (what a scan finds). */
    public static final List<UteScanDevice> watchesInRange = new ArrayList<>();
    public static boolean bluetoothEnabled = true;

    private static UteBleClient instance;
    private final UteBleConnection connection = new UteBleConnection();
    private BluetoothDevice device;

    public static UteBleClient initialize(Application application) {
        if (instance == null) instance = new UteBleClient();
        return instance;
    }

    public static UteBleClient getUteBleClient() {
        return instance;
    }

    public UteBleConnection getUteBleConnection() {
        return connection;
    }

    public boolean isBluetoothEnable() {
        return bluetoothEnabled;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public void scanDevice(UteScanCallback callback, int scanPeriodMillis) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!bluetoothEnabled) {
            handler.post(() -> callback.onScanFailed(1));
            return;
        }
        List<UteScanDevice> found = new ArrayList<>(watchesInRange);
        for (UteScanDevice scanned : found) handler.post(() -> callback.onScanning(scanned));
        handler.postDelayed(() -> callback.onScanComplete(found), scanPeriodMillis);
    }

    public UteBleConnection connect(String macAddress) {
        device = getBluetoothAdapter().getRemoteDevice(macAddress);
        for (UteScanDevice scanned : watchesInRange) {
            if (scanned.getDevice().getAddress().equals(macAddress)) device = scanned.getDevice();
        }
        connection.changeState(1);
        connection.changeState(2);
        return connection;
    }

    public void disconnect() {
        connection.changeState(0);
    }

    public boolean isConnected() {
        return connection.state == 2;
    }

    public boolean isConnectedGatt() {
        return connection.state == 2;
    }

    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    public BluetoothGatt getBluetoothGatt() {
        return null;
    }

    public String getDeviceName() {
        return device == null ? null : device.getName();
    }
}
