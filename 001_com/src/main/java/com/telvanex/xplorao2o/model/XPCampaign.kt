/*
 * Models a campaign record built from a JsonObject. The object constructor reads scalar fields and
 * nested objects through the AppBaseItem getters, then fills the localized text lists and the tag
 * list through two helpers that append into the already created lists. QueryHandler builds the
 * matching nested field-selection string by joining this type's field names with the selection
 * strings of the nested types, so a field read here is requested only if its name is also added to
 * that string.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPCampaign : AppBaseItem {

    var id:String = String()
    var category:XPCampaignCategory = XPCampaignCategory()
    var name:ArrayList<XPMultiLangText> = ArrayList<XPMultiLangText>()
    var lgProfile:XPFile = XPFile()
    var smProfile:XPFile = XPFile()
    var cardProfile:XPFile = XPFile()
    var cardMov:XPFile = XPFile()
    var description:ArrayList<XPMultiLangText> = ArrayList<XPMultiLangText>()
    var content:ArrayList<XPMultiLangText> = ArrayList<XPMultiLangText>()
    var rewardDescription:ArrayList<XPMultiLangText> = ArrayList<XPMultiLangText>()
    var tags:ArrayList<XPCampaignTag> = ArrayList<XPCampaignTag>()
    var extra: JsonObject = JsonObject()
    var status:String = String()
    var new:String = String()
    var hot:String = String()
    var slug:String = String()
    var xcoin:Long = 0
    var start:Long = 0
    var end:Long = 0
    var create:Long = 0
    var update:Long = 0

    /**
     * Each nested selection ends with "} " and each scalar name carries its own trailing space, so
     * plain concatenation keeps names separated; for example, "xcoin " falls between cardMov's
     * closing brace and "description".
     */
    object QueryHandler {
        fun queryString():String {
            val category = "category " + XPCampaignCategory.QueryHandler.getQueryString()
            val name = "name " + XPMultiLangText.QueryHandler.getQueryString()
            val lgProfile = "lgProfile " + XPFile.QueryHandler.getQueryString()
            val smProfile = "smProfile " + XPFile.QueryHandler.getQueryString()
            val cardProfile = "cardProfile " + XPFile.QueryHandler.getQueryString()
            val cardMov = "cardMov " + XPFile.QueryHandler.getQueryString()
            val description = "description " + XPMultiLangText.QueryHandler.getQueryString()
            val content = "content " + XPMultiLangText.QueryHandler.getQueryString()
            val rewardDescription = "rewardDescription " + XPMultiLangText.QueryHandler.getQueryString()
            val tags = "tags " + XPCampaignTag.QueryHandler.queryString()
            val query = "{ id " + category +  name + lgProfile + smProfile + cardProfile + cardMov +
                    "xcoin " + description + content + rewardDescription + tags + "extra start end status new hot create update slug } "
            return query
        }
    }

    constructor() : super()

    /**
     * Kotlin runs the property initializers before this body, so the lists passed to the helpers
     * below are empty, non-null instances that are filled in place.
     */
    constructor(obj:JsonObject) : super(obj) {
        this.id = this.getString("id")
        this.category = XPCampaignCategory(this.getJsonObject("category"))
        this.lgProfile = XPFile(this.getJsonObject("lgProfile"))
        this.smProfile = XPFile(this.getJsonObject("smProfile"))
        this.cardProfile = XPFile(this.getJsonObject("cardProfile"))
        this.cardMov = XPFile(this.getJsonObject("cardMov"))
        this.xcoin = this.getLong("xcoin")
        this.extra = this.getJsonObject("extra")
        this.start = this.getLong("start")
        this.end = this.getLong("end")
        this.status = this.getString("status")
        this.new = this.getString("new")
        this.hot = this.getString("hot")
        this.create = this.getLong("create")
        this.update = this.getLong("update")
        this.slug = this.getString("slug")
        setMultiLangText("name", this.name)
        setMultiLangText("description", this.description)
        setMultiLangText("content", this.content)
        setMultiLangText("rewardDescription", this.rewardDescription)
        setTags("tags", this.tags)
    }

    /**
     * A missing array, or an element that is not a JsonObject, throws inside the loop; the
     * exception is printed and swallowed, so tags keeps whichever elements were added before the
     * failure and construction continues.
     */
    private fun setTags(field:String, tagList:ArrayList<XPCampaignTag>) {
        try {
            val jArray = this.getJsonArray(field)
            for (element in jArray) {
                tagList.add(XPCampaignTag(element as JsonObject))
            }
        }
        catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles failures the same way as setTags: for a name array of [object, 5], the first entry
     * is added, the cast of 5 fails, and the list ends with one element.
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
}
