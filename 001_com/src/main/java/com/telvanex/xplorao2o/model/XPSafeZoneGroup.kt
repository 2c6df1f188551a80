/*
 * Holds one safe-zone group read from JSON, with id, name, status, description and the create and
 * update times as longs; the no-argument constructor leaves the empty defaults.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPSafeZoneGroup : AppBaseItem {

    var id: String = ""
    var name: String = ""
    var status: String = ""
    var description: String = ""
    var create: Long = 0
    var update: Long = 0

    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        name = getString("name")
        status = getString("status")
        description = getString("description")
        create = getLong("create")
        update = getLong("update")
    }

    constructor() : super()

    override fun toString(): String {
        return json
    }
}
