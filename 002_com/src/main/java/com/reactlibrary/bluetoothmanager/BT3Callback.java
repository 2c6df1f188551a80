package com.reactlibrary.bluetoothmanager;

/** Result of connecting or disconnecting a watch's classic Bluetooth (headset/A2DP) profile. */
public interface BT3Callback {
    void onSuccess();

    void onFailed();
}
