/*
 * Keeps a user's login settings (an auto-login flag, country phone number, phone number and
 * password), either read from a JsonObject through the base class getters or left at their
 * defaults by the no-argument constructor.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPLocalUser: AppBaseItem {
    var isAutoLogin = false
    var countryPhoneNumber = ""
    var phoneNumber = ""
    var password = ""

    override fun toString(): String {
        return "XPLocalUser(isAutoLogin=$isAutoLogin, countryPhoneNumber='$countryPhoneNumber', phoneNumber='$phoneNumber', password='$password')"
    }

    constructor(): super() {

    }

    /**
     * Reads each field under a JSON key spelled the same as its property name, so the stored keys
     * must match these names.
     */
    constructor(obj: JsonObject): super(obj) {
        isAutoLogin = getBoolean("isAutoLogin")
        countryPhoneNumber = getString("countryPhoneNumber")
        phoneNumber = getString("phoneNumber")
        password = getString("password")

    }

    // If you want to create JSONString, override this function
    override fun getJSON(): String {
        val json = super.getJSON()
        return json
    }
}
