// Stand-in for the FastBle library (com.clj.fastble): the called members only; it reaches the BLE peripherals set on BleManager.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);
}
