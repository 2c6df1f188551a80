/*
 * Holds an avatar read from a Gson JsonObject, including its XPFile and list order, and prints
 * itself as JSON through the base class's getJSON.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPAvatar : AppBaseItem {

    constructor() {}

    constructor(obj: JsonObject) : super(obj) {
        this.id = getString("id")
        this.name = getString("name")
        this.file = XPFile(getJsonObject("file"))
        this.listOrder = getInt("listOrder")
        this.create = getLong("create")
        this.update = getLong("update")
    }

    override fun toString(): String {
        return getJSON()
    }

    /**
     * Not read from the JSON, so it stays false until set.
     */
    var isSelected : Boolean = false
    var id : String = ""
    var name : String = ""
    var file : XPFile = XPFile()
    var listOrder : Int = 0
    var create : Long = 0
    var update : Long = 0
}
