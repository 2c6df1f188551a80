/*
 * Models an alert attached to a watch by reading its five fields from JSON keys of the same names.
 * QueryHandler gives the selection that XPWatch splices in after "alert ".
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPWatchAlert : AppBaseItem {
    var yyyymmdd: String = ""
    var extra : JsonObject = JsonObject()
    var type: String = ""
    var rid: String = ""
    var readFlag: Int = 0

    constructor() : super()
    /**
     * Unlike the sibling models, this constructor takes a nullable object and hands it straight to
     * the base class.
     */
    constructor(obj: JsonObject?) : super(obj) {
        readFlag = getInt("readFlag")
        yyyymmdd = getString("yyyymmdd")
        extra = getJsonObject("extra")
        type = getString("type")
        rid = getString("rid")
    }

    object QueryHandler {
        fun getQueryString() : String {
            return "{ rid readFlag yyyymmdd extra } "
        }
    }

    override fun toString() : String {
        return getJSON()
    }
}
