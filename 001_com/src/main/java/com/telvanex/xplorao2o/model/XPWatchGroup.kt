/*
 * Models a watch group by reading nine fields from JSON keys of the same names through the
 * inherited getters. XPWatch builds one from its "group" key and inlines this QueryHandler's
 * selection.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPWatchGroup : AppBaseItem {

    var id: String = ""
    var name: String = ""
    var status: String = ""
    var deviceAttr: String = ""
    var deviceType: String = ""
    var extra : JsonObject = JsonObject()
    var description: String = ""
    var create: Long = 0
    var update: Long = 0

    constructor() : super()
    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        name = getString("name")
        status = getString("status")
        deviceAttr = getString("deviceAttr")
        deviceType = getString("deviceType")
        extra = getJsonObject("extra")
        description = getString("description")
        create = getLong("create")
        update = getLong("update")
    }

    object QueryHandler {
        fun getQueryString() : String {
            // Names exactly the nine keys the constructor reads, so adding a field means updating
            // both places. The trailing space separates this selection from the next name that
            // XPWatch appends.
            return "{ id name status deviceAttr deviceType extra description create update } "
        }
    }

    override fun toString() : String {
        return getJSON()
    }
}
