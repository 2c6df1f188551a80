/*
 * Maps a JSON object into token fields, a validity flag and nested user, app and W360 records,
 * each built from its own sub-object.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPToken : AppBaseItem {
    var id: String = ""
    var token: String = ""
    var refreshToken: String = ""
    var user: XPUser = XPUser()
    var app: XPApp = XPApp()
    var w360: W360 = W360()
    var issueDate: Long = 0
    var expireDate: Long = 0
    var valid: Boolean = false


    constructor() {}
    /**
     * Passing the object to the base class first lets the inherited getters below read from it.
     */
    constructor(obj: JsonObject?) : super(obj) {
        this.id = getString("id")
        this.token = getString("token")
        this.refreshToken = getString("refreshToken")
        this.issueDate = getLong("issueDate")
        this.expireDate = getLong("expireDate")
        this.user = XPUser(getJsonObject("user"))
        this.app = XPApp(getJsonObject("app"))
        this.valid = getBoolean("valid")
        this.w360 = W360(getJsonObject("w360"))
    }

    override fun toString():String {
        // Returns the base class's json text rather than the fields above.
        return this.json
    }

}
