/*
 * Singleton that owns the BLE client and runs connect, disconnect, reconnect and scanning for one
 * watch, reporting each state to the React Native core module. The SDK's connection-state
 * callbacks go to handleConnected, handleConnecting and handleDisconnected. These update the
 * connecting flag, publish status events one at a time under a semaphore, and start or resume
 * activity callbacks in BELBEDORService. Once connect passes canConnect, it stores the address and
 * sets shouldReconnect. From then on, every disconnect schedules a retry after RECONNECTION_DELAY
 * seconds until a complete or forced disconnection clears that flag.
 */
package com.belbedor.bluetooth.connectionmanager

import android.app.Application
import android.bluetooth.BluetoothProfile
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.reactlibrary.AvailableDevices
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.Shared
import com.reactlibrary.bluetoothmanager.BT3DeviceUtils
import com.reactlibrary.dataStorage.repositories.devicelocation.DeviceLocationRepository
import com.reactlibrary.utils.TechnosIntervalNotification
import com.belbedor.bluetooth.BELBEDORService
import com.yc.utesdk.ble.open.UteBleClient
import com.yc.utesdk.ble.open.UteBleConnection
import com.yc.utesdk.listener.BleConnectStateListener
import com.yc.utesdk.scan.UteScanCallback
import com.yc.utesdk.scan.UteScanDevice
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

class BELBEDORConnectHelper private constructor(application: Application) {
    companion object {
        val TAG: String = "UTEBleConnectHelper"
        const val RECONNECTION_DELAY = 5L

        @Volatile
        private var INSTANCE: BELBEDORConnectHelper? = null

        /**
         * Uses double-checked locking on the volatile INSTANCE. The application argument matters
         * only on first construction. If it is null there, the companion's lateinit application is
         * read, which throws if it was never assigned.
         */
        fun getInstance(application: Application? = null): BELBEDORConnectHelper {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BELBEDORConnectHelper(application ?: this.application).also { INSTANCE = it }
            }
        }

