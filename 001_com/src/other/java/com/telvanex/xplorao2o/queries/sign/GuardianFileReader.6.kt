/*
 * Builds a File1 by handing the response reader straight to its constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianFileReader : Function1<ResponseReader, SsoMicrosoftMutation.File1> {
  public override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.File1 =
      SsoMicrosoftMutation.File1(reader)
}
