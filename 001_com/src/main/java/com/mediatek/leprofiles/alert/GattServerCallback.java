/*
 * Serves the Alert Notification Service's GATT requests. Reads answer the two supported-category
 * characteristics and the two client configuration descriptors. Writes reach the control point's
 * command checker or the notification settings, and connection changes set or clear the sender's
 * device. Prepared writes are held in mPreparedCommand, mPreparedDescriptor and
 * mPreparedDescriptorValue until onExecuteWrite, which applies or drops them and always clears all
 * three. Responses are sent only once the owning server has a BluetoothGattServer.
 */
package com.mediatek.leprofiles.alert;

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

class GattServerCallback extends BluetoothGattServerCallback {

    final AnpGattServer server;

    /**
     * Control-point bytes queued by prepared writes; null when nothing is pending.
     */
    private byte[] mPreparedCommand;
    /**
     * Only one descriptor's prepared write is queued at a time; its bytes sit in
     * mPreparedDescriptorValue.
     */
    private BluetoothGattDescriptor mPreparedDescriptor;
    private byte[] mPreparedDescriptorValue;

    /**
     * Places value at offset over the pending bytes, keeping at most offset of them. Example:
     * pending {A, B, C}, offset 2, value {X, Y} gives {A, B, X, Y}; pending {A}, offset 2, value
     * {X} gives {A, 0, X}. Callers reject a negative offset first.
     */
    private static byte[] appendPrepared(byte[] pending, int offset, byte[] value) {
        byte[] merged = new byte[offset + value.length];
        if (pending != null) {
            System.arraycopy(pending, 0, merged, 0, Math.min(pending.length, offset));
        }
        System.arraycopy(value, 0, merged, offset, value.length);
        return merged;
    }

