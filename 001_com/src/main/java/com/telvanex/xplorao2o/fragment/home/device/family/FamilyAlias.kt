/*
 * Holds the GraphQL field names used in the batched per-child query, and the alias prefixes joined
 * to a ward id to tag each field, for example "contacts_" plus id 42 giving "contacts_42". Most
 * prefixes are built from their field name plus "_"; the watch, last-location and ranks prefixes
 * are fixed strings.
 */
package com.telvanex.xplorao2o.fragment.home.device.family

object FamilyAlias {
    const val API_CONTACTS = "contacts"
    const val API_USER_STEPS = "userSteps"
    const val API_WATCHES = "watches"
    const val API_WATCH_LAST_LOCATE = "lastWatchLocateWithoutCellOrRadius"
    const val API_COIN_HISTORY = "coinHistory"
    const val API_SUBSCRIBED_CAMPAIGN = "subscribedCampaign"
    const val API_UNREAD_CHAT_MSG_COUNT = "unReadChatMsgCount"
    const val CONTACTS_ALIAS_PREFIX = API_CONTACTS +"_"
    const val USER_STEPS_ALIAS_PREFIX = API_USER_STEPS +"_"
    const val WATCH_ALIAS_PREFIX = "watch_"
    const val WATCH_LAST_LOCATION_ALIAS_PREFIX = "watchLastLocate_"
    const val COIN_HISTORY_ALIAS_PREFIX = API_COIN_HISTORY +"_"
    const val SUB_CAMPAIGN_ALIAS_PREFIX = API_SUBSCRIBED_CAMPAIGN +"_"
    const val UNREAD_CHAT_MSG_COUNT_ALIAS_PREFIX = API_UNREAD_CHAT_MSG_COUNT +"_"
    const val RANKS_ALIAS_PREFIX = "ranks_"
}
