/*
 * Builds a country entry from a JSON object through the base item's getters and strips spaces from
 * the code. The three header and common-country flags are never read from JSON, so they stay false
 * unless set later.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPCountry : AppBaseItem {

    var id = ""
    var code = ""
    var name = ""
    var status = ""
    var listOrder = 0
    var isLocalHeader = false
    var isCommonCountryHeader = false
    var isCommonCountry = false
    var create: Long = 0

    constructor() {}

    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        code = getString("code")
        // Removes every space, so "A B 1" becomes "AB1".
        code = code.replace(" ", "")
        name = getString("name")
        status = getString("status")
        listOrder = getInt("listOrder")
        create = getLong("create")
    }

    override fun toString(): String {
        return json
    }

}
