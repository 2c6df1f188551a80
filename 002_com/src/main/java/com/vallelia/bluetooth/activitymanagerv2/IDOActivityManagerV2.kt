/*
 * Runs one phone-started sport activity on the paired watch. The activity state lives in the
 * singleton's currentActivity, which the WorkManager workers, the repeating timer and the location
 * callback all read and change. Each request method gives the model to a worker through its static
 * setParams and then enqueues a one-time request, so setParams must come before the enqueue. While
 * the activity runs, the timer queues value updates and location fixes add GPS distance, speed and
 * elevation. Live BPM samples are gathered apart from the model and later turned into a 5-second
 * bpmList on it.
 */
package com.vallelia.bluetooth.activitymanagerv2

import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.vallelia.ble.BLEManager
import com.vallelia.ble.LocalDataManager
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2
import com.vallelia.bluetooth.datastorage.IDODataStorage
import com.vallelia.bluetooth.workmanager.activityv2.PauseActivityV2Worker
import com.vallelia.bluetooth.workmanager.activityv2.ResumeActivityV2Worker
import com.vallelia.bluetooth.workmanager.activityv2.SetHeartRateMaxV2Worker
import com.vallelia.bluetooth.workmanager.activityv2.StartActivityByTypeV2Worker
import com.vallelia.bluetooth.workmanager.activityv2.StopActivityV2Worker
import com.vallelia.bluetooth.workmanager.activityv2.UpdateActivityValueV2Worker
import com.reactlibrary.AvailableDevices
import com.reactlibrary.Shared
import com.reactlibrary.activityManager.TechnosActivityUtils
import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin
import com.reactlibrary.helpers.ProgressIntervalAdjust
import com.reactlibrary.locationmanager.TechnosLocationCallback
import com.reactlibrary.locationmanager.TechnosLocationManager
import com.reactlibrary.locationmanager.TechnosLocationModel
import com.reactlibrary.nativeviews.chronometer.Chronometer
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.Timer
import java.util.TimerTask

object IDOActivityManagerV2
{
    // The activity now running; it is replaced on each start and is null before the first one,
    // which makes the pause, resume and stop requests do nothing.
    @JvmField
    var currentActivity: IDOActivityModelV2? = null

    // The only update timer; it is non-null only between startAutomaticUpdates and
    // stopAutomaticUpdates.
    var timer: Timer? = null
    // Created and registered once, on the first start, and then kept for every later activity.
    private var callbacksReference: IDOWatchCallbacksWrapper? = null
    // Pairs of BPM and elapsed seconds in time order; it is null until the first start and gets a
    // fresh list on each start.
    private var currentActivityLiveBpmList: MutableList<IDOLiveActivityBpmItem>? = null

    var TAG = "IDOActivityManagerV2"

    @JvmStatic
    fun requestStartV2Activity (activityOptions: ReadableMap?) {
        try {
            // A null map, like any other failure in the setup below, goes to the catch and sends
            // error event "-1".
            if (activityOptions == null) throw Exception()

            val activityModelv2 = IDOActivityModelV2()
            // Set before startLocationRequests, because the location manager is given
            // currentActivity when it is created.
            currentActivity = activityModelv2
            currentActivityLiveBpmList = ArrayList()

            activityModelv2.apply {
                technosType = activityOptions.getInt("type")

                locationEnabled = activityOptions.getBoolean("locationEnabled")

                // Each field reads its own Calendar instance, so a start that falls across a
                // second or midnight boundary can mix values from two moments.
                day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                month = Calendar.getInstance().get(Calendar.MONTH) + 1
                year = Calendar.getInstance().get(Calendar.YEAR)
                hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                minute = Calendar.getInstance().get(Calendar.MINUTE)
                second = Calendar.getInstance().get(Calendar.SECOND)
                startDate = Date();

                status = 1
                activityOrigin = ActivityOrigin.PHONE
            }

            if (callbacksReference == null) {
                callbacksReference = IDOWatchCallbacksWrapper()
                callbacksReference!!.registerCallbacks()
            }

            if (activityModelv2.locationEnabled) startLocationRequests()

            // isV3Activity is only set when the device reports its support table and is both
            // connected and bound; otherwise the model keeps its default.
            val supportFunctionInfo = LocalDataManager.getSupportFunctionInfo()
            if (supportFunctionInfo != null && BLEManager.isConnected() && BLEManager.isBind()) {
                activityModelv2.isV3Activity = supportFunctionInfo.ex_table_main9_v3_activity_exchange_data
            }

            // The heart-rate limit is only queued when both keys are present.
            if (activityOptions.hasKey("hrMaxEnabled") && activityOptions.hasKey("hrMaxValue")) {
                setMonitoringHRMax(activityOptions.getBoolean("hrMaxEnabled"), activityOptions.getInt("hrMaxValue"))
            }

            StartActivityByTypeV2Worker.setParams(activityModelv2)

            WorkManager.getInstance(Shared.context).enqueue(
                OneTimeWorkRequest.Builder(
                    StartActivityByTypeV2Worker::class.java
                ).build()
            )

        } catch (e: Exception) {
            Log.e(TAG, "Erro ao iniciar a atividade: ${e.message}")
            IDOActivityEventManagerV2.sendErrorEvent("-1")
        }
    }

