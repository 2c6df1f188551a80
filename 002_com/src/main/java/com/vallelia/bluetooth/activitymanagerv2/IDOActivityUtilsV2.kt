/*
 * Pure helpers for the V2 activity: pace and speed from distance and duration, distance between
 * watch GPS points, building dates from the watch's split date fields, and summaries of the
 * end-of-activity data. getPaceInfos is the main one: it splits an activity into whole kilometres
 * and a last partial one, then shares the 5-second BPM samples across those segments in order.
 */
package com.vallelia.bluetooth.activitymanagerv2

import android.location.Location
import com.vallelia.ble.data.manage.database.HealthGpsItemV3
import com.vallelia.ble.protocol.model.V3AppExchangeDataDeviceReplayEndData
import com.vallelia.bluetooth.activitymanagerv2.models.IDOHeartRateZoneModelV2
import com.vallelia.bluetooth.activitymanagerv2.models.IDOPaceByKmModelV2
import com.reactlibrary.TechnosActivityType
import com.reactlibrary.helpers.DateHelpers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

object IDOActivityUtilsV2
{
    @JvmStatic
    fun isSwimmingActivity (technosType: Int): Boolean
    {
        // True only for pool and sea swimming.
        return technosType == TechnosActivityType.SPORT_TYPE_POOL_SWIMMING || technosType == TechnosActivityType.SPORT_TYPE_SEA_SWIMMING
    }

    fun getPaceMin(secondsDuration: Int, distanceInMeters: Int): Int
    {
        if (secondsDuration == 0 || distanceInMeters == 0) return 0

        // Minutes per km, cut to a whole number, e.g. 1800 s over 5000 m gives 30 / 5 = 6.
        return (secondsDuration / 60.0f / (distanceInMeters / 1000.0f)).toInt()
    }

    @JvmStatic
    fun getSpeedInKmH (distanceInMeters: Int, durationInSeconds: Int): Double
    {
        if (distanceInMeters == 0 || durationInSeconds == 0) return 0.0
        // m/s times 3.6, e.g. 1000 m in 300 s gives 12.0 km/h.
        return distanceInMeters.toDouble() / durationInSeconds * 3.6
    }

    fun getWatchSpeedInKmH (watchDistanceInMeters: Double, secondsDuration: Int): Float
    {
        if (watchDistanceInMeters == 0.0 || secondsDuration == 0) return 0.0f
        return (watchDistanceInMeters / secondsDuration).toFloat() * 3.6f
    }

    fun getPaceSeconds(secondsDuration: Int, distanceInMeters: Int): Int
    {
        if (secondsDuration == 0 || distanceInMeters == 0) return 0

        return ((secondsDuration / (distanceInMeters / 1000.0f)) % 60.0f).toInt()
    }

    @JvmStatic
    fun getWatchGpsDistance (currentLocation: HealthGpsItemV3?, lastLocation: HealthGpsItemV3?): Float
    {
        // If either point is missing the result is 0, so the first fix adds no distance.
        if (currentLocation == null || lastLocation == null) return 0.0f

        val locationA = Location("point A")
        locationA.latitude = lastLocation.latitude
        locationA.longitude = lastLocation.longitude

        val locationB = Location("point B")
        locationB.latitude = currentLocation.latitude
        locationB.longitude = currentLocation.longitude

        // Distance in meters between the two points, from android.location.Location.
        return locationA.distanceTo(locationB)
    }

