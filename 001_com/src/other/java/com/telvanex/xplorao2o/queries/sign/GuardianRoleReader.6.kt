/*
 * Produces a Role1 by passing the given response reader to its constructor, with no extra
 * handling.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianRoleReader : Function1<ResponseReader, SsoMicrosoftMutation.Role1> {
  public override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Role1 =
      SsoMicrosoftMutation.Role1(reader)
}
