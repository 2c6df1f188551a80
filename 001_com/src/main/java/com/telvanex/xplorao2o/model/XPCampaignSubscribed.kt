/*
 * Models a campaign subscription: the campaign, the subscribing user, avatar and profile files, a
 * rank card and the subscription date. Each nested object is built by its own class from the
 * matching JSON child. The query handler joins the nested query strings for campaign, user, avatar
 * and profile ahead of subscribedDate.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPCampaignSubscribed : AppBaseItem {

    var campaign : XPCampaign = XPCampaign();
    var user : XPUser = XPUser();
    var avatar : XPFile = XPFile();
    var profile : XPFile = XPFile();
    var rank : XPSimpleRankCard = XPSimpleRankCard();
    /**
     * Neither constructor assigns this flag, so every instance starts as true until a caller
     * changes it.
     */
    var isLoading = true
    var subscribedDate : Long = 0;


    object QueryHandler
    {

        fun queryString()  :  String
        {

            val campaignQuery  =   "campaign " + XPCampaign.QueryHandler.queryString();
            val userQuery  =   "user " + XPUser.QueryHandler.getQueryString();
            val avatarQuery  =   "avatar " + XPFile.QueryHandler.getQueryString();
            val profileQuery  =   "profile " + XPFile.QueryHandler.getQueryString();
            return "{ $campaignQuery$userQuery$avatarQuery$profileQuery" +
                    "subscribedDate } ";
        }
    }

    constructor() {

    }


    constructor(obj: JsonObject) : super(obj) {

        campaign = XPCampaign(getJsonObject("campaign"));
        user = XPUser(getJsonObject("user"));
        avatar = XPFile(getJsonObject("avatar"));
        profile = XPFile(getJsonObject("profile"));
        subscribedDate = getLong("subscribedDate");

        rank = XPSimpleRankCard(getJsonObject("rank"));
    }

    override fun toString(): String {
        return getJSON();
    }

}
