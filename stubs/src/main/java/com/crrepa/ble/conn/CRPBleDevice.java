// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn;

import android.bluetooth.BluetoothDevice;


public class CRPBleDevice {
    private final BluetoothDevice device;
    private CRPBleConnection connection;

    public CRPBleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public CRPBleConnection connect() {
        connection = new CRPBleConnection(this);
        return connection;
    }

    public void disconnect() {
        if (connection != null) connection.changeState(0);
        connection = null;
    }

    public boolean isConnected() {
        return connection != null && connection.state == 2;
    }

    public BluetoothDevice getBluetoothDevice() { return device; }

    public String getMacAddress() { return device.getAddress(); }

    public String getName() { return device.getName(); }
}
