// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble;

import android.content.Context;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.scan.bean.CRPScanDevice;
import com.crrepa.ble.scan.callback.CRPScanCallback;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;


public class CRPBleClient {
    /** The watches in range of this phone (what a scan finds). */
    public static final List<CRPScanDevice> watchesInRange = new ArrayList<>();
    public static boolean bluetoothEnabled = true;

    private final Context context;

    private CRPBleClient(Context context) {
        this.context = context;
    }

    public static CRPBleClient create(Context context) {
        return new CRPBleClient(context);
    }

    public boolean isBluetoothEnable() {
        return bluetoothEnabled;
    }

    public CRPBleDevice getBleDevice(String macAddress) {
        for (CRPScanDevice found : watchesInRange) {
            if (found.getDevice().getAddress().equals(macAddress)) return new CRPBleDevice(found.getDevice());
        }
        return new CRPBleDevice(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress));
    }

    public void scanDevice(CRPScanCallback callback, int scanPeriodMillis) {
        if (!bluetoothEnabled) return;
        Handler handler = new Handler(Looper.getMainLooper());
        List<CRPScanDevice> found = new ArrayList<>(watchesInRange);
        for (CRPScanDevice device : found) handler.post(() -> callback.onScanning(device));
        handler.postDelayed(() -> callback.onScanComplete(found), scanPeriodMillis);
    }
}
