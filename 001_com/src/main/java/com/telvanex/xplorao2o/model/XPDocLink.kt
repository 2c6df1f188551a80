/*
 * Maps a document link record from JSON onto fields, including nested XPFile images and
 * multi-language title and description lists. It also supplies a matching field-selection query
 * string. That string nests the XPFile and XPMultiLangText selections, so it names the same fields
 * the JsonObject constructor reads.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem
import java.util.ArrayList

class XPDocLink : AppBaseItem {

    var id : String = ""
    var campaignId : String = ""
    var title : ArrayList<XPMultiLangText> = ArrayList()
    var link : String = ""
    var type : String = ""

    var lgImage : XPFile = XPFile()
    var smImage : XPFile = XPFile()
    var status = ""
    var description : ArrayList<XPMultiLangText> = ArrayList()
    var create: Long = 0
    var update: Long = 0

    constructor() {}

    constructor(obj: JsonObject) : super(obj){
        id = getString("id")
        campaignId = getString("campaignId")
        link = getString("link")
        type = getString("type")
        lgImage = XPFile(getJsonObject("lgImage"))
        smImage = XPFile(getJsonObject("smImage"))
        status = getString("status")
        create = getLong("create")
        update = getLong("update")

        // Both lists start empty and are filled in place, so a missing or malformed array leaves
        // them empty or only partly filled.
        setMultiLangText("title", title)
        setMultiLangText("description", description)
    }

    private fun setMultiLangText(field: String, textList: java.util.ArrayList<XPMultiLangText>) {
        // Any exception from reading the array or converting an element is printed and swallowed,
        // and elements added before the failure stay in the list.
        try {
            val array = getJsonArray(field)
            for (element in array) {
                // The cast fails on a non-object element, which ends the loop early through the
                // catch.
                textList.add(XPMultiLangText(element as JsonObject))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun toString(): String {
        return json
    }

    object QueryHandler {
        fun queryString() : String {
            // The output starts with "{ id campaignId title " followed by the nested
            // multi-language selection, and each other nested field is handled the same way,
            // ending in "} ".
            return "{ id " +
                    "campaignId " +
                    "title " + XPMultiLangText.QueryHandler.getQueryString() +
                    "link " +
                    "type " +
                    "lgImage " + XPFile.QueryHandler.getQueryString() +
                    "smImage " + XPFile.QueryHandler.getQueryString() +
                    "status " +
                    "description " + XPMultiLangText.QueryHandler.getQueryString() +
                    "create " +
                    "update " +
                    "} "
        }
    }

}
