/*
 * Two-state status enum for the server strings ENABLE and DISABLE; anything else becomes
 * UNKNOWN__, including PAUSE, which only FullStatus lists.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class NormalStatus(override val rawValue: String) : EnumValue {
    DISABLE(rawValue = "DISABLE"),
    ENABLE(rawValue = "ENABLE"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Returns the exact rawValue match, otherwise UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): NormalStatus {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
