/*
 * Stores and reads back the address of one authorized Bluetooth device in app-private shared
 * preferences under a single key, so the value survives restarts.
 */
package com.valbelia.bluetooth.utils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public class AuthedDevicePrefs {
    private static final String PREFS_NAME = "FunDoSDK";
    private static final String AUTHED_DEVICE_ADDRESS_KEY = "AuthedDeviceAddressKey";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setAuthedDevice(Context context, @Nullable BluetoothDevice device) {
        // A null device writes an empty string, which is also what getAuthedDeviceAddress returns
        // when nothing was stored; apply writes asynchronously.
        getPrefs(context).edit().putString(AUTHED_DEVICE_ADDRESS_KEY, (device == null) ? "" : device.getAddress()).apply();
    }

    public static String getAuthedDeviceAddress(Context context) {
        return getPrefs(context).getString(AUTHED_DEVICE_ADDRESS_KEY, "");
    }
}
