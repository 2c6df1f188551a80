/*
 * Keeps the live running-plan activity in step with the watch and the chronometer. A repeating
 * timer pushes the current activity to the watch, refreshes the elapsed seconds and then calls the
 * activity's onActivityUpdated. Watch replies come back through onWatchUpdatesReceived and
 * onV3DataReceived, which write onto the same activity model held by IDOService. At the end,
 * moveLiveBpmListIntoCurrentActivity turns the collected live heart-rate samples into the
 * activity's 5-second bpm list. Every entry point returns quietly when no running-plan activity or
 * current activity exists.
 */
package com.vallelia.bluetooth.activitymanagerv2.sportsplan.runningPlanActivity

import android.content.Context
import com.vallelia.ble.BLEManager
import com.vallelia.ble.protocol.model.V3AppExchangeDataDeviceReplayEndData
import com.vallelia.ble.protocol.model.V3AppExchangeDataIngPara
import com.vallelia.bluetooth.IDOService
import com.vallelia.bluetooth.activitymanagerv2.IDOLiveActivityBpmItem
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2
import com.vallelia.bluetooth.activitymanagerv2.models.IDOSportPlanActionsResume
import com.vallelia.bluetooth.activitymanagerv2.sportsplan.mappers.IDORunningPlanMapper
import com.reactlibrary.helpers.ProgressIntervalAdjust
import com.reactlibrary.nativeviews.chronometer.Chronometer
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max

class IDORunningPlanUpdater(val context: Context) {

    var timer: Timer? = null

    fun startAutomaticUpdates() {

        // The device interval is in seconds and is scaled to milliseconds. The first run comes
        // after one full interval, not immediately.
        val milliseconds = ProgressIntervalAdjust.getActivityDataSendIntervalByDevice(context) * 1000L
        // Only one timer is created, so calling start again while updates are running does not
        // stack tasks.
        if (timer == null) {
            timer = Timer()
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    // The task runs on the Timer's own thread. Catching here keeps an exception
                    // from ending the Timer and stopping all later updates.
                    try {
                        val runningPlanActivity = IDOService.getInstance().runningPlanActivity ?: return
                        val currentActivity = runningPlanActivity.currentActivity
                        if (currentActivity != null) {

                            requestWatchUpdates(currentActivity)

                            // Now we update all values that are going to automatically change over time
                            updateTimeRelatedValues(currentActivity)

                            // Finally, we call onActivityUpdated to update the activity views with all the newly created values
                            runningPlanActivity.onActivityUpdated()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            timer?.schedule(task, milliseconds, milliseconds)
        }
    }

    fun stopAutomaticUpdates() {
        // A cancelled Timer cannot be scheduled again. Clearing the field lets
        // startAutomaticUpdates build a new one.
        timer?.cancel()
        timer = null
    }

    fun requestWatchUpdates(currentActivity: IDOActivityModelV2) {
        BLEManager.appExchangeDataIng(IDORunningPlanMapper.convertCurrentActToAppExchange(currentActivity))

        // V3 devices also get the phone's GPS distance, rounded down to whole metres, in a second
        // exchange message.
        if (currentActivity.isV3Activity) {
            val para = V3AppExchangeDataIngPara()
            para.signalFlag = 1
            para.distance = currentActivity.gpsDistanceInMeters.toInt()
            BLEManager.v3AppExchangeDataIng(para)
        }

    }

    fun onWatchUpdatesReceived(steps: Int, calories: Int, currentHr: Int, distance: Int) {
        val service = IDOService.getInstance()
        val runningPlanActivity = service.runningPlanActivity ?: return
        val currentActivity = runningPlanActivity.currentActivity ?: return
        currentActivity.steps = steps
        currentActivity.calories = calories
        // The instantaneous heart rate from the watch is stored as the average bpm.
        currentActivity.averageBpm = currentHr
        currentActivity.watchDistanceInMeters = distance.toDouble()
        // Pace and speed use the watch distance together with the chronometer duration set by the
        // last timer tick.
        currentActivity.minAveragePace = IDORunningPlanUtils.getPaceMin(currentActivity.secondsDuration, distance)
        currentActivity.secondsAveragePace = IDORunningPlanUtils.getPaceSeconds(currentActivity.secondsDuration, distance)
        currentActivity.watchSpeedKmH = IDORunningPlanUtils.getSpeedInKmH(distance, currentActivity.secondsDuration)
        val currentActivityLiveBpmList = runningPlanActivity.currentActivityLiveBpmList ?: return
        // Avoids duplicate samples. A reading is dropped when the last stored sample is at most 1
        // second older than the current duration.
        if (currentActivityLiveBpmList.isNotEmpty()
                && currentActivity.secondsDuration - currentActivityLiveBpmList[currentActivityLiveBpmList.size-1].time <= 1) {
            return
        }
        currentActivityLiveBpmList.add( IDOLiveActivityBpmItem(currentHr, currentActivity.secondsDuration))
    }

    fun onV3DataReceived(v3Data: V3AppExchangeDataDeviceReplayEndData) {
        val runningPlanActivity = IDOService.getInstance().runningPlanActivity ?: return
        val currentActivity = runningPlanActivity.currentActivity ?: return
        currentActivity.heartRateZones = IDORunningPlanUtils.getHeartRateZones(v3Data)
        currentActivity.aerobicTrainingEffect = v3Data.aerobic_training_effect / 10.0
        currentActivity.vo2Max = v3Data.vo2max
        currentActivity.recoveryTimeDate = IDORunningPlanUtils.getRecoveryTimeDate(v3Data.recover_time)
        currentActivity.paceByKm = IDORunningPlanUtils.getPaceInfos(
            currentActivity.bpmList, v3Data.km_speed_s, currentActivity.secondsDuration, max(currentActivity.watchDistanceInMeters, currentActivity.gpsDistanceInMeters))
        currentActivity.activityBpmControl = v3Data.hr_completion_rate
        currentActivity.sportPlanActionsResume = v3Data.items?.map {
            IDOSportPlanActionsResume(it.heart_con_value, it.time, it.type, it.time)
        }
    }

    private fun updateTimeRelatedValues(currentActivity: IDOActivityModelV2) {
        currentActivity.secondsDuration = Chronometer.getSecondsDuration()
    }

    fun moveLiveBpmListIntoCurrentActivity() {
        val runningPlanActivity =     IDOService.getInstance().runningPlanActivity ?: return

        val currentActivity = runningPlanActivity.currentActivity ?: return

        val currentActivityLiveBpmList = runningPlanActivity.currentActivityLiveBpmList ?: return

        // Rebuilds a list with one slot per 5 seconds. For example, samples at 0 s, 5 s and 20 s
        // give [b0, b1, 0, 0, b2], because 15/5 - 1 = 2 zero slots fill the gap. Gaps under 10 s
        // add no zeros.
        val bpmList = arrayListOf<Int>()
        var lastBpmTime = -1
        for (item in currentActivityLiveBpmList) {
            if (lastBpmTime > -1) {
                // Fill gaps between readings with zeros, one per missing 5-second slot
                val count = (max((item.time - lastBpmTime).toDouble(), 0.0).toInt() / 5) - 1
                for (i in 0 until count) {
                    bpmList.add(0)
                }
            }
            bpmList.add(item.bpmValue)
            lastBpmTime = item.time
        }
        currentActivity.bpmList = bpmList
    }
}
