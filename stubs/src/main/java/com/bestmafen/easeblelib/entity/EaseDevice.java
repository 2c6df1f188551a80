// Stand-in for the SMA scan library's found-device entity (the vendor SDK is not served).
package com.bestmafen.easeblelib.entity;

import android.bluetooth.BluetoothDevice;

public class EaseDevice {
    public BluetoothDevice device;
    public int rssi;

    public EaseDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "EaseDevice{device=" + (device == null ? null : device.getAddress()) + ", rssi=" + rssi + "}";
    }
}
