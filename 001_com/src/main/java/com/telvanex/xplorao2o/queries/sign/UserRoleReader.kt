/*
 * Builds the SsoMicrosoftMutation Role by passing the reader directly to Role.invoke, as a
 * function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserRoleReader : Function1<ResponseReader, SsoMicrosoftMutation.Role> {
    override fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Role = SsoMicrosoftMutation.Role.invoke(reader)
}
