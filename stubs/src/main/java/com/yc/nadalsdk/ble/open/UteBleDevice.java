// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.ble.open;

import android.bluetooth.BluetoothDevice;


public class UteBleDevice {
    private final BluetoothDevice device;

    public UteBleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() { return device; }
}
