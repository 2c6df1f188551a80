/*
 * Maps the shared SDKService contract, called from the React Native core module, onto one
 * UteBleConnection held in a process-wide singleton. init must run first. It stores the context
 * and activity in Shared, gets the connect helper, registers the Bluetooth state receiver, opens
 * storage, attaches the SDK listeners and reads the notification preferences. Until then almost
 * every method finds a null helper or core module and returns with no effect. Most operations read
 * the helper, return if it is absent, take its bleConnection and pass it to a feature manager;
 * query answers return through SDK listeners and go to JavaScript as core-module events, while
 * unsupported features do nothing or reject their promise with code "-1".
 */
package com.belbedor.bluetooth

import android.app.Activity
import android.app.Application
import android.content.Context

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.reactlibrary.AlarmModel
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.SDKService
import com.reactlibrary.Shared
import com.reactlibrary.bluetoothmanager.BluetoothStateReceiver
import com.reactlibrary.dataStorage.DataStorage
import com.reactlibrary.helpers.LogHelpers
import com.reactlibrary.notificationmanager.NotificationListener
import com.reactlibrary.notificationmanager.TechnosSbNotification
import com.reactlibrary.notificationmanager.userConfig.UserNotificationConfigRepository
import com.belbedor.bluetooth.activityManager.BELBEDORActivityManager
import com.belbedor.bluetooth.connectionmanager.BELBEDORBluetoothListener
import com.belbedor.bluetooth.connectionmanager.BELBEDORConnectHelper
import com.belbedor.bluetooth.devicefunctions.alarm.callbacks.BELBEDORDeviceAlarmListener
import com.belbedor.bluetooth.devicefunctions.camera.BELBEDORCameraManager
import com.belbedor.bluetooth.devicefunctions.camera.callbacks.BELBEDORCameraCallbackImpl
import com.belbedor.bluetooth.devicefunctions.findPhone.BELBEDORFindPhoneManager
import com.belbedor.bluetooth.devicefunctions.music.BELBEDORMusicControl
import com.belbedor.bluetooth.devicefunctions.music.callbacks.BELBEDORDeviceMusicCallbackImpl
import com.belbedor.bluetooth.devicefunctions.notifications.BELBEDORNotificationManager
import com.belbedor.bluetooth.devicefunctions.screentime.BELBEDORScreenTimeManager
import com.belbedor.bluetooth.devicefunctions.sync.BELBEDORSyncDataManager
import com.belbedor.bluetooth.devicefunctions.sync.automaticMonitoring.BELBEDORAutomaticMeasurementManager
import com.belbedor.bluetooth.devicefunctions.sync.callbacks.BELBEDORExerciseCallback
import com.belbedor.bluetooth.devicefunctions.sync.callbacks.BELBEDORHeartRateCallbackImpl
import com.belbedor.bluetooth.devicefunctions.sync.callbacks.BELBEDORPedometerCallbackImpl
import com.belbedor.bluetooth.devicefunctions.sync.callbacks.BELBEDORSleepCallbackImpl
import com.belbedor.bluetooth.devicefunctions.sync.callbacks.BELBEDORSpo2CallbackImpl
import com.belbedor.bluetooth.devicefunctions.sync.callbacks.BELBEDORStressCallbackImpl
import com.belbedor.bluetooth.devicefunctions.weather.BELBEDORSyncWeatherManager
import com.belbedor.bluetooth.historical.BELBEDORCalorieHistory
import com.belbedor.bluetooth.historical.BELBEDORExerciseHistory
import com.belbedor.bluetooth.historical.BELBEDORHeartRateHistory
import com.belbedor.bluetooth.historical.BELBEDORPedometerHistory
import com.belbedor.bluetooth.historical.BELBEDORSleepHistory
import com.belbedor.bluetooth.historical.BELBEDORSpo2History
import com.belbedor.bluetooth.historical.BELBEDORStressHistory
import com.belbedor.bluetooth.usersettings.BELBEDORUserSettingsManager
import com.belbedor.bluetooth.usersettings.callbacks.BELBEDORMultiSportTargetCallbackImpl
import com.belbedor.bluetooth.usersettings.callbacks.BELBEDORSimpleCallbackImpl
import com.belbedor.bluetooth.usersettings.callbacks.BELBEDORTodayTargetCallbackImpl
import com.belbedor.bluetooth.watchFaces.BELBEDORWatchFaceManager
import com.yc.utesdk.ble.open.UteBleConnection
import com.yc.utesdk.listener.DeviceBatteryListener
import com.yc.utesdk.listener.DeviceFirmwareVersionListener

