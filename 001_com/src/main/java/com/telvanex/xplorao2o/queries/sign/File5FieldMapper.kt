package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a reader onto SsoMicrosoftMutation.File5 through File5.invoke; since this is a class with
 * no fields, each user creates its own instance.
 */
class File5FieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.File5?> {
  override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.File5? =
      SsoMicrosoftMutation.File5.invoke(responseReader)
}
