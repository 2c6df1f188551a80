/*
 * Implements Apollo's ResponseFieldMapper for Child2; each map call is independent, keeps no
 * state, and simply forwards the reader to Child2's invoke operator.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child2Mapper : ResponseFieldMapper<SsoMicrosoftMutation.Child2> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Child2 {
        return SsoMicrosoftMutation.Child2.invoke(responseReader)
    }
}
