// Stand-in for the MediaTek Wearable SDK's GATT client profile: the GATT client callbacks of one profile and the UUIDs it handles.
package com.mediatek.wearableProfiles;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.TreeSet;
import java.util.UUID;

public class WearableClientProfile {

    protected static final String TAG = "WearableClientProfile";

    private final TreeSet<UUID> uuids = new TreeSet<>();

    public void addUuids(TreeSet<UUID> more) {
        uuids.addAll(more);
    }

    public TreeSet<UUID> getUuids() {
        return uuids;
    }

    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
    }

    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    }

    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    }

    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    }

    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    }

    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
    }

    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
    }
}
