/*
 * Holds one user's profile along with xcoin and step counters. The JSON constructor hands the
 * object to AppBaseItem first, so the inherited getters can read it, then copies each key into its
 * field. The no-arg constructor leaves every field at its declared default. QueryHandler supplies
 * the matching field-selection text, and toString returns the base class's JSON.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPUserStepUser: AppBaseItem {
    var id: String = ""
    var userId: String = ""
    var name: String = ""
    var nickname: String = ""
    var gender: String = ""
    var weight: String = ""
    var height: String = ""
    var birth: Long = 0
    var countryPhoneCode: String = ""
    var phoneNumber: String = ""
    var mobilePhoneNumber: String = ""
    var status: String = ""
    /**
     * file starts as an empty XPFile, so it is non-null even after the no-arg constructor.
     */
    var file: XPFile = XPFile()

    var xcoin: Long = 0
    var currentStep: Long = 0
    var totalStep: Long = 0

    var create: Long = 0
    var update: Long = 0

    constructor(): super()
    {
    }

    constructor(obj: JsonObject?): super(obj)
    {
        this.id = this.getString("id")
        this.userId = this.getString("userId")
        this.name = this.getString("name")
        this.nickname = this.getString("nickname")
        this.gender = this.getString("gender")
        this.birth = this.getLong("birth")
        this.weight = this.getString("weight")
        this.height = this.getString("height")
        this.countryPhoneCode = this.getString("countryPhoneCode")
        this.phoneNumber = this.getString("phoneNumber")
        this.mobilePhoneNumber = this.getString("mobilePhoneNumber")
        this.status = this.getString("status")

        // The nested "file" object goes to XPFile's own constructor, which replaces the empty
        // default.
        this.file = XPFile(this.getJsonObject("file"))

        this.xcoin = this.getLong("xcoin")
        this.currentStep = this.getLong("currentStep")
        this.totalStep = this.getLong("totalStep")

        this.create = this.getLong("create")
        this.update = this.getLong("update")
    }

    object QueryHandler {
        fun getQueryString(): String {
            // Field names sit space-separated inside braces. XPFile's query is spliced in right
            // after the "file" token, so its fields are selected under it. The trailing space lets
            // this text be appended after another token.
            return "{ id userId name nickname userId gender countryCode countryPhoneCode " +
                    "phoneNumber mobilePhoneNumber status " + "file " + XPFile.QueryHandler.getQueryString() +
                    "xcoin currentStep totalStep create update } "
        }
    }

    override fun toString(): String {
        return this.getJSON()
    }
}
