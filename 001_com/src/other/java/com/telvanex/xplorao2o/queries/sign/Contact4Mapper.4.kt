/*
 * Implements Apollo's ResponseFieldMapper for Contact4; each map call is independent, keeps no
 * state, and simply forwards the reader to Contact4's invoke operator.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Contact4Mapper : ResponseFieldMapper<SsoMicrosoftMutation.Contact4> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Contact4 {
        return SsoMicrosoftMutation.Contact4.invoke(responseReader)
    }
}
