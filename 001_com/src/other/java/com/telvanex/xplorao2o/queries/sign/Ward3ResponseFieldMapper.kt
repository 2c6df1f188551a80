/*
 * Adapts the Ward3 invoke factory of SignUpWithEmailMutation to Apollo's ResponseFieldMapper, so a
 * ResponseReader maps to Ward3 returned as Any.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Ward3ResponseFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = SignUpWithEmailMutation.Ward3.invoke(responseReader)
}
