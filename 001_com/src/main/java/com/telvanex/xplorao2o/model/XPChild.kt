/*
 * Builds a child record from a JSON object through AppBaseItem's accessors. It fills scalar fields
 * and a nested guardian user and ward, and adds step data, coin history and subscribed campaigns
 * only when their keys exist. Fields start with defaults, so the no-arg constructor gives a blank
 * item. The constructor never sets watches, alarms, contacts, myRoleInFamily, isSelected or
 * isWaiting, so other code must fill them. QueryHandler supplies the field selection used in
 * requests.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPChild : AppBaseItem{

    constructor(): super() {}
    /**
     * Kotlin runs the property initializers below before this body. The assignments here overwrite
     * those defaults, and the lists already exist when add is called.
     */
    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")

        val objectGuardian = getJsonObject("guardian")
        guardian = XPUser(objectGuardian)

        val objectWard = getJsonObject("ward")
        ward = XPWard(objectWard)

        flag = getString("flag")
        listOrder = getInt("listOrder")
        create = getLong("create")

        // Without this key, userSteps keeps its empty default.
        if (obj.has("userSteps")){
            val objectUserSteps = obj.getAsJsonObject("userSteps")
            userSteps = XPUserStep(objectUserSteps)
        }

        if (obj.has("coinHistory")){
            // coinHistory is an object wrapping a "list" array, and entries are added in array
            // order.
            val coinListJson = obj.getAsJsonObject("coinHistory").get("list").asJsonArray
            for (elem in  coinListJson){
                val coinObj = elem.asJsonObject
                coinHistory.add(XPHistoryCoin(coinObj))
            }
        }

        if (obj.has("subscribedCampaign")){
            // Unlike coinHistory, subscribedCampaign is read as a bare array.
            val subscribedCampaignJson = obj.getAsJsonArray("subscribedCampaign")
            for (elem in  subscribedCampaignJson){
                val campaignObj = elem.asJsonObject
                subscribedCampaigns.add(XPCampaignSubscribed(campaignObj))
            }
        }

    }

    var id = ""
    var guardian = XPUser()
    var ward = XPWard()
    var flag = ""
    var watches = ArrayList<XPWatch>()
    var alarms = ArrayList<XPWatchAlarm>()
    var subscribedCampaigns = ArrayList<XPCampaignSubscribed>()
    var coinHistory = ArrayList<XPHistoryCoin>()
    var myRoleInFamily = 0
    var isSelected = false
    var isWaiting = false
    var contacts = ArrayList<XPContact>()
    var userSteps = XPUserStep()
    var listOrder = 0
    var create: Long = 0

    override fun toString(): String {
        return getJSON()
    }

    object QueryHandler{
        fun getQueryString(): String{
            // Only id, flag, listOrder and create are requested, so the guardian, ward and
            // optional collections are not asked for.
            return "{ id flag listOrder create } "
        }
    }
}
