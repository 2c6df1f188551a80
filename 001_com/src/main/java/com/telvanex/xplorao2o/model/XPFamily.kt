/*
 * Builds a family entry from JSON, reading flag, listOrder and create through base getters. It
 * reads a step record, the coin history and the subscribed campaigns only when their keys are
 * present. User, watch, contacts, location and the selection, waiting, unread and role fields keep
 * their defaults here.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem
import java.util.ArrayList

class XPFamily : AppBaseItem {

    val TAG = "XPFamily"
    var create: Long = 0
    var isSelected: Boolean = false
    var isWaiting: Boolean = false
    var user: XPUser = XPUser()
    var userStep: XPUserStep = XPUserStep()
    var watch: XPWatch = XPWatch()
    var coinHistory: ArrayList<XPHistoryCoin> = ArrayList()
    var subscribedCampaigns: ArrayList<XPCampaignSubscribed> = ArrayList()
    var contacts: ArrayList<XPContact> = ArrayList()
    var listOrder: Int = 0
    var unreadMessageCount: Int = 0
    var watchLocation: XPWatchLocation = XPWatchLocation()
    var myRoleInFamily: Int = 0
    var flag: String = ""

    object QueryHandler {
        /**
         * Selects only id, flag, listOrder and create, so none of the nested keys that the
         * constructor checks for are part of this selection.
         */
        val queryString get() = "{ id flag listOrder create } "
    }

    constructor() {

    }

    constructor(obj: JsonObject) : super(obj) {

        flag = getString("flag")
        listOrder = getInt("listOrder")
        create = getLong("create")
        // The key read here is plural, "userSteps", while the field is singular.
        if (obj.has("userSteps")) {
            userStep = XPUserStep(obj.getAsJsonObject("userSteps"))
        }
        if (obj.has("coinHistory")) {
            // has() guards only the outer key, so a coinHistory object without a "list" member, or
            // with a non-array value, makes this constructor throw.
            for (coin in obj.getAsJsonObject("coinHistory").get("list").asJsonArray) {
                coinHistory.add(XPHistoryCoin(coin.asJsonObject))
            }
        }
        if (obj.has("subscribedCampaign")) {
            // Each element must be a JSON object, otherwise asJsonObject throws.
            for (campaign in obj.getAsJsonArray("subscribedCampaign")) {
                subscribedCampaigns.add(XPCampaignSubscribed(campaign.asJsonObject))
            }
        }
    }

    override fun toString(): String {
        return json
    }

}
