// Stand-in for the IDO watch SDK's ConnectFailedReason (the vendor SDK is not served).
package com.vallelia.ble.bluetooth.connect;

public enum ConnectFailedReason {
    IN_UPGRADING_STATUS, CONNECT_TIMEOUT
}
