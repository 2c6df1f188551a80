package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a reader onto SsoMicrosoftMutation.File2 through File2.invoke; since this is a class with
 * no fields, each user creates its own instance.
 */
class File2FieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.File2?> {
  override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.File2? =
      SsoMicrosoftMutation.File2.invoke(responseReader)
}
