/*
 * Holds a token, qid and secret, each read by key from a JsonObject. toString returns the
 * inherited json value.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class W360 : AppBaseItem {
    var token: String = ""
    var qid: String = ""
    var secret: String = ""

    constructor() {}
    constructor(obj: JsonObject) : super(obj) {
        token = getString("token")
        secret = getString("secret")
        qid = getString("qid")
    }

    override fun toString(): String {
        return json
    }
}
