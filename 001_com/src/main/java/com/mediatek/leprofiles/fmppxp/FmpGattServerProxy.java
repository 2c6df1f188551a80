/*
 * Publishes an Immediate Alert service with one writable Alert Level characteristic. A write from
 * the band drives the phone's alerter and records the find-me status in PxpFmStatusRegister. The
 * opened server arrives through setBluetoothGattServer and is needed only to answer writes that
 * want a response. A disconnect acts like a write of level 0, so the phone stops alerting when the
 * band goes away.
 */
package com.mediatek.leprofiles.fmppxp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.mediatek.leprofiles.LeServer;
import com.mediatek.leprofiles.PxpFmStatusRegister;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Find Me server (Immediate Alert 0x1802): the band writes an alert level to find the phone, and
 * the phone rings and vibrates (level 1 or 2) or stops (level 0).
 */
public class FmpGattServerProxy implements LeServer {

    public static final UUID IMMEDIATE_ALERT = UUID.fromString("00001802-0000-1000-8000-00805f9b34fb");
    public static final UUID ALERT_LEVEL = UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb");

    private static FmpGattServerProxy sInstance;
    private FmpServerAlerter mAlerter;
    private BluetoothGattServer mGattServer;

    private final BluetoothGattServerCallback mCallback = new BluetoothGattServerCallback() {
        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic,
                boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            // A write is accepted only on Alert Level with at least one byte, and only the first
            // byte is used.
            boolean valid = ALERT_LEVEL.equals(characteristic.getUuid()) && value != null && value.length > 0;
            if (valid) {
                // The byte is signed, so 0xFF arrives as -1 and, like 0, stops the alert.
                onAlertLevel(value[0]);
            }
            // Writes without response, which the characteristic allows, have responseNeeded false
            // and get no reply. The reply echoes the offset and value.
            if (responseNeeded && mGattServer != null) {
                mGattServer.sendResponse(device, requestId, valid ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_FAILURE, offset, value);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Stops any ringing started by a band that has disconnected.
                onAlertLevel(0);
            }
        }
    };

    private FmpGattServerProxy(Context context) {
        // Default alerter until setCustomizedAlerter replaces it.
        mAlerter = new RingAndVibAlerter(context);
    }

    public static synchronized FmpGattServerProxy getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FmpGattServerProxy(context.getApplicationContext());
        }
        return sInstance;
    }

    public synchronized void setCustomizedAlerter(FmpServerAlerter alerter) {
        mAlerter = alerter;
    }

    /**
     * Shares the lock with setCustomizedAlerter, so the alerter cannot change in the middle of a
     * call. Level 1 or higher alerts and sets status 2; 0 or less sends 0 and sets status 1.
     */
    synchronized void onAlertLevel(int level) {
        if (level > 0) {
            mAlerter.alert(level);
            PxpFmStatusRegister.getInstance().setFindMeStatus(2);
        } else {
            mAlerter.alert(0);
            PxpFmStatusRegister.getInstance().setFindMeStatus(1);
        }
    }

    @Override
    public BluetoothGattServerCallback getGattServerCallback() {
        return mCallback;
    }

    @Override
    public List getHardCodeProfileServices() {
        // A new service is built on each call, so each opened server gets its own.
        BluetoothGattService service = new BluetoothGattService(IMMEDIATE_ALERT, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(ALERT_LEVEL,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        List<BluetoothGattService> services = new ArrayList<>();
        services.add(service);
        return services;
    }

    @Override
    public void setBluetoothGattServer(BluetoothGattServer server) {
        mGattServer = server;
    }
}
