/*
 * Builds the SsoMicrosoftMutation Contact1 by passing the reader directly to Contact1.invoke,
 * adding nothing.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardContactReader : Function1<ResponseReader, SsoMicrosoftMutation.Contact1> {
    override fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Contact1 = SsoMicrosoftMutation.Contact1.invoke(reader)
}
