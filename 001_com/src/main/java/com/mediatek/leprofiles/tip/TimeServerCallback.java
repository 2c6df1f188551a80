/*
 * Answers a GattTimeServer's GATT requests for the Current Time service. A read of any of three
 * time characteristics first has the server handle that characteristic, then returns the
 * characteristic's value from the requested offset. The client configuration descriptor of Current
 * Time is read to report the server's notification flag and written to change it, and connection
 * changes record the connected device. Prepared writes park their flag in
 * mPendingNotificationEnabled until onExecuteWrite applies or drops it. Every response goes
 * through the server's BluetoothGattServer, fetched on each use and skipped when null.
 */
package com.mediatek.leprofiles.tip;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.mediatek.leprofiles.BleGattUuid;

import java.util.Arrays;
import java.util.UUID;

/**
 * TimeServerCallback will deal with major GATT callback events, which is needed
 * by GattTimeServer
 */
class TimeServerCallback extends BluetoothGattServerCallback {
    /**
     * GattTimeServer instance
     */
    final GattTimeServer server;

    /**
     * Null means no prepared write is pending; true or false is the flag from the latest prepared
     * write to the Current Time descriptor, kept until onExecuteWrite. A later prepared write
     * overwrites an earlier one.
     */
    private Boolean mPendingNotificationEnabled;

    /**
     * Constructor with GattTimeServer parameters
     * @param gattTimeServer GattTimeServer instance
     */
    public TimeServerCallback(GattTimeServer gattTimeServer) {
        server = gattTimeServer;
    }

