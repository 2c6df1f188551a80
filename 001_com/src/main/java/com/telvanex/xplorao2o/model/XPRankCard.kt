/*
 * Groups a campaign with two ranking lists, all parsed from one JSON object. The JsonObject
 * constructor builds the campaign and then fills topRank and userRank through setRankRow.
 * QueryHandler builds the matching selection by prefixing each field name to the nested type's
 * query string.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPRankCard : AppBaseItem {

    var campaign = XPCampaign()
    var topRank = ArrayList<XPRankRow>()
    var userRank = ArrayList<XPRankRow>()


    constructor() : super()
    constructor(obj: JsonObject) : super(obj) {
        campaign = XPCampaign(getJsonObject("campaign"))
        setRankRow("topRank", topRank)
        setRankRow("userRank", userRank)
    }

    object QueryHandler {
        fun queryString() : String{
            val campaign = "campaign " + XPCampaign.QueryHandler.queryString()

            val topRank  = "topRank " + XPRankRow.QueryHandler.queryString()

            val userRank  = "userRank " + XPRankRow.QueryHandler.queryString()

            // XPRankRow's query ends with a space, and that space separates the topRank part from
            // userRank.
            return "{ $campaign$topRank$userRank} "

        }
    }

    private fun setRankRow(prop: String, rowList: ArrayList<XPRankRow>) {
        // Any exception, such as from a non-object element in the cast, stops the loop. Rows added
        // before the failure stay in the list, and the constructor goes on to the next list.
        try {
            val json  = getJsonArray(prop)
            for (element in json)
            {
                rowList.add(XPRankRow(element as JsonObject))
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun toString(): String {
        return getJSON()
    }


}
