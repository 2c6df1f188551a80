/*
 * Implements Apollo's ResponseFieldMapper for Contact2; each map call is independent, keeps no
 * state, and simply forwards the reader to Contact2's invoke operator.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Contact2Mapper : ResponseFieldMapper<SsoMicrosoftMutation.Contact2> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Contact2 {
        return SsoMicrosoftMutation.Contact2.invoke(responseReader)
    }
}
