/*
 * Holds daily goal values read from a React Native map, and replaces each missing key with a fixed
 * default.
 */
package com.belbedor.bluetooth.usersettings.models

import com.facebook.react.bridge.ReadableMap

class BELBEDORGoalsModel(
    var calories: Int,
    var distanceInMeters: Int,
    var steps: Int,
    var movementTimeInHours: Int,
    var exerciseTimeInMinutes: Int,
) {
    companion object {
        /**
         * Each key is checked with hasKey before getInt, so an empty map yields calories 1000,
         * distance 1000, steps 1000, 7 movement hours and 420 exercise minutes. The map key for
         * distanceInMeters is "distance".
         */
        fun fromReadableMap(goalsConfigMap: ReadableMap): BELBEDORGoalsModel {
            return BELBEDORGoalsModel(
                calories = if (goalsConfigMap.hasKey("calories")) goalsConfigMap.getInt("calories") else 1000,
                distanceInMeters = if (goalsConfigMap.hasKey("distance")) goalsConfigMap.getInt("distance") else 1000,
                steps = if (goalsConfigMap.hasKey("steps")) goalsConfigMap.getInt("steps") else 1000,
                movementTimeInHours = if (goalsConfigMap.hasKey("movementTimeInHours")) goalsConfigMap.getInt(
                    "movementTimeInHours"
                ) else 7,
                exerciseTimeInMinutes = if (goalsConfigMap.hasKey("exerciseTimeInMinutes")) goalsConfigMap.getInt(
                    "exerciseTimeInMinutes"
                ) else 420,
            )
        }
    }
}
