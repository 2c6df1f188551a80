/*
 * Implements Apollo's ResponseFieldMapper for Contact3; each map call is independent, keeps no
 * state, and simply forwards the reader to Contact3's invoke operator.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Contact3Mapper : ResponseFieldMapper<SsoMicrosoftMutation.Contact3> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Contact3 {
        return SsoMicrosoftMutation.Contact3.invoke(responseReader)
    }
}