    /**
     * Only the two supported-category characteristics are answered; a read of any other gets no
     * response from this handler.
     */
    @Override
    public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
        if (BleGattUuid.Char.SUPPORTED_NEW_ALERT_CATEGORY.equals(characteristic.getUuid())
                || BleGattUuid.Char.SUPPORTED_UNREAD_ALERT_CATEGORY.equals(characteristic.getUuid()))
        {
            byte value[] = characteristic.getValue();
            int index = 0;
            int length = value.length;
            for (int n = 0; n < length; n++)
            {
                byte item = value[n];
                Log.d("[BluetoothAns]AnpGattServer",
                        (new StringBuilder()).append("onCharacteristicReadRequest value[").append(index).append("]=").append(item).toString());
                index++;
            }

            if (AnpGattServer.getGattServer(server) != null)
            {
                // An offset equal to the length is allowed and returns an empty array: with a
                // 2-byte value, offset 2 gives {} and offset 3 gives GATT_INVALID_OFFSET.
                if (offset < 0 || offset > value.length)
                {
                    AnpGattServer.getGattServer(server).sendResponse(device, requestId, BluetoothGatt.GATT_INVALID_OFFSET, offset, null);
                    return;
                }
                AnpGattServer.getGattServer(server).sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, Arrays.copyOfRange(value, offset, value.length));
            }
        }
    }

    /**
     * Only the alert control point is handled; other characteristic writes return without a
     * response.
     */
    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte value[]) {
        if (!BleGattUuid.Char.ALERT_CONTROL_POINT.equals(characteristic.getUuid())) {
            return;
        }
        // A negative offset or null payload is refused before any array work, which keeps the
        // copies below in range.
        if (offset < 0 || value == null) {
            if (responseNeeded && AnpGattServer.getGattServer(server) != null)
            {
                AnpGattServer.getGattServer(server).sendResponse(device, requestId, BluetoothGatt.GATT_INVALID_OFFSET, offset, null);
            }
            return;
        }
        byte oldValue[] = characteristic.getValue();
        byte newValue[];
        if (oldValue == null || oldValue.length < offset + value.length) {
            newValue = new byte[offset + value.length];
            if (oldValue != null)
            {
                System.arraycopy(oldValue, 0, newValue, 0, oldValue.length);
            }
            System.arraycopy(value, 0, newValue, offset, value.length);
        } else {
            newValue = new byte[offset + value.length];
            System.arraycopy(oldValue, 0, newValue, 0, offset);
            System.arraycopy(value, 0, newValue, offset, value.length);
        }
        Log.v("[BluetoothAns]AnpGattServer", (new StringBuilder()).append("onCharacteristicWriteRequest-").
                append(" preparedWrite:").append(preparedWrite).toString());
        // Prepared writes are queued and reach the command checker on execute; a normal write
        // gives it the raw payload without the offset.
        if (preparedWrite)
        {
            Log.v("[BluetoothAns]AnpGattServer", "onCharacteristicWriteRequest - preparedWrite write\n");
            // A chunk at offset 0 restarts the command, since only pending bytes before the
            // chunk's offset are kept.
            mPreparedCommand = appendPrepared(mPreparedCommand, offset, value);
        } else {
            Log.v("[BluetoothAns]AnpGattServer", "onCharacteristicWriteRequest - a normal write\n");
            AnpGattServer.getControlPointHandler(server).checkCommand(value);
        }
        Log.v("[BluetoothAns]AnpGattServer", (new StringBuilder()).append("onCharacteristicWriteRequest-").
                append(" responseNeeded:").append(responseNeeded).toString());
        if (responseNeeded && AnpGattServer.getGattServer(server) != null)
        {
            // The response echoes the written bytes and offset back to the client.
            AnpGattServer.getGattServer(server).sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        Log.v("[BluetoothAns]AnpGattServer", (new StringBuilder()).append("onConnectionStateChange-").
                append(" device:").append(device).append(" status:").
                append(status).append(" newState:").append(newState).toString());
        // Connecting records the device for outgoing alerts; disconnecting clears it and resets
        // the controller's notification settings. Other states change nothing.
        if (newState == BluetoothProfile.STATE_CONNECTED)
        {
            AnpGattServer.getAlertSender(server).setDevice(device);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED)
        {
            AnpGattServer.getNotificationController(server).resetNotifyConfig();
            AnpGattServer.getAlertSender(server).setDevice(null);
        }
    }

    /**
     * Reads of the two client configuration descriptors are answered from the controller, not from
     * the stored descriptor value; descriptors of other characteristics get no response here.
     */
    @Override
    public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
        int config;
        if (AnpConstants.NEW_ALERT_UUID.equals(descriptor.getCharacteristic().getUuid()))
        {
            config = AnpGattServer.getNotificationController(server).getNotifyConfig(1);
        } else if (AnpConstants.UNREAD_ALERT_STATUS.equals(descriptor.getCharacteristic().getUuid()))
        {
            config = AnpGattServer.getNotificationController(server).getNotifyConfig(2);
        } else
        {
            return;
        }
        // Two bytes, low byte first: config 1 gives {0x01, 0x00} and config 0x0102 gives {0x02,
        // 0x01}.
        byte value[] = {(byte) (config & 0xff), (byte) ((config >> 8) & 0xff)};
        if (AnpGattServer.getGattServer(server) != null)
        {
            if (offset < 0 || offset > value.length)
            {
                AnpGattServer.getGattServer(server).sendResponse(device, requestId, BluetoothGatt.GATT_INVALID_OFFSET, offset, null);
                return;
            }
            AnpGattServer.getGattServer(server).sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, Arrays.copyOfRange(value, offset, value.length));
        }
    }

    /**
     * Accepts only client configuration descriptors on the new-alert and unread-status
     * characteristics; any other descriptor write is dropped without a response.
     */
    @Override
    public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte value[]) {
        UUID uuid = descriptor.getCharacteristic().getUuid();
        if (!descriptor.getUuid().equals(AnpConstants.CLIENT_CHARACTERISTIC_CONFIG_UUID)
                || !uuid.equals(AnpConstants.UNREAD_ALERT_STATUS) && !uuid.equals(AnpConstants.NEW_ALERT_UUID))
        {

        } else {
            if (offset < 0 || value == null)
            {
                if (responseNeeded && AnpGattServer.getGattServer(server) != null)
                {
                    AnpGattServer.getGattServer(server).sendResponse(device, requestId, BluetoothGatt.GATT_INVALID_OFFSET, offset, null);
                }
                return;
            }
            // newValue overlays the written bytes on the stored ones at offset and is cut to
            // offset plus payload length.
            byte oldValue[] = descriptor.getValue();
            if (oldValue == null)
            {
                oldValue = new byte[0];
            }
            byte newValue[];
            // Example: stored {0x01, 0x00}, offset 1, payload {0x02} gives {0x01, 0x02}.
            if (oldValue.length >= offset + value.length)
            {
                newValue = new byte[offset + value.length];
                System.arraycopy(oldValue, 0, newValue, 0, offset);
                System.arraycopy(value, 0, newValue, offset, value.length);
            } else
            {

                // Stored bytes shorter than the write are copied whole and any gap up to offset
                // stays zero: stored {0x01}, offset 1, payload {0x02, 0x00} gives {0x01, 0x02,
                // 0x00}.
                newValue = new byte[offset + value.length];
                System.arraycopy(oldValue, 0, newValue, 0, oldValue.length);
                System.arraycopy(value, 0, newValue, offset, value.length);
            }
            if (preparedWrite)
            {
                Log.v("[BluetoothAns]AnpGattServer", "onCharacteristicWriteRequest - preparedWrite write\n");
                // A prepared write to another descriptor discards the bytes queued for the
                // previous one.
                if (mPreparedDescriptor != descriptor)
                {
                    mPreparedDescriptorValue = null;
                }
                mPreparedDescriptor = descriptor;
                // Queued bytes are merged by appendPrepared rather than over the stored value, so
                // execute applies only what the client sent.
                mPreparedDescriptorValue = appendPrepared(mPreparedDescriptorValue, offset, value);
            } else {
                Log.v("[BluetoothAns]AnpGattServer", "onDescriptorWriteRequest - a normal write\n");
                // Only a normal write stores the value and updates the config here; a prepared
                // write is queued until execute.
                descriptor.setValue(newValue);
                // Converts the full merged value into the controller's notification setting.
                AnpGattServer.handleDescriptorWrite(server, descriptor, newValue);
            }
            if (responseNeeded && AnpGattServer.getGattServer(server) != null)
            {
                AnpGattServer.getGattServer(server).sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
            }
        }
    }

    /**
     * Execute applies the queued control-point command first and then the queued descriptor value;
     * a cancel applies neither. Both paths clear the queue and answer success with offset 0 and no
     * data.
     */
    @Override
    public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
        if (execute)
        {
            if (mPreparedCommand != null)
            {
                AnpGattServer.getControlPointHandler(server).checkCommand(mPreparedCommand);
            }
            if (mPreparedDescriptor != null)
            {
                mPreparedDescriptor.setValue(mPreparedDescriptorValue);
                AnpGattServer.handleDescriptorWrite(server, mPreparedDescriptor, mPreparedDescriptorValue);
            }
        }
        mPreparedCommand = null;
        mPreparedDescriptor = null;
        mPreparedDescriptorValue = null;
        if (AnpGattServer.getGattServer(server) != null)
        {
            AnpGattServer.getGattServer(server).sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
        }
    }

    /**
     * Once the alert service is added successfully, both supported-category characteristics get
     * the controller's category list; other services and failed adds change nothing.
     */
    @Override
    public void onServiceAdded(int status, BluetoothGattService service) {
        Log.v("[BluetoothAns]AnpGattServer",
                (new StringBuilder()).append("onServiceAdded - status:").append(status).append("service=").append(service).toString());
        byte categories[];
        if (!BleGattUuid.Service.ALERT_NOTIFICATION.equals(service.getUuid()))
        {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS)
        {
            Log.v("[BluetoothAns]AnpGattServer", "onServiceAdded - add service success");

            // Two zero bytes are kept if no controller exists, matching the value the service was
            // built with.
            categories = new byte[2];
            if (AnpGattServer.getNotificationController(server) != null)
            {
                categories = AnpGattServer.getNotificationController(server).getSupportedCategories();
            } else
            {
                Log.e("[BluetoothAns]AnpGattServer", "mNotificationController is null in onServiceAdded");
            }
            service.getCharacteristic(AnpConstants.SUPPORTED_NEW_ALERT_CATEGORY_UUID).setValue(categories);
            service.getCharacteristic(AnpConstants.SUPPORTED_UNREAD_ALERT_CATEGORY_UUID).setValue(categories);
        }
    }

    public GattServerCallback(AnpGattServer anpGattServer) {
        super();
        server = anpGattServer;
    }
}
