// Stand-in for the Actions OTA library (com.actions): the called members only; the watch takes the firmware over the BLE data channel.
package com.actions.ibluz.factory;

import android.content.Context;
import com.actions.ibluz.device.bluzdevice.BluzDeviceBle;


public class BluzDeviceFactory {
    public static IBluzDevice getDevice(Context context, String type) {
        return new BluzDeviceBle();
    }
}
