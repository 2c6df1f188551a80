/*
 * Maps server text type strings, grouped by prefix into blog, campaign, card and tag kinds, to
 * constants; UNKNOWN__ covers any other string.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * Each rawValue repeats the constant name; changing a rawValue stops that server string from
 * matching in safeValueOf.
 */
enum class TextType(override val rawValue: String) : EnumValue {
    BLOG_DESCRIPTION(rawValue = "BLOG_DESCRIPTION"),
    BLOG_LINK_TITLE(rawValue = "BLOG_LINK_TITLE"),
    CAMPAIGN_CATEGORY_NAME(rawValue = "CAMPAIGN_CATEGORY_NAME"),
    CAMPAIGN_CONTENT(rawValue = "CAMPAIGN_CONTENT"),
    CAMPAIGN_DESCRIPTION(rawValue = "CAMPAIGN_DESCRIPTION"),
    CAMPAIGN_NAME(rawValue = "CAMPAIGN_NAME"),
    CAMPAIGN_REWARD_DESCRIPTION(rawValue = "CAMPAIGN_REWARD_DESCRIPTION"),
    CAMPAIGN_REWARD_NAME(rawValue = "CAMPAIGN_REWARD_NAME"),
    CARD_DESCRIPTION(rawValue = "CARD_DESCRIPTION"),
    CARD_MAIN_TITLE(rawValue = "CARD_MAIN_TITLE"),
    CARD_SUB_TITLE(rawValue = "CARD_SUB_TITLE"),
    TAG(rawValue = "TAG"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Scans all thirteen constants in order, so "TAG" returns TAG while "TAGS" returns
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): TextType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
