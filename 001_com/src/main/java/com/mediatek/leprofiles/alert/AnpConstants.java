/*
 * Gives the alert package short names for the Alert Notification characteristics defined in
 * BleGattUuid, and the category ids used in control commands.
 */
package com.mediatek.leprofiles.alert;

import com.mediatek.leprofiles.BleGattUuid;

import java.util.UUID;

/** Alert Notification Service characteristics and SIG category ids. */
final class AnpConstants {

    static final UUID NEW_ALERT_UUID = BleGattUuid.Char.NEW_ALERT;
    static final UUID UNREAD_ALERT_STATUS = BleGattUuid.Char.UNREAD_ALERT_STATUS;
    static final UUID SUPPORTED_NEW_ALERT_CATEGORY_UUID = BleGattUuid.Char.SUPPORTED_NEW_ALERT_CATEGORY;
    static final UUID SUPPORTED_UNREAD_ALERT_CATEGORY_UUID = BleGattUuid.Char.SUPPORTED_UNREAD_ALERT_CATEGORY;
    static final UUID CLIENT_CHARACTERISTIC_CONFIG_UUID = BleGattUuid.Desc.CLIENT_CHARACTERISTIC_CONFIG;

    static final byte CATEGORY_INCOMING_CALL = 3;
    /**
     * As a byte, -1 is 0xFF on the wire; AlertController reads it as all categories.
     */
    static final byte CATEGORY_ALL = -1;

    private AnpConstants() {
    }
}
