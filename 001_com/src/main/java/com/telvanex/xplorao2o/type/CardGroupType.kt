/*
 * Lists the card group type strings of the GraphQL schema as Kotlin constants, each rawValue equal
 * to its name, and converts raw strings back through safeValueOf.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class CardGroupType(override val rawValue: String) : EnumValue {
    DYN_CAMPAIGN_RANK("DYN_CAMPAIGN_RANK"),
    DYN_RECOMM_CAMPAIGN_BY_CATE("DYN_RECOMM_CAMPAIGN_BY_CATE"),
    DYN_RECOMM_CAMPAIGN_BY_TAG("DYN_RECOMM_CAMPAIGN_BY_TAG"),
    DYN_UNPURCHASED_PRODUCT("DYN_UNPURCHASED_PRODUCT"),
    DYN_UNSUBS_CAMPAIGN("DYN_UNSUBS_CAMPAIGN"),
    STA_BLOG_DOC("STA_BLOG_DOC"),
    STA_MAIN_CAMPAIGN("STA_MAIN_CAMPAIGN"),
    STA_NEW_CAMPAIGN("STA_NEW_CAMPAIGN"),
    STA_NORMAL("STA_NORMAL"),
    STA_NOTICE_DOC("STA_NOTICE_DOC"),
    /**
     * Fallback enum value in case schema returns a new one that you didn't migrate to yet.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * The match is exact and case-sensitive over values(), so "sta_normal" yields UNKNOWN__
         * rather than STA_NORMAL.
         */
        fun safeValueOf(rawValue: String): CardGroupType =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