/**
 * A Kotlin object, so every field below is shared by all callers in the process, and a second init
 * call overwrites the values the first one set.
 */
object BELBEDORService : SDKService {
    private const val TAG = "BELBEDORService"

    /**
     * Set by init and read through getCoreModule. The firmware and battery listeners read it only
     * when the watch answers, so an event is dropped if it is null at that moment.
     */
    private var coreModule: RNTechnosWareCoreModule? = null

    /**
     * Returns null until init has run, which is why every history getter checks the result before
     * using it.
     */
    fun getCoreModule(): RNTechnosWareCoreModule? {
        return coreModule
    }

    /**
     * Obtained in init from the application. While it is null, nearly every device operation below
     * returns early.
     */
    private var belbeDorConnectHelper: BELBEDORConnectHelper? = null
    /**
     * Public and mutable; each init call replaces it with a new BELBEDORFindPhoneManager built from
     * the given context.
     */
    var belbeDorFindPhoneInstance: BELBEDORFindPhoneManager? = null
    /**
     * Created lazily by startActivityByTypeV2 and then kept. pauseActivityV2, resumeActivityV2 and
     * stopActivityV2 do nothing until that first start has created it.
     */
    var belbeDorActivityManager: BELBEDORActivityManager? = null

    /**
     * Created in init. It decides NotificationListener.main and is later passed to
     * sendNotification and manageNotifications.
     */
    private var notificationConfigRepository: UserNotificationConfigRepository? = null
    private var dataStorage: DataStorage? = null

    /**
     * Order matters here. Shared.context and Shared.activity are stored first, and the helper is
     * obtained with the application before registerCallbacks uses the argument-less getInstance.
     * The notification repository is built only after storage and the listeners are set up.
     */
    fun init(context: Context, currentActivity: Activity?, coreModule: RNTechnosWareCoreModule, application: Application) {
        /* Load shared data */
        Shared.context = context
        // currentActivity may be null; manageNotifications returns early when Shared.activity is
        // null.
        Shared.activity = currentActivity
        /* Connectivity */
        belbeDorConnectHelper = BELBEDORConnectHelper.getInstance(application)
        // Each call to init registers another BELBEDORBluetoothListener with the Bluetooth state
        // receiver.
        BluetoothStateReceiver.register(context, BELBEDORBluetoothListener())
        /* Other variables */
        this.coreModule = coreModule
        dataStorage = DataStorage.getInstance()
        if (dataStorage != null) dataStorage!!.init(context)
        dataStorage!!.init(context)
        // Listeners are attached only after the helper exists, because registerCallbacks reaches
        // the connection through BELBEDORConnectHelper.getInstance().
        registerCallbacks()

        /* Notifications */
        notificationConfigRepository = UserNotificationConfigRepository(context)
        // A map of per-source boolean toggles. The code below treats it as possibly null.
        val paramsNotifications = notificationConfigRepository!!.userNotificationConfig

        // This service becomes the notification target only when at least one toggle is on. For
        // example, {sms=false, chat=true} sets main to this, while an all-false map or a null map
        // sets main to null.
        NotificationListener.main = if (paramsNotifications != null && paramsNotifications.containsValue(true)) this else null

        // Created last, after Shared.context has been set.
        belbeDorFindPhoneInstance = BELBEDORFindPhoneManager(context)
    }


