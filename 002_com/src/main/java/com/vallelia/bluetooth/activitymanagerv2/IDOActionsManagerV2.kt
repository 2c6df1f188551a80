/*
 * Moves the current activity through its status values (0 none, 1 pre-starting, 2 started, 3
 * resumed, 4 paused) in response to watch replies and user actions. Each handler acts on
 * IDOActivityManagerV2.currentActivity and does nothing when it is null. It then keeps the
 * Chronometer, location requests, automatic updates and HR max monitoring in step with the new
 * status, and emits an event through IDOActivityEventManagerV2. For a V3 activity,
 * handleStopActivity only asks the watch for end data, handleUpdateV3ExtraInfosActivity fills the
 * summary fields from that reply, and handleSaveV3Activity emits completion and saves.
 */
package com.vallelia.bluetooth.activitymanagerv2

import com.vallelia.ble.BLEManager
import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData
import com.vallelia.ble.protocol.model.V3AppExchangeDataDeviceReplayEndData
import com.vallelia.bluetooth.IDODeviceList
import com.vallelia.bluetooth.datastorage.IDODataStorage
import com.reactlibrary.locationmanager.TechnosLocationManager
import com.reactlibrary.nativeviews.chronometer.Chronometer

import java.time.LocalDateTime

object IDOActionsManagerV2 {

    /**
     * The only path from pre-starting (1) to started (2) is a zero ret_code while status is 1; a
     * zero code in any other status changes nothing. Any non-zero code, whatever the status, sends
     * the code as an error, resets status to 0 and stops location, automatic updates and HR max
     * monitoring, but never touches the Chronometer.
     */
    fun handleStartActivity(watchData: AppExchangeDataStartDeviceReplyData) {

        IDOActivityManagerV2.currentActivity?.apply {
            // watch start success while pre-starting (status 1)
            if (status == 1 && watchData.ret_code == 0) {
                // started
                status = 2

                // activity started event
                IDOActivityEventManagerV2.sendActivityEvent("activity-started-v2")

                IDOActivityManagerV2.startAutomaticUpdates()

                // start time
                Chronometer.startTimer(LocalDateTime.now(), 0)

            } else if (watchData.ret_code != 0) {
                // send activity error event
                IDOActivityEventManagerV2.sendErrorEvent(watchData.ret_code.toString())
                // none
                status = 0

                // stop location request
                IDOActivityManagerV2.stopLocationRequests()

                // stop auto update requests
                IDOActivityManagerV2.stopAutomaticUpdates()

                // stop max heart rate monitoring
                IDOActivityManagerV2.setMonitoringHRMax(false, 0)
            }
        }
    }

    /**
     * Only a started or resumed activity can pause, so a second pause, or a pause before start,
     * leaves the timer and status unchanged. Status is set to 4 before the event is sent, so the
     * payload is built from the paused state.
     */
    fun handlePauseActivity() {
        IDOActivityManagerV2.currentActivity?.apply {
            // started or resumed
            if (status == 2 || status == 3) {
                // stop timer
                Chronometer.pauseTimer(LocalDateTime.now())

                // set status (paused)
                status = 4

                // stop location request
                IDOActivityManagerV2.stopLocationRequests()

                // send pause event
                IDOActivityEventManagerV2.sendActivityEvent("activity-status-v2")

                // stop auto update requests
                IDOActivityManagerV2.stopAutomaticUpdates()
            }
        }
    }

    /**
     * Only a paused activity (4) resumes, and it moves to 3 rather than back to 2; a resume in any
     * other status is ignored.
     */
    fun handleResumeActivity() {
        IDOActivityManagerV2.currentActivity?.apply {
            // paused
            if (status == 4) {
                // time
                Chronometer.resumeTimer(LocalDateTime.now())

                // set status (resumed)
                status = 3

                // resume location request
                IDOActivityManagerV2.resumeLocationRequests()

                // send resume event
                IDOActivityEventManagerV2.sendActivityEvent("activity-status-v2")

                // start auto update requests
                IDOActivityManagerV2.startAutomaticUpdates()
            }
        }
    }

