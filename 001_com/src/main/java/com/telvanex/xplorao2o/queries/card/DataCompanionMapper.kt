/*
 * Lets Apollo map a response into StaticCardQuery.Data by handing the reader straight to its
 * invoke.
 */
package com.telvanex.xplorao2o.queries.card

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataCompanionMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = StaticCardQuery.Data.invoke(responseReader)
}
