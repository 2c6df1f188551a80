package com.vallelia.bluetooth.activitymanagerv2.models

/** Time spent in each heart-rate zone of a workout, from warm-up to extreme. */
class IDOHeartRateZoneModelV2(
    var warmUpTime: Int = 0,
    var fatBurningTime: Int = 0,
    var aerobicExerciseTime: Int = 0,
    var anaerobicExerciseTime: Int = 0,
    var extremeExerciseTime: Int = 0
)
