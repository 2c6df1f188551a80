package com.mediatek.leprofiles.heartrate;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.mediatek.wearableProfiles.WearableClientProfile;

/**
 * Bridges GATT callbacks for one connection to the heart rate client, which holds the connection
 * state.
 */
class HeartRateProfile extends WearableClientProfile {

    final HeartRateClient client;

    HeartRateProfile(HeartRateClient h) {
        this.client = h;
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt bluetoothgatt, int i) {
        // Service discovery runs after connect, so gatt is already stored when startHRNotify is
        // reached.
        client.setService(bluetoothgatt.getService(HeartRateClient.heartRateServiceUuid));

        Log.d(TAG, "[onServicesDiscovered] mHRService = " + client.getService());
        if (client.getService() != null) {
            client.setCharacteristic(client.getService().getCharacteristic(HeartRateClient.heartRateMeasurementUuid));
        }else{
            client.setService(null);
        }

        Log.d(TAG, "[onServicesDiscovered] mHRCharacter = " + client.getCharacteristic());
        // Notifications start only when both the service and the measurement characteristic exist
        // on the device.
        if (client.getCharacteristic() != null) {
            client.startHRNotify();
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt bluetoothgatt, int status, int newState) {
        Log.d(TAG, "[onConnectionStateChange] status = " + status + ", newState = " + newState);

        if (BluetoothProfile.STATE_CONNECTED == newState) {
            client.setGatt(bluetoothgatt);
            Log.i(TAG, "[onConnectionStateChange] connect success");
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            client.setGatt(null);
            client.setService(null);
            client.setCharacteristic(null);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt bluetoothgatt, BluetoothGattDescriptor bluetoothgattdescriptor, int status) {
        Log.d(TAG, "onDescriptorWrite: status = " + status);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt bluetoothgatt, BluetoothGattCharacteristic bluetoothgattcharacteristic) {
        Log.d(TAG, "[onCharacteristicChanged] start");
        // Notifications for other characteristics on the same connection are ignored.
        if (bluetoothgattcharacteristic != null) {
            Log.d(TAG, "[onCharacteristicChanged] ID = " + bluetoothgattcharacteristic.getUuid());
            if (HeartRateClient.heartRateMeasurementUuid.equals(bluetoothgattcharacteristic.getUuid())) {
                byte[] mData = bluetoothgattcharacteristic.getValue();
                // getValue may return null, in which case the length lookup here throws before
                // parseData's null check runs.
                Log.d(TAG, "[onCharacteristicChanged] data = " + mData + " length = " + mData.length);

                client.parseData(mData);
            }
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt bluetoothgatt, BluetoothGattCharacteristic bluetoothgattcharacteristic, int i) {
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt bluetoothgatt, BluetoothGattCharacteristic bluetoothgattcharacteristic, int i) {
    }

    @Override
    public void onDescriptorRead(BluetoothGatt bluetoothgatt, BluetoothGattDescriptor bluetoothgattdescriptor, int i) {
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt bluetoothgatt, int i, int j) {
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt bluetoothgatt, int i) {
    }

}
