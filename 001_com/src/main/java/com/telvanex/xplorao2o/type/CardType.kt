package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue carries the serialized value; comparisons in safeValueOf use it, not the constant name.
 */
enum class CardType(override val rawValue: String) : EnumValue {
    IMAGE_CARD("IMAGE_CARD"),
    LINK_CARD("LINK_CARD"),
    MOV_CARD("MOV_CARD"),
    POPUP_CARD("POPUP_CARD"),
    RANK_CARD("RANK_CARD"),
    UNSUBS_HEADER_CARD("UNSUBS_HEADER_CARD"),
    /**
     * Fallback enum value in case schema returns a new one that you didn't migrate to yet.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Returns UNKNOWN__ for any value outside this list, so new server card types degrade
         * gracefully.
         */
        fun safeValueOf(rawValue: String): CardType =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
