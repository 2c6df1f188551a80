/*
 * Holds an app record read from a Gson JsonObject. Scalar fields come from the base class's typed
 * getters, the nested file object becomes an XPFile, and each entry of versions becomes an
 * XPAppVersion. The no-argument constructor leaves every field declared here at its default.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPApp : AppBaseItem {

    constructor() {

    }

    constructor(obj: JsonObject?) : super(obj) {

        this.id = getString("id")
        this.name = getString("name")
        this.packageName = getString("packageName")
        this.apiKey = getString("apiKey")
        this.apiSecret = getString("apiSecret")
        this.terminalType = getString("terminalType")
        this.description = getString("description")
        this.status = getString("status")
        this.file = XPFile(getJsonObject("file"))

        // Any exception while reading versions is printed and ends the loop, and versions added
        // before it stay in the list.
        try {
            for(o in getJsonArray("versions")) {
                this.versions.add(XPAppVersion(o.asJsonObject))
            }
        } catch (ex:Exception) {
            ex.printStackTrace()
        }

        this.create = getLong("create")
        this.update = getLong("update")
    }

    var id : String = ""
    var name : String = ""
    var packageName : String = ""
    var apiKey : String = ""
    var apiSecret : String = ""
    var terminalType : String = ""
    var description : String =  ""
    var status : String = ""
    var file : XPFile = XPFile()
    var versions : ArrayList<XPAppVersion> = ArrayList()
    var create : Long = 0
    var update : Long = 0
}
