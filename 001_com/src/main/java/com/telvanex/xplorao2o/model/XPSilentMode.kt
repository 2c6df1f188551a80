/*
 * Maps one silent-mode JSON object onto typed fields, building XPWatch and XPUser from their
 * sub-objects. start and end are read as integers and weekRepeat and status as strings, with no
 * range or format checks here. The no-argument constructor keeps the empty defaults.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPSilentMode : AppBaseItem {

    var id: String = ""
    var vendorName: String = ""
    var vendorId: String = ""
    var watch: XPWatch = XPWatch()
    var user: XPUser = XPUser()
    var weekRepeat: String = ""
    var description: String = ""
    /**
     * Raw JSON kept as is; its contents are not parsed.
     */
    var extra: JsonObject = JsonObject()
    var status: String = ""
    var start: Int = 0
    var end: Int = 0
    var create: Long = 0
    var update: Long = 0

    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        vendorName = getString("vendorName")
        vendorId = getString("vendorId")
        watch = XPWatch(getJsonObject("watch"))
        user = XPUser(getJsonObject("user"))
        start = getInt("start")
        end = getInt("end")
        weekRepeat = getString("weekRepeat")
        description = getString("description")
        extra = getJsonObject("extra")
        status = getString("status")
        create = getLong("create")
        update = getLong("update")
    }

    constructor() : super()

    override fun toString(): String {
        return json
    }
}
