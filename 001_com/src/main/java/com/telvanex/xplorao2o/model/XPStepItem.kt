/*
 * Holds one key with its step count parsed from JSON, plus the query string that asks for exactly
 * those two fields.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPStepItem : AppBaseItem {
    constructor() : super()
    constructor(obj: JsonObject) : super(obj) {
        key = getString("key")
        step = getInt("step")
    }

    var key = ""
    var step: Int = 0

    override fun toString(): String {
        return getJSON()
    }

    object QueryHandler {
        fun getQueryString(): String {
            // Must name the same keys the constructor reads: key and step.
            return "{ key step } "
        }
    }
}
