/*
 * Maps a scheduled period from JSON: vendor and id strings, the related watch and user parsed into
 * their own types, start and end as longs, a weekRepeat string, a description, a status and
 * create/update times.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPSlientMode : AppBaseItem {
    constructor() : super()
    constructor(obj: JsonObject) : super(obj) {
        this.id = getString("id")
        this.vendorName = getString("vendorName")
        this.vendorId = getString("vendorId")
        this.watch = XPWatch(getJsonObject("watch"))
        this.user = XPUser(getJsonObject("user"))
        this.start = getLong("start")
        this.end = getLong("end")
        this.weekRepeat = getString("weekRepeat")
        this.description = getString("description")
        // Kept as a raw JsonObject, so its keys are passed through without being mapped to fields.
        this.extra = getJsonObject("extra")
        this.status = getString("status")
        this.create = getLong("create")
        this.update = getLong("update")
    }

    var id = ""
    var vendorName = ""
    var vendorId = ""
    var watch = XPWatch()
    var user = XPUser()
    var start: Long = 0
    var end: Long = 0
    var weekRepeat = ""
    var description = ""
    /**
     * Defaults to an empty object, so an item built with the no-arg constructor still has a
     * non-null extra.
     */
    var extra = JsonObject()
    var status = ""
    var create: Long = 0
    var update: Long = 0
}
