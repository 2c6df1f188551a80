// Stand-in for the MediaTek Wearable SDK's link listener.
package com.mediatek.wearable;

import android.bluetooth.BluetoothDevice;

public interface WearableListener {

    void onConnectChange(int oldState, int newState);

    void onDeviceChange(BluetoothDevice device);

    void onModeSwitch(int mode);

    void onDeviceScan(BluetoothDevice device);
}
