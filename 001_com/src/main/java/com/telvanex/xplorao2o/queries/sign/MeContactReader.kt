/*
 * Builds an SsoMicrosoftMutation Contact3 by calling Contact3 with the ResponseReader unchanged.
 * No fields are read here.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeContactReader : Function1<ResponseReader, SsoMicrosoftMutation.Contact3> {
  public override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Contact3 =
      SsoMicrosoftMutation.Contact3(reader)
}
