/*
 * Single shared client that drives a pedometer over GATT through one vendor characteristic. The
 * profile callbacks store the gatt, service and characteristic. startPedometer enables
 * notifications and writes a six-byte start command, and updateNotifyInterval and stopNotify write
 * new commands to the device. parseData decodes notifications into step or sleep data for the one
 * registered PDMSListener. A command is three little-endian 16-bit fields: data type, command code
 * and notify interval. The interval lives in the shared static
 * PDMSClientProxy.sPDMS_notify_interval and is clamped to 1..60.
 */
package com.mediatek.leprofiles.pedometer;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.mediatek.wearableProfiles.GattRequestManager;
import com.mediatek.wearableProfiles.WearableClientProfileManager;

import java.util.TreeSet;
import java.util.UUID;

class PedometerClient {
    private static final String TAG = "[wearable][Fit]PedometerClient";
    private static final boolean DEBUG = false;

    private static final UUID pedoServiceUuid = UUID.fromString("000018aa-0000-1000-8000-00805f9b34fb");

    private static final UUID pedoCharacteristicUuid = UUID.fromString("00002aaa-0000-1000-8000-00805f9b34fb");

    /**
     * Data type values used in the first 16-bit field of commands and notifications; every command
     * built here uses TYPE_STEPS.
     */
    private static final int TYPE_STEPS = 0xA;

    private static final int TYPE_SLEEP = 0xB;

    /**
     * Command codes for the second 16-bit field of a command.
     */
    private static final int CODE_START = 0x1;

    private static final int CODE_STOP = 0x3;

    private static final int CODE_SYNC = 0x2;

    private static PedometerClient instance = null;

    private BluetoothGattService service = null;

    private BluetoothGatt gatt = null;

    private PedometerProfile profile = null;

    private BluetoothGattCharacteristic characteristic = null;

    private PDMSListener listener = null;

    private PedometerClient() {
        Log.d(TAG, "[PedometerClient] start");

        // create profile
        profile = new PedometerProfile(this);

        // set service and client configuration characteristic
        TreeSet<UUID> uuids = new TreeSet<UUID>();
        uuids.add(pedoCharacteristicUuid);
        profile.addUuids(uuids);

        // register to wearable client mgr
        WearableClientProfileManager.getWearableClientProfileManager().registerWearableClientProfile(profile, null);
    }

