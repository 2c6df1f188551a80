/*
 * Wraps Android Bluetooth bonding calls with logging: the public createBond, plus setAlias,
 * cancelBondProcess and removeBond, which are reached through reflection. Each reflective wrapper
 * returns false instead of throwing when its method is missing, inaccessible or fails. unbond
 * checks the bond state, then cancels and removes in that order.
 */
package com.valbelia.bluetooth.utils;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public class BluetoothBondUtils {
    private static final String TAG = "i";

    @NonNull
    public static String bondStateName(int bondState) {
        // Unrecognized values map to "BOND_unknown" rather than throwing, so the result is never
        // null.
        switch (bondState) {
            case BluetoothDevice.BOND_NONE:
                return "BOND_NONE";
            case BluetoothDevice.BOND_BONDING:
                return "BOND_BONDING";
            case BluetoothDevice.BOND_BONDED:
                return "BOND_BONDED";
            default:
                return "BOND_unknown";
        }
    }

    public static boolean createBond(BluetoothDevice device) {
        Log.i(TAG, "createBond(" + device + ")");
        // True only means bonding has started; the bond completes later, so this does not mean the
        // device is already bonded.
        boolean ok = device.createBond();
        Log.i(TAG, "createBond(" + device + ") return: " + ok);
        return ok;
    }

    // Hidden BluetoothDevice API, reached through reflection
    public static boolean setAlias(BluetoothDevice device, String alias) {
        Log.i(TAG, "setAlias(" + device + ", " + alias + ")");
        boolean ok = false;
        try {
            Method method = BluetoothDevice.class.getDeclaredMethod("setAlias", new Class[]{String.class});
            method.setAccessible(true);
            // Any exception, including a null result failing the Boolean unboxing, lands in the
            // catch below and leaves ok false.
            ok = (Boolean) method.invoke(device, alias);
        } catch (Exception e) {
            Log.w(TAG, "setAlias", e);
        }
        Log.i(TAG, "setAlias(" + device + ", " + alias + ") return: " + ok);
        return ok;
    }

    // Hidden BluetoothDevice API, reached through reflection
    public static boolean cancelBondProcess(BluetoothDevice device) {
        Log.i(TAG, "cancelBondProcess(" + device + ")");
        boolean ok = false;
        try {
            // This method takes no arguments, so only its name is passed, unlike setAlias, which
            // needs String.class to select its signature.
            Method method = BluetoothDevice.class.getDeclaredMethod("cancelBondProcess");
            method.setAccessible(true);
            ok = (Boolean) method.invoke(device);
        } catch (Exception e) {
            Log.w(TAG, "cancelBondProcess", e);
        }
        Log.i(TAG, "cancelBondProcess(" + device + ") return: " + ok);
        return ok;
    }

    // Hidden BluetoothDevice API, reached through reflection
    public static boolean removeBond(BluetoothDevice device) {
        Log.i(TAG, "removeBond(" + device + ")");
        boolean ok = false;
        try {
            Method method = BluetoothDevice.class.getDeclaredMethod("removeBond");
            method.setAccessible(true);
            ok = (Boolean) method.invoke(device);
        } catch (Exception e) {
            Log.w(TAG, "removeBond", e);
        }
        Log.i(TAG, "removeBond(" + device + ") return: " + ok);
        return ok;
    }

    /**
     * Adds nothing beyond createBond; it pairs by name with unbond.
     */
    public static boolean bond(BluetoothDevice device) {
        return createBond(device);
    }

    // Cancels a pending bonding first, then removes the bond
    public static boolean unbond(BluetoothDevice device) {
        // A device with no bond is already in the wanted state, so this returns true without
        // calling any hidden method.
        if (device.getBondState() == BluetoothDevice.BOND_NONE) return true;
        if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
            // The result of cancelling is ignored; removeBond runs whether or not the cancel
            // succeeded.
            cancelBondProcess(device);
        }
        // For a bonded device, or one bonding after the cancel attempt, this is removeBond's
        // result, which is false if the reflective call failed.
        return removeBond(device);
    }
}
