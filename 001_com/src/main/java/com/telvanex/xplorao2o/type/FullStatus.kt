/*
 * Three-state status enum read from server strings, with UNKNOWN__ for any value other than
 * DISABLE, ENABLE or PAUSE.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class FullStatus(override val rawValue: String) : EnumValue {
    DISABLE(rawValue = "DISABLE"),
    ENABLE(rawValue = "ENABLE"),
    PAUSE(rawValue = "PAUSE"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Walks values() in declaration order and returns UNKNOWN__ when nothing matches, never
         * throwing an exception.
         */
        fun safeValueOf(rawValue: String): FullStatus {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
