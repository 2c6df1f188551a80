/*
 * Builds the SsoMicrosoftMutation Role2 by passing the reader directly to Role2.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardRoleReader : Function1<ResponseReader, SsoMicrosoftMutation.Role2> {
    override fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Role2 = SsoMicrosoftMutation.Role2.invoke(reader)
}
