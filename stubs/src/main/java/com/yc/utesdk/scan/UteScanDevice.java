// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.scan;

import android.bluetooth.BluetoothDevice;


public class UteScanDevice {
    public BluetoothDevice device;
    public int rssi;

    public UteScanDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }
}
