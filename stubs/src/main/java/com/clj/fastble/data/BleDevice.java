// Stand-in for the FastBle library (com.clj.fastble): the called members only; it reaches the BLE peripherals set on BleManager.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;
    private final String name;

    public BleDevice(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** The advertised name. */
    public String getName() {
        return name;
    }

    public String getMac() {
        return device.getAddress();
    }
}