    /**
     * BelbeDor Needs to register callback in order to user BELBEDOR SDK, this function will subscribe all
     * the subscribers in BELBEDOR skd.
     */
    fun registerCallbacks() {
        // Gives the connection a new listener object for each SDK event type. init calls this
        // once, and syncDataHistory calls it again before every sync, so each call installs fresh
        // instances.
        BELBEDORConnectHelper.getInstance().bleConnection.setSimpleCallbackListener(BELBEDORSimpleCallbackImpl())
        BELBEDORConnectHelper.getInstance().bleConnection.setTodayTargetListener(BELBEDORTodayTargetCallbackImpl())

        // Heart-rate, sleep, step, oxygen and mood-pressure listeners; each uses its own callback
        // implementation from the sync callbacks package.
        BELBEDORConnectHelper.getInstance().bleConnection.setHeartRateChangeListener(BELBEDORHeartRateCallbackImpl())
        BELBEDORConnectHelper.getInstance().bleConnection.setSleepChangeListener(BELBEDORSleepCallbackImpl())
        BELBEDORConnectHelper.getInstance().bleConnection.setStepChangeListener(BELBEDORPedometerCallbackImpl())
        BELBEDORConnectHelper.getInstance().bleConnection.setOxygenChangeListener(BELBEDORSpo2CallbackImpl())
        BELBEDORConnectHelper.getInstance().bleConnection.setMoodPressureListener(BELBEDORStressCallbackImpl())

        // Music events from the watch go to BELBEDORDeviceMusicCallbackImpl. manageMusicOption
        // configures the phone side separately.
        BELBEDORConnectHelper.getInstance().bleConnection.setDeviceMusicListener(BELBEDORDeviceMusicCallbackImpl())

        // Exercise records and exercise targets use two separate listeners.
        BELBEDORConnectHelper.getInstance().bleConnection.setMultiSportsListener(BELBEDORExerciseCallback())
        BELBEDORConnectHelper.getInstance().bleConnection.setMultiSportTargetListener(BELBEDORMultiSportTargetCallbackImpl())

        // Alarm events are handled by a listener even though setAlarm and getAlarmV3 are stubs in
        // this service.
        BELBEDORConnectHelper.getInstance().bleConnection.setDeviceAlarmListener(BELBEDORDeviceAlarmListener())

        // Camera events from the watch arrive through this listener after openCameraMode or
        // closeCameraMode.
        BELBEDORConnectHelper.getInstance().bleConnection.setDeviceCameraListener(BELBEDORCameraCallbackImpl())
    }

    /**
     * App shall call this method when wants to scan to find devices
     */
    override fun scan() {
        // Does nothing before init, while the helper is still null.
        belbeDorConnectHelper?.scanDevice()
    }

    /**
     * App shall call this method when wants to pair and connect to a device
     */
    override fun pairDevice(deviceId: String?, name: String?) {
        // The MAC address is stored in Shared.lastMacAddress before establishConnection runs, so
        // it is already set once the connection attempt is under way. A null id skips both steps.
        deviceId?.let {
            Shared.lastMacAddress = it
            belbeDorConnectHelper?.establishConnection(it)
        }
        // The model name is stored even when deviceId is null and no connection is attempted.
        name?.let { Shared.lastPairedModel = it }
    }

    /**
     * App shall call this method when wants to disconnect current device
     */
    override fun disconnectCurrentDevice() {
        /* Disconnect */
        belbeDorConnectHelper?.triggerCompleteDisconnection(true)
        /* Reset database */
        dataStorage?.eraseDatabase()
    }

    /**
     * App shall call this method when wants to reset current device
     */
    override fun resetDevice() {
        // Sends a factory reset to the watch. Unlike disconnectCurrentDevice, it leaves the local
        // database untouched.
        belbeDorConnectHelper?.bleConnection?.deviceFactoryDataReset()
    }


    /**
     * Starts a live workout. It needs the context, the connection and the core module, and drops
     * the request if any of them is missing.
     */
    override fun startActivityByTypeV2(activityOptions: ReadableMap) {
        /* Params */
        val context: Context? = Shared.context
        val bleConnection: UteBleConnection? = belbeDorConnectHelper?.bleConnection
        val coreModule: RNTechnosWareCoreModule? = getCoreModule()
        /* Guards */
        context ?: return
        bleConnection ?: return
        coreModule ?: return

        /* Create activityManager if necessary */
        belbeDorActivityManager ?: run {
            // Built once from the values of the first call that passes the guards. Later calls
            // reuse this manager even if the connection or context has changed since.
            belbeDorActivityManager = BELBEDORActivityManager(bleConnection, coreModule, context)
        }

        /* Request activity creation */
        belbeDorActivityManager!!.requestStartActivity(activityOptions)
    }

    override fun pauseActivityV2() {
        // Has no effect if no workout was ever started, because the manager is still null.
        belbeDorActivityManager?.requestPauseActivity()
    }

    override fun resumeActivityV2() {
        belbeDorActivityManager?.requestResumeActivity()

    }

    override fun stopActivityV2(finishActivityOptions: ReadableMap?) {
        // finishActivityOptions is passed on unchanged, including when it is null.
        belbeDorActivityManager?.requestStopActivity(finishActivityOptions)
    }

