package com.valbelia.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;

/**
 * Connection events of the SDK, posted on the main thread: a band found by scanDevice, the
 * connection state (status or error code, new state), the device connected, and each command the
 * band sends.
 */
public interface IConnectListener {

    void onScanDevice(BluetoothLeDevice device);

    void onConnectState(int status, int newState);

    void onConnectDevice(BluetoothDevice device);

    void onCommand_d2a(byte[] data);
}
