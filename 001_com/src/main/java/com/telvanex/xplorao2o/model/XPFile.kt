/*
 * Holds file metadata parsed from JSON, with the original and thumbnail variants held as
 * XPFileInfo. It provides a selection string naming the same fields the constructor reads. Only
 * extra is guarded: a failure reading it keeps the empty JsonObject, while the other reads have no
 * catch here.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPFile : AppBaseItem {
    var id: String = ""
    var name: String = ""
    var origName: String = ""
    var contentType: String = ""
    var orig: XPFileInfo = XPFileInfo()
    var thumbnail: XPFileInfo = XPFileInfo()
    var description: String = ""
    var ipaddress: String = ""
    var extra: JsonObject = JsonObject()
    var create: Long = 0
    var update: Long = 0

    object QueryHandler {
        fun getQueryString(): String {
            // Yields "{ id name origName contentType orig " followed by the XPFileInfo selection,
            // then the same for thumbnail, then the plain fields and a closing "} ".
            return "{ id " +
                    "name " +
                    "origName " +
                    "contentType " +
                    "orig " + XPFileInfo.QueryHandler.queryString() +
                    "thumbnail " + XPFileInfo.QueryHandler.queryString() +
                    "description " +
                    "ipaddress " +
                    "extra " +
                    "create " +
                    "update " +
                    "} "
        }

    }

    /**
     * Leaves every field at its default, which is how XPDocLink builds its initial images.
     */
    constructor()

    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        name = getString("name")
        origName = getString("origName")
        contentType = getString("contentType")
        // Replaces the default infos with new XPFileInfo objects built from the nested JSON
        // objects.
        orig = XPFileInfo(getJsonObject("orig"))
        thumbnail = XPFileInfo(getJsonObject("thumbnail"))
        ipaddress = getString("ipaddress")
        description = getString("description")
        try {
            extra = getJsonObject("extra")
        } catch (e: Exception) {
            // extra is optional; keep the empty default
        }

        create = getLong("create")
        update = getLong("update")
    }

    override fun toString(): String {
        return json
    }

}
