/*
 * One ranking entry parsed from JSON: ids, user name, score, rank and a nested avatar file.
 * QueryHandler lists the same keys so the server returns exactly what the constructor reads.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPSimpleRankRow : AppBaseItem {
    constructor() : super()
    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        userName = getString("userName")
        userId = getString("userId")
        score = getInt("score")
        rank = getInt("rank")
        val avatar = getJsonObject("avatar")
        this.avatar = XPFile(avatar)
    }

    var id = ""
    var userName: String = ""
    var userId: String = ""

    // score
    var score: Int = 0
    var rank: Int = 0
    var avatar: XPFile = XPFile()

    override fun toString(): String {
        return getJSON()
    }

    object QueryHandler {
        fun queryString(): String {
            val avatar: String = """avatar ${XPFile.QueryHandler.getQueryString()}"""
            // These names must match the keys read in the constructor, so a new field needs both.
            // The trailing space lets the parent card join this string to the next field.
            return "{ id userName userId score rank $avatar} "
        }
    }
}
