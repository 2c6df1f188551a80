/*
 * Builds menstrual-cycle settings from a React Native map and formats the last period date for
 * output. Unlike the goals model, all six keys are read without hasKey checks and have no
 * defaults.
 */
package com.belbedor.bluetooth.usersettings.models

import com.facebook.react.bridge.ReadableMap
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class BELBEDORMenstrualCycleModel(
    var onOff: Boolean,
    var menstrualLength: Int,
    var menstrualCycle: Int,
    var lastMenstrualDate: LocalDate,
) {
    fun formattedLastMenstrualDate(): String {
        // The pattern zero-pads month and day, so a four-digit year gives an eight-digit string.
        return lastMenstrualDate.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
    }

    companion object {
        fun fromReadableMap(menstrualCycleMap: ReadableMap): BELBEDORMenstrualCycleModel {
            val lastYear = menstrualCycleMap.getInt("lastMenstrualPeriodYear")
            val lastMonth = menstrualCycleMap.getInt("lastMenstrualPeriodMonth")
            val lastDay = menstrualCycleMap.getInt("lastMenstrualPeriodDay")
            val enabled = menstrualCycleMap.getBoolean("enabled")
            val menstrualPeriodLength = menstrualCycleMap.getInt("menstrualPeriodLength")
            val menstrualCycleLength = menstrualCycleMap.getInt("menstrualCycleLength")
            // the incoming month is zero-based
            val menstrualCycleDate = LocalDate.of(lastYear, lastMonth + 1, lastDay)
            // The arguments are positional: menstrualLength receives the period length and
            // menstrualCycle the cycle length.
            return BELBEDORMenstrualCycleModel(
                enabled,
                menstrualPeriodLength,
                menstrualCycleLength,
                menstrualCycleDate
            )
        }
    }
}
