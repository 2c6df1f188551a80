/*
 * Builds the operation's nullable Data result from a ResponseReader by delegating to Data's
 * reader-based factory, satisfying Apollo's ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Data?> {
  override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Data?  =
      SsoMicrosoftMutation.Data.invoke(responseReader)
}
