/*
 * Maps the seven known location history type strings to constants; any other string becomes
 * UNKNOWN__, so safeValueOf does not throw when the server sends a value missing from this list.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class LocationHisType(override val rawValue: String) : EnumValue {
    ARRIVE_SAFETY(rawValue = "ARRIVE_SAFETY"),
    FALL_DETECTION(rawValue = "FALL_DETECTION"),
    LEAVE_SAFETY(rawValue = "LEAVE_SAFETY"),
    LOCATION(rawValue = "LOCATION"),
    POWER_OFF(rawValue = "POWER_OFF"),
    POWER_ON(rawValue = "POWER_ON"),
    SOS(rawValue = "SOS"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Compares rawValue one constant at a time, so "POWER_ON" matches POWER_ON while
         * "power_on" falls through to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): LocationHisType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
