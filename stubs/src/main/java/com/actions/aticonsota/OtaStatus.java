// Stand-in for the Actions OTA library (com.actions): the called members only; the watch takes the firmware over the BLE data channel.
package com.actions.aticonsota;

public enum OtaStatus {
    STATE_UNKNOWN, STATE_IDLE, STATE_PREPARING, STATE_PREPARED, STATE_TRANSFERRING, STATE_TRANSFERRED
}
