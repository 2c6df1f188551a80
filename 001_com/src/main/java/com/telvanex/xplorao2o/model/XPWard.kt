/*
 * Models a full user account, holding contact details, login bookkeeping, step and xcoin counters,
 * a file, free-form extra JSON and roles, built from a Gson JsonObject. The JSON constructor
 * passes the object to AppBaseItem first so the inherited getters can read it. It then copies the
 * scalar keys, wraps "file" in XPFile and builds one XPRole per element of the "roles" array.
 * QueryHandler supplies the field-selection text, splicing in XPFile's query, and toString returns
 * the base class's JSON.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

import java.util.ArrayList

class XPWard : AppBaseItem {
    var id: String = ""
    var userId: String = ""
    var name: String = ""
    var nickname: String = ""
    var gender: String = ""
    var countryCode: String = ""
    var city: String = ""
    var address1: String = ""
    var address2: String = ""
    var zipCode: String = ""
    var emailAddress: String = ""
    var countryPhoneCode: String = ""
    var phoneNumber: String = ""
    var mobilePhoneNumber: String = ""
    var faxNumber: String = ""
    var emailConfirm: String = ""
    var description: String = ""
    var status: String = ""
    var file: XPFile = XPFile()
    var extra: JsonObject = JsonObject()

    /**
     * Each instance creates its own empty lists, so roles added in the constructor never touch
     * another object's list.
     */
    var roles: ArrayList<XPRole> = ArrayList<XPRole>()
    var contacts: ArrayList<XPContact> = ArrayList<XPContact>()
    var campaignUserProfile: XPCampaignUserProfile = XPCampaignUserProfile()

    var lastLoginDate: Long = 0
    var changePasswordDate: Long = 0
    var loginFailCount: Int = 0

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
        this.countryCode = this.getString("countryCode")
        this.city = this.getString("city")
        this.address1 = this.getString("address1")
        this.address2 = this.getString("address2")
        this.zipCode = this.getString("zipCode")
        this.emailAddress = this.getString("emailAddress")

        this.countryPhoneCode = this.getString("countryPhoneCode")
        this.phoneNumber = this.getString("phoneNumber")
        this.mobilePhoneNumber = this.getString("mobilePhoneNumber")
        this.faxNumber = this.getString("faxNumber")
        this.emailConfirm = this.getString("emailConfirm")
        this.description = this.getString("description")
        this.status = this.getString("status")

        this.file = XPFile(this.getJsonObject("file"))

        this.lastLoginDate = this.getLong("lastLoginDate")
        this.changePasswordDate = this.getLong("changePasswordDate")
        this.loginFailCount = this.getInt("loginFailCount")

        this.extra = this.getJsonObject("extra")

        this.xcoin = this.getLong("xcoin")
        this.currentStep = this.getLong("currentStep")
        this.totalStep = this.getLong("totalStep")

        this.create = this.getLong("create")
        this.update = this.getLong("update")

        // Roles are parsed last and inside a try. If reading the array or any element throws, the
        // stack trace is printed and roles keeps the entries already added. The fields set above
        // stay as they are.
        try {
            val rolesArray = this.getJsonArray("roles")
            // Gson's asJsonObject throws for an element that is not a JSON object. That ends the
            // loop through the catch below.
            rolesArray.forEach { role ->
                this.roles.add(XPRole(role.asJsonObject))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    object QueryHandler {
        fun getQueryString(): String {
            // This uses the same space-separated, brace-wrapped format as the other models.
            // XPFile's query is inserted right after "file" so its fields are selected under it.
            return "{ id userId name nickname userId gender countryCode city address1 address2 zipCode emailAddress " +
                    "countryPhoneCode phoneNumber mobilePhoneNumber faxNumber emailConfirm description " +
                    "status " + "file " + XPFile.QueryHandler.getQueryString() + "lastLoginDate changePasswordDate loginFailCount extra xcoin " +
                    "currentStep totalStep create update } "
        }
    }

    override fun toString(): String {
        return this.getJSON()
    }
}
