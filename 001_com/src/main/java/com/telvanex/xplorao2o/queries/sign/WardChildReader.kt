/*
 * Builds the SsoMicrosoftMutation Child2 by passing the reader directly to Child2.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardChildReader : Function1<ResponseReader, SsoMicrosoftMutation.Child2> {
    override fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Child2 = SsoMicrosoftMutation.Child2.invoke(reader)
}
