/*
 * Holds stateless helpers for the running plan: voice prompts, distances, dates and pace maths.
 * The speech checks read and write flags on the running-plan activity in IDOService, so they share
 * state and decide whether anything is spoken. The motivation flag also mutes the heart-rate
 * prompts, the last-bpm time throttles them, and sessionCompleted limits the finish message to
 * one. The pace and speed helpers turn duration and distance into minutes and seconds per km or
 * km/h, and return zero when either input is zero.
 */
package com.vallelia.bluetooth.activitymanagerv2.sportsplan.runningPlanActivity

import android.location.Location
import com.vallelia.ble.data.manage.database.HealthGpsItemV3
import com.vallelia.ble.protocol.model.NoticeSportActionToggle
import com.vallelia.ble.protocol.model.V3AppExchangeDataDeviceReplayEndData
import com.vallelia.bluetooth.IDOService
import com.vallelia.bluetooth.activitymanagerv2.models.IDOHeartRateZoneModelV2
import com.vallelia.bluetooth.activitymanagerv2.models.IDOPaceByKmModelV2
import com.reactlibrary.helpers.DateHelpers
import com.reactlibrary.locationmanager.TechnosLocationModel
import com.reactlibrary.nativeviews.chronometer.Chronometer
import com.reactlibrary.speakerManager.TechnosSpeakerManager
import com.reactlibrary.speakerManager.speeches.TechnosAvailableActivitySpeeches
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

object IDORunningPlanUtils {

    fun checkMotivationalSpeech(speakerManager: TechnosSpeakerManager, currentLap: Int, totalLaps: Int, sessionCompleted: Boolean) {

        if (sessionCompleted)
            return

        val service = IDOService.getInstance() ?: return
        val runningPlanActivity = service.runningPlanActivity ?: return

        // Fires once per lap when the action timer reaches 21 seconds or less. On the final lap
        // the last-level speech is used instead of the countdown message.
        if (Chronometer.getActionTimerSeconds() <= IDORunningPlanActivityManager.MOTIVATION_SPEECH_DELTA && !runningPlanActivity.hasSentMotivationThisLap) {
            if (currentLap == totalLaps) {
                speakerManager.speakText(TechnosAvailableActivitySpeeches.getLastLevelSpeech())
            } else {
                speakerManager.speakText("20 segundos para o fim do nível, ${TechnosAvailableActivitySpeeches.getMotivationalSpeech()}")
            }
            runningPlanActivity.hasSentMotivationThisLap = true
        }
    }

    fun checkUserBpm(userBpm: Int, highHr: Int?, lowHr: Int?, speakerManager: TechnosSpeakerManager, currentLap: Int, totalLaps: Int, sessionCompleted: Boolean) {
        val service = IDOService.getInstance() ?: return
        val runningPlanActivity = service.runningPlanActivity ?: return
        val secondsDuration = Chronometer.getSecondsDuration()

        // Heart-rate advice needs a nonzero reading, both bounds, and at least 35 chronometer
        // seconds since the last advice. It is not given once the lap's motivation has been
        // spoken, on the final lap, or after the session ends.
        if (userBpm != 0 &&
                secondsDuration - runningPlanActivity.lastBpmCheckTime >= IDORunningPlanActivityManager.BPM_CHECK_DELTA_TIME &&
                highHr != null &&
                lowHr != null &&
                !runningPlanActivity.hasSentMotivationThisLap &&
                currentLap != totalLaps &&
                !sessionCompleted) {

            // The check time is stored before speaking, so the next prompt waits a further 35
            // seconds whichever speech is chosen.
            runningPlanActivity.lastBpmCheckTime = secondsDuration

            when {
                // The bounds are exclusive. A bpm exactly equal to highHr or lowHr counts as
                // correct.
                userBpm > highHr -> speakerManager.speakText(TechnosAvailableActivitySpeeches.getRunSlowerSpeech())
                userBpm < lowHr -> speakerManager.speakText(TechnosAvailableActivitySpeeches.getRunFasterSpeech())
                else -> speakerManager.speakText(TechnosAvailableActivitySpeeches.getCorrectBpmSpeech())
            }
        }
    }

