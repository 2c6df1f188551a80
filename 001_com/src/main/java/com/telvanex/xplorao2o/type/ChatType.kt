package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * UNDEFINED is a schema value distinct from UNKNOWN__, which only marks strings this enum lacks.
 */
enum class ChatType(override val rawValue: String) : EnumValue {
    ARRIVE_SAFE_ZONE("ARRIVE_SAFE_ZONE"),
    CALL_LOG("CALL_LOG"),
    EMOTICON("EMOTICON"),
    FALL_DETECTION("FALL_DETECTION"),
    IMAGE("IMAGE"),
    LEAVE_SAFE_ZONE("LEAVE_SAFE_ZONE"),
    LOW_POWER("LOW_POWER"),
    MP3("MP3"),
    POWER_OFF("POWER_OFF"),
    POWER_ON("POWER_ON"),
    SHORT_VIDEO("SHORT_VIDEO"),
    SMS("SMS"),
    SOS("SOS"),
    TEXT("TEXT"),
    UNDEFINED("UNDEFINED"),
    VOICE("VOICE"),
    /**
     * Fallback enum value in case schema returns a new one that you didn't migrate to yet.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Exact string match; anything unmatched, including UNDEFINED misspelt, falls back to
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ChatType =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
