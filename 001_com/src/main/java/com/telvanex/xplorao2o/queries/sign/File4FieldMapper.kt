package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a reader onto SsoMicrosoftMutation.File4 through File4.invoke; since this is a class with
 * no fields, each user creates its own instance.
 */
class File4FieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.File4?> {
  override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.File4? =
      SsoMicrosoftMutation.File4.invoke(responseReader)
}
