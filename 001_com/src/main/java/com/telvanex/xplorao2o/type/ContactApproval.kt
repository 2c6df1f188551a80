package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * NONE is a real schema value; UNKNOWN__ only marks strings not listed here.
 */
enum class ContactApproval(override val rawValue: String) : EnumValue {
    COMPLETE("COMPLETE"),
    NONE("NONE"),
    WAIT("WAIT"),
    /**
     * Fallback enum value in case schema returns a new one that you didn't migrate to yet.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Case-sensitive match on rawValue; a miss returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ContactApproval =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
