/*
 * Models a card group parsed from a JSON object, which may be null. Right after the type string is
 * read, it is mapped to an integer viewType code. The other fields are plain reads by key, and
 * toString returns the base item's JSON form.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xplorao2o.type.CardGroupType
import com.telvanex.xpushapi.core.AppBaseItem

class XPCardGroup : AppBaseItem {
    /**
     * Codes that parseViewType can store in viewType. UNKNOWN_VIEW (-1) equals viewType's default,
     * so a group built with the no-arg constructor reads as unknown.
     */
    companion object {
        const val PROFILE_VIEW = 0;
        const val UNKNOWN_VIEW: Int = -1;
        const val NORMAL_CAMPAIGN = 1;
        const val NEW_CAMPAIGN = 2;
        const val MAIN_CAMPAIGN = 3;
        const val UNSUBS_CAMPAIGN = 4;
        const val RECOMM_BY_CATEGORY_CAMPAIGN = 5;
        const val RECOMM_BY_TAG_CAMPAIGN = 6;
        const val BLOG_DOCUMENT = 7;
        const val CAMPAIGN_RANK = 8;
        const val UNPURCHASE_PRODUCT = 9;
        const val NOTICE_DOCUMENT = 10;
        const val NEW_STATIC_TILE = 11;
    }

    var id: String = ""
    var name: String = ""
    var type: String = ""
    var kind: String = ""
    var status: String = ""
    var extra: JsonObject = JsonObject()
    var description: String = ""
    var viewType: Int = -1

    var listOrder: Int = 0

    var create: Long = 0
    var update: Long = 0

    constructor() : super()

    constructor(obj: JsonObject?) : super(obj) {
        this.id = getString("id")
        this.name = getString("name")
        this.type = getString("type")
        // Computed from the type just read; the reads that follow do not change it.
        this.viewType = parseViewType(this.type)
        this.kind = getString("kind")
        this.status = getString("status")
        this.listOrder = getInt("listOrder")
        this.extra = getJsonObject("extra")
        this.description = getString("description")
        this.create = getLong("create")
        this.update = getLong("update")
    }

    override fun toString(): String {
        return getJSON()
    }

    /**
     * The literal "profileView" is checked first and maps to 0. Other strings are compared to each
     * listed CardGroupType's toString, so CardGroupType.DYN_CAMPAIGN_RANK.toString() gives 8, and
     * anything else, including an empty string, gives -1.
     */
    private fun parseViewType(strType: String): Int {
        return when(strType) {
            "profileView" -> PROFILE_VIEW

            CardGroupType.STA_NORMAL.toString() -> NORMAL_CAMPAIGN
            CardGroupType.STA_NEW_CAMPAIGN.toString() -> NEW_CAMPAIGN
            CardGroupType.STA_MAIN_CAMPAIGN.toString() -> MAIN_CAMPAIGN
            CardGroupType.DYN_UNSUBS_CAMPAIGN.toString() -> UNSUBS_CAMPAIGN
            CardGroupType.DYN_RECOMM_CAMPAIGN_BY_CATE.toString() -> RECOMM_BY_CATEGORY_CAMPAIGN
            CardGroupType.DYN_RECOMM_CAMPAIGN_BY_TAG.toString() -> RECOMM_BY_TAG_CAMPAIGN
            CardGroupType.STA_BLOG_DOC.toString() -> BLOG_DOCUMENT
            CardGroupType.DYN_CAMPAIGN_RANK.toString() -> CAMPAIGN_RANK
            CardGroupType.DYN_UNPURCHASED_PRODUCT.toString() -> UNPURCHASE_PRODUCT
            CardGroupType.STA_NOTICE_DOC.toString() -> NOTICE_DOCUMENT

            else -> UNKNOWN_VIEW
        }
    }
}
