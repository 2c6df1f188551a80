/*
 * Models a user record, built either empty or from a JSON object, and supplies the field selection
 * string used to request that record. The JSON constructor passes the object to the base class. It
 * then pulls each scalar through inherited getters and builds nested XPFile, XPChild and XPRole
 * items. QueryHandler composes its selection from the nested types' own selection strings, and
 * toString serializes through the base class.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPUser : AppBaseItem {
    /**
     * The JSON constructor reads neither isDone nor isSelected, so both start false on every
     * instance.
     */
    var isDone: Boolean = false
    var isSelected: Boolean = false
    var id: String
    var userId: String
    var name: String
    var nickname: String
    var gender: String
    /**
     * birth stays 0 unless the JSON constructor reads it; birthStr below is read independently
     * from its own key.
     */
    var birth: Long = 0

    var birthStr: String
    var weight: String
    var height: String

    var countryCode: String
    var city: String
    var address1: String
    var address2: String
    var zipCode: String
    var emailAddress: String
    var emailConsent: String
    var countryPhoneCode: String
    var phoneNumber: String
    var mobilePhoneNumber: String
    var faxNumber: String
    var emailConfirm: String
    var description: String
    var status: String
    var file: XPFile
    var extra: JsonObject
    var lastLoginDate: Long = 0
    var changePasswordDate: Long = 0
    var loginFailCount: Int = 0
    var xcoin: Long = 0
    var currentStep: Long = 0
    var totalStep: Long = 0
    var create: Long = 0
    var update: Long = 0
    /**
     * All four lists start empty. The JSON constructor fills only roles and children, so contacts
     * and subscribedCampaignList stay empty on that path.
     */
    var roles: ArrayList<XPRole> = arrayListOf()
    var children: ArrayList<XPChild> = arrayListOf()
    var contacts: ArrayList<XPContact> = arrayListOf()
    var campaignUserProfile: XPCampaignUserProfile
    var userSteps: XPUserStep
    var subscribedCampaignList: ArrayList<XPCampaignSubscribed> = arrayListOf()

    /**
     * Gives every non-nullable property a concrete value, using empty strings and fresh nested
     * objects, so a user can exist before any data arrives.
     */
    constructor() {
        this.file = XPFile()
        this.extra = JsonObject()
        this.id = ""
        this.userId = ""
        this.name = ""
        this.nickname = ""
        this.birthStr = ""
        this.gender = ""
        this.weight = ""
        this.height = ""
        this.countryCode = ""
        this.city = ""
        this.address1 = ""
        this.address2 = ""
        this.zipCode = ""
        this.emailAddress = ""
        this.emailConsent = ""
        this.countryPhoneCode = ""
        this.phoneNumber = ""
        this.mobilePhoneNumber = ""
        this.faxNumber = ""
        this.emailConfirm = ""
        this.description = ""
        this.status = ""
        this.campaignUserProfile = XPCampaignUserProfile()
        this.userSteps = XPUserStep()
    }

    /**
     * obj goes to the base class first, and the getString, getLong, getInt, getJsonObject and
     * getJsonArray calls below then read values by key through that base class.
     */
    constructor(obj: JsonObject?) : super(obj) {
        this.id = getString("id")
        this.userId = getString("userId")
        this.name = getString("name")
        this.nickname = getString("nickname")
        this.gender = getString("gender")
        this.birth = getLong("birth")
        this.birthStr = getString("birthStr")
        this.weight = getString("weight")
        this.height = getString("height")
        this.countryCode = getString("countryCode")
        this.city = getString("city")
        this.address1 = getString("address1")
        this.address2 = getString("address2")
        this.zipCode = getString("zipCode")
        this.emailAddress = getString("emailAddress")
        this.emailConsent = getString("emailConsent")
        this.countryPhoneCode = getString("countryPhoneCode")
        this.phoneNumber = getString("phoneNumber")
        this.mobilePhoneNumber = getString("mobilePhoneNumber")
        this.faxNumber = getString("faxNumber")
        this.emailConfirm = getString("emailConfirm")
        this.description = getString("description")
        this.status = getString("status")
        this.file = XPFile(getJsonObject("file"))
        this.lastLoginDate = getLong("lastLoginDate")
        this.changePasswordDate = getLong("changePasswordDate")
        this.loginFailCount = getInt("loginFailCount")
        this.extra = getJsonObject("extra")
        this.xcoin = getLong("xcoin")
        this.currentStep = getLong("currentStep")
        this.totalStep = getLong("totalStep")
        this.create = getLong("create")
        this.update = getLong("update")
        // campaignUserProfile and userSteps are not parsed from obj; each gets a fresh default
        // object here.
        this.campaignUserProfile = XPCampaignUserProfile()

        this.userSteps = XPUserStep()

        // Children and roles sit in separate try blocks, so a failure while loading one list does
        // not stop the other from loading. Items added before an exception are kept: with children
        // [object, 5, object], asJsonObject throws on 5, leaving one child.
        try {
            val childArray = getJsonArray("children")
            for (child in childArray) {
                this.children.add(XPChild(child.asJsonObject));
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val roleArray = getJsonArray("roles")
            for (role in roleArray) {
                this.roles.add(XPRole(role.asJsonObject));
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the field selection for a user request, embedding the selections of XPFile, XPRole
     * and XPChild under the file, roles and children keys.
     */
    object QueryHandler {
        fun getQueryString(): String {
                val sFile = "file ${XPFile.QueryHandler.getQueryString()}"
                val sRole = "roles ${XPRole.QueryHandler.getQueryString()}"
                val sChild = "children ${XPChild.QueryHandler.getQueryString()}"
                // The whole selection is wrapped in braces and ends with a trailing space.
                val sProperty =
                    "{ id userId name nickname userId gender countryCode city address1 address2 zipCode emailAddress emailConsent countryPhoneCode phoneNumber mobilePhoneNumber faxNumber emailConfirm description status ${sFile}lastLoginDate changePasswordDate loginFailCount extra xcoin currentStep totalStep create update ${sRole}${sChild}} "
                return sProperty
        }
    }

    /**
     * Serializes through the base class's getJSON instead of listing properties here.
     */
    override fun toString(): String {
        return this.getJSON()
    }
}