    @Override
    public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset,
            BluetoothGattCharacteristic characteristic) {

        // Characteristics other than the three matched below get no response at all from this
        // method.
        UUID charUuid = characteristic.getUuid();
        // The handle call runs before getValue further down, so whatever the server leaves in the
        // characteristic is what gets sent.
        if (charUuid.equals(BleGattUuid.Char.CURRENT_TIME)) {
            server.handleCurrentTime(characteristic);
        } else if (charUuid.equals(BleGattUuid.Char.LOCAL_TIME_INFO)) {
            server.handleLocalTimeInfo(characteristic);
        } else if (charUuid.equals(BleGattUuid.Char.REF_TIME_INFO)) {
            server.handleRefTimeInfo(characteristic);
        } else {
            // Invalid characteristic
            return;
        }

        // When the server has no BluetoothGattServer, the handle call above has still run but
        // nothing is sent.
        if (GattTimeServer.getBluetoothGattServer(server) != null) {
            byte [] returnValue = characteristic.getValue();
            // An offset equal to the value length is allowed and sends an empty array: for a
            // 10-byte value, offset 10 returns no bytes, while offset 11 gets GATT_INVALID_OFFSET.
            if (offset < 0 || offset > returnValue.length) {
                Log.e("CtsGattServer", "onCharacteristicReadRequest(), invalid offset: "
                        + offset);
                GattTimeServer.getBluetoothGattServer(server).sendResponse(device,
                                         requestId,
                                         BluetoothGatt.GATT_INVALID_OFFSET,
                                         offset,
                                         null);
                return;
            }
            // Only the tail from offset is sent, which serves long reads: a 10-byte value read at
            // offset 4 returns bytes 4 to 9.
            GattTimeServer.getBluetoothGattServer(server).sendResponse(device,
                                         requestId,
                                         BluetoothGatt.GATT_SUCCESS,
                                         offset,
                                         Arrays.copyOfRange(returnValue, offset,
                                                 returnValue.length));
        } else {
            Log.e("CtsGattServer", "onCharacteristicReadRequest(), "
                    + "mBluetoothGattServer = null");
        }
    }

    /**
     * The empty body means characteristic writes change nothing and this callback sends no
     * response for them.
     */
    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
            BluetoothGattCharacteristic characteristic,
            boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        Log.v("CtsGattServer", "onConnectionStateChange- device:" + device
                + " status:" + status + " newState:" + newState);

        // Clearing the flag on disconnect means the next connection starts with notifications off.
        // Other states, such as connecting or disconnecting, change nothing.
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Disconnection
            GattTimeServer.setConnectedDevice(server, null);
            GattTimeServer.setNotificationEnabled(server, false);
        } else if (newState == BluetoothProfile.STATE_CONNECTED) {
            GattTimeServer.setConnectedDevice(server, device);
        }
    }

    @Override
    public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset,
            BluetoothGattDescriptor descriptor) {

        BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
        UUID descUuid = descriptor.getUuid();
        UUID charUuid = characteristic.getUuid();
        BluetoothGattService service = characteristic.getService();
        UUID serviceUuid = service.getUuid();

        // Only the client configuration descriptor of the Current Time characteristic inside the
        // Current Time service is answered. Every other descriptor gets a log line and no
        // response.
        if (GattTimeServer.getBluetoothGattServer(server) != null) {
            if (BleGattUuid.Desc.CLIENT_CHARACTERISTIC_CONFIG.equals(descUuid)) {
                //check service uuid & charactoristic uuid & descriptor uuid here
                if (BleGattUuid.Char.CURRENT_TIME.equals(charUuid)
                        && BleGattUuid.Service.CURRENT_TIME.equals(serviceUuid)) {
                    // Create the return value.
                    byte[] returnValue;
                    // The reply comes from the server's flag rather than the descriptor's stored
                    // value, so it also reflects a disconnect or an executed prepared write. The
                    // whole two-byte value is sent whatever the offset is.
                    if (GattTimeServer.isNotificationEnabled(server)) {
                        returnValue = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                    } else {
                        returnValue = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
                    }
                    Log.d("CtsGattServer", "onDescriptorReadRequest, result = "
                            + GattTimeServer.isNotificationEnabled(server));
                    GattTimeServer.getBluetoothGattServer(server).sendResponse(device,
                                                  requestId,
                                                  BluetoothGatt.GATT_SUCCESS,
                                                  offset,
                                                  returnValue);
                } else {
                    //not match
                    Log.e("CtsGattServer", "onDescriptorReadRequest(), UUID not matched: "
                            + "service: " + serviceUuid
                            + ", characteristic: " + charUuid + ", descriptor: "
                            + descUuid);
                }
            } else {
                //not match
                Log.e("CtsGattServer", "onDescriptorReadRequest(), UUID not matched: "
                        + "service: " + serviceUuid
                        + ", characteristic: " + charUuid + ", descriptor: "
                        + descUuid);
            }
        } else {
            Log.e("CtsGattServer", "onDescriptorReadRequest(), UUID error: " + "service: "
                    + serviceUuid + ", charactor: " + charUuid
                    + ", desc: " + descUuid);
        }
    }

    @Override
    public void onDescriptorWriteRequest(BluetoothDevice device, int requestId,
            BluetoothGattDescriptor descriptor, boolean preparedWrite,
            boolean responseNeeded, int offset, byte[] value) {

        byte[] currentValue = descriptor.getValue();
        BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();

        UUID descUuid = descriptor.getUuid();
        UUID charUuid = characteristic.getUuid();
        BluetoothGattService service = characteristic.getService();
        UUID serviceUuid = service.getUuid();

        if (BleGattUuid.Desc.CLIENT_CHARACTERISTIC_CONFIG.equals(descUuid)) {
            //check service uuid & charactoristic uuid & descriptor uuid here
            if (BleGattUuid.Char.CURRENT_TIME.equals(charUuid)
                    && BleGattUuid.Service.CURRENT_TIME.equals(serviceUuid)) {
                // A negative offset is checked first, so a request with both a negative offset and
                // an empty value gets GATT_INVALID_OFFSET, not GATT_INVALID_ATTRIBUTE_LENGTH.
                if (offset < 0 || value == null || value.length == 0) {
                    Log.e("CtsGattServer", "onDescriptorWriteRequest(), invalid request, "
                            + "offset: " + offset);
                    if (responseNeeded
                            && GattTimeServer.getBluetoothGattServer(server) != null) {
                        GattTimeServer.getBluetoothGattServer(server).sendResponse(device,
                                requestId,
                                offset < 0 ? BluetoothGatt.GATT_INVALID_OFFSET
                                        : BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH,
                                offset,
                                null);
                    }
                    return;
                }
                int returnResult, descLength, valueLength;
                byte [] finalValue = null;
                returnResult = BluetoothGatt.GATT_SUCCESS;
                descLength = currentValue.length;
                valueLength = value.length;

                // Both branches give finalValue a length of offset plus the value length, with the
                // written bytes placed from offset. For example, a 2-byte current value, offset 0
                // and a 2-byte write take the first branch and yield just the written bytes. With
                // offset 1 the same write gives 2 >= 3 false, so the else branch copies both old
                // bytes and then overwrites from index 1, giving 3 bytes. Bytes between the old
                // length and offset stay zero.
                if (descLength >= valueLength + offset) {
                    finalValue = new byte[valueLength + offset];
                    System.arraycopy(currentValue, 0, finalValue, 0, offset);
                    System.arraycopy(value, 0, finalValue, offset, valueLength);
                } else {
                    finalValue = new byte[valueLength + offset];
                    System.arraycopy(currentValue, 0, finalValue, 0, currentValue.length);
                    System.arraycopy(value, 0, finalValue, offset, valueLength);
                }

                // A prepared write only logs and is not stored; its flag is applied on execute.
                if (preparedWrite) {
                    Log.v("CtsGattServer",
                            "onCharacteristicWriteRequest - preparedWrite write\n");
                } else {
                    Log.v("CtsGattServer",
                            "onDescriptorWriteRequest - a normal write\n");
                    //for normal write, use the final computated value
                    descriptor.setValue(finalValue);
                }

                // Do some local operations; a prepared write keeps its flag until executed
                if (preparedWrite) {
                    // Only value[0] is tested, against the enable bit. Any first byte without that
                    // bit stores false, so a pending write always carries a definite flag.
                    mPendingNotificationEnabled = (BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[0]
                            & value[0]) == BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[0];
                } else if ((BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[0]
                        & value[0]) == BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[0]) {
                    // Only the first byte of the written value decides the flag; the enable bits
                    // are tested before the disable bits, so a value matching both turns
                    // notifications on.
                    GattTimeServer.setNotificationEnabled(server, true);
                } else if ((BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE[0]
                        & value[0]) == BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE[0]) {
                    // DISABLE_NOTIFICATION_VALUE[0] is 0, so this mask test holds for any first
                    // byte. In practice, every normal write that lacks the enable bit turns
                    // notifications off.
                    GattTimeServer.setNotificationEnabled(server, false);
                }

                Log.d("CtsGattServer", "onDescriptorWriteRequest, enabled: "
                        + GattTimeServer.isNotificationEnabled(server));

                // Finally response to client
                if (responseNeeded) {
                    if (GattTimeServer.getBluetoothGattServer(server) != null) {
                        // The reply echoes the received value with GATT_SUCCESS, not the merged
                        // finalValue, and it is sent for prepared writes as well.
                        GattTimeServer.getBluetoothGattServer(server).sendResponse(device,
                                requestId,
                                returnResult,
                                offset,
                                value);
                    }
                }
            }
        }
    }

    @Override
    public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
        // A cancel, where execute is false, drops the pending flag without applying it. An execute
        // with no prepared write pending leaves the flag unchanged.
        if (execute && mPendingNotificationEnabled != null) {
            GattTimeServer.setNotificationEnabled(server, mPendingNotificationEnabled);
        }
        // Clearing here stops a cancelled or applied flag from leaking into the next execute
        // request.
        mPendingNotificationEnabled = null;
        // Success with offset 0 and no value is sent whether or not anything was pending or
        // applied.
        if (GattTimeServer.getBluetoothGattServer(server) != null) {
            GattTimeServer.getBluetoothGattServer(server).sendResponse(device, requestId,
                    BluetoothGatt.GATT_SUCCESS, 0, null);
        }
    }

    @Override
    public void onServiceAdded(int status, BluetoothGattService service) {
    }
}
