package com.mediatek.leprofiles.pedometer;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.mediatek.wearableProfiles.WearableClientProfile;

/**
 * Bridges GATT callbacks for one connection to the pedometer client, which holds the connection
 * state.
 */
class PedometerProfile extends WearableClientProfile {

    private static final String TAG = "[wearable]PedoProfileImpl";

    final PedometerClient client;

    PedometerProfile(PedometerClient pedometer) {
        client = pedometer;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt bluetoothgatt, int i, int j) {
        Log.d(TAG, "[onConnectionStateChange] status = " + i + ", newState = " + j);

        if (BluetoothProfile.STATE_CONNECTED == j) {
            client.setGatt(bluetoothgatt);
            Log.d(TAG, "[onConnectionStateChange] connect success");
        } else if (j == BluetoothProfile.STATE_DISCONNECTED) {
            // Clearing all three fields on disconnect makes updateNotifyInterval and stopNotify
            // return early until discovery runs again.
            client.setGatt(null);
            client.setService(null);
            client.setCharacteristic(null);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt bluetoothgatt, int i) {
        // Service discovery follows connect, so gatt is set before startPedometer is reached here.
        client.setService(bluetoothgatt.getService(client.getServiceUuid()));
        Log.d(TAG, "[onServicesDiscovered] mPedoService = " + client.getService());
        if (client.getService() != null) {
            client.setCharacteristic(client.getService().getCharacteristic(client.getCharacteristicUuid()));
        }else{
            client.setService(null);
        }
        Log.d(TAG, "[onServicesDiscovered] mPedoChar = " + client.getCharacteristic());
        // The start command is sent only when the device exposes the pedometer characteristic.
        if (client.getCharacteristic() != null) {
            client.startPedometer();
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt bluetoothgatt, BluetoothGattCharacteristic bluetoothgattcharacteristic) {
        Log.d(TAG, "[onCharacteristicChanged] start");

        if (bluetoothgattcharacteristic != null) {
            Log.d(TAG, "[onCharacteristicChanged] ID = " + bluetoothgattcharacteristic.getUuid());
            if (client.getCharacteristicUuid().equals(bluetoothgattcharacteristic.getUuid())) {
                byte[] data = bluetoothgattcharacteristic.getValue();
                // The raw bytes are logged decoded as text only for the log line; a null value
                // would throw here.
                Log.d(TAG, "[onCharacteristicChanged] data = " + new String(data) + " length = " + data.length);

                // byte length 20
                if (data.length == 20) {
                    client.parseData(data);
                }
            }
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt bluetoothgatt, BluetoothGattCharacteristic bluetoothgattcharacteristic, int i) {
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt bluetoothgatt, BluetoothGattCharacteristic bluetoothgattcharacteristic, int i) {
        Log.d(TAG, "onCharacteristicWrite: ");
    }

    @Override
    public void onDescriptorRead(BluetoothGatt bluetoothgatt, BluetoothGattDescriptor bluetoothgattdescriptor, int i) {
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt bluetoothgatt, BluetoothGattDescriptor bluetoothgattdescriptor, int i) {
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt bluetoothgatt, int i, int j) {
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt bluetoothgatt, int i) {
    }

}