    fun checkEndMessage(currentLap: Int, totalLaps: Int, actionToggle: NoticeSportActionToggle?, speakerManager: TechnosSpeakerManager) {
        actionToggle ?: return

        // The session ends when the final lap's action timer reaches zero or below. The
        // sessionCompleted flag is set before speaking, so later calls do not repeat the finish
        // speech.
        if (currentLap == totalLaps && Chronometer.getActionTimerSeconds() <= 0) {
            val service = IDOService.getInstance()
            val runningPlanActivity = service?.runningPlanActivity
            if (runningPlanActivity !== null && !runningPlanActivity.sessionCompleted) {
                IDOService.getInstance()?.runningPlanActivity?.sessionCompleted = true
                speakerManager.speakText(TechnosAvailableActivitySpeeches.getFinishActivitySpeech())
            }
        }
    }

    /**
     * Gives the distance in metres between two phone locations through Location.distanceTo, or 0
     * when either location is missing.
     */
    fun getGpsDistance(currentLocation: TechnosLocationModel?, lastLocation: TechnosLocationModel?): Float {
        return if (currentLocation != null && lastLocation != null) {
            val locationA = Location("point A")
            locationA.latitude = lastLocation.latitude
            locationA.longitude = lastLocation.longitude
            val locationB = Location("point B")
            locationB.latitude = currentLocation.latitude
            locationB.longitude = currentLocation.longitude
            locationA.distanceTo(locationB)
        } else 0f
    }

    /**
     * Works the same way for watch GPS items. Both items must have latitude and longitude, because
     * the values are force-unwrapped.
     */
    fun getWatchGpsDistance(currentLocation: HealthGpsItemV3?, lastLocation: HealthGpsItemV3?): Float {
        return if (currentLocation != null && lastLocation != null) {
            val locationA = Location("point A")
            locationA.latitude = lastLocation.latitude!!
            locationA.longitude = lastLocation.longitude!!
            val locationB = Location("point B")
            locationB.latitude = currentLocation.latitude!!
            locationB.longitude = currentLocation.longitude!!
            locationA.distanceTo(locationB)
        } else 0f
    }

    /**
     * The month is 1-based here and shifted for Calendar, so 3 sets March. Milliseconds are not
     * reset and keep the current time's value.
     */
    fun getDate(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        return calendar.time
    }

    /**
     * Passes the five zone durations from the watch to the model in order, from warm-up to
     * extreme.
     */
    fun getHeartRateZones(v3AppExchangeDataDeviceReplayEndData: V3AppExchangeDataDeviceReplayEndData): IDOHeartRateZoneModelV2{
        return IDOHeartRateZoneModelV2(
                v3AppExchangeDataDeviceReplayEndData.warm_up_time,
                v3AppExchangeDataDeviceReplayEndData.fat_burning_time,
                v3AppExchangeDataDeviceReplayEndData.aerobic_exercise_time,
                v3AppExchangeDataDeviceReplayEndData.anaerobic_exercise_time,
                v3AppExchangeDataDeviceReplayEndData.extreme_exercise_time
        )
    }

    fun getRecoveryTimeDate(recoveryTimeInHour: Int): String {
        // Adds the watch's recovery hours to the current time and formats the result with the
        // default locale and time zone.
        val recoveryTimeDate = DateHelpers.addDateHours(Date(), recoveryTimeInHour)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        return simpleDateFormat.format(recoveryTimeDate.time)
    }

