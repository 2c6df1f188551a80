package com.valbelia.bluetooth.callback;

/**
 * Result of a connection made while the system connect option is on: true once the band answered.
 */
public interface ConnectCallback {

    void onResult(boolean success);
}
