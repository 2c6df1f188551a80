/*
 * Converts a stored activity and its optional GPS track into a React Native WritableMap for the
 * JavaScript side. Core fields are always written, and bpm samples are grouped per minute through
 * ActivityHelpers. The swimming, location, V3 metric and sport-plan blocks are added only when the
 * activity type, arguments or flags call for them. Consumers must therefore treat those keys as
 * optional.
 */
package com.vallelia.bluetooth.mappers

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.vallelia.bluetooth.activitymanagerv2.IDOActivityUtilsV2
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2
import com.vallelia.bluetooth.datastorage.activityv2.entity.LocationV2
import com.reactlibrary.helpers.ActivityHelpers
import com.reactlibrary.helpers.DateHelpers

object IDOActivityMappers {

    // Number of BPM samples grouped into one minute
    private const val ITEMS_PER_MINUTE = 12

    @JvmStatic
    fun formatActivityToMap(act: IDOActivityModelV2, locations: List<LocationV2>?): WritableMap {
        // startDate stays null when the activity has none, and putString then stores a null value
        // under that key.
        val startDate = act.startDate?.let {
            DateHelpers.formatZonedDateISO(it)
        }
        val actMap = Arguments.createMap()
        actMap.putInt("type", act.technosType)
        actMap.putInt("status", act.status)
        actMap.putInt("day", act.day)
        actMap.putInt("month", act.month)
        actMap.putInt("year", act.year)
        actMap.putInt("hour", act.hour)
        actMap.putInt("minute", act.minute)
        actMap.putInt("second", act.second)
        actMap.putDouble("watchDistanceInMeters", act.watchDistanceInMeters)
        actMap.putDouble("gpsDistanceInMeters", act.gpsDistanceInMeters)
        actMap.putInt("steps", act.steps)
        actMap.putInt("calories", act.calories)
        actMap.putInt("averageBpm", act.averageBpm)
        actMap.putInt("secondsDuration", act.secondsDuration)
        actMap.putBoolean("locationEnabled", act.locationEnabled)
        actMap.putString("startDate", startDate)
        // -1.0 marks the accuracy as unknown when there is no last location or its accuracy is
        // null.
        actMap.putDouble("accuracy", act.lastLocation?.accuracy?.toDouble() ?: -1.0)
        actMap.putDouble("gpsSpeedKmH", act.gpsSpeedKmH)
        actMap.putDouble("watchSpeedKmH", act.watchSpeedKmH)
        actMap.putInt("minAveragePace", act.minAveragePace)
        actMap.putInt("secondsAveragePace", act.secondsAveragePace)
        actMap.putDouble("elevationGainInMeters", act.elevationGainInMeters)
        actMap.putString("activityOrigin", act.activityOrigin.toString())
        
        // ActivityHelpers regroups the raw samples using ITEMS_PER_MINUTE. The result is then
        // copied one value at a time into a native array, because the map accepts only bridge
        // arrays.
        val bpmListByMinute = getBpmListByMinute(act.bpmList)
        val bpmListNative = Arguments.createArray()
        for (bpm in bpmListByMinute) { bpmListNative.pushInt(bpm) }
        actMap.putArray("bpmList", bpmListNative)
        // Swim-only metrics are written only for types that IDOActivityUtilsV2 classifies as
        // swimming, so other activities lack these keys entirely.
        if (IDOActivityUtilsV2.isSwimmingActivity(act.technosType)) {
            actMap.putInt("avgFrequency", act.avgFrequency)
            actMap.putInt("avgSwolf", act.avgSwolf)
            actMap.putInt("swimmingStrokeCount", act.swimmingStrokeCount)
            actMap.putInt("swimmingStrokeStyle", act.swimmingStrokeStyle)
            actMap.putInt("tripsNumber", act.tripsNumber)
            actMap.putInt("poolSize", act.poolSize)
        }
        // A null list leaves out the locations key, while an empty list yields an empty array.
        // Each point keeps only latitude, longitude, speed and altitude.
        if (locations != null) {
            val locationsArray = Arguments.createArray()
            for (loc in locations) {
                val locMap = Arguments.createMap()
                locMap.putDouble("latitude", loc.latitude)
                locMap.putDouble("longitude", loc.longitude)
                locMap.putDouble("speed", loc.speed)
                locMap.putDouble("altitude", loc.altitude)
                locationsArray.pushMap(locMap)
            }
            actMap.putArray("locations", locationsArray)
        }
        // V3 activities add training effect, VO2 max and recovery date. Heart rate zones and pace
        // per kilometer are nested only when they are non-null.
        if (act.isV3Activity) {
            actMap.putDouble("aerobicTrainingEffect", act.aerobicTrainingEffect)
            actMap.putInt("vo2Max", act.vo2Max)
            actMap.putString("recoveryTimeDate", act.recoveryTimeDate)

            act.heartRateZones?.let { hrz ->
                val hrzMap = Arguments.createMap()
                hrzMap.putInt("warmUpTime", hrz.warmUpTime)
                hrzMap.putInt("fatBurningTime", hrz.fatBurningTime)
                hrzMap.putInt("aerobicExerciseTime", hrz.aerobicExerciseTime)
                hrzMap.putInt("anaerobicExerciseTime", hrz.anaerobicExerciseTime)
                hrzMap.putInt("extremeExerciseTime", hrz.extremeExerciseTime)
                actMap.putMap("heartRateZones", hrzMap)
            }
            // Each pace entry becomes one map, in the same order as the stored list.
            act.paceByKm?.let { paceByKmList ->
                val paceByKmArray = Arguments.createArray()
                for (pace in paceByKmList) {
                    val paceMap = Arguments.createMap()
                    paceMap.putInt("secondsDuration",pace.secondsDuration)
                    paceMap.putInt("minutesPace", pace.minutesPace)
                    paceMap.putInt("secondsPace", pace.secondsPace)
                    paceMap.putDouble("distanceInKm", pace.distanceInKm)
                    paceMap.putInt("averageBpm", pace.averageBpm)
                    paceByKmArray.pushMap(paceMap)
                }
                actMap.putArray("paceByKm", paceByKmArray)
            }
        }
        // A planType of 0 means there is no sport plan, so the sportPlan key is absent. Otherwise
        // sportPlanActionsResume is always sent, as an empty array when the stored list is null.
        if (act.planType != 0) {
            val sportPlanMap = Arguments.createMap()
            sportPlanMap.putInt("planType", act.planType)
            sportPlanMap.putInt("activityBpmControl", act.activityBpmControl)
            val actionsResume = Arguments.createArray()
            act.sportPlanActionsResume?.let { actionsResumeV2 ->
                for (action in actionsResumeV2) {
                    val actionMap = Arguments.createMap()
                    actionMap.putInt("actionBpmControl", action.actionBpmControl)
                    actionMap.putInt("time", action.time)
                    actionMap.putInt("type", action.type)
                    actionMap.putInt("spentTime", action.spentTime)
                    actionsResume.pushMap(actionMap)
                }
            }
            sportPlanMap.putArray("sportPlanActionsResume", actionsResume)
            actMap.putMap("sportPlan", sportPlanMap)
        }
        return actMap
    }
    
    /**
     * This wrapper fixes the grouping size at ITEMS_PER_MINUTE, so every caller in this object
     * groups samples the same way.
     */
    private fun getBpmListByMinute(oldBpmList: List<Int>): List<Int> {
        return ActivityHelpers.getBpmListByMinute(
            oldBpmList,
            ITEMS_PER_MINUTE
        )
    }
}
