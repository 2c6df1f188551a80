package com.mediatek.leprofiles;

import java.util.UUID;

/**
 * Bluetooth SIG UUIDs of the profiles served to the band, and the band vendor's time-format
 * service.
 */
public final class BleGattUuid {

    private BleGattUuid() {
    }

    static UUID sig(int shortUuid) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    public static final class Service {
        public static final UUID CURRENT_TIME = sig(0x1805);
        public static final UUID ALERT_NOTIFICATION = sig(0x1811);
        /** Vendor service of the band (not a SIG number). */
        public static final UUID TIME_FORMAT_SERVICE = UUID.fromString("0000fe10-0000-1000-8000-00805f9b34fb");
    }

    public static final class Char {
        public static final UUID CURRENT_TIME = sig(0x2A2B);
        public static final UUID LOCAL_TIME_INFO = sig(0x2A0F);
        public static final UUID REF_TIME_INFO = sig(0x2A14);
        public static final UUID ALERT_CONTROL_POINT = sig(0x2A44);
        public static final UUID UNREAD_ALERT_STATUS = sig(0x2A45);
        public static final UUID NEW_ALERT = sig(0x2A46);
        public static final UUID SUPPORTED_NEW_ALERT_CATEGORY = sig(0x2A47);
        public static final UUID SUPPORTED_UNREAD_ALERT_CATEGORY = sig(0x2A48);
        /** Vendor characteristic: 0 = 12-hour, 1 = 24-hour clock. */
        public static final UUID TIME_FORMAT = UUID.fromString("0000fe11-0000-1000-8000-00805f9b34fb");
    }

    public static final class Desc {
        public static final UUID CLIENT_CHARACTERISTIC_CONFIG = sig(0x2902);
    }
}
