/*
 * Do-not-disturb settings read from a React Native map ("enabled", "startHour" and "endHour" as
 * "HH:mm"), as the watch's switches (1 on, 0 off). Without both times the period switch stays off.
 */
package com.belbedor.bluetooth.usersettings.models

import com.facebook.react.bridge.ReadableMap

class BELBEDORNotDisturbModel(
    var callSwitch: Int,
    var messageSwitch: Int,
    var motorSwitch: Int,
    var disturbTimeSwitch: Int,
    var fromTimeHour: Int,
    var fromTimeMinutes: Int,
    var toTimeHour: Int,
    var toTimeMinutes: Int,
) {
    companion object {
        fun fromReadableMap(notDisturbConfigMap: ReadableMap): BELBEDORNotDisturbModel {
            // A missing "enabled" key reads as off, so every switch is 0 and the period switch
            // stays off even when both times parse.
            val enabled = notDisturbConfigMap.hasKey("enabled") && notDisturbConfigMap.getBoolean("enabled")
            val start = readTime(notDisturbConfigMap, "startHour")
            val end = readTime(notDisturbConfigMap, "endHour")
            // One flag drives the call, message and motor switches alike, while disturbTimeSwitch
            // also needs both times.
            val switch = if (enabled) 1 else 0
            // The times are filled in even when the switches are off, and the two times are
            // handled separately: an unreadable start with a good end gives fromTime 0:00 but
            // keeps the end's hour and minute.
            return BELBEDORNotDisturbModel(
                callSwitch = switch,
                messageSwitch = switch,
                motorSwitch = switch,
                disturbTimeSwitch = if (enabled && start != null && end != null) 1 else 0,
                fromTimeHour = start?.first ?: 0,
                fromTimeMinutes = start?.second ?: 0,
                toTimeHour = end?.first ?: 0,
                toTimeMinutes = end?.second ?: 0,
            )
        }

        /**
         * Returns null for a missing key, a null string, fewer than two colon parts or a part that
         * is not a number. For example, " 22 : 30" gives (22, 30), "22" gives null, and "7:05:00"
         * gives (7, 5) because extra parts are ignored.
         */
        private fun readTime(map: ReadableMap, key: String): Pair<Int, Int>? {
            if (!map.hasKey(key)) return null
            val parts = map.getString(key)?.split(":") ?: return null
            if (parts.size < 2) return null
            val hour = parts[0].trim().toIntOrNull() ?: return null
            val minute = parts[1].trim().toIntOrNull() ?: return null
            return Pair(hour, minute)
        }
    }
}
