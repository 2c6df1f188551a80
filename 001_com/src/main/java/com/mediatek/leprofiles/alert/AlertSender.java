/*
 * Builds Alert Notification Service values and pushes them to one band as notifications on the
 * server's Alert Notification service. The server and device are set separately, and a send does
 * nothing until both are present.
 */
package com.mediatek.leprofiles.alert;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;

import com.mediatek.leprofiles.BleGattUuid;

import java.nio.charset.StandardCharsets;

/** Notifies the band of New Alert (category, count, text) and Unread Alert Status (category, count). */
class AlertSender {

    private BluetoothGattServer gattServer;
    private BluetoothDevice device;

    void setGattServer(BluetoothGattServer server) {
        gattServer = server;
    }

    void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    private boolean notify(java.util.UUID charUuid, byte[] value) {
        // Both fields are copied once, so a setter running meanwhile cannot swap them between the
        // null check and the send.
        BluetoothGattServer server = gattServer;
        BluetoothDevice target = device;
        BluetoothGattService service = server == null ? null : server.getService(BleGattUuid.Service.ALERT_NOTIFICATION);
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(charUuid);
        // False when there is no server, the service or characteristic is missing, or no device is
        // set.
        if (characteristic == null || target == null) {
            return false;
        }
        characteristic.setValue(value);
        // false asks for a notification, not an indication.
        return server.notifyCharacteristicChanged(target, characteristic, false);
    }

    /** The text is cut to the 18 bytes a New Alert carries. */
    boolean sendNewAlert(byte categoryId, byte count, String text) {
        byte[] utf8 = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        // The cut is in bytes, so a multi-byte character can be split: 7 characters of 3 bytes
        // each (21 bytes) keep 18 bytes, that is 6 characters. "Hello" gives {category, count,
        // 'H', 'e', 'l', 'l', 'o'}, 7 bytes, and null text gives 2 bytes.
        int length = Math.min(18, utf8.length);
        byte[] value = new byte[2 + length];
        value[0] = categoryId;
        value[1] = count;
        System.arraycopy(utf8, 0, value, 2, length);
        return notify(AnpConstants.NEW_ALERT_UUID, value);
    }

    boolean sendUnreadAlert(byte categoryId, byte count) {
        return notify(AnpConstants.UNREAD_ALERT_STATUS, new byte[]{categoryId, count});
    }
}
