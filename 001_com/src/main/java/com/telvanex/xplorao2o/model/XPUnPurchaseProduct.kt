/*
 * Holds a product id and name read from JSON, plus the field selection string used to request
 * them.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPUnPurchaseProduct : AppBaseItem {
    var productId = ""
    var productName = ""

    object QueryHandler {
        /**
         * Names the same two fields the JSON constructor reads, so the two must change together.
         */
        val queryString: String
            get() = "{ productId productName } "
    }

    constructor() {}
    override fun toString(): String {
        return "XPUnPurchaseProduct(productId='$productId', productName='$productName')"
    }

    constructor(obj: JsonObject) : super(obj) {
        productId = getString("productId")
        productName = getString("productName")

    }
}
