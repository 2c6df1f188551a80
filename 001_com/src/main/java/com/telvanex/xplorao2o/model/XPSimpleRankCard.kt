/*
 * Holds one campaign and two ordered lists of rank rows, top ranks and the user's own rank, all
 * parsed from a JSON object. QueryHandler builds the matching field selection by nesting each
 * child type's own query string.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPSimpleRankCard : AppBaseItem {
    constructor() : super()
    constructor(obj: JsonObject) : super(obj) {
        val campaign = getJsonObject("campaign")
        this.campaign = XPCampaign(campaign)

        // rank
        val topRank = getJsonArray("topRank")
        // Rows are appended in array order. Gson's asJsonObject throws IllegalStateException if an
        // element is not an object.
        for (element in topRank) {
            val item = element.asJsonObject
            this.topRank.add(XPSimpleRankRow(item))
        }

        // user rank
        val userRank = getJsonArray("userRank")
        for (element in userRank) {
            val item = element.asJsonObject
            this.userRank.add(XPSimpleRankRow(item))
        }
    }

    var topRank = ArrayList<XPSimpleRankRow>()
    var userRank = ArrayList<XPSimpleRankRow>()
    var campaign = XPCampaign()

    override fun toString(): String {
        return getJSON()
    }

    object QueryHandler {
        fun queryString(): String {
            val campaign: String = """campaign ${XPCampaign.QueryHandler.queryString()}"""
            val topRank: String = """topRank ${XPSimpleRankRow.QueryHandler.queryString()}"""
            val userRank: String = """userRank ${XPSimpleRankRow.QueryHandler.queryString()}"""
            // The result comes out as "{ campaign {...} topRank {...} userRank {...} } ". It
            // relies on each nested string ending in a space, as XPSimpleRankRow's does, to
            // separate the fields.
            return "{ $campaign$topRank$userRank} "
        }
    }
}
