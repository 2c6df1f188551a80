/*
 * Parses a contact from JSON into plain fields, two nested XPUser objects (owner and contact user)
 * and an XPFile, and keeps "extra" as a raw JsonObject. QueryHandler builds its field list from
 * the XPUser and XPFile query strings, so changes to those classes change this request too.
 * isSelected, isHeader and initialLetter are never read from JSON and keep their defaults.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPContact : AppBaseItem {


    constructor() : super() {}
    /**
     * The nested objects are built unconditionally from getJsonObject results, unlike the has
     * checks in XPChild.
     */
    constructor(obj: JsonObject) : super(obj) {

        id = getString("id")

        this.ownUser = XPUser(getJsonObject("ownUser"))

        name = getString("name")
        countryPhoneNumber = getString("countryPhoneNumber")
        phoneNumber = getString("phoneNumber")

        this.contactUser = XPUser(getJsonObject("contactUser"))

        this.extra = getJsonObject("extra")
        listOrder = getInt("listOrder")

        this.file = XPFile(getJsonObject("file"))

        approval = getString("approval")
        guardianType = getString("guardianType")
        create = getLong("create")
        update = getLong("update")
    }

    var id : String = ""
    var ownUser : XPUser = XPUser()
    var name : String = ""
    var countryPhoneNumber : String = ""
    var phoneNumber : String = ""
    var contactUser : XPUser = XPUser()
    var extra : JsonObject = JsonObject()
    var file : XPFile = XPFile()

    var approval : String = ""
    var guardianType : String = ""

    var isSelected = false
    var isHeader = false
    var initialLetter: String = ""
    var listOrder = 0
    var create: Long = 0
    var update: Long = 0

    override fun toString(): String {
        return getJSON()
    }

    object QueryHandler {
        fun getQueryString(): String {
            val strOwnUser = "ownUser ${XPUser.QueryHandler.getQueryString()} "
            val strUser = "contactUser ${XPUser.QueryHandler.getQueryString()} "
            val strFile = "file ${XPFile.QueryHandler.getQueryString()}"
            // Each nested part ends with a space, so "${strOwnUser}name" reads as "ownUser {...}
            // name". extra and listOrder are read by the constructor but not requested here.
            return "{ id ${strOwnUser}name countryPhoneNumber phoneNumber $strUser${strFile}approval guardianType create update } "
        }
    }

}
