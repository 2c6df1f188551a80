/*
 * Implements Apollo's ResponseFieldMapper for Contact; each map call is independent, keeps no
 * state, and simply forwards the reader to Contact's invoke operator.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContactMapper : ResponseFieldMapper<SsoMicrosoftMutation.Contact> {
    override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Contact {
        return SsoMicrosoftMutation.Contact.invoke(responseReader)
    }
}