    /**
     * Each history getter needs only the core module, which it hands to a history reader that
     * reports through it. Before init these getters do nothing.
     */
    override fun getHistoryActivityV2() {
        /* Params */
        val coreModule: RNTechnosWareCoreModule? = getCoreModule()
        /* Guards */
        coreModule ?: return
        /* Get history */
        BELBEDORExerciseHistory.getHistoryActivity(coreModule)
    }

    override fun getHistoryCalorie() {
        /* Params */
        val coreModule: RNTechnosWareCoreModule? = getCoreModule()
        /* Guards */
        coreModule ?: return
        /* Get history */
        BELBEDORCalorieHistory.getCalorieHistory(coreModule)
    }

    /**
     * Only the core module reaches the pedometer reader; the same holds for the heart-rate, stress
     * and SpO2 getters below.
     */
    override fun getHistoryPedometer(daysBefore: Int) {
        /* Params */
        val coreModule: RNTechnosWareCoreModule? = getCoreModule()
        /* Guards */
        coreModule ?: return
        /* Get history */
        BELBEDORPedometerHistory.getPedometerHistory(coreModule)
    }

    override fun getHistoryHeartRate(daysBefore: Int) {
        /* Params */
        val coreModule: RNTechnosWareCoreModule? = getCoreModule()
        /* Guards */
        coreModule ?: return
        /* Get history */
        BELBEDORHeartRateHistory.getHeartRateHistory(coreModule)
    }

    override fun getHistoryStress(daysBefore: Int) {
        /* Params */
        val coreModule: RNTechnosWareCoreModule? = getCoreModule()
        /* Guards */
        coreModule ?: return
        /* Get history */
        BELBEDORStressHistory.getStressHistory(coreModule)
    }

    override fun getHistorySpO2(daysBefore: Int) {
        /* Params */
        val coreModule: RNTechnosWareCoreModule? = getCoreModule()
        /* Guards */
        coreModule ?: return
        /* Get history */
        BELBEDORSpo2History.getSpo2History(coreModule)
    }

    override fun getHistorySleep() {
        /* Params */
        val coreModule: RNTechnosWareCoreModule? = getCoreModule()
        /* Guards */
        coreModule ?: return
        /* Get history */
        BELBEDORSleepHistory.getSleepHistory(coreModule)
    }

    /**
     * Starts a full sync over the current connection. Before init, either guard ends the call.
     */
    override fun syncDataHistory() {
        /* Variables */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        val coreModule: RNTechnosWareCoreModule? = getCoreModule()
        /* Guards */
        connectionHelper ?: return
        coreModule ?: return
        // Listeners are registered again before startSync, so every data type has a listener in
        // place when the watch starts answering.
        val connection: UteBleConnection = connectionHelper.bleConnection
        /* Register sdk callbacks because some callbacks may have unregistered */
        registerCallbacks()
        /* Start the sync process */
        BELBEDORSyncDataManager.startSync(coreModule, connection)
    }

    /**
     * Unlike disconnectCurrentDevice, this keeps the local database.
     */
    override fun forceUnbind() {
        /* Disconnects the UteBleConnection without issuing a reset. */
        belbeDorConnectHelper?.forceDisconnectionWithoutReset()
    }

    /**
     * Camera mode requests go straight to the camera manager with the connection; events coming
     * back use the camera listener set in registerCallbacks.
     */
    override fun openCameraMode() {
        /* Variables */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        val connection: UteBleConnection = connectionHelper.bleConnection
        /* Open camera mode */
        BELBEDORCameraManager.appRequestOpenCameraModeInDevice(connection)
    }

    override fun closeCameraMode() {
        /* Variables */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        val connection: UteBleConnection = connectionHelper.bleConnection
        /* Close camera mode */
        BELBEDORCameraManager.appRequestCloseCameraModeInDevice(connection)
    }

