package com.valbelia.bluetooth.callback;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;

import java.util.List;

/**
 * Results of a filtered scan started with KCTBluetoothManager.startScan, already turned into bands.
 */
public interface ScanCallback {

    void onScanResult(int callbackType, BluetoothLeDevice device);

    void onBatchScanResults(List<BluetoothLeDevice> devices);

    void onScanFailed(int errorCode);
}
