package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue strings are matched exactly against server values; keep them identical to the schema
 * names.
 */
enum class Approval(override val rawValue: String) : EnumValue {
    COMPLETE("COMPLETE"),
    WAIT("WAIT"),
    /**
     * Fallback enum value in case schema returns a new one that you didn't migrate to yet.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Any unrecognised string maps to UNKNOWN__, so callers never get an exception here.
         */
        fun safeValueOf(rawValue: String): Approval =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
