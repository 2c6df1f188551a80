/*
 * A public ResponseFieldMapper that maps a response to Me by handing the reader to the Me
 * constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MeMapper : ResponseFieldMapper<SsoMicrosoftMutation.Me> {
  public override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Me =
      SsoMicrosoftMutation.Me(responseReader)
}
