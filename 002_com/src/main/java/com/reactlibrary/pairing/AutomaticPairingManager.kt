/*
 * Remembers the app name and MAC address of the most recently paired device in its own
 * SharedPreferences file, and can reconnect to it later. pairLastPairedDevice reads that record
 * and finds the matching AvailableDevices entry. It then starts the SDK named by that entry and
 * asks the core module to pair with the stored address only after the init promise resolves.
 * saveLastPairedDevice must have run first. removeLastPairedDevice clears the record, so later
 * pairing calls do nothing.
 */
package com.reactlibrary.pairing

import android.content.Context
import android.util.Log
import com.facebook.react.bridge.PromiseImpl
import com.reactlibrary.AvailableDevices
import com.reactlibrary.RNTechnosWareCoreModule

object AutomaticPairingManager {

    private const val TAG = "AutomaticPairingManager"
    /**
     * The file name is built from TAG, giving "AutomaticPairingManager_device_info", and every
     * method here reads or writes this same file.
     */
    private const val KEY_DEVICE_INFO_PREFERENCES = "${TAG}_device_info"

    private data class DeviceInfo(
        val appName: String,
        val macAddress: String,
    )

    /**
     * Pairs the last paired device
     * @param context The context of the application
     * @param coreModule The core module of the application
     */
    @JvmStatic
    fun pairLastPairedDevice(
        context: Context,
        coreModule: RNTechnosWareCoreModule
    ) {
        val latestDevice = getStoredDeviceInfo(context) ?: return

        /**
         * The first device whose checkIsDevice accepts the stored app name is used; if none
         * matches, the call ends without starting any SDK.
         */
        val targetProduct = AvailableDevices.getAllDevices().find {
            it.checkIsDevice(latestDevice.appName)
        } ?: return

        fun pairLastPairedDevice() {
            finishPairingLastPairedDevice(coreModule, latestDevice)
        }

        /**
         * Pairing waits for the resolve callback, so it runs only after the SDK has initialised; a
         * rejection is only logged and no pairing is attempted.
         */
        val promise = PromiseImpl(
            { _ ->
                Log.d(TAG, "The init of the SDK was successful.")
                pairLastPairedDevice()
            },
            { rejectArgs ->
                Log.d(TAG, "The init of the SDK failed: ${rejectArgs.getOrNull(0)}")
            }
        )

        /**
         * An sdk value other than these five strings matches no branch, so no init starts and the
         * promise is never settled.
         */
        when (targetProduct.sdk) {
            "UTEService" -> coreModule.initUTESDK(promise)
            "BELBEDORService" -> coreModule.initUTERTSDK(promise)
            "CRPService" -> coreModule.initCRPSDK(promise)
            "IDOService" -> coreModule.initIDOSDK(promise)
            "SMAService" -> coreModule.initSMASDK(promise)
        }
    }

    /**
     * Saves the last paired device
     * @param context The context of the application
     * @param appName The app name of the device
     * @param macAddress The MAC address of the device
     */
    @JvmStatic
    fun saveLastPairedDevice(
        context: Context,
        appName: String,
        macAddress: String
    ) {
        val sharedPreferences = context.getSharedPreferences(
            KEY_DEVICE_INFO_PREFERENCES,
            Context.MODE_PRIVATE
        )

        // These key strings must match the ones read in getStoredDeviceInfo; both values are
        // committed together by one apply().
        sharedPreferences.edit()
            .putString("app_name", appName)
            .putString("macAddress", macAddress)
            .apply()
    }

    /**
     * Removes the last paired device
     * @param context The context of the application
     */
    @JvmStatic
    fun removeLastPairedDevice(context: Context) {
        val sharedPreferences = context.getSharedPreferences(
            KEY_DEVICE_INFO_PREFERENCES,
            Context.MODE_PRIVATE
        )

        // clear() removes every key in this file, not just the two written by
        // saveLastPairedDevice.
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Checks if there is a last paired device
     * @param context The context of the application
     */
    @JvmStatic
    fun checkExistsLastPairedDevice(
        context: Context
    ): Boolean {
        return getStoredDeviceInfo(context) != null
    }

    private fun finishPairingLastPairedDevice(
        coreModule: RNTechnosWareCoreModule,
        deviceInfo: DeviceInfo
    ) {
        coreModule.pairDevice(deviceInfo.macAddress, deviceInfo.appName)
    }

    private fun getStoredDeviceInfo(context: Context): DeviceInfo? {
        val sharedPreferences = context.getSharedPreferences(
            KEY_DEVICE_INFO_PREFERENCES,
            Context.MODE_PRIVATE
        )

        val appName: String? = sharedPreferences.getString("app_name", null)
        val macAddress: String? = sharedPreferences.getString("macAddress", null)

        // A record counts only when both keys are present; one key alone is treated as no stored
        // device.
        if (appName == null || macAddress == null) {
            return null
        }

        return DeviceInfo(appName, macAddress)
    }
}