    fun getPaceInfos(bpmList: List<Int>, paceByKmItemsInSeconds: List<Int>?, activitySecondsDuration: Int, activityDistanceInMeters: Double): List<IDOPaceByKmModelV2> {

        // For example, take 2500 m, watch splits [300, 320, 310] and a duration of 1000 s. This
        // gives currentDistance 2.5 and distance 3.
        val currentDistance = activityDistanceInMeters / 1000
        val distance = ceil(currentDistance).toInt()

        if (paceByKmItemsInSeconds == null || distance <= 0) {
            return emptyList()
        }

        // When the last km is partial and the watch has a split for it, that split is dropped. In
        // the example this leaves [300, 320], two full-km entries.
        val paces = if (currentDistance != distance.toDouble() && distance <= paceByKmItemsInSeconds.count()) {
            paceByKmItemsInSeconds.subList(0, distance-1)
        } else {
            paceByKmItemsInSeconds
        }
        val pacesArray = arrayListOf<IDOPaceByKmModelV2>()
        paces.forEach {
            val itemInSeconds = it
            pacesArray.add(IDOPaceByKmModelV2().apply {
                minutesPace = itemInSeconds / 60
                secondsPace = itemInSeconds % 60
                secondsDuration = itemInSeconds
                distanceInKm = 1.0
            })
        }

        // In the example, 0.5 km remains with 1000 - 620 = 380 s. That gives a pace of 760 s/km,
        // so the entry stores 12 min 40 s over 0.5 km. When the distance is whole, or the watch
        // has more splits than kilometres, nothing remains and no entry is added.
        val totalDistanceNotCovered = currentDistance - paces.count()
        if (totalDistanceNotCovered > 0) {
            val remainingActivityTime = activitySecondsDuration - paces.sum()
            val averagePaceRemaining = remainingActivityTime / totalDistanceNotCovered

            pacesArray.add(IDOPaceByKmModelV2().apply {
                secondsDuration = remainingActivityTime
                minutesPace = (averagePaceRemaining / 60).toInt()
                secondsPace = (averagePaceRemaining % 60).toInt()
                distanceInKm = totalDistanceNotCovered
            })
        }

        // Calculates average bpm for each pace
        var bpmIndex = 0
        // One bpm cursor runs across all entries. Each entry takes one 5-second sample per 5
        // seconds of its stored pace and starts where the previous entry stopped. Zero samples are
        // skipped, and an entry with no nonzero sample keeps its default averageBpm.
        pacesArray.forEach { pace ->
            var bpmSum = 0
            var average = 0
            var bpmQty = 0
            for (i in 0 until (pace.minutesPace * 60) + pace.secondsPace step 5) {
                if (bpmIndex >= bpmList.size) {
                    break
                }
                val bpm = bpmList[bpmIndex]
                if (bpm != 0) {
                    bpmSum += bpm
                    bpmQty++
                }
                bpmIndex++
            }
            if (bpmQty > 0) {
                average = bpmSum / bpmQty
                pace.averageBpm = average
            }
        }
        return pacesArray
    }

    fun getPaceMin(secondsDuration: Int, distanceInMeters: Int): Int {
        return if (secondsDuration == 0 || distanceInMeters == 0) {
            0
        } else {
            (secondsDuration / 60.0f/ (distanceInMeters / 1000f)).toInt()
        }
    }

    fun getPaceSeconds(secondsDuration: Int, distanceInMeters: Int): Int {
        return if (secondsDuration == 0 || distanceInMeters == 0) {
            0
        } else {
            ((secondsDuration / (distanceInMeters / 1000f)) % 60.0f).toInt()
        }
    }

    fun getSpeedInKmH(distanceInMeters: Int, durationInSeconds: Int): Double {
        return when {
            distanceInMeters == 0 || durationInSeconds == 0 -> 0.0
            else -> (distanceInMeters.toDouble() / durationInSeconds) * 3.6
        }
    }

    fun getWatchSpeedInKmH(watchDistanceInMeters: Double, secondsDuration: Int): Float {
        return when {
            // Uses the same m/s × 3.6 conversion, but takes a Double distance and returns a Float.
            watchDistanceInMeters == 0.0 || secondsDuration == 0 -> 0f
            else -> (watchDistanceInMeters / secondsDuration).toFloat() * 3.6f
        }
    }
}
