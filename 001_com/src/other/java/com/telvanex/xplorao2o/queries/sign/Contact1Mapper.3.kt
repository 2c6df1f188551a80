/*
 * Implements Apollo's ResponseFieldMapper for Contact1; each map call is independent, keeps no
 * state, and simply forwards the reader to Contact1's invoke operator.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Contact1Mapper : ResponseFieldMapper<SsoMicrosoftMutation.Contact1> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Contact1 {
        return SsoMicrosoftMutation.Contact1.invoke(responseReader)
    }
}