    /**
     * Runs from any status other than 0, so a pre-starting activity can be stopped too. The live
     * bpm list is moved in first, and secondsDuration is read before pauseTimer, so the stored
     * duration is the value at the moment of stopping. With ignoreWatch true, the activity is torn
     * down locally but stays as currentActivity with status 0, and it is neither announced as
     * completed nor saved.
     */
    fun handleStopActivity(ignoreWatch: Boolean = false) {
        IDOActivityManagerV2.currentActivity?.apply {
            // not none
            if (status != 0) {
                // add last list item from live bpm list
                IDOActivityManagerV2.moveLiveBpmListIntoCurrentActivity()

                // set status (none)
                status = 0

                // set time
                secondsDuration = Chronometer.getSecondsDuration()
                // stop time
                Chronometer.pauseTimer(LocalDateTime.now())

                // stop location request
                IDOActivityManagerV2.stopLocationRequests()

                // stop auto update requests
                IDOActivityManagerV2.stopAutomaticUpdates()

                // stop max heart rate monitoring
                IDOActivityManagerV2.setMonitoringHRMax(false, 0)

                // return if ignoreWatch is true
                if (ignoreWatch) {
                    return
                }

                // A non-V3 activity is completed and saved at once. A V3 activity is only asked
                // for end data here, and its completion event and save are left to
                // handleSaveV3Activity.
                if (!isV3Activity) {
                    // send activity completed event
                    IDOActivityEventManagerV2.sendActivityEvent("activity-completed-v2")
                    // save activity to db
                    IDODataStorage.saveActivityV2(this)
                } else {
                    // invoke watch for v3 end activity data
                    BLEManager.v3getEndActivityData()
                }
            }
        }
    }

    /**
     * Runs in any status and overwrites calories, steps, distance and averageBpm with the watch's
     * latest values, so averageBpm holds the reply's current heart rate. Pace and speed use the
     * activity's secondsDuration and the watch distance only, never the GPS distance, and the live
     * bpm item is stamped with that same secondsDuration.
     */
    fun handleUpdateActivity(watchData: AppExchangeDataIngDeviceReplyData) {
        IDOActivityManagerV2.currentActivity?.apply {

            // apply correction by checkpoint
            Chronometer.applyCorrectionByCheckpoint()

            // update calories
            calories = watchData.calories

            // update steps
            steps = watchData.step

            // update distance
            watchDistanceInMeters = watchData.distance.toDouble()

            // update average bpm
            averageBpm = watchData.cur_hr_value

            // resume location requests if they are not running
            if (locationEnabled && !TechnosLocationManager.isRunning) {
                // Restarts location tracking that is enabled for this activity but no longer
                // running, so each watch update also recovers a stopped location manager.
                IDOActivityManagerV2.resumeLocationRequests()
            }

            // put bpm value into temp list
            IDOActivityManagerV2.addItemToCurrentActivityLiveBpmList(
                watchData.cur_hr_value,
                this.secondsDuration
            )

            // update pace (min/km)
            minAveragePace =
                IDOActivityUtilsV2.getPaceMin(this.secondsDuration, watchData.distance)

            // update pace (s/km)
            secondsAveragePace =
                IDOActivityUtilsV2.getPaceSeconds(this.secondsDuration, watchData.distance)

            // update speed
            watchSpeedKmH =
                IDOActivityUtilsV2.getSpeedInKmH(watchData.distance, this.secondsDuration)

            // send activity update event
            IDOActivityEventManagerV2.sendActivityEvent("activity-update-v2")
        }
    }

    fun handleUpdateV3ExtraInfosActivity(
        v3AppExchangeDataDeviceReplayEndData: V3AppExchangeDataDeviceReplayEndData,
        deviceModel: String
    ) {
        // Writes only summary fields and never changes status or sends events. Pace per km uses
        // the larger of the two distances: a watch distance of 5000 m and a GPS distance of 5120 m
        // give 5120 m.
        IDOActivityManagerV2.currentActivity?.apply {
            // init heart rate zones
            heartRateZones =
                IDOActivityUtilsV2.getHeartRateZones(v3AppExchangeDataDeviceReplayEndData)

            // aerobic training effect
            aerobicTrainingEffect = v3AppExchangeDataDeviceReplayEndData.aerobic_training_effect / 10.0

            // VO2max
            vo2Max = v3AppExchangeDataDeviceReplayEndData.vo2max

            // Models listed in MORMAII_LIFE_GPS skip the recovery time, so recoveryTimeDate keeps
            // whatever value it already held.
            if(!IDODeviceList.MORMAII_LIFE_GPS.contains(deviceModel)){
                // recovery time
                recoveryTimeDate =
                    IDOActivityUtilsV2.getRecoveryTimeDate(v3AppExchangeDataDeviceReplayEndData)
            }
            // json pace by KM
            paceByKm = IDOActivityUtilsV2.getPaceInfos(
                bpmList,
                v3AppExchangeDataDeviceReplayEndData.km_speed_s,
                secondsDuration, Math.max(watchDistanceInMeters, gpsDistanceInMeters)
            )
        }
    }

    /**
     * Does not check status, so the saved secondsDuration and bpm list are the ones left by
     * handleStopActivity if it ran first.
     */
    fun handleSaveV3Activity() {
        IDOActivityManagerV2.currentActivity?.apply {
            // send activity completed event
            IDOActivityEventManagerV2.sendActivityEvent("activity-completed-v2")
            // save activity to db
            IDODataStorage.saveActivityV2(this)
        }
    }

}
