/*
 * Builds an SsoMicrosoftMutation Role3 by calling Role3 with the ResponseReader unchanged. No
 * fields are read here.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeRoleReader : Function1<ResponseReader, SsoMicrosoftMutation.Role3> {
  public override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Role3 =
      SsoMicrosoftMutation.Role3(reader)
}
