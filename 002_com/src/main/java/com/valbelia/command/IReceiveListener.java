package com.valbelia.command;

/**
 * Receives what KCTBluetoothCommand parsed from a band frame: the command code (sub type, or an
 * error-style code 0x01TTSS00 for some commands), success, and the parsed values.
 */
public interface IReceiveListener {

    void onReceive(int command, boolean isSuccess, Object... args);
}
