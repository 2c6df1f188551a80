/*
 * Plain holder for one kilometre split: duration, pace parts, distance, average heart rate.
 */
package com.vallelia.bluetooth.activitymanagerv2.models

class IDOPaceByKmModelV2(
    var secondsDuration: Int = 0,
    var minutesPace: Int = 0,
    var secondsPace: Int = 0,
    var distanceInKm: Double = 0.0,
    var averageBpm: Int = 0
)
