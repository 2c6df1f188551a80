package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * Each rawValue must match the schema's enum name exactly, since safeValueOf compares strings
 * case-sensitively.
 */
enum class AppType(override val rawValue: String) : EnumValue {
    SENIOR_CARE("SENIOR_CARE"),
    TELVANEX("TELVANEX"),
    /**
     * Fallback enum value in case schema returns a new one that you didn't migrate to yet.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Unmatched input, including an empty string, yields UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): AppType =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
