package com.valbelia.bluetooth.callback;

/**
 * The connect-option callback under the name KCTBluetoothManager.setDilog takes.
 */
public interface DialogCallback extends ConnectCallback {
}
