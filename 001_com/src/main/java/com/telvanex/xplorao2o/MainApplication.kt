/*
 * Sets up the app process once at start: onCreate hands the config path to initApplication, which
 * configures the shared AppMain singleton and stores this object in the companion's instance. It
 * then initializes the Bluetooth manager and binds the Bluetooth service, whose reference arrives
 * later through the companion's ServiceConnection. After that it logs a missing Geocoder, starts
 * Firebase Remote Config and starts the chat SDK with a key chosen by locale. instance must be set
 * before initBlueTooth runs, because binding uses it as the Context.
 */
package com.telvanex.xplorao2o

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.valbelia.bluetooth.KCTBluetoothManager
import com.telvanex.xplorao2o.activity.MainActivity
import com.valbelia.bluetooth.KCTBluetoothService
import com.telvanex.xpushapi.core.AppMain

import dagger.hilt.android.HiltAndroidApp

import java.util.Locale

import javax.inject.Inject

import no.ixvora.chatsdk.chat.ChatKindlySDK

@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {
    /**
     * Companion state lets static callers reach the bound service and the application without a
     * Context; calling initBlueTooth before initApplication assigns instance throws
     * UninitializedPropertyAccessException.
     */
    companion object{
        private var mKCTBluetoothService: KCTBluetoothService? = null
        lateinit var instance: MainApplication
        /**
         * Shared by every bind from initBlueTooth; the service field is non-null only between a
         * successful onServiceConnected and the next onServiceDisconnected.
         */
        private val mServiceConnection = object : ServiceConnection {
            override fun onServiceDisconnected(componentName: ComponentName) {
                mKCTBluetoothService = null
            }

            /**
             * Bluetooth service will be created asynchronously, so add the operations
             * of initializing the service to here.
             */
            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                try {
                    // If the binder is not a LocalBinder, the cast throws, the catch below
                    // swallows it, and the field keeps its previous value.
                    mKCTBluetoothService = (iBinder as KCTBluetoothService.LocalBinder).service
                    mKCTBluetoothService?.initialize()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun initBlueTooth(){
            val intent = Intent(instance, KCTBluetoothService::class.java)
            // BIND_AUTO_CREATE starts the service if needed, but the connection is delivered
            // asynchronously, so the service field is still null right after this returns.
            instance.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    @Inject
    lateinit var prefsManager: PrefsManager

    var CONFIG_FILE: String = "config/config.json"
    private val MAIN_TAG = "Telvanex"

    /**
     * Initializes the KCT SDK only below Android 12 or when
     * Manifest.permission.BLUETOOTH_CONNECT is granted.
     */
    fun initKCTBluetoothManager() {
        try {
            // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S), so older devices
            // skip the check and initialize directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                KCTBluetoothManager.getInstance().init(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initApplication(CONFIG_FILE, "RELEASE", MAIN_TAG)
    }

    override fun initApplication(configFile: String, releaseMode: String, mainTag: String) {
        // The superclass setup runs first so the AppMain settings below are applied on top of it.
        super.initApplication(configFile, releaseMode, mainTag)
        val xpMain = AppMain.getInstance()

        xpMain.gv.setMainActivity(MainActivity::class.java)
        xpMain.gv.setSplashImage(R.drawable.splash)
        xpMain.gv.setSplashShowVersion(true)
        // Assigned before initBlueTooth below, which reads instance to bind the service.
        instance = this
        try {
            KCTBluetoothManager.getInstance().init(this)
        } catch (e: Exception) {
        }
        initBlueTooth()
        logGeoCodingAvailability();
        initializeFirebaseConfig()
        // The key depends on language and country together: en-US picks chat_bot_key_us, while
        // en-GB or fr-US pick chat_bot_key; the bare language code is passed as the last argument.
        ChatKindlySDK.start(this, instance.getString(if (Locale.getDefault().language.equals("en") && Locale.getDefault().country.equals("US")) R.string.chat_bot_key_us else R.string.chat_bot_key), Locale.getDefault().language)
    }

    private fun initializeFirebaseConfig() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(5)
            .build()
        // Asynchronous, and fetchAndActivate below runs without waiting for it; neither result is
        // observed.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // Fetch and activate the latest config immediately
        mFirebaseRemoteConfig.fetchAndActivate()
    }

    // Function to check if Geocoder is available
    private fun logGeoCodingAvailability() {
        // isPresent is false when the device has no geocoding backend; only then is an analytics
        // event sent, tagged with the model and OS release.
        if (!Geocoder.isPresent()) {
            // Log the event to Firebase Analytics
            val deviceModel = Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            val params = Bundle().apply {
                putString("device_model", deviceModel)
                putString("os_version", osVersion)
            }
            FirebaseAnalytics.getInstance(this).logEvent("geocoding_not_available", params)
        }
    }
}