    fun getDate (year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Date
    {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // The month comes in 1-based and Calendar needs it 0-based; the milliseconds are left as
        // they were in the current time.
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = second
        return calendar.time
    }

    fun getRecoveryTimeDate(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): String
    {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = second

        // Formatted in the default time zone, with that zone's offset added to the end.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        return simpleDateFormat.format(calendar.time)
    }

    fun getRecoveryTimeDate(endActivityData: V3AppExchangeDataDeviceReplayEndData): String
    {
        val endActivityDate =  getDate(
            endActivityData.year, endActivityData.month, endActivityData.day, endActivityData.hour, endActivityData.minute, endActivityData.second)

        // Passes recover_time and the end date to DateHelpers.addDateHours; the string is then
        // built from endActivityDate.
        DateHelpers.addDateHours(endActivityDate, endActivityData.recover_time)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        return simpleDateFormat.format(endActivityDate.time)
    }

    fun getHeartRateZones(endActivityData: V3AppExchangeDataDeviceReplayEndData): IDOHeartRateZoneModelV2 {
        // The five zone durations are taken from the end data in this fixed order, from warm-up to
        // extreme.
        return IDOHeartRateZoneModelV2(
            endActivityData.warm_up_time,
            endActivityData.fat_burning_time,
            endActivityData.aerobic_exercise_time,
            endActivityData.anaerobic_exercise_time,
            endActivityData.extreme_exercise_time
        )
    }

    fun getPaceInfos(
        bpmList: List<Int>,
        paceByKmItemsInSeconds: List<Int>?,
        activitySecondsDuration: Int,
        activityDistanceInMeters: Double
    ): List<IDOPaceByKmModelV2> {
        val kmDistance = activityDistanceInMeters / 1000
        val kmDistanceCeil = ceil(kmDistance).toInt()
        val kmFull: List<Int>
        val paceInfoList: MutableList<IDOPaceByKmModelV2> = ArrayList<IDOPaceByKmModelV2>()

        if (paceByKmItemsInSeconds == null || kmDistanceCeil <= 0) return emptyList()

        // If the distance is not a whole km and there is a split for the partial km, that split is
        // left out, e.g. 3500 m with 4 splits keeps the first 3.
        kmFull = if (kmDistance != kmDistanceCeil.toDouble() && kmDistanceCeil <= paceByKmItemsInSeconds.size) {
            paceByKmItemsInSeconds.subList(0, kmDistanceCeil - 1)
        } else {
            paceByKmItemsInSeconds
        }

        // Each full km keeps its own split, e.g. 330 s gives a pace of 5:30.
        for (splitSeconds in kmFull) {
            val paceInfo = IDOPaceByKmModelV2()
            paceInfo.minutesPace = splitSeconds / 60
            paceInfo.secondsPace = splitSeconds % 60
            paceInfo.secondsDuration = splitSeconds
            paceInfo.distanceInKm = 1.0
            paceInfoList.add(paceInfo)
        }

        // Example: 3.5 km, 1200 s in all and 900 s in the three splits give remainingSeconds 300
        // and secondsPerKm 600, a 10:00 pace over 0.5 km; for a whole-km distance with a split per
        // km this is 0 and no part is added.
        val remainingKms = kmDistance - kmFull.size
        if (remainingKms > 0) {
            val remainingSeconds = activitySecondsDuration - kmFull.sum()
            val secondsPerKm = remainingSeconds / remainingKms

            val paceInfo = IDOPaceByKmModelV2()
            paceInfo.secondsDuration = remainingSeconds
            paceInfo.minutesPace = (secondsPerKm / 60).toInt()
            paceInfo.secondsPace = (secondsPerKm % 60).toInt()
            paceInfo.distanceInKm = remainingKms

            paceInfoList.add(paceInfo)
        }

        // bpmList holds one sample per 5 seconds; average the non-zero samples covering each km
        var j = 0
        // j is not reset between segments, so each segment takes the samples after the ones the
        // segment before used, 5 s per sample, until its pace time is covered.
        for (paceInfo in paceInfoList) {
            var bpmSum = 0
            var bpmCount = 0
            var elapsedTime = 0

            while (elapsedTime < paceInfo.minutesPace * 60 + paceInfo.secondsPace && j < bpmList.size) {
                if (bpmList[j] != 0) {
                    bpmSum += bpmList[j]
                    bpmCount++
                }
                elapsedTime += 5
                j++
            }

            // A segment whose samples are all zero, or that gets no samples, keeps its default
            // averageBpm.
            if (bpmCount > 0) {
                paceInfo.averageBpm = bpmSum / bpmCount
            }
        }

        return paceInfoList
    }
}
