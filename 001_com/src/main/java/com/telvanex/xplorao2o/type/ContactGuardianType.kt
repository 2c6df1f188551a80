package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * NONE comes from the schema, while UNKNOWN__ covers values this enum does not list.
 */
enum class ContactGuardianType(override val rawValue: String) : EnumValue {
    FAMILY("FAMILY"),
    FIRST("FIRST"),
    NONE("NONE"),
    SECOND("SECOND"),
    /**
     * Fallback enum value in case schema returns a new one that you didn't migrate to yet.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Unmatched strings, empty ones included, return UNKNOWN__ rather than throwing.
         */
        fun safeValueOf(rawValue: String): ContactGuardianType =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