    /**
     * Answers asynchronously: the version is emitted as a firmware-info event rather than
     * returned.
     */
    override fun getFirmwareInfo() {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        val connection: UteBleConnection = connectionHelper.bleConnection ?: return
        /* Send query */
        connection.queryFirmwareVersion(object : DeviceFirmwareVersionListener {
            override fun queryFirmwareVersionSuccess(firmwareVersionStr: String) {
                /* Get version */
                val firmwareVersionLength = firmwareVersionStr.length
                // Uses only the last five characters of the reported version string.
                val firmwareVersion = firmwareVersionStr.substring(firmwareVersionLength - 5)
                val versionChar = firmwareVersion.toCharArray()
                // Builds first char, dot, second char, dot, then the last three chars joined. For
                // example, a string ending in "12345" becomes "1.2.345".
                val parsedFirmwareVersion = versionChar[0].toString() + "." + versionChar[1] + "." + versionChar[2] + versionChar[3] + versionChar[4]
                /* Send event to node */
                val response: WritableMap = Arguments.createMap()
                response.putString("version", parsedFirmwareVersion)
                // braceletType and platformCode are always sent as 0 by this service.
                response.putInt("braceletType", 0)
                response.putInt("platformCode", 0)
                // Reads the object's coreModule field at callback time; if it is null then,
                // nothing is sent.
                coreModule?.sendEvent("firmware-info", response)
            }

            // A failed query emits no event, so JavaScript receives no firmware-info reply.
            override fun queryFirmwareVersionFail() {
                return
            }
        })
    }

