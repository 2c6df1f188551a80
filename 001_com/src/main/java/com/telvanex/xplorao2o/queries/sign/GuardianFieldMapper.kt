/*
 * Builds a nullable Guardian from a ResponseReader for Apollo's ResponseFieldMapper contract by
 * delegating straight to Guardian's reader-based factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GuardianFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.Guardian?> {
  override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.Guardian? =
      SsoMicrosoftMutation.Guardian.invoke(responseReader)
}
