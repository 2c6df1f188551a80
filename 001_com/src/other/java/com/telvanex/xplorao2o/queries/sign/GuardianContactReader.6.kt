/*
 * Builds a Contact by passing the whole response reader straight to its constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianContactReader : Function1<ResponseReader, SsoMicrosoftMutation.Contact> {
  public override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Contact =
      SsoMicrosoftMutation.Contact(reader)
}
