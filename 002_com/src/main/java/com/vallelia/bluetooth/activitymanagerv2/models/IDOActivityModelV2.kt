/*
 * Builds one workout record from a watch's health data, so later code reads a single shape whether
 * the source was a classic activity, a V3 activity or a swim. Each secondary constructor copies
 * the start time and totals, then derives pace, speed and the activity type through
 * IDOActivityUtilsV2 and ActivityTypeService. The V3 path also fills heart-rate zones, VO2 max,
 * per-kilometre splits and recovery time, and sets isV3Activity. The swimming path fills only the
 * swimming fields. Any field a constructor does not set keeps its declared default, such as 0,
 * null or an empty list.
 */
package com.vallelia.bluetooth.activitymanagerv2.models

import com.vallelia.ble.data.manage.database.HealthActivity
import com.vallelia.ble.data.manage.database.HealthActivityV3
import com.vallelia.ble.data.manage.database.HealthSwimming
import com.vallelia.bluetooth.IDODeviceList
import com.vallelia.bluetooth.activitymanagerv2.IDOActivityUtilsV2
import com.vallelia.bluetooth.activitytypes.ActivityTypeService
import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin
import com.reactlibrary.locationmanager.TechnosLocationModel
import java.util.Arrays
import java.util.Date
import java.util.LinkedList
import java.util.stream.Collectors

class IDOActivityModelV2 {

    @JvmField var day: Int = 0
    @JvmField var month: Int = 0
    @JvmField var year: Int = 0
    @JvmField var hour: Int = 0
    @JvmField var minute: Int = 0
    @JvmField var second: Int = 0
    @JvmField var startDate: Date? = null
    @JvmField var calories: Int = 0
    @JvmField var locationEnabled: Boolean = false
    @JvmField var watchDistanceInMeters: Double = 0.0
    @JvmField var steps: Int = 0
    @JvmField var secondsDuration: Int = 0
    @JvmField var technosType: Int = 0
    @JvmField var averageBpm: Int = 0
    @JvmField var secondsAveragePace: Int = 0
    @JvmField var minAveragePace: Int = 0
    @JvmField var watchSpeedKmH: Double = 0.0
    @JvmField var gpsDistanceInMeters: Double = 0.0
    @JvmField var gpsSpeedKmH: Double = 0.0
    @JvmField var elevationGainInMeters: Double = 0.0
    @JvmField var lastLocation: TechnosLocationModel? = null
    /**
     * Starts as an empty list and no constructor here assigns it, so constructed models carry no
     * locations until a caller sets them.
     */
    @JvmField var locations: List<TechnosLocationModel> = LinkedList()

    /**
     * True only for models built by the V3 constructor; the classic and swimming constructors
     * leave it false.
     */
    @JvmField var isV3Activity: Boolean = false
    @JvmField var heartRateZones: IDOHeartRateZoneModelV2? = null
    @JvmField var vo2Max: Int = 0
    @JvmField var aerobicTrainingEffect: Double = 0.0

    @JvmField var paceByKm: List<IDOPaceByKmModelV2>? = null
    @JvmField var recoveryTimeDate: String? = null

    @JvmField var bpmList: List<Int> = ArrayList()

    @JvmField var status: Int = 0

    constructor()

    /**
     * Boxes every sample in array order and keeps duplicates; for example, [120, 120, 135] becomes
     * the list [120, 120, 135], and an empty array gives an empty list.
     */
    private fun setBpmListFromArray(bpmArray: IntArray) {
        bpmList = Arrays.stream(bpmArray).boxed().collect(Collectors.toList())
    }

    @JvmField var activityBpmControl: Int = 0

    /**
     * Although declared after the no-argument constructor, this initializer runs before every
     * constructor body. PHONE is therefore what the no-argument and classic constructors leave,
     * and the V3 and swimming constructors overwrite it.
     */
    @JvmField var activityOrigin: ActivityOrigin? = ActivityOrigin.PHONE

    @JvmField var planType: Int = 0

    @JvmField var sportPlanActionsResume: List<IDOSportPlanActionsResume>? = null

    /**
     * This method is called to generate the activity data model object from the [HealthActivity]
     * An [ActivityTypeService] is required to determine the technos activity type
     */
    constructor(lastPairedModel: String?, healthActivity: HealthActivity) {
        this.day = healthActivity.day
        this.month = healthActivity.month
        this.year = healthActivity.year
        this.hour = healthActivity.hour
        this.minute = healthActivity.minute
        this.second = healthActivity.second
        // Unlike the other two constructors, the start date is taken as-is from the record instead
        // of being rebuilt from the date and time fields.
        this.startDate = healthActivity.date
        this.calories = healthActivity.calories
        this.locationEnabled = false
        this.watchDistanceInMeters = healthActivity.distance.toDouble()
        this.steps = healthActivity.step
        this.secondsDuration = healthActivity.durations
        this.technosType =
            ActivityTypeService.backToTechnosType(
                lastPairedModel,
                healthActivity.type
            )
        this.averageBpm = healthActivity.avg_hr_value
        // Pace and speed need secondsDuration and watchDistanceInMeters, so those assignments must
        // come first. The distance is truncated to an Int for the pace helpers, for example 1234.0
        // becomes 1234.
        this.secondsAveragePace = IDOActivityUtilsV2.getPaceSeconds(
            secondsDuration,
            watchDistanceInMeters.toInt()
        )
        this.minAveragePace = IDOActivityUtilsV2.getPaceMin(
            secondsDuration, watchDistanceInMeters.toInt()
        )
        this.watchSpeedKmH = IDOActivityUtilsV2.getWatchSpeedInKmH(
            watchDistanceInMeters, secondsDuration
        ).toDouble()

        // gpsDistanceInMeters, gpsSpeedKmH, elevation and every V3-only field keep their defaults
        // on this path.
        setBpmListFromArray(healthActivity.hr_data_vlaue)
    }