    @JvmStatic
    fun requestPauseV2Activity () {
        if (currentActivity == null) return

        PauseActivityV2Worker.setParams(currentActivity!!)
        WorkManager.getInstance(Shared.context).enqueue(OneTimeWorkRequest.Builder(PauseActivityV2Worker::class.java).build())
    }

    @JvmStatic
    fun requestResumeV2Activity () {
        if (currentActivity == null) return

        ResumeActivityV2Worker.setParams(currentActivity!!)
        WorkManager.getInstance(Shared.context).enqueue(OneTimeWorkRequest.Builder(ResumeActivityV2Worker::class.java).build())
    }

    @JvmStatic
    fun requestStopV2Activity (finishActivityOptions: ReadableMap?) {
        // A forced stop skips the worker and the currentActivity check and hands the stop straight
        // to IDOActionsManagerV2.
        if (finishActivityOptions != null && finishActivityOptions.hasKey("forceStop") && finishActivityOptions.getBoolean("forceStop")) {
            IDOActionsManagerV2.handleStopActivity(true)
            return
        }

        if (currentActivity == null) return

        StopActivityV2Worker.setParams(currentActivity!!)
        WorkManager.getInstance(Shared.context).enqueue(OneTimeWorkRequest.Builder(StopActivityV2Worker::class.java).build())
    }

    private fun startLocationRequests () {
        // The numeric settings are passed to the location manager unchanged.
        TechnosLocationManager.init(Shared.activity, currentActivity, 5, 3, 100)
        TechnosLocationManager.registerCallbacks(locationCallback);

        val googleServicesAvailable: Int = TechnosLocationManager.googlePlayServicesAvailable()

        // On SUCCESS, setLocationBehavior runs, and the callback's onConfigCreated then starts the
        // requests; any other status not listed below does nothing at all.
        if (googleServicesAvailable == ConnectionResult.SUCCESS)
        {
            TechnosLocationManager.setLocationBehavior()
        } else if (googleServicesAvailable == ConnectionResult.SERVICE_MISSING
            || googleServicesAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
            || googleServicesAvailable == ConnectionResult.SERVICE_DISABLED)
        {
            // requireNonNull throws if the dialog is null; when called from requestStartV2Activity
            // that becomes the start error event.
            val googleApiDialog = Objects.requireNonNull(GoogleApiAvailability.getInstance().getErrorDialog(
                Shared.activity,
                googleServicesAvailable,
                0
            ) {
                Log.e(
                    TAG,
                    "User cancelou a ação. Não é possível iniciar o serviço de localização"
                )
            })
            googleApiDialog?.show()
        }
    }

    fun resumeLocationRequests () {
        // Only resumes when an activity exists and it asked for location.
        if (currentActivity == null || !currentActivity!!.locationEnabled) return
        TechnosLocationManager.startLocationRequests()
    }

    fun stopLocationRequests () {
        TechnosLocationManager.stopLocationRequests()
    }

    fun startAutomaticUpdates() {
        if (Shared.context == null) return

        // The device interval is in seconds and the timer uses milliseconds, e.g. 5 gives 5000 ms
        // for both the first delay and the period.
        val timerLimit: Long = 1000L * ProgressIntervalAdjust.getActivityDataSendIntervalByDevice(Shared.context)

        // A second call while the timer exists does nothing, so there is never more than one
        // update loop.
        if (timer == null) {
            timer = Timer()

            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread, and a failure here, such as a null
                    // currentActivity, is printed while the timer keeps running.
                    try {
                        UpdateActivityValueV2Worker.setParams(true, currentActivity)
                        WorkManager.getInstance(Shared.context).enqueue(OneTimeWorkRequest.Builder(UpdateActivityValueV2Worker::class.java).build())

                        // Keeps secondsDuration in line with the chronometer, which the location
                        // callback uses for speed.
                        currentActivity!!.secondsDuration = Chronometer.getSecondsDuration()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, timerLimit, timerLimit)
        }
    }