    /**
     * weatherList is handed over as received; the weather manager converts the entries and sends
     * them to the watch.
     */
    override fun syncWeather(weatherList: ReadableArray) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        val connection: UteBleConnection = connectionHelper.bleConnection
        /* Sync weather */
        BELBEDORSyncWeatherManager.sendFromMapArray(weatherList, connection)
    }

    override fun getBatteryStatus() {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        val connection: UteBleConnection = connectionHelper.bleConnection ?: return
        /* Send query */
        connection.queryDeviceBattery(object : DeviceBatteryListener {
            // The SDK reports an integer percentage. For example, 87 is sent as the string "87%"
            // under the key battery.
            override fun queryDeviceBatterySuccess(percentage: Int) {
                /* Send event to node */
                val params: WritableMap = Arguments.createMap()
                params.putString("battery", "$percentage%")
                coreModule?.sendEvent("battery-status", params)
            }

            // A failed query emits no battery-status event.
            override fun queryDeviceBatteryFail() {
                return
            }
        })
    }


    /**
     * Needs both the helper and the repository from init.
     */
    override fun sendNotification(technosNotification: TechnosSbNotification) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        val notificationRepository: UserNotificationConfigRepository? = notificationConfigRepository
        /* Guards */
        connectionHelper ?: return
        notificationRepository ?: return
        val connection: UteBleConnection = connectionHelper.bleConnection
        /* Send notification */
        connection.setCallSmsAppRemindListener(BELBEDORNotificationManager)
        // BELBEDORNotificationManager is set as the call, SMS and app reminder listener on every
        // send. It then receives the notification together with the user's notification settings
        // repository.
        BELBEDORNotificationManager.sendNotification(notificationRepository, connection, technosNotification)
    }

    override fun cancelCallNotification() {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        val connection: UteBleConnection = connectionHelper.bleConnection ?: return
        /* Cancel call notification */
        connection.callerInterfaceDisappears()
    }

    /**
     * The older watch-photo entry point does nothing; changeWatchPhotoV2 handles custom faces.
     */
    override fun changeWatchPhoto(url: ReadableMap?) {
        /* Intentionally left empty */
    }

    /** This watch does not support the feature */
    override fun getWatchFaceInfo() {
        /* Intentionally left empty */
    }

    /**
     * The promise is rejected with code "-1" so the JavaScript caller's promise settles instead of
     * waiting. The other rejecting stubs below follow the same pattern.
     */
    override fun setWatchFaceByName(name: String?, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    override fun deleteWatchFaceByName(name: String?, promise: Promise?) {
        promise?.reject("-1", "Not supported.")
    }

    /* Sets the watchface in the device */
    override fun changeWatchFace(face: ReadableMap) {
        /* Send watch face */
        BELBEDORWatchFaceManager.setGalleryWatchFace(face, belbeDorConnectHelper?.bleConnection ?: return, Shared.context ?: return)
    }

    /* Sets the custom watchface in the device */
    override fun changeWatchPhotoV2(watchPhotoConfig: ReadableMap) {
        /* Send watch face */
        BELBEDORWatchFaceManager.changeCustomWatchFace(watchPhotoConfig, belbeDorConnectHelper?.bleConnection ?: return, Shared.context ?: return)
    }

    /**
     * Listing watch faces is unsupported, while changeWatchFace and changeWatchPhotoV2 above can
     * still send faces.
     */
    override fun getListWatchFace(promise: Promise) {
        promise.reject("-1", "Operation not supported by this device.")
    }

    override fun setWatchDial(watchFaceSelected: Int) {
        /* Intentionally left empty */
    }

    override fun setAlarm(alarmList: List<AlarmModel>, promise: Promise) {
        promise.reject("-1", "Operation not supported by this device.")
    }

    override fun getAlarmV3() {
        /* Intentionally left empty */
    }

    override fun getApplicationInstalled() {
        /* Intentionally left empty */
    }

    override fun getDeviceStatus() {
        /* Intentionally left empty */
    }

    override fun restartDevice() {
        /* Intentionally left empty */
    }

    override fun getDeviceInfo() {
        /* Intentionally left empty */
    }

    /**
     * Only the enabled flag reaches the manager, which then handles the promise. Before init the
     * let block is skipped entirely.
     */
    override fun setHeartRateAutomaticCheck(enabled: Boolean, startHour: String?, endHour: String?, interval: Int, promise: Promise) {
        belbeDorConnectHelper?.let {
            BELBEDORAutomaticMeasurementManager.setAutomaticHRMeasurement(it.bleConnection, enabled, promise)
        }
    }

    /**
     * The whole stress map is passed on, and the manager reads its fields.
     */
    override fun setStressAutomaticCheck(automaticStress: ReadableMap, promise: Promise) {
        belbeDorConnectHelper?.let {
            BELBEDORAutomaticMeasurementManager.setAutomaticStressMeasurement(it.bleConnection, automaticStress, promise)
        }
    }

    /**
     * Same pattern as the stress check, with the SpO2 map passed through whole.
     */
    override fun setSpo2AutomaticCheck(automaticSpo2: ReadableMap, promise: Promise) {
        belbeDorConnectHelper?.let {
            BELBEDORAutomaticMeasurementManager.setAutomaticSpo2Measurement(it.bleConnection, automaticSpo2, promise)
        }
    }

    override fun setWalkReminder(walkReminder: ReadableMap?, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    /**
     * Sends the notifications to the watch
     * @param notifications
     * @param shouldShowNotificationModal
     * @param promise
     */
    override fun manageNotifications(notifications: ReadableMap, shouldShowNotificationModal: Boolean, promise: Promise) {
        // Both the context and the activity must be present; otherwise the method returns before
        // the manager is called.
        val ctx: Context = Shared.context ?: return
        val activity: Activity = Shared.activity ?: return


        // The manager receives the repository (null before init), the requested toggles, the modal
        // flag and the activity that init stored.
        BELBEDORNotificationManager.manageNotifications(notificationConfigRepository, notifications, shouldShowNotificationModal, Shared.context!!, Shared.activity, promise)
    }

    /**
     * Turns on the sedentary notifications and sets the range.
     * @param range
     * @param weekdays
     * @param promise
     */
    override fun setSedentaryMode(range: String, weekdays: String?, promise: Promise) {
        // Only the range string is forwarded to the settings manager; weekdays is not passed
        // along.
        belbeDorConnectHelper?.let {
            BELBEDORUserSettingsManager.setSedentaryMode(it.bleConnection, range, promise)
        }
    }

    override fun setGestureControl(enabled: Boolean, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    override fun setGestureControlV2(gestureControlMap: ReadableMap?, promise: Promise) {
        promise.reject("-1", "Operation not supported by this device.")
    }

    override fun setWaterReminder(frequency: String?) {
        /* Intentionally left empty */
    }

    override fun setWaterReminderV2(waterReminder: ReadableMap?, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    override fun setHandWashingReminder(handWashingReminder: ReadableMap?, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    /**
     * Sets the time format to 12 or 24h in the watch.
     * @param enabled
     * @param promise
     */
    override fun set12HourFormat(enabled: Boolean, promise: Promise) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        /* Set time format  */
        BELBEDORUserSettingsManager.setTimeFormat(connectionHelper.bleConnection, enabled, promise)
    }

    override fun setDeviceUnits(deviceUnits: ReadableMap, promise: Promise) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        /* Set device units */
        BELBEDORUserSettingsManager.setDeviceUnits(connectionHelper.bleConnection, deviceUnits, promise)
    }

    /**
     * The distance_unit entry is read before the helper is checked. A null value ends the call
     * first.
     */
    override fun setDistanceUnit(distanceUnit: ReadableMap, promise: Promise) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        val unit: String? = distanceUnit.getString("distance_unit")
        unit ?: return
        connectionHelper ?: return
        /* Set distance unit */
        BELBEDORUserSettingsManager.setDistanceUnit(connectionHelper.bleConnection, unit, promise)
    }

    override fun setSportPlate(sportPlateOptions: ReadableMap?, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    override fun setSportParameter(sportPlateParameterOptions: ReadableMap?, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    override fun setDeviceShortcuts(deviceShortcuts: ReadableArray?, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    /**
     * userInfo may be null and is forwarded as is.
     */
    override fun setUserInfo(userInfo: ReadableMap?, promise: Promise) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        /* Set user info */
        BELBEDORUserSettingsManager.setUserInfo(connectionHelper.bleConnection, userInfo, promise)
    }

    override fun setHeartRateMax(max: ReadableMap, promise: Promise) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        /* Set heart rate max */
        BELBEDORUserSettingsManager.setHeartRateMax(connectionHelper.bleConnection, max, promise)
    }

    override fun setAutomaticActivity(automaticActivity: ReadableMap?, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    override fun setMenstrual(menstrual: ReadableMap, promise: Promise) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        /* Set menstrual  */
        BELBEDORUserSettingsManager.setMenstrual(connectionHelper.bleConnection, menstrual, promise)
    }

    override fun setNotDisturb(notDisturb: ReadableMap, promise: Promise) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        /* Set not disturb */
        BELBEDORUserSettingsManager.setNotDisturb(connectionHelper.bleConnection, notDisturb, promise)
    }

    override fun setAutomaticScreenBrightness(options: ReadableMap?, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    /**
     * The manager receives the connection and the current activity; the music map is not
     * forwarded.
     */
    override fun manageMusicOption(music: ReadableMap?, promise: Promise) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        /* Configure music option */
        BELBEDORMusicControl.configureMusicOption(connectionHelper.bleConnection, Shared.activity, promise)
    }

    /**
     * No vibration command is sent to the watch.
     */
    override fun vibrateDevice() {
        /* Intentionally left empty */
    }

    /**
     * Firmware updates are not handled by this service; all four update entry points, including
     * V2, sequential and 2-in-1, are empty.
     */
    override fun updateFirmware(path: String?) {
        /* Intentionally left empty */
    }

    override fun updateFirmwareV2(firmwareInfo: ReadableMap?) {
        /* Intentionally left empty */
    }

    override fun updateFirmwareSequential(firmwareFiles: ReadableArray?) {
        /* Intentionally left empty */
    }

    override fun updateFirmware2in1(twoInOneFiles: ReadableMap?) {
        /* Intentionally left empty */
    }

    override fun updateAGPS(url: String?, type: Int, sentByUser: Boolean) {
        /* Intentionally left empty */
    }

    override fun screenBrightness(numberConfig: Int) {
        /* Intentionally left empty */
    }

    override fun pairDeviceWithOrigin(deviceId: String?, name: String?, origin: String?) {
        /* Intentionally left empty */
    }

    /**
     * Turns the watch's find-phone feature on or off through the user settings manager; the phone
     * side lives in belbeDorFindPhoneInstance.
     */
    override fun setFindTelephoneControl(enabled: Boolean, promise: Promise) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        /* Set find telephone  */
        BELBEDORUserSettingsManager.setFindPhone(connectionHelper.bleConnection, enabled, promise)
    }

    override fun setGoals(caloriesGoal: Int, distanceGoal: Int, stepsGoal: Int, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    /**
     * Goals are set only through this map-based entry point; the older setGoals with separate
     * numbers just rejects.
     */
    override fun setGoalsV2(goals: ReadableMap, promise: Promise) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        /* Set goals */
        BELBEDORUserSettingsManager.setGoals(connectionHelper.bleConnection, goals, promise)
    }

    override fun getDeviceGoals(promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    override fun getHistoryActivity() {
        /* Intentionally left empty */
    }

    override fun getHistoryActivityMonitor() {
        /* Intentionally left empty */
    }

    override fun getTodayStressResume() {
        /* Intentionally left empty */
    }

    override fun getBloodPressure() {
        /* Intentionally left empty */
    }

    override fun getPedometerData() {
        /* Intentionally left empty */
    }

    /**
     * time goes straight to the screen-time manager; no range is checked here.
     */
    override fun setScreenTime(time: Int, promise: Promise) {
        /* Get connection */
        val connectionHelper: BELBEDORConnectHelper? = belbeDorConnectHelper
        /* Guards */
        connectionHelper ?: return
        /* Set screen time */
        BELBEDORScreenTimeManager.setScreenTime(connectionHelper.bleConnection, time, promise)
    }

    override fun deletedSavedData(deletedDatesArray: List<String>, category: Int) {
        /* Intentionally left empty */
    }

    override fun enableSleepMode(option: ReadableMap?) {
        /* Intentionally left empty */
    }

    /**
     * Running plans are not supported: plan sync rejects, and the plan start, pause, resume and
     * stop methods are empty.
     */
    override fun syncRunningPlanWithDevice(runningPlan: ReadableMap?, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    override fun pauseRunningPlanActivity() {
        /* Intentionally left empty */
    }

    override fun resumeRunningPlanActivity() {
        /* Intentionally left empty */
    }

    override fun stopRunningPlanActivity(finishActivityOptions: ReadableMap?) {
        /* Intentionally left empty */
    }

    /**
     * Uses neither the helper nor the core module, so it also works before init.
     */
    override fun shareLogs(zipFileName: String, shareWithUser: Boolean, promise: Promise?) {
        LogHelpers.shareLogWithUser(zipFileName, shareWithUser, promise)
    }

    override fun isConnected(mac: String?): Boolean {
        // Reflects the helper's connection state for whatever device it holds. The mac argument is
        // not consulted, and the result is false before init.
        return belbeDorConnectHelper?.isConnected() ?: false
    }

    override fun enableHeartRateMode(time: Int) {
        /* Intentionally left empty */
    }

    override fun disableHeartRateMode() {
        /* Intentionally left empty */
    }

    override fun getLiveData() {
        /* Intentionally left empty */
    }

    override fun getConnectedBluetoothDevices() {
        /* Intentionally left empty */
    }

    override fun getSportParameters(sportType: Int) {
        /* Intentionally left empty */
    }

    /**
     * Address book, SOS contacts and world clock calls all reject with "-1".
     */
    override fun setAddressBook(contactList: ReadableArray?, promise: Promise) {
        promise.reject("-1", "Not implemented yet")
    }

    override fun syncContactsOnWatch() {
        /* Intentionally left empty */
    }

    override fun updateEPOGPS() {
        /* Intentionally left empty */
    }

    override fun syncGPSCycling(altitude: String?, distance: String?, speed: String?) {
        /* Intentionally left empty */
    }

    override fun onEnterForeground() {
        /* Intentionally left empty */
    }

    override fun setVoiceAssistant(isEnabled: Boolean, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    override fun startRunningPlanActivity(jsDayPlanContent: ReadableMap, startDate: String, planType: Int) {
        /* Intentionally left empty */
    }

    override fun setSOSContacts(contactList: ReadableArray?, promise: Promise) {
        promise.reject("-1", "Not implemented yet")
    }

    /**
     * The older non-V2 activity entry points are empty; the live-workout flow runs through
     * startActivityByTypeV2 and its V2 siblings.
     */
    override fun startActivity() {
        /* Intentionally left empty */
    }

    override fun startActivityByType(activityOptions: ReadableMap?) {
        /* Intentionally left empty */
    }

    override fun pauseActivity() {
        /* Intentionally left empty */
    }

    override fun resumeActivity() {
        /* Intentionally left empty */
    }

    override fun stopActivity() {
        /* Intentionally left empty */
    }

    override fun finishRunningPlanByDate(plannedStartDate: String?, promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    override fun getCurrentRunningPlan(promise: Promise?) {
        promise?.reject("-1", "Not implemented yet")
    }

    override fun setAutomaticRespiratoryRateCheck(respiratoryRateData: ReadableMap?, promise: Promise) {
        promise.reject("-1", "Not implemented yet")
    }

    override fun setWorldClock(worldClockList: ReadableArray?, promise: Promise) {
        promise.reject("-1", "Not implemented yet")
    }

    /**
     * Overrides the deprecated overload with an empty body; the TechnosSbNotification version
     * above does the sending.
     */
    @Deprecated("Deprecated in Java")
    override fun sendNotification(type: Int, title: String, body: String, pkg: String) {
        /* Intentionally left empty */
    }

    /**
     * Left empty; init decides whether notifications reach this service by setting
     * NotificationListener.main.
     */
    override fun setNotifications(enabled: Boolean) {
        /* Intentionally left empty */
    }
}
