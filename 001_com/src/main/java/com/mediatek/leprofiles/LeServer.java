package com.mediatek.leprofiles;

import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;

import java.util.List;

/**
 * A phone-side GATT server profile: its callback, the services it publishes and the server it
 * was opened on.
 */
public interface LeServer {

    BluetoothGattServerCallback getGattServerCallback();

    List getHardCodeProfileServices();

    void setBluetoothGattServer(BluetoothGattServer server);
}
