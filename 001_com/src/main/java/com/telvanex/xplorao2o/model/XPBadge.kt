/*
 * Holds badge rank and step totals and prints itself as JSON via getJSON.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPBadge : AppBaseItem {

    constructor() {}

    /**
     * Reads no fields, so all three stay zero.
     */
    constructor(obj: JsonObject) : super(obj) {

    }

    override fun toString(): String {
        return getJSON()
    }


    var rankStep : Int = 0
    var rankStepEnd : Int = 0
    var totalStep : Long = 0

}
