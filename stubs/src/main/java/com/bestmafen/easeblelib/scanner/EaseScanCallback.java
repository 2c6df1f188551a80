// Stand-in for the SMA scan library's scan callback (the vendor SDK is not served).
package com.bestmafen.easeblelib.scanner;

import com.bestmafen.easeblelib.entity.EaseDevice;

public interface EaseScanCallback {
    void onScanStart(boolean success);

    void onDeviceFound(EaseDevice device);

    void onBluetoothDisabled();
}
