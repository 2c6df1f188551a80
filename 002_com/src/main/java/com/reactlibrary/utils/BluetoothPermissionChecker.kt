/*
 * Reports whether the app may use Bluetooth connections: from Android 12 (API 31) it checks the
 * runtime BLUETOOTH_CONNECT grant, and on older versions it always returns true.
 */
package com.reactlibrary.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

object BluetoothPermissionChecker {

    @JvmStatic
    fun isBluetoothConnectPermissionGranted(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED

        } else {
            return true
        }
    }
}