    ////////////////  V3 Data  ///////////////////////////
    constructor(
        lastPairedModel: String?,
        healthActivityV3: HealthActivityV3,
        origin: ActivityOrigin
    ) {
        this.day = healthActivityV3.day
        this.month = healthActivityV3.month
        this.year = healthActivityV3.year
        this.hour = healthActivityV3.hour
        this.minute = healthActivityV3.minute
        this.second = healthActivityV3.second
        this.startDate = IDOActivityUtilsV2.getDate(
            year, month, day, hour, minute, second
        )
        this.calories = healthActivityV3.calories
        this.locationEnabled = false
        this.watchDistanceInMeters = healthActivityV3.distance.toDouble()
        // Both distances come from the same field, so gpsSpeedKmH below is computed from exactly
        // the same inputs as watchSpeedKmH.
        this.gpsDistanceInMeters = healthActivityV3.distance.toDouble()
        this.steps = healthActivityV3.step
        this.secondsDuration = healthActivityV3.durations
        this.technosType = ActivityTypeService.backToTechnosType(lastPairedModel, healthActivityV3.type)
        this.averageBpm = healthActivityV3.avg_hr_value
        this.secondsAveragePace =
            IDOActivityUtilsV2.getPaceSeconds(secondsDuration, watchDistanceInMeters.toInt())
        this.minAveragePace = IDOActivityUtilsV2.getPaceMin(secondsDuration, watchDistanceInMeters.toInt() )
        this.watchSpeedKmH =
            IDOActivityUtilsV2.getWatchSpeedInKmH(watchDistanceInMeters, secondsDuration).toDouble()

        this.gpsSpeedKmH =
            IDOActivityUtilsV2.getWatchSpeedInKmH(gpsDistanceInMeters, secondsDuration).toDouble()
        // bpmList must be filled here, before getPaceInfos reads it further down.
        setBpmListFromArray(healthActivityV3.hr_data_vlaue)

        this.elevationGainInMeters = healthActivityV3.cumulative_altitude_rise.toDouble()


        this.isV3Activity = true
        this.heartRateZones = IDOHeartRateZoneModelV2(
            healthActivityV3.warm_up_time,
            healthActivityV3.fat_burning_time,
            healthActivityV3.aerobic_exercise_time,
            healthActivityV3.anaerobic_exercise_time,
            healthActivityV3.extreme_exercise_time
        )

        this.vo2Max = healthActivityV3.vO2max
        this.aerobicTrainingEffect = healthActivityV3.aerobic_training_effect.toDouble().div(10)

        // Passes only the second element of each items_km_speed pair. If that list is null, the
        // safe call passes null rather than an empty list.
        paceByKm = IDOActivityUtilsV2
            .getPaceInfos(bpmList, healthActivityV3
                .items_km_speed?.map { it.second }, secondsDuration, healthActivityV3.distance)

        // For models in MORMAII_LIFE_GPS, recoveryTimeDate stays null.
        if (!IDODeviceList.MORMAII_LIFE_GPS.contains(lastPairedModel)) {
            this.recoveryTimeDate = IDOActivityUtilsV2.getRecoveryTimeDate(
                healthActivityV3.recovery_time_year,
                healthActivityV3.recovery_time_mon,
                healthActivityV3.recovery_time_day,
                healthActivityV3.recovery_time_hour,
                healthActivityV3.recovery_time_min,
                healthActivityV3.recovery_time_s
            )
        }

        this.activityOrigin = origin
    }

    //Swimming
    @JvmField var swimmingStrokeStyle: Int = 0
    @JvmField var swimmingStrokeCount: Int = 0
    @JvmField var poolSize: Int = 0
    @JvmField var tripsNumber: Int = 0
    @JvmField var avgFrequency: Int = 0
    @JvmField var avgSwolf: Int = 0

    /**
     * This method is called to generate the swimming activity data model object from the [HealthSwimming]
     * An [ActivityTypeService] is required to determine the technos activity type
     */
    constructor(lastPairedModel: String?, healthSwimming: HealthSwimming) {
        // Only a swimming type of exactly 1 selects 54; every other value, including 0, selects
        // 55. That value is then converted by backToTechnosType.
        this.technosType = ActivityTypeService.backToTechnosType(
            lastPairedModel,
            if (healthSwimming.type == 1) 54 else 55
        )
        this.day = healthSwimming.day
        this.month = healthSwimming.month
        this.year = healthSwimming.year
        this.hour = healthSwimming.hour
        this.minute = healthSwimming.minute
        this.second = healthSwimming.second
        this.startDate = IDOActivityUtilsV2.getDate(
            year, month, day, hour, minute, second
        )
        this.calories = healthSwimming.calories
        this.locationEnabled = false
        this.watchDistanceInMeters = healthSwimming.distance.toDouble()

        // Steps, heart rate, pace and speeds are never set on this path, so they stay 0 and
        // bpmList stays empty.
        secondsDuration = healthSwimming.duration
        swimmingStrokeStyle = healthSwimming.swimmingPosture
        swimmingStrokeCount = healthSwimming.totalStrokesNumber
        poolSize = healthSwimming.poolDistance
        tripsNumber = healthSwimming.trips
        avgFrequency = healthSwimming.avg_frequency
        avgSwolf = healthSwimming.averageSWOLF
        activityOrigin = ActivityOrigin.WATCH
    }
}
