/*
 * Lets Apollo map a response into StaticCardQuery.Product by handing the reader straight to its
 * invoke.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProductCompanionMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = StaticCardQuery.Product.invoke(responseReader)
}
