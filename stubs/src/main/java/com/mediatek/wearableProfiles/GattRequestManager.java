// Stand-in for the MediaTek Wearable SDK's GATT request queue: performs the writes on the given GATT client.
package com.mediatek.wearableProfiles;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public class GattRequestManager {

    private static GattRequestManager instance;

    public static synchronized GattRequestManager getInstance() {
        if (instance == null) {
            instance = new GattRequestManager();
        }
        return instance;
    }

    public boolean writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        return gatt != null && gatt.writeDescriptor(descriptor);
    }

    public boolean writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        return gatt != null && gatt.writeCharacteristic(characteristic);
    }
}
