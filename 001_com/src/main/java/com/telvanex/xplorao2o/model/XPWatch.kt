/*
 * Models one watch record. The JSON constructor fills each field from the key of the same name
 * through the inherited getters, and it builds the group, vendor, user and alert sub-objects as
 * their own model types. QueryHandler builds the matching field-selection string by splicing in
 * each nested model's own selection, so the keys read here and the names requested there line up
 * one for one. The companion holds watch model codes as string constants.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPWatch : AppBaseItem {
    var id: String = ""
    var group: XPWatchGroup = XPWatchGroup()
    var vendor: XPVendor = XPVendor()
    var user: XPUser = XPUser()
    var alert: XPWatchAlert = XPWatchAlert()
    var name: String = ""
    var groupName: String = ""
    var os: String = ""
    var osName: String = ""
    var osVersion: String = ""
    var brand: String = ""
    var phoneNumber: String = ""
    var qrCode: String = ""
    var countryPhoneCode: String = ""
    var onlineStatus: String = ""
    var status: String = ""
    var extra : JsonObject = JsonObject()
    var create: Long = 0
    var update: Long = 0

    constructor() : super()
    /**
     * The default values above remain only for the no-argument constructor, because this one
     * overwrites all nineteen fields.
     */
    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        group = XPWatchGroup(getJsonObject("group"))
        vendor = XPVendor(getJsonObject("vendor"))
        user = XPUser(getJsonObject("user"))
        alert = XPWatchAlert(getJsonObject("alert"))
        name = getString("name")
        groupName = getString("groupName")
        os = getString("os")
        osName = getString("osName")
        osVersion = getString("osVersion")
        brand = getString("brand")
        phoneNumber = getString("phoneNumber")
        qrCode = getString("qrCode")
        countryPhoneCode = getString("countryPhoneCode")
        onlineStatus = getString("onlineStatus")
        status = getString("status")
        extra = getJsonObject("extra")
        create = getLong("create")
        update = getLong("update")
    }

    object QueryHandler {
        fun getQueryString() : String {
            var retQuery = ""

            // Plain assignment replaces the empty starting value. Each nested selection ends in "}
            // ", and that trailing space keeps the next field name separate, as in "alert { rid
            // readFlag yyyymmdd extra } name".
            retQuery = "group " + XPWatchGroup.QueryHandler.getQueryString()
            retQuery +=  "vendor " + XPVendor.QueryHandler.getQueryString()
            retQuery +=  "user " + XPUser.QueryHandler.getQueryString()
            retQuery +=  "alert " + XPWatchAlert.QueryHandler.getQueryString()
            // Wraps everything in an outer brace pair with id first, giving "{ id group { id name
            // ... } vendor ... } ". A field added to the constructor must also be named here to be
            // requested.
            retQuery = "{ id " + retQuery + "name groupName os osName osVersion brand phoneNumber qrCode countryPhoneCode onlineStatus status " +
                    "extra create update } "
            return retQuery
        }
    }

    override fun toString() : String {
        return getJSON()
    }

    companion object {
        /**
         * Each constant's name matches its value except the WATCH_GROUP_ ones, whose values drop
         * the prefix; for example, WATCH_GROUP_TELVANEX_5E holds "TELVANEX_5E".
         */
        const val TELVANEX_5 = "TELVANEX_5"
        const val TELVANEX_GO = "TELVANEX_GO"
        const val X6PROE = "X6PROE"
        const val X6PRO = "X6PRO"
        const val XGO3V2 = "XGO3V2"
        const val WATCH_GROUP_TELVANEX_5E = "TELVANEX_5E"
        const val TELVANEX_4 = "TELVANEX_4"
        const val X6E = "X6E"
        const val XGO3 = "XGO3"
        const val XGO2F = "XGO2F"
        const val XGO2 = "XGO2"
        const val X6 = "X6"
        const val FUSION = "FUSION"
        const val COMPASS = "COMPASS"
        const val A35 = "A35"
        const val X6S = "X6S"
        const val XGO3G2K = "XGO3G2K"
        const val KIDZI = "KIDZI"
        const val X6SE = "X6SE"
        const val WATCH_GROUP_TELVANEX_3S = "TELVANEX_3S"
        const val WATCH_GROUP_TELVANEX_3 = "TELVANEX_3"
        const val XMOVE = "XMOVE"
        const val LETSGO = "LETSGO"
    }

}
