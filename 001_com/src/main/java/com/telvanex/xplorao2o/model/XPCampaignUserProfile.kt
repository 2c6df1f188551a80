/*
 * Holds a user profile record read from a JSON object, with nested user, avatar and profile-file
 * objects each built from its own sub-object; toString returns the base item's getJSON form.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPCampaignUserProfile : AppBaseItem {

    var id: String = ""
    var user: XPCampaignProfileUser = XPCampaignProfileUser()
    var name: String = ""
    var avatar: XPAvatar = XPAvatar()
    var profile: XPFile = XPFile()
    var create: Long = 0
    var update: Long = 0

    constructor() : super()

    /**
     * Reads each field by its key; the nested objects come from the sub-objects stored under the
     * matching keys.
     */
    constructor(obj: JsonObject) : super(obj) {
        this.id = getString("id")
        this.user = XPCampaignProfileUser(getJsonObject("user"))
        this.name = getString("name")
        this.avatar = XPAvatar(getJsonObject("avatar"))
        this.profile = XPFile(getJsonObject("profile"))
        this.create = getLong("create")
        this.update = getLong("update")
    }

    override fun toString(): String {
        return getJSON()
    }

}
