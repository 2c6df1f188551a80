/*
 * Holds one Wi-Fi entry read from a JSON object through the AppBaseItem getters, with the owning
 * user and watch built as nested model objects.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

/** Basic Wi-Fi details */
class XPWifi : AppBaseItem {

    var id:         String = ""
    var name:       String = ""     // name defined in the app
    var ssid:       String = ""     // system value
    var password:   String = ""
    var state:      String = ""
    /**
     * These default to empty objects, so the no-argument constructor never leaves user or watch
     * null.
     */
    var user:       XPUser = XPUser()
    var watch:      XPWatch = XPWatch()
    var create:     Long = 0
    var update:     Long = 0

    constructor() : super() {}
    constructor(obj: JsonObject) : super(obj) {
        id =        getString("id")
        name =      getString("name")
        ssid =      getString("ssid")
        password =  getString("password")
        state =     getString("state")
        create =    getLong("create")
        update =    getLong("update")

        // Each nested object is built from the sub-object returned by getJsonObject.
        user = XPUser(getJsonObject("user"))
        watch = XPWatch(getJsonObject("watch"))
    }
}
