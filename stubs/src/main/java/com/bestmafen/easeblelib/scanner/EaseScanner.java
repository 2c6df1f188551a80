// Stand-in for the SMA scan library's scanner: reports the watches set in devicesInRange (the vendor SDK is not served).
package com.bestmafen.easeblelib.scanner;

import com.bestmafen.easeblelib.entity.EaseDevice;

import java.util.ArrayList;
import java.util.List;

public class EaseScanner {
    /** Watches the stand-in "sees" when a scan starts. */
    public static final List<EaseDevice> devicesInRange = new ArrayList<>();
    /** When false a scan reports onBluetoothDisabled instead of devices. */
    public static boolean bluetoothEnabled = true;

    private ScanOption scanOption;
    private EaseScanCallback callback;
    private boolean scanning;

    public EaseScanner setScanOption(ScanOption option) {
        this.scanOption = option;
        return this;
    }

    public EaseScanner setEaseScanCallback(EaseScanCallback callback) {
        this.callback = callback;
        return this;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startScan(boolean start) {
        if (!start) {
            scanning = false;
            return;
        }
        if (callback == null) return;
        if (!bluetoothEnabled) {
            callback.onBluetoothDisabled();
            return;
        }
        scanning = true;
        callback.onScanStart(true);
        for (EaseDevice device : new ArrayList<>(devicesInRange)) {
            if (!scanning) break;
            callback.onDeviceFound(device);
        }
    }
}
