/*
 * Models a vendor record read from a Gson JsonObject through AppBaseItem's getters. A QueryHandler
 * gives the matching field-selection text, and toString returns the base JSON.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPVendor: AppBaseItem {
    var id: String = ""
    var name: String = ""
    var status: String = ""
    /**
     * extra holds free-form JSON. The JSON constructor replaces this empty default with the
     * "extra" object.
     */
    var extra: JsonObject = JsonObject()
    var description: String = ""

    var create: Long = 0
    var update: Long = 0

    constructor(): super()
    {

    }

    constructor(obj: JsonObject): super(obj)
    {
        this.id = this.getString("id")
        this.name = this.getString("name")
        this.status = this.getString("status")

        this.extra = this.getJsonObject("extra")
        this.description = this.getString("description")

        this.create = this.getLong("create")
        this.update = this.getLong("update")
    }

    object QueryHandler {
        fun getQueryString(): String {
            return "{ id name status extra description " +
                    "create update } "
        }
    }

    override fun toString(): String{
        return this.getJSON()
    }
}
