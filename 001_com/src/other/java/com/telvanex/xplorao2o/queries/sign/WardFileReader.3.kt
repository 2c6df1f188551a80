/*
 * Builds an SsoMicrosoftMutation.File2 by passing the reader straight to File2's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardFileReader : Function1<ResponseReader, SsoMicrosoftMutation.File2> {
    override fun invoke(reader: ResponseReader): SsoMicrosoftMutation.File2 = SsoMicrosoftMutation.File2.invoke(reader)
}
