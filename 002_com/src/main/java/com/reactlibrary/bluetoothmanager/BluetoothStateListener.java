package com.reactlibrary.bluetoothmanager;

/** Told each BluetoothAdapter state change (BluetoothAdapter.STATE_*). */
public interface BluetoothStateListener {
    void onBluetoothStateChanged(int state);
}
