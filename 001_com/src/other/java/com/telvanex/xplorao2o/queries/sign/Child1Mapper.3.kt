/*
 * Implements Apollo's ResponseFieldMapper for Child1; each map call is independent, keeps no
 * state, and simply forwards the reader to Child1's invoke operator.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child1Mapper : ResponseFieldMapper<SsoMicrosoftMutation.Child1> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Child1 {
        return SsoMicrosoftMutation.Child1.invoke(responseReader)
    }
}
