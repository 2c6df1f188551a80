/*
 * Receives GATT callbacks for the heart rate client and writes what they find back into the
 * HeartRateClient. Connection changes set or clear the gatt handle. Service discovery finds the
 * heart rate service and its measurement characteristic and starts notifications. Change events
 * from the measurement characteristic go to parseData. The remaining callbacks are empty or only
 * log.
 */
package com.mediatek.leprofiles.heartrate;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.mediatek.wearableProfiles.WearableClientProfile;

class HeartRateProfile extends WearableClientProfile {

    final HeartRateClient client;

    HeartRateProfile(HeartRateClient client) {
        this.client = client;
    }

    /**
     * Notifications start only when both the service and its measurement characteristic are found.
     * startHRNotify uses the gatt stored by onConnectionStateChange, not the one passed in here,
     * so the connection callback must have run first.
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        client.setService(gatt.getService(HeartRateClient.heartRateServiceUuid));

        Log.d(TAG, "[onServicesDiscovered] mHRService = " + client.getService());
        if (client.getService() != null) {
            client.setCharacteristic(client.getService().getCharacteristic(HeartRateClient.heartRateMeasurementUuid));
        }else{
            client.setService(null);
        }

        Log.d(TAG, "[onServicesDiscovered] mHRCharacter = " + client.getCharacteristic());
        if (client.getCharacteristic() != null) {
            client.startHRNotify();
        }
    }

    /**
     * Only the connected and disconnected states change anything. On disconnect all three cached
     * references are cleared, so the next service discovery has to find them again.
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.d(TAG, "[onConnectionStateChange] status = " + status + ", newState = " + newState);

        if (BluetoothProfile.STATE_CONNECTED == newState) {
            client.setGatt(gatt);
            Log.i(TAG, "[onConnectionStateChange] connect success");
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            client.setGatt(null);
            client.setService(null);
            client.setCharacteristic(null);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Log.d(TAG, "onDescriptorWrite: status = " + status);
    }

    /**
     * Only updates from the measurement characteristic are parsed; the value array is passed on as
     * is, and parseData checks its length.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Log.d(TAG, "[onCharacteristicChanged] start");
        if (characteristic != null) {
            Log.d(TAG, "[onCharacteristicChanged] ID = " + characteristic.getUuid());
            if (HeartRateClient.heartRateMeasurementUuid.equals(characteristic.getUuid())) {
                byte[] data = characteristic.getValue();
                Log.d(TAG, "[onCharacteristicChanged] data = " + data + " length = " + data.length);

                client.parseData(data);
            }
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
    }

}
