/*
 * Builds an SsoMicrosoftMutation File3 by calling File3 with the ResponseReader unchanged. No
 * fields are read here.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeFileReader : Function1<ResponseReader, SsoMicrosoftMutation.File3> {
  public override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.File3 =
      SsoMicrosoftMutation.File3(reader)
}
