/*
 * Collects small Android helpers: a resource-id lookup with a lower-case retry, a one-line summary
 * of an exception and its causes, and static wrappers that pass Bluetooth scan data straight to
 * BluetoothLeDeviceUtils. The wrappers accept a device with an android.bluetooth.le or
 * no.nordicsemi scan record, either kind of scan result, or a device with a raw byte array. Each
 * input form has a convert, a device-type and a should-pair variant, plus a convert variant with a
 * timestamp. None of them holds state, and each wrapper's result, null included, comes from
 * BluetoothLeDeviceUtils.
 */
package com.valbelia.bluetooth.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obvelio.fundo.request.BluetoothLeDeviceUtils;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;

public class Utils {
    /**
     * Returns 0 when the context, type, name or package name is missing, which is also
     * getIdentifier's not-found value; otherwise it tries the name as given, then once in lower
     * case, e.g. "Logo_Main" then "logo_main".
     */
    public static int getResourceId(Context context, String defType, String name) {
        String packageName;
        // packageName is assigned inside the condition, so the package is read only after the
        // context passed its null check.
        if (context == null || TextUtils.isEmpty(defType) || TextUtils.isEmpty(name) || TextUtils.isEmpty(packageName = context.getPackageName())) {
            return 0;
        }
        int identifier = context.getResources().getIdentifier(name, defType, packageName);
        if (identifier > 0) {
            return identifier;
        }
        // fall back to the lower-case resource name
        String lowerCase = name.toLowerCase(java.util.Locale.ROOT);
        return context.getResources().getIdentifier(lowerCase, defType, packageName);
    }

    /**
     * The overloads taking android.bluetooth.le types need API 21; those taking the com.valbelia
     * scanner types or raw bytes carry no such requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice bluetoothDevice, @Nullable ScanRecord scanRecord) {
        // The record may be null per its annotation; what a null record yields is decided by
        // BluetoothLeDeviceUtils.
        return BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(bluetoothDevice, scanRecord);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static int pickDeviceTypeFrom(@NonNull BluetoothDevice bluetoothDevice, @Nullable ScanRecord scanRecord) {
        return BluetoothLeDeviceUtils.pickDeviceTypeFrom(bluetoothDevice, scanRecord);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean shouldPairBeforeConnectGatt(@NonNull BluetoothDevice bluetoothDevice, @Nullable ScanRecord scanRecord) {
        return BluetoothLeDeviceUtils.shouldPairBeforeConnectGatt(bluetoothDevice, scanRecord);
    }


    /**
     * Null gives an empty string; otherwise each throwable's toString is joined to its cause's
     * with " Caused by: ", so a RuntimeException wrapping an IOException yields both in one line.
     */
    public static String getErrorMessage(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(throwable.toString());
        while (true) {
            throwable = throwable.getCause();
            if (throwable != null) {
                builder.append(" Caused by: ").append(throwable.toString());
            } else {
                return builder.toString();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice bluetoothDevice, @Nullable ScanRecord scanRecord, long timestamp) {
        // The timestamp argument is forwarded unchanged along with the device and record.
        return BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(bluetoothDevice, scanRecord, timestamp);
    }

    public static int pickDeviceTypeFrom(@NonNull BluetoothDevice bluetoothDevice, @Nullable no.nordicsemi.android.support.v18.scanner.ScanRecord scanRecord) {
        return BluetoothLeDeviceUtils.pickDeviceTypeFrom(bluetoothDevice, scanRecord);
    }

    public static boolean shouldPairBeforeConnectGatt(@NonNull BluetoothDevice bluetoothDevice, @Nullable no.nordicsemi.android.support.v18.scanner.ScanRecord scanRecord) {
        return BluetoothLeDeviceUtils.shouldPairBeforeConnectGatt(bluetoothDevice, scanRecord);
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice bluetoothDevice, @Nullable no.nordicsemi.android.support.v18.scanner.ScanRecord scanRecord) {
        return BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(bluetoothDevice, scanRecord);
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull no.nordicsemi.android.support.v18.scanner.ScanResult scanResult) {
        return BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(scanResult);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull android.bluetooth.le.ScanResult scanResult) {
        return BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(scanResult);
    }

    /**
     * The annotation allows a null byte array; the device type returned for it comes from
     * BluetoothLeDeviceUtils.
     */
    public static int pickDeviceTypeFrom(@NonNull BluetoothDevice bluetoothDevice, @Nullable byte[] bytes) {
        return BluetoothLeDeviceUtils.pickDeviceTypeFrom(bluetoothDevice, bytes);
    }

    public static boolean shouldPairBeforeConnectGatt(@NonNull BluetoothDevice bluetoothDevice, @Nullable byte[] bytes) {
        return BluetoothLeDeviceUtils.shouldPairBeforeConnectGatt(bluetoothDevice, bytes);
    }

    public static int pickDeviceTypeFrom(@NonNull no.nordicsemi.android.support.v18.scanner.ScanResult scanResult) {
        return BluetoothLeDeviceUtils.pickDeviceTypeFrom(scanResult);
    }

    public static boolean shouldPairBeforeConnectGatt(@NonNull no.nordicsemi.android.support.v18.scanner.ScanResult scanResult) {
        return BluetoothLeDeviceUtils.shouldPairBeforeConnectGatt(scanResult);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static int pickDeviceTypeFrom(@NonNull ScanResult scanResult) {
        return BluetoothLeDeviceUtils.pickDeviceTypeFrom(scanResult);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean shouldPairBeforeConnectGatt(@NonNull ScanResult scanResult) {
        return BluetoothLeDeviceUtils.shouldPairBeforeConnectGatt(scanResult);
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice bluetoothDevice, @Nullable byte[] bytes) {
        return BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(bluetoothDevice, bytes);
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice bluetoothDevice, @Nullable byte[] bytes, long timestamp) {
        return BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(bluetoothDevice, bytes, timestamp);
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull BluetoothDevice bluetoothDevice, @Nullable no.nordicsemi.android.support.v18.scanner.ScanRecord scanRecord, long timestamp) {
        return BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(bluetoothDevice, scanRecord, timestamp);
    }

    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull no.nordicsemi.android.support.v18.scanner.ScanResult scanResult, long timestamp) {
        return BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(scanResult, timestamp);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    public static BluetoothLeDevice convBluetoothLeDeviceFrom(@NonNull ScanResult scanResult, long timestamp) {
        return BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(scanResult, timestamp);
    }

}
