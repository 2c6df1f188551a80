/*
 * Maps server guardian type strings to FAMILY, FIRST or SECOND, with UNKNOWN__ for any other
 * string.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class GuardianType(override val rawValue: String) : EnumValue {
    FAMILY(rawValue = "FAMILY"),
    FIRST(rawValue = "FIRST"),
    SECOND(rawValue = "SECOND"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Returns the exact rawValue match, or UNKNOWN__ where plain valueOf would throw
         * IllegalArgumentException.
         */
        fun safeValueOf(rawValue: String): GuardianType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
