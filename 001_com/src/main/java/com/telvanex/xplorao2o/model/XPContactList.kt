/*
 * Holds contacts and follow requests parsed from two JSON arrays, skipping null entries. Its query
 * string nests the XPContact and XPFollowRequest selections under keys with the same names.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPContactList : AppBaseItem{

    var contacts = ArrayList<XPContact>()
    var followRequest = ArrayList<XPFollowRequest>()


    constructor() : super() {}
    /**
     * Each array is walked in order, and null or JsonNull entries are skipped. For example, [a,
     * null, b] gives two contacts.
     */
    constructor(obj: JsonObject) : super(obj) {
        val contactsJson = getJsonArray("contacts")
        for (elem in contactsJson){
            if (elem != null && !elem.isJsonNull){
                val contactObj = elem.asJsonObject
                contacts.add(XPContact(contactObj))
            }
        }

        val followreqJson = getJsonArray("followRequest")
        for (elem in followreqJson){
            if (elem != null && !elem.isJsonNull){
                val followObj = elem.asJsonObject
                followRequest.add(XPFollowRequest(followObj))
            }
        }
    }


    override fun toString(): String {
        return getJSON()
    }


    object QueryHandler {
        fun getQueryString(): String {
            val strContacts = "contacts ${XPContact.QueryHandler.getQueryString()} "
            val strReq = "followRequest ${XPFollowRequest.QueryHandler.getQueryString()} "
            // The result has the shape "{ contacts {...} followRequest {...} } ", matching the two
            // keys the constructor reads.
            return "{ $strContacts$strReq} "
        }
    }
}
