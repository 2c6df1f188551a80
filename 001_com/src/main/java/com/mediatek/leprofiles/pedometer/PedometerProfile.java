/*
 * Receives GATT callbacks for the pedometer and passes their results into PedometerClient. A
 * connection change stores or clears the gatt handle and the cached service and characteristic.
 * Service discovery finds the pedometer characteristic and sends the start command. Notifications
 * from that characteristic are decoded by parseData. The other callbacks are empty or only log.
 */
package com.mediatek.leprofiles.pedometer;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.mediatek.wearableProfiles.WearableClientProfile;

class PedometerProfile extends WearableClientProfile {

    private static final String TAG = "[wearable]PedoProfileImpl";

    final PedometerClient client;

    PedometerProfile(PedometerClient pedometer) {
        client = pedometer;
    }

    /**
     * Only the connected and disconnected states change anything. Clearing all three references on
     * disconnect makes updateNotifyInterval and stopNotify return early until the next discovery.
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.d(TAG, "[onConnectionStateChange] status = " + status + ", newState = " + newState);

        if (BluetoothProfile.STATE_CONNECTED == newState) {
            client.setGatt(gatt);
            Log.d(TAG, "[onConnectionStateChange] connect success");
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            client.setGatt(null);
            client.setService(null);
            client.setCharacteristic(null);
        }
    }

    /**
     * startPedometer runs only when both the service and the characteristic are found. It uses the
     * gatt stored at connection time, not the one passed in here.
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        client.setService(gatt.getService(client.getServiceUuid()));
        Log.d(TAG, "[onServicesDiscovered] mPedoService = " + client.getService());
        if (client.getService() != null) {
            client.setCharacteristic(client.getService().getCharacteristic(client.getCharacteristicUuid()));
        }else{
            client.setService(null);
        }
        Log.d(TAG, "[onServicesDiscovered] mPedoChar = " + client.getCharacteristic());
        if (client.getCharacteristic() != null) {
            client.startPedometer();
        }
    }

    /**
     * Filters by the pedometer characteristic UUID and passes on only 20-byte values, which cover
     * every offset parseData reads; other lengths are dropped. The log line decodes the raw bytes
     * as text with the default charset.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Log.d(TAG, "[onCharacteristicChanged] start");

        if (characteristic != null) {
            Log.d(TAG, "[onCharacteristicChanged] ID = " + characteristic.getUuid());
            if (client.getCharacteristicUuid().equals(characteristic.getUuid())) {
                byte[] data = characteristic.getValue();
                Log.d(TAG, "[onCharacteristicChanged] data = " + new String(data) + " length = " + data.length);

                // byte length 20
                if (data.length == 20) {
                    client.parseData(data);
                }
            }
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Log.d(TAG, "onCharacteristicWrite: ");
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
    }

}
