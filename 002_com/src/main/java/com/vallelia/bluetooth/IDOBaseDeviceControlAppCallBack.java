/*
 * Device-control callback with empty find-phone, anti-lost and SOS handlers, for listeners that
 * only want the watch's control events (music keys, camera shutter).
 */
package com.vallelia.bluetooth;

import com.vallelia.ble.callback.DeviceControlAppCallBack;

public abstract class IDOBaseDeviceControlAppCallBack implements DeviceControlAppCallBack.ICallBack {
    @Override
    public void onFindPhone(boolean open, long time) {
    }

    @Override
    public void onAntiLostNotice(boolean open, long time) {
    }

    @Override
    public void onOneKeySOS(boolean open, long time) {
    }
}
