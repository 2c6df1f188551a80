/*
 * Implements Apollo's ResponseFieldMapper for Child3; each map call is independent, keeps no
 * state, and simply forwards the reader to Child3's invoke operator.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child3Mapper : ResponseFieldMapper<SsoMicrosoftMutation.Child3> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Child3 {
        return SsoMicrosoftMutation.Child3.invoke(responseReader)
    }
}
