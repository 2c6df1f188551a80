/*
 * Builds an SsoMicrosoftMutation Child3 by calling Child3 with the ResponseReader unchanged. No
 * fields are read here.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeChildReader : Function1<ResponseReader, SsoMicrosoftMutation.Child3> {
  public override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Child3 =
      SsoMicrosoftMutation.Child3(reader)
}
