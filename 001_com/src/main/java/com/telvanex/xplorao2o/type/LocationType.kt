/*
 * Maps server location type strings to constants; UNKNOWN is a listed wire value, separate from
 * UNKNOWN__, which marks strings missing from this list.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class LocationType(override val rawValue: String) : EnumValue {
    CELL(rawValue = "CELL"),
    GPS(rawValue = "GPS"),
    UNKNOWN(rawValue = "UNKNOWN"),
    WIFI(rawValue = "WIFI"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * "UNKNOWN" yields UNKNOWN; any unlisted string yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): LocationType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
