/*
 * Single shared client that holds the heart rate GATT state: on first use it builds a
 * HeartRateProfile, gives it the measurement and descriptor UUIDs and registers it with the
 * wearable client manager. The profile's callbacks store the gatt, service and characteristic
 * through the setters, then call startHRNotify after discovery and parseData for each measurement.
 * parseData hands each reading to the one registered HRListener. startHRNotify reads the stored
 * gatt and characteristic, so both must be set before it runs.
 */
package com.mediatek.leprofiles.heartrate;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.mediatek.wearableProfiles.GattRequestManager;
import com.mediatek.wearableProfiles.WearableClientProfileManager;

import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

class HeartRateClient {

    private static final String TAG = "[wearable][Fit]HeartRateClient";

    private static final boolean DEBUG = false;

    /**
     * Standard Bluetooth UUIDs for the heart rate service, the heart rate measurement
     * characteristic and the client characteristic configuration descriptor.
     */
    public static final UUID heartRateServiceUuid = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");

    public static final UUID heartRateMeasurementUuid = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");

    public static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static HeartRateClient instance = null;

    private BluetoothGattService service = null;

    private BluetoothGatt gatt = null;

    private HeartRateProfile profile = null;

    private BluetoothGattCharacteristic characteristic;

    private HRListener listener = null;

    private HeartRateClient() {
        Log.d(TAG, "[HeartRateClient] start");

        // create HRP profile
        profile = new HeartRateProfile(this);

        // set service and characteristics
        TreeSet<UUID> uuids = new TreeSet<UUID>();
        uuids.add(heartRateMeasurementUuid);
        uuids.add(clientConfigUuid);
        profile.addUuids(uuids);

        // register to wearable client mgr
        WearableClientProfileManager.getWearableClientProfileManager().registerWearableClientProfile(profile, null);
    }

    /**
     * Creates the instance lazily, and the first call also registers the profile as a side effect.
     */
    public static HeartRateClient getInstance() {
        if (instance == null) {
            instance = new HeartRateClient();
        }
        return instance;
    }

    BluetoothGattService getService() {
        return service;
    }

    void setService(BluetoothGattService service) {
        this.service = service;
    }

    void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    /**
     * Enables local delivery of notifications for the measurement characteristic, then scans its
     * descriptors for the client configuration descriptor. It queues a write of the
     * enable-notification value through GattRequestManager and stops at the first match; if no
     * descriptor matches, nothing is written to the device.
     */
    void startHRNotify() {
        Log.d(TAG, "[startHRNotify] start");

        // register characteristic change notify
        gatt.setCharacteristicNotification(characteristic, true);

        // get descriptor list
        List<BluetoothGattDescriptor> descriptorLists = characteristic.getDescriptors();
        Log.d(TAG, "[startHRNotify] lists size " + descriptorLists.size());
        for (int i = 0; i < descriptorLists.size(); i++) {
            BluetoothGattDescriptor descriptor = descriptorLists.get(i);
            UUID descriptorUuid = descriptor.getUuid();
            Log.d(TAG, "[startHRNotify] BluetoothGattDescriptor " + descriptorUuid);

            if (descriptorUuid != null) {
                // set client configuration
                if (clientConfigUuid.equals(descriptorUuid)) {
                    // ENABLE_NOTIFICATION_VALUE
                    boolean result = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    Log.d(TAG, "[startHRNotify] ENABLE_NOTIFICATION_VALUE " + result);

                    GattRequestManager.getInstance().writeDescriptor(gatt, descriptor);
                    break;
                }
            }
        }
    }

    /**
     * Only a two-byte payload is accepted: a flags byte followed by an 8-bit rate. Any other
     * length, or null, is logged and dropped. The rate byte is sign-extended and then cast back,
     * so readings above 127 reach the listener as negative bytes.
     */
    void parseData(final byte[] data) {
        Log.d(TAG, "[parserData] start");
        int heartRate = 0;
        if (data != null && data.length == 2) {
            heartRate = data[1];

            Log.d(TAG, "[parserData] mHRListener=" + listener + " heart_rate=" + heartRate);
            if (listener != null) {
                listener.onHRNotify((byte) heartRate);
            }
        } else {
            Log.d(TAG, "[parserData] exception");
        }
    }

    // register feature callback
    public void registerHRListener(HRListener listener) {
        Log.d(TAG, "[registerHRListener] start");

        this.listener = listener;
    }

    // unregister feature callback
    public void unregisterHRListener() {
        Log.d(TAG, "[unregisterHRListener] start");

        listener = null;
    }

}