        /**
         * The constructor also assigns this, so after the first build it always holds the
         * instance's application.
         */
        lateinit var application: Application
    }

    private val bleClient: UteBleClient
    private val intervalNotification: TechnosIntervalNotification = TechnosIntervalNotification()

    /**
     * A fair single-permit semaphore, so concurrent status publishers (adapter listener, SDK
     * callbacks, timers) emit one event at a time in arrival order.
     */
    private val semaphoreStateChange = Semaphore(1, true)
    /**
     * True while a connect request is in flight. It is set in connect and cleared on connected,
     * disconnected or an explicit clear. canConnect and scanDevice read it.
     */
    private var connecting: Boolean
    var bleConnection: UteBleConnection
        private set

    private val scanListener: UteScanCallback
    private val connectionListener: BleConnectStateListener

    private var address: String? = null
    private var connectAfterDelayDisposable: Disposable? = null
    /**
     * Once set, every handleDisconnected schedules a delayed retry. Only the two disconnection
     * entry points clear it.
     */
    private var shouldReconnect: Boolean

    /**
     * Limits the last-location save to once per disconnected stretch. handleConnected resets it.
     */
    private var flagLocationSaved = false

    init {
        // SDK codes other than disconnected, connected and connecting are ignored.
        connectionListener = BleConnectStateListener { code ->
            when (code) {
                BluetoothProfile.STATE_DISCONNECTED -> handleDisconnected()
                BluetoothProfile.STATE_CONNECTED -> handleConnected()
                BluetoothProfile.STATE_CONNECTING -> handleConnecting()
            }
        }

        Companion.application = application
        this.connecting = false
        this.shouldReconnect = false
        this.bleClient = UteBleClient.initialize(application)
        this.bleConnection = this.bleClient.uteBleConnection
        this.bleConnection.setConnectStateListener(connectionListener)

        // An existing link at construction publishes STATE_CONNECTED only. It skips
        // handleConnected's time sync and callback registration.
        if (this.isConnected()) {
            updateConnectionStatus(BluetoothProfile.STATE_CONNECTED)
        }


        this.scanListener = object : UteScanCallback {
            override fun onScanning(uteScanDevice: UteScanDevice) {
                // Results are dropped without permissions or a matching name. Matches are
                // forwarded as "scanned-device" events carrying a fixed display name, the rssi and
                // the MAC address.
                if (!BT3DeviceUtils.hasBluetoothPermissions()) return
                if (!checkIsMormaiiUltraRedondo(uteScanDevice.device.name)) return

                val params = Arguments.createMap().apply {
                    putString("name", AvailableDevices.MORMAII_LIFE_ULTRA_REDONDO.appName)
                    putInt("rssi", uteScanDevice.rssi)
                    putString("deviceId", uteScanDevice.device.address)
                }
                getCoreModule()?.sendEvent("scanned-device", params)

                Log.d(TAG, "UTE scanned device of ID ${uteScanDevice.device.address}")
            }

            override fun onScanComplete(list: List<UteScanDevice>) {
                Log.d(TAG, "Scan finished with size: ${list.size}")
            }

            // A null name never matches. A name matches if it starts with the enum's name, its
            // code or the literal prefix.
            private fun checkIsMormaiiUltraRedondo(foundDeviceName: String?): Boolean {
                if (foundDeviceName == null) return false

                return foundDeviceName.startsWith(AvailableDevices.MORMAII_LIFE_ULTRA_REDONDO.name) ||
                        foundDeviceName.startsWith(AvailableDevices.MORMAII_LIFE_ULTRA_REDONDO.code) ||
                        foundDeviceName.startsWith("A07")
            }
        }
    }

    fun getBleDeviceName(): String {
        return bleClient.getDeviceName()
    }

    /**
     * Sets shouldBePaired before connect, so the flag is set even when canConnect rejects the
     * attempt.
     */
    fun establishConnection(address: String) {
        this.intervalNotification.shouldBePaired = true
        this.connect(address)

    }

    /**
     * shouldReconnect is cleared before disconnecting, so the STATE_DISCONNECTED callback that
     * follows schedules no retry.
     */
    fun triggerCompleteDisconnection(resetDevice: Boolean) {
        this.intervalNotification.shouldBePaired = false
        this.connectAfterDelayDisposable?.dispose()
        this.shouldReconnect = false
        this.disconnectBle(resetDevice = resetDevice)
    }

    /**
     * Unlike triggerCompleteDisconnection, this leaves shouldBePaired untouched and never resets
     * the device.
     */
    fun forceDisconnectionWithoutReset() {
        this.clearConnectState()
        this.shouldReconnect = false
        this.disconnectBle(resetDevice = false)
    }

    /**
     * The event is sent synchronously while the permit is held. The wait for the permit is not
     * cut short by an interrupt; the thread's interrupt status is kept.
     */
    fun updateConnectionStatus(connectionState: Int) {
        try {
            semaphoreStateChange.acquireUninterruptibly()
            sendConnectionStatusEvent(connectionState)
        } catch (exception: InterruptedException) {
            exception.printStackTrace()
        } finally {
            semaphoreStateChange.release()
        }
    }

    fun isConnected(): Boolean {
        return bleClient.isConnected()
    }

    private fun disconnectBle(resetDevice: Boolean) {
        if (resetDevice) {
            // Sent before disconnect so it goes out over the still-open connection.
            bleConnection.deviceFactoryDataReset()
        }

        bleClient.disconnect()
        clearConnectState()
    }

    private fun isConnecting(): Boolean {
        return this.connecting
    }

    /**
     * The address and shouldReconnect are stored before the permission check. A delayed retry can
     * then use them even if this attempt stops for missing permissions.
     */
    private fun connect(address: String) {
        if (!canConnect()) {
            return
        }

        this.address = address
        this.shouldReconnect = true

        if (!BT3DeviceUtils.hasBluetoothPermissions()) {
            return
        }

        // Replaces bleConnection with the object returned for this address. Later time syncs and
        // factory resets use it.
        this.bleConnection = bleClient.connect(address)
        setConnecting(true)
    }

    /**
     * Each rejection has a side effect. Adapter off publishes status 4 and the disconnected
     * notification. An existing link replays handleConnected. A pending connect re-sends
     * STATE_CONNECTING.
     */
    private fun canConnect(): Boolean {
        if (!isBluetoothEnable()) {
            updateConnectionStatus(4)
            this.intervalNotification.checkIfDisconnected(true)
            return false
        }

        if (isConnected()) {
            handleConnected()
            return false
        }

         if (isConnecting()) {
            handleConnecting()
            return false
        }

        return true
    }

    private fun isBluetoothEnable(): Boolean {
        return this.bleClient.isBluetoothEnable()
    }

    /**
     * Order: clear the connecting flag, sync time, publish connected, then either resume an
     * activity with nonzero status or register fresh callbacks.
     */
    private fun handleConnected() {
        setConnecting(false)
        syncWatchTime()
        updateConnectionStatus(BluetoothProfile.STATE_CONNECTED)
        this.intervalNotification.checkIfDisconnected(false)
        var hasActivityInProgress = false
        if(BELBEDORService.belbeDorActivityManager != null){


           val currentActivity = BELBEDORService.belbeDorActivityManager!!.currentActivity

            hasActivityInProgress = currentActivity.status != 0
            if(hasActivityInProgress){
                BELBEDORService.resumeActivityV2()
            }else{
                BELBEDORService.registerCallbacks()
            }
        }else{
            BELBEDORService.registerCallbacks()
        }

        flagLocationSaved = false
    }

    private fun handleConnecting() {
        updateConnectionStatus(BluetoothProfile.STATE_CONNECTING)
    }

    /**
     * Public so the adapter listener can call it. The retry is scheduled first. Status 3 is
     * published when an activity is in progress; otherwise STATE_DISCONNECTED is published along
     * with the disconnected notification.
     */
    fun handleDisconnected() {
        this.clearConnectState()
        this.reconnect()


        val currentActivity = BELBEDORService.belbeDorActivityManager?.currentActivity
        if(currentActivity != null){
             val hasActivityInProgress = currentActivity.status != 0
            if(hasActivityInProgress){
                 this.updateConnectionStatus(3)
            }else{
                this.updateConnectionStatus(BluetoothProfile.STATE_DISCONNECTED)
                this.intervalNotification.checkIfDisconnected(true)
            }
        }else{
            this.updateConnectionStatus(BluetoothProfile.STATE_DISCONNECTED)
            this.intervalNotification.checkIfDisconnected(true)
        }

        val context = Shared.context
        val model = Shared.lastPairedModel
        val deviceAddress = Shared.lastMacAddress

        // The save runs at most once until the next connect, and only when context, model and
        // address are all present.
        if (flagLocationSaved || context == null || model.isNullOrEmpty() || deviceAddress.isNullOrEmpty()) {
            return
        }

        DeviceLocationRepository().saveLastDeviceLocation(Shared.context, model, deviceAddress)
        this.flagLocationSaved = true
    }

    private fun setConnecting(connecting: Boolean) {
        this.connecting = connecting
    }

    private fun clearConnectState() {
        setConnecting(false)
    }

    private fun reconnect() {
        if (this.shouldReconnect) {
            this.connectAfterDelay()
        }
    }

    private fun connectAfterDelay() {
        // Fires once after RECONNECTION_DELAY seconds. It reruns establishConnection with the
        // latest stored address, so the attempt goes through canConnect again. A null address does
        // nothing.
        connectAfterDelayDisposable = Observable.timer(RECONNECTION_DELAY, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                address?.let {
                    this@BELBEDORConnectHelper.establishConnection(it)
                }
            }
    }

    private fun getCoreModule(): RNTechnosWareCoreModule? {
        return BELBEDORService.getCoreModule()
    }

    private fun syncWatchTime() {
        this.bleConnection.syncDeviceTime()
    }

    /**
     * The state goes to JS as "connect-state-changed" and to the service notification. Without a
     * core module, both are skipped.
     */
    private fun sendConnectionStatusEvent(connectionState: Int) {
        val params = Arguments.createMap()
        params.putInt("state", connectionState)
        getCoreModule()?.sendEvent("connect-state-changed", params)
        getCoreModule()?.mainService?.updateNotification(connectionState)
    }

    fun scanDevice() {
    if (!this.bleClient.isBluetoothEnable()) return
    this.connectAfterDelayDisposable?.dispose()
    // Any existing or pending link is torn down completely, which clears shouldReconnect and
    // shouldBePaired, so no retry competes with the scan.
    if (this.isConnected() || this.isConnecting()) {
        this.triggerCompleteDisconnection(resetDevice = false)
    }

    this.bleClient.scanDevice(this.scanListener, 9000)
}
}