    /**
     * Creates the instance lazily, and the first call also registers the profile.
     */
    public static PedometerClient getInstance() {
        if (instance == null) {
            instance = new PedometerClient();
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
     * Requires the gatt and characteristic to be stored already, as service discovery does before
     * calling it. It enables local notifications, pauses 100 ms, ignoring any interruption, then
     * writes the start command. Byte 5 is left at its default zero, which matches the high byte of
     * any clamped interval.
     */
    void startPedometer() {
        Log.d(TAG, "[startPedometer] start");

        // register characteristic change notify
        gatt.setCharacteristicNotification(characteristic, true);

        try{
            Thread.sleep(100);
        }catch (Exception e){
            // ignore
        }

        // config body data
        byte data[] = new byte[6];
        data[0] = (byte) TYPE_STEPS;
        data[1] = (byte) (TYPE_STEPS >> 8);
        data[2] = (byte) CODE_START;
        data[3] = (byte) (CODE_START >> 8);
        data[5] = (byte) 0;

        Log.d(TAG, "[startPedometer] sPDMS_notify_interval=" + PDMSClientProxy.sPDMS_notify_interval);
        // Clamping writes back into the shared field, so 0 becomes 1 and 90 becomes 60 for later
        // readers too; either way the value fits in byte 4.
        if(PDMSClientProxy.sPDMS_notify_interval <= 0){
            PDMSClientProxy.sPDMS_notify_interval = 1;
        }else if(PDMSClientProxy.sPDMS_notify_interval > 60){
            PDMSClientProxy.sPDMS_notify_interval = 60;
        }
        Log.d(TAG, "[startPedometer] sPDMS_notify_interval=" + (byte) PDMSClientProxy.sPDMS_notify_interval);
        data[4] = (byte) PDMSClientProxy.sPDMS_notify_interval;

        // set body data.
        characteristic.setValue(data);

        GattRequestManager.getInstance().writeCharacteristic(gatt, characteristic);
    }

    /**
     * Stores the clamped interval even when not connected, so a later startPedometer uses it. The
     * start command is resent only when gatt, service and characteristic are all set. For example,
     * an interval of 30 gives bytes 0A 00 01 00 1E 00.
     */
    public void updateNotifyInterval(int interval){
        Log.d(TAG, "[updateNotifyInterval] interval=" + interval);

        if (interval < 1){
            PDMSClientProxy.sPDMS_notify_interval = 1;
        }else if(interval > 60){
            PDMSClientProxy.sPDMS_notify_interval = 60;
        }else{
            PDMSClientProxy.sPDMS_notify_interval = interval;
        }

        if(gatt == null || service == null || characteristic == null){
            return;
        }

        Log.d(TAG, "[updateNotifyInterval] sPDMS_notify_interval=" + (byte) PDMSClientProxy.sPDMS_notify_interval);

        // config body data
        byte data[] = new byte[6];
        data[0] = (byte) TYPE_STEPS;
        data[1] = (byte) (TYPE_STEPS >> 8);
        data[2] = (byte) CODE_START;
        data[3] = (byte) (CODE_START >> 8);
        data[4] = (byte) PDMSClientProxy.sPDMS_notify_interval;
        data[5] = (byte) (PDMSClientProxy.sPDMS_notify_interval >> 8);

        // set body data.
        characteristic.setValue(data);

        GattRequestManager.getInstance().writeCharacteristic(gatt, characteristic);
    }

    /**
     * Reads offsets up to 19, so it needs the 20-byte values the profile lets through; a shorter
     * array throws. Bytes 0-5 hold three little-endian 16-bit header fields. Steps carry a 32-bit
     * count at 6, 32-bit calories at 14 and 16-bit distance at 18. Sleep carries 32-bit start and
     * end times in seconds and a 32-bit mode. Other types are only logged.
     */
    void parseData(final byte[] data) {
        Log.d(TAG, "[parserData] start");

        // parser according to data type
        int dataType = (data[0] & 0xFF) + (((data[1] & 0xFF) << 8));
        int totalMsgCount = (data[2] & 0xFF) + (((data[3] & 0xFF) << 8));
        int currentSerial = (data[4] & 0xFF) + (((data[5] & 0xFF) << 8));

        Log.d(TAG, "[parserData] dataType=" + dataType + " totalMsgCount=" + totalMsgCount
            + " currentSerial=" + currentSerial);

        if (dataType == TYPE_STEPS) {
            // byte[6~9] stand for step count
            int stepCounts = (data[6] & 0xFF) + (((data[7] & 0xFF) << 8))
                    + (((data[8] & 0xFF) << 16)) + (((data[9] & 0xFF) << 24));
            // byte[14~17] stand for calories count
            int calories = (data[14] & 0xFF) + (((data[15] & 0xFF) << 8))
                    + (((data[16] & 0xFF) << 16)) + (((data[17] & 0xFF) << 24));
            // byte[18~19] stand for distance
            int distance = (data[18] & 0xFF) + (((data[19] & 0xFF) << 8));

            Log.d(TAG, "[parserData] stepCounts=" + stepCounts + " calories=" + calories +
                    " distance=" + distance + " mPdmsListener=" + listener);
            if (listener != null) {
                listener.onPedometerNotify(stepCounts, calories, distance);
            }
        } else if (dataType == TYPE_SLEEP) {
            // byte[6~9] stand for sleep start time, second
            int startTime = (data[6] & 0xFF) + (((data[7] & 0xFF) << 8))
                    + (((data[8] & 0xFF) << 16)) + (((data[9] & 0xFF) << 24));
            // byte[10~13] stand for sleep end time, second
            int endTime = (data[10] & 0xFF) + (((data[11] & 0xFF) << 8))
                    + (((data[12] & 0xFF) << 16)) + (((data[13] & 0xFF) << 24));
            // byte[14~17] stand for sleep mode
            int mode = (data[14] & 0xFF) + (((data[15] & 0xFF) << 8))
                    + (((data[16] & 0xFF) << 16)) + (((data[17] & 0xFF) << 24));

            Log.d(TAG, "[parserData] startTime=" + startTime + " endTime=" + endTime +
                    " mode=" + mode + " mPdmsListener=" + listener);
            if (listener != null) {
                // Multiplying by 1000L widens to long before scaling seconds to milliseconds: a
                // start of 3,000,000 s gives 3,000,000,000 ms, which would overflow int.
                listener.onSleepNotify(startTime * 1000L, endTime * 1000L, mode);
            }
        } else {
            Log.d(TAG, "[parserData] exception");
        }
    }

    /**
     * Used by PedometerProfile to find the service and characteristic during discovery and to
     * filter notifications.
     */
    public static UUID getCharacteristicUuid() {
        return pedoCharacteristicUuid;
    }

    public static UUID getServiceUuid() {
        return pedoServiceUuid;
    }

    // register feature callback
    public void registerPDMSListener(PDMSListener listener) {
        Log.d(TAG, "[registerPDMSListener] start");

        this.listener = listener;
    }

    // unregister feature callback
    public void unregisterPDMSListener() {
        Log.d(TAG, "[unregisterPDMSListener] start");

        listener = null;
    }

    /**
     * Returns early unless the device is connected and discovered. Otherwise it writes the stop
     * command with a zero interval, bytes 0A 00 03 00 00 00.
     */
    public void stopNotify() {
        Log.d(TAG, "[stopNotify] start");

        if(gatt == null || service == null || characteristic == null){
            return;
        }

        Log.d(TAG, "[stopNotify]");

        // config body data
        byte data[] = new byte[6];
        data[0] = (byte) TYPE_STEPS;
        data[1] = (byte) (TYPE_STEPS >> 8);
        data[2] = (byte) CODE_STOP;
        data[3] = (byte) (CODE_STOP >> 8);
        data[4] = (byte) 0;
        data[5] = (byte) (0 >> 8);

        // set body data.
        characteristic.setValue(data);

        GattRequestManager.getInstance().writeCharacteristic(gatt, characteristic);
    }

}