    fun stopAutomaticUpdates() {
        if (timer != null) {
            timer!!.cancel()
            // Clearing the reference lets startAutomaticUpdates make a new timer later.
            timer = null
        }
    }

    fun setMonitoringHRMax (enabled: Boolean, value: Int) {
        SetHeartRateMaxV2Worker.setParams(enabled, value)
        WorkManager.getInstance(Shared.context).enqueue(OneTimeWorkRequest.Builder(SetHeartRateMaxV2Worker::class.java).build())
    }

    fun moveLiveBpmListIntoCurrentActivity () {
        if (currentActivity == null || currentActivityLiveBpmList == null) return

        // Builds one entry per 5-second slot from the samples and puts the result on the model as
        // bpmList.
        val currentBpmList: MutableList<Int> = ArrayList()
        var previousTime = -1

        for (item in currentActivityLiveBpmList!!) {
            if (previousTime > -1) {
                // Fill gaps between samples with zeros, one per missing 5-second slot
                val timeDiff = maxOf(item.time - previousTime, 0)
                // Example: samples at 5 s and 20 s give 15 / 5 - 1 = 2 zeros between them; gaps
                // under 10 s give zero or fewer, so nothing is added.
                val zeroValuesToInsert: Int = timeDiff / 5 - 1

                for (i in 0 until zeroValuesToInsert) {
                    currentBpmList.add(0)
                }
            }

            currentBpmList.add(item.bpmValue)
            previousTime = item.time
        }

        currentActivity!!.bpmList = currentBpmList
    }

    fun addItemToCurrentActivityLiveBpmList(bpmValue: Int, secondsDuration: Int) {
        if (currentActivityLiveBpmList == null) return

        if (!currentActivityLiveBpmList!!.isEmpty()) {
            val lastBpmItem = currentActivityLiveBpmList!![currentActivityLiveBpmList!!.size - 1]
            // A sample within 1 second of the last one is dropped, and so is one with an earlier
            // time, because the difference is then negative.
            if (secondsDuration - lastBpmItem.time <= 1) return
        }

        currentActivityLiveBpmList!!.add(IDOLiveActivityBpmItem(bpmValue, secondsDuration))
    }

    private val locationCallback: TechnosLocationCallback = object: TechnosLocationCallback {
        override fun onLocationUpdate(currentLocation: TechnosLocationModel) {
            if (currentActivity != null) {
                val modelSource: String? = Shared.lastPairedModel

                // For this watch model the GPS distance is taken from the watch's own distance and
                // not added up from phone fixes.
                if (modelSource != null && modelSource == AvailableDevices.MORMAII_LIFE_GPS.name)
                {
                    currentActivity!!.gpsDistanceInMeters = currentActivity!!.watchDistanceInMeters
                }
                else
                {
                    // Adds the phone distance between this fix and the previous one to the running
                    // total.
                    currentActivity!!.gpsDistanceInMeters = currentActivity!!.gpsDistanceInMeters + TechnosActivityUtils.getGpsDistance(currentLocation, currentActivity!!.lastLocation)
                }

                // Speed is total distance over the chronometer seconds, and is 0 when either one
                // is 0.
                currentActivity!!.gpsSpeedKmH = IDOActivityUtilsV2.getSpeedInKmH(currentActivity!!.gpsDistanceInMeters.toInt(), currentActivity!!.secondsDuration)
                currentActivity!!.elevationGainInMeters = currentActivity!!.elevationGainInMeters + TechnosActivityUtils.getPartialElevationGain(currentActivity!!.lastLocation, currentLocation)
                // Stored only after distance and elevation are worked out, because both of them
                // need the previous fix.
                currentActivity!!.lastLocation = currentLocation

                IDODataStorage.saveLocationForRunningActivity(currentActivity)
            }

            Log.i(TAG, "Recebi essa localização: " + currentLocation.getLatitude())
        }

        override fun onLocationServiceStarted() {}
        override fun onLocationServiceFinished() {}
        override fun onError(errorCode: Int) {}
        override fun onConfigCreated() {
            TechnosLocationManager.startLocationRequests()
        }

        override fun onConfigError(e: java.lang.Exception) {
            if (e is ResolvableApiException) Log.e(TAG, "Error: " + e.message)
        }
    }
}
