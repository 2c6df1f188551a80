package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a reader onto SsoMicrosoftMutation.File1 through File1.invoke; since this is a class with
 * no fields, each user creates its own instance.
 */
class File1FieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.File1?> {
  override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.File1? =
      SsoMicrosoftMutation.File1.invoke(responseReader)
}
