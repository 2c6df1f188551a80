package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue is the wire string; renaming a constant is safe only if rawValue stays unchanged.
 */
enum class CardGroupKind(override val rawValue: String) : EnumValue {
    KIND_CAMPAIGN("KIND_CAMPAIGN"),
    KIND_TODO("KIND_TODO"),
    /**
     * Fallback enum value in case schema returns a new one that you didn't migrate to yet.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Linear scan over values(); a miss returns UNKNOWN__ rather than failing like valueOf
         * would.
         */
        fun safeValueOf(rawValue: String): CardGroupKind =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
