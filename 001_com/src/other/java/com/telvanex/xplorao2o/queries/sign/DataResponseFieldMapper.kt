/*
 * Adapts the Data invoke factory of SignUpWithEmailMutation to Apollo's ResponseFieldMapper, so a
 * ResponseReader maps to Data returned as Any.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = SignUpWithEmailMutation.Data.invoke(responseReader)
}
