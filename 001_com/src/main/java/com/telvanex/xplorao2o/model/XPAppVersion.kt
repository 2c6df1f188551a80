/*
 * Holds one app version read from a Gson JsonObject through the base class's typed getters. XPApp
 * builds one for each entry of its versions array.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPAppVersion : AppBaseItem {
    constructor() {

    }

    constructor(obj: JsonObject?) : super(obj) {

        this.id = getString("id")
        this.version = getString("version")
        // requireUpdate is kept as the string from the JSON, not converted to a Boolean.
        this.requireUpdate = getString("requireUpdate")
        this.downloadUrl = getString("downloadUrl")
        this.description = getString("description")
        this.create = getLong("create")
        this.update = getLong("update")
    }

    var id : String = ""
    var version : String = ""
    var requireUpdate : String = ""
    var downloadUrl : String = ""
    var description : String =  ""
    var create : Long = 0
    var update : Long = 0
}
