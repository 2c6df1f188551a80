// Stand-in for the Actions OTA library (com.actions): the called members only; the watch takes the firmware over the BLE data channel.
package com.actions.ibluz.factory;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;


public interface IBluzDevice {
    void setAutoConnectDataChanel(boolean auto);

    ByteArrayOutputStream getIO();

    void connectServiceAndCharacteristic(Map<String, UUID> uuids, BluetoothGatt gatt, OnServiceConnectListener listener);

    void setMtu(int mtu);

    void readIndicator(BluetoothGattCharacteristic characteristic);

    void onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    void release();

    interface OnServiceConnectListener {
        void onServiceConnected();

        void onServiceConnectFail();
    }
}
