/*
 * Holds one ranking entry, a user with a score and a rank, read from JSON. Its query string
 * selects the same three fields.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPRankRow : AppBaseItem {

    var user = XPUser()
    var score: Long = 0
    var rank: Long = 0

    constructor() : super() {}

    object QueryHandler {
        fun  queryString() : String {
            val user = "user " + XPUser.QueryHandler.getQueryString()

            // The word score is appended directly after the user selection with no separator of
            // its own, while rank and the closing brace each carry a leading space.
            return "{ $user" +
                    "score" +
                    " rank" +
                    " } "
        }

    }

    constructor(obj: JsonObject) : super(obj) {
        user = XPUser(getJsonObject("user"))

        score = getLong("score")
        rank = getLong("rank")
    }


    override fun toString(): String {
        return getJSON()
    }

}
