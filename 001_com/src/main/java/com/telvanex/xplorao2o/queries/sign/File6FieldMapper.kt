package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a reader onto SsoMicrosoftMutation.File6 through File6.invoke; since this is a class with
 * no fields, each user creates its own instance.
 */
class File6FieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.File6?> {
  override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.File6? =
      SsoMicrosoftMutation.File6.invoke(responseReader)
}
