/*
 * Adapts the Ward2 invoke factory of SignUpWithEmailMutation to Apollo's ResponseFieldMapper, so a
 * ResponseReader maps to Ward2 returned as Any.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Ward2ResponseFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = SignUpWithEmailMutation.Ward2.invoke(responseReader)
}
