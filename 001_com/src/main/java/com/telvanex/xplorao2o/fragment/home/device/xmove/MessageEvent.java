package com.telvanex.xplorao2o.fragment.home.device.xmove;

/**
 * EventBus message between the band service and the screens: a message name ("connect_state",
 * "receive_data", "open_camera", "end_tracking", ...) and the value that goes with it.
 */
public class MessageEvent {
    private final String message;
    private final Object object;

    public MessageEvent(String message) {
        this(message, null);
    }

    public MessageEvent(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }

    /** Posted sticky while a firmware update runs. */
    public static class InDFUProgress {
    }

    /** Asks the band service to reconnect (or not) after a firmware update. */
    public static class AutoReconnect {
        private final boolean reconnect;

        public AutoReconnect(boolean reconnect) {
            this.reconnect = reconnect;
        }

        public boolean isReconnect() {
            return reconnect;
        }
    }

    /** Firmware the band reports: version, bracelet type and platform code. */
    public static class FirmwareInfo {
        private final String version;
        private final int braceletType;
        private final int platformCode;

        public FirmwareInfo(String version, int braceletType, int platformCode) {
            this.version = version;
            this.braceletType = braceletType;
            this.platformCode = platformCode;
        }

        public String getVersion() {
            return version;
        }

        public int getBraceletType() {
            return braceletType;
        }

        public int getPlatformCode() {
            return platformCode;
        }
    }
}
