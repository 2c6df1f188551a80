package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue is what gets sent and compared; keep it equal to the schema's enum names.
 */
enum class ClientType(override val rawValue: String) : EnumValue {
    APP("APP"),
    WEB("WEB"),
    /**
     * Fallback enum value in case schema returns a new one that you didn't migrate to yet.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * An unrecognised client string yields UNKNOWN__ instead of an exception.
         */
        fun safeValueOf(rawValue: String): ClientType =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
