/*
 * Models a campaign category read from a JsonObject through the AppBaseItem getters, with its
 * localized names filled by a helper after the scalar fields. QueryHandler supplies the selection
 * string that XPCampaign embeds after "category".
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPCampaignCategory : AppBaseItem {

    var id:String = String()
    var name:ArrayList<XPMultiLangText> = ArrayList<XPMultiLangText>()
    var status:String = String()
    var file:XPFile = XPFile()
    var create:Long = 0
    var update:Long = 0

    constructor() : super()

    constructor(obj: JsonObject) : super(obj) {
        this.id = this.getString("id")
        this.status = this.getString("status")
        this.create = this.getLong("create")
        this.update = this.getLong("update")
        this.file = XPFile(this.getJsonObject("file"))
        setMultiLangText("name", this.name)
    }

    /**
     * Appends into the existing list; on a missing array or a non-object element, the exception is
     * printed and the list keeps only the entries added before it.
     */
    private fun setMultiLangText(field:String, textList:ArrayList<XPMultiLangText>) {
        try {
            val jArray = this.getJsonArray(field)
            for (element in jArray) {
                textList.add(XPMultiLangText(element as JsonObject))
            }
        }
        catch (e:Exception) {
            e.printStackTrace()
        }
    }

    override fun toString(): String {
        return this.getJSON()
    }

    object QueryHandler {
        fun getQueryString():String {
            val name = "name " + XPMultiLangText.QueryHandler.getQueryString()
            val file = "file " + XPFile.QueryHandler.getQueryString()
            val query = "{ id " +  name + "status create update " + file + "} "
            return query
        }
    }
}
