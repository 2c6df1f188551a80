/*
 * Maps server gender strings to constants; UNKNOWN is a listed wire value in its own right,
 * distinct from UNKNOWN__, which only marks strings absent from this list.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class Gender(override val rawValue: String) : EnumValue {
    FEMALE(rawValue = "FEMALE"),
    MALE(rawValue = "MALE"),
    NO_COMMENT(rawValue = "NO_COMMENT"),
    UNKNOWN(rawValue = "UNKNOWN"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * "UNKNOWN" returns UNKNOWN, while "Unknown" or any other unlisted string returns
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): Gender {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
