/*
 * Builds a review model from a JsonObject through AppBaseItem's typed getters. QueryHandler's
 * field list names the same five keys that the JSON constructor reads.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class UserReview : AppBaseItem {
    object QueryHandler {
        val queryString: String
            get() = "{ id selection review create update } "
    }

    constructor() {}
    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        selection = getInt("selection")
        review = getString("review")
        create = getLong("create")
        update = getLong("update")
    }

    var id: String = ""
    var selection = 0
    var review: String = ""
    var create: Long = 0
    var update: Long = 0
    /**
     * This flag is not read from JSON, so it starts false for every parsed review.
     */
    var isSelected: Boolean = false
    override fun toString(): String {
        return json
    }
}
