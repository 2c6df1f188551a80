/*
 * Models one watch alarm by filling each field from the JSON key of the same name through the
 * inherited getters. It builds the watch and user sub-objects as full XPWatch and XPUser models,
 * and unlike the other models here it defines no QueryHandler.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPWatchAlarm : AppBaseItem {
    var id: String = ""
    var vendorName: String = ""
    var vendorId: String = ""
    var watch: XPWatch = XPWatch()
    var user: XPUser = XPUser()
    var name: String = ""
    var weekRepeat: String = ""
    var description: String = ""
    var extra : JsonObject = JsonObject()
    var status: String = ""
    var start : Long = 0
    var end : Long = 0
    var occurMin : Int = 0
    var create: Long = 0
    var update: Long = 0

    constructor() : super()
    /**
     * Every field is assigned once here from the key of the same name, with start and end read as
     * Long and occurMin read as Int.
     */
    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        vendorName = getString("vendorName")
        vendorId = getString("vendorId")
        watch = XPWatch(getJsonObject("watch"))
        user = XPUser((getJsonObject("user")))
        name = getString("name")
        start = getLong("start")
        end = getLong("end")
        weekRepeat = getString("weekRepeat")
        occurMin = getInt("occurMin")
        description = getString("description")
        extra = getJsonObject("extra")
        status = getString("status")
        create = getLong("create")
        update = getLong("update")
    }

    override fun toString() : String {
        return getJSON()
    }
}
