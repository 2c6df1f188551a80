/*
 * Maps one safe-zone JSON object onto typed fields, passing the watch, user and group sub-objects
 * to the constructors of the matching nested models. The no-argument constructor keeps the field
 * defaults, so the nested models are empty instances rather than null. Coordinates stay strings
 * and rad an integer.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPSafeZone : AppBaseItem {

    var id: String = ""
    var vendorName: String = ""
    var vendorId: String = ""
    var groupName: String = ""
    var watch: XPWatch = XPWatch()
    var user: XPUser = XPUser()
    var group: XPSafeZoneGroup = XPSafeZoneGroup()
    var name: String = ""
    var lat: String = ""
    var lng: String = ""
    var address: String = ""
    var description: String = ""
    /**
     * Kept as the raw object; no keys inside it are read here.
     */
    var extra: JsonObject = JsonObject()
    var rad: Int = 0
    var create: Long = 0
    var update: Long = 0

    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        vendorName = getString("vendorName")
        vendorId = getString("vendorId")
        groupName = getString("groupName")
        watch = XPWatch(getJsonObject("watch"))
        user = XPUser(getJsonObject("user"))
        group = XPSafeZoneGroup(getJsonObject("group"))
        name = getString("name")
        lat = getString("lat")
        lng = getString("lng")
        rad = getInt("rad")
        address = getString("address")
        description = getString("description")
        extra = getJsonObject("extra")
        create = getLong("create")
        update = getLong("update")
    }

    constructor() : super()

    /**
     * Returns the inherited json value instead of a field listing.
     */
    override fun toString(): String {
        return json
    }
}
