/*
 * Drives one activity tracked on the watch, reacting to start, pause, resume, stop, error and
 * live-data callbacks from BELBEDORActivityManager. Each callback sets currentActivity's status,
 * starts or cancels two fixed-delay loops, moves the chronometer on the main looper and emits an
 * event through coreModule. One loop pushes the activity to the front end and database every five
 * seconds. The other copies the chronometer's seconds into the activity and sends it to the device
 * at a per-device interval. currentActivity must be set before any callback runs, because every
 * method dereferences it with !!.
 */
package com.belbedor.bluetooth.activityManager

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.Shared
import com.reactlibrary.dataStorage.repositories.activity.ActivityHistoryRepository
import com.reactlibrary.helpers.LogHelpers
import com.reactlibrary.helpers.ProgressIntervalAdjust
import com.reactlibrary.locationmanager.TechnosLocationManager
import com.reactlibrary.mappers.TechnosActivityMappers
import com.reactlibrary.nativeviews.chronometer.Chronometer
import com.belbedor.bluetooth.activityManager.callbacks.BELBEDORLocationCallbackImpl
import com.yc.utesdk.bean.SportsRealDataInfo

import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class BELBEDORActionsHandler(
    val activityManager: BELBEDORActivityManager,
    val coreModule: RNTechnosWareCoreModule,
    val context : Context,
) {
    /**
     * Two single-thread executors keep the loops independent, so a slow device send never delays
     * front-end and database updates.
     */
    private var scheduledFrontAndDbUpdatesService: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()
    private var scheduledWatchUpdatesService: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()
    /**
     * These futures are null before the first start and are checked by startAutomaticUpdates to
     * avoid scheduling a loop twice.
     */
    private var scheduledFrontAndDbUpdates: ScheduledFuture<*>? = null
    private var scheduledWatchUpdates: ScheduledFuture<*>? = null

    fun runOnActivityStarted() {
        try{
            LogHelpers.insertLog(BELBEDORActivityManager.TAG, "Ultra", "BELBEDORSdk", "runOnActivityStarted", "Relógio retornou! Atividade iniciada")

            // Status and start date are set before the insert so the stored row carries them. The
            // returned id is kept so later update calls target this row.
            activityManager.currentActivity!!.status = 2
            activityManager.currentActivity!!.startDate = Date()

            val localActivityId = ActivityHistoryRepository.insert(
                TechnosActivityMappers.convertTechnosActivityDataV2ToActivityHistoryData(activityManager.currentActivity!!)
            )

            activityManager.currentActivity!!.dbActivityId = localActivityId

            // The loops start only after dbActivityId is set, because the first run happens
            // immediately and updates that database row.
            startAutomaticUpdates()

            // Chronometer calls always run on the main thread through this post, whatever thread
            // delivered the callback.
            Handler(Looper.getMainLooper()).post {
                Chronometer.startTimer(null, -3)
            }

            if (activityManager.currentActivity!!.locationEnabled) {
                startLocationRequests()
            }

            coreModule.sendEvent("activity-started-v2", getActivityObject())
        }catch (e : Exception){
            // Any exception in the sequence, including a null currentActivity, is turned into an
            // activity-error event with errorCode -1.
            LogHelpers.insertLog(BELBEDORActivityManager.TAG, "Ultra", "BELBEDORSdk", "runOnActivityStarted", "Relógio iniciou a atividade, mas um erro ocorreu: ${e.message}")
            val errorObject = Arguments.createMap()
            errorObject.putInt("errorCode", -1);
            coreModule.sendEvent("activity-error", errorObject)


        }
    }

    /**
     * Pausing cancels both loops but leaves location requests running. Resume reschedules the
     * loops because startAutomaticUpdates accepts a cancelled future.
     */
    fun runOnActivityPaused() {
        activityManager.currentActivity!!.status = 4

        stopAutomaticUpdates()

        Handler(Looper.getMainLooper()).post {
            Chronometer.pauseTimer(null)
        }

        coreModule.sendEvent("activity-status-v2", getActivityObject())
    }

    fun runOnActivityResumed() {
        activityManager.currentActivity!!.status = 3
        startAutomaticUpdates()

        Handler(Looper.getMainLooper()).post {
            Chronometer.resumeTimer(null)
        }

        coreModule.sendEvent("activity-status-v2", getActivityObject())
    }

    /**
     * Stopping cancels location requests and both loops and pauses the chronometer. The database
     * update and completion event below run only when ignoreWatch is true.
     */
    fun runOnActivityStopped(ignoreWatch : Boolean = false) {
        activityManager.currentActivity!!.status = 0

        stopLocationRequests()
        stopAutomaticUpdates()

        Handler(Looper.getMainLooper()).post {
            Chronometer.pauseTimer(null)
        }

        if(!ignoreWatch) return

        ActivityHistoryRepository.update(
            TechnosActivityMappers.convertTechnosActivityDataV2ToActivityHistoryData(activityManager.currentActivity!!)
        )

        val activityObject = BELBEDORActivityHelper.getActivityObjectOnActivityEnd(activityManager.currentActivity)

        coreModule.sendEvent("activity-completed-v2", activityObject)

    }
    /**
     * Sends the caller's code in an activity-error event, then stops location and both loops.
     * Unlike stop, it leaves the chronometer as it is.
     */
    fun runOnActivityError(errorType: Int) {
        val errorObject = Arguments.createMap()
        errorObject.putInt("errorCode", errorType);
        coreModule.sendEvent("activity-error", errorObject)
        stopLocationRequests()
        stopAutomaticUpdates()
        activityManager.currentActivity!!.status = 0
    }

    /**
     * Copies the watch's live readings into currentActivity without sending anything, so the loops
     * pick them up on their next run. The helpers split verPace into minutes and seconds.
     */
    fun runOnActivityUpdate(activityUpdate: SportsRealDataInfo) {
        activityManager.currentActivity!!.apply {
            steps = activityUpdate.stepCount
            calories = activityUpdate.calories.toInt()
            averageBpm = activityUpdate.currentHeartRate
            minAveragePace =
                BELBEDORActivityHelper.getMinutesPaceFromDevice(activityUpdate.verPace)
            secondsAveragePace =
                BELBEDORActivityHelper.getSecondsPaceFromDevice(activityUpdate.verPace)
            watchDistanceInMeters = activityUpdate.distance
        }
    }


    private fun startAutomaticUpdates() {

        // A loop is scheduled only when none exists or the last one was cancelled, so repeated
        // starts never stack duplicates. Both loops begin immediately with an initial delay of 0.
        if(scheduledFrontAndDbUpdates == null || scheduledFrontAndDbUpdates?.isCancelled == true) {
            scheduledFrontAndDbUpdates =
                scheduledFrontAndDbUpdatesService.scheduleWithFixedDelay(
                    {
                        // Send update to the front of the application
                        try {
                            coreModule.sendEvent("activity-update-v2", getActivityObject())

                            ActivityHistoryRepository.update(
                                TechnosActivityMappers.convertTechnosActivityDataV2ToActivityHistoryData(
                                    activityManager.currentActivity!!
                                )
                            )
                        } catch (e: Exception) {
                            // Exceptions are caught on every run, because an uncaught one would
                            // suppress all later runs of a fixed-delay schedule.
                            e.printStackTrace()
                        }
                    },
                    0,
                    INTERVAL_FRONT_DB_UPDATES,
                    TimeUnit.MILLISECONDS
                )
        }


        if(scheduledWatchUpdates == null || scheduledWatchUpdates?.isCancelled == true) {
            // The per-device interval is in seconds, so 3 becomes 3000 ms. It is read only here
            // and stays fixed until the loop is cancelled and restarted.
            val updateInterval = ProgressIntervalAdjust.getActivityDataSendIntervalByDevice(this.context) * 1000L

            scheduledWatchUpdates =
                scheduledWatchUpdatesService.scheduleWithFixedDelay(
                    {
                        // Send update to the device
                        try {
                            // The chronometer's elapsed seconds are copied in right before each
                            // send, so the device receives the current duration.
                            activityManager.currentActivity!!.secondsDuration =
                                Chronometer.getSecondsDuration()
                            activityManager.sendActivityUpdateToDevice()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    0,
                    updateInterval,
                    TimeUnit.MILLISECONDS
                )
        }
    }

    private fun stopAutomaticUpdates() {
        // cancel(true) interrupts a run in progress. The futures are kept so startAutomaticUpdates
        // sees them as cancelled.
        scheduledFrontAndDbUpdates?.cancel(true)
        scheduledWatchUpdates?.cancel(true)
    }

    private fun startLocationRequests() {
        val activity = Shared.activity

        if (Shared.activity == null) {
            LogHelpers.insertLog(BELBEDORActivityManager.TAG, "Ultra", "BELBEDORSdk", "startLocationRequests", "Shared.activity é nulo")
            return
        }

        TechnosLocationManager.init(
            Shared.activity,
            activityManager.currentActivity,
            5,
            3,
            100
        )
        TechnosLocationManager.registerCallbacks(BELBEDORLocationCallbackImpl(activityManager))

        // Only SUCCESS starts location behaviour. The three recoverable statuses show Google Play
        // services' resolution dialog, and any other status ends without tracking or notice.
        val resultStatus = TechnosLocationManager.googlePlayServicesAvailable()

        if (resultStatus == ConnectionResult.SUCCESS) {
            TechnosLocationManager.setLocationBehavior()
        } else if (resultStatus == ConnectionResult.SERVICE_MISSING
            || resultStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
            || resultStatus == ConnectionResult.SERVICE_DISABLED
        ) {
            val dialog = GoogleApiAvailability.getInstance().getErrorDialog(
                activity,
                resultStatus,
                0
            ) {
                // Cancelling the dialog is only logged, and location tracking stays off for this
                // activity.
                LogHelpers.insertLog(BELBEDORActivityManager.TAG, "Ultra", "BELBEDORSdk", "startLocationRequests","Usuário cancelou a ativação do serviço" )
            }
            if (dialog != null) {
                dialog.show()
            }
        }
    }

    private fun stopLocationRequests() {
        TechnosLocationManager.stopLocationRequests()
    }

    private fun getActivityObject(): WritableMap {
        // Provides the formatted snapshot used for the started, status and update events.
        return TechnosActivityMappers.formatActivityObject(activityManager.currentActivity!!, null
        )
    }

    private companion object {
        private const val TAG = "BELBEDORActionsHandler"
        const val INTERVAL_FRONT_DB_UPDATES = 5000L
    }

}
