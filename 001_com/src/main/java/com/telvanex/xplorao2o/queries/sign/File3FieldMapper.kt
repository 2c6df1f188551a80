package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a reader onto SsoMicrosoftMutation.File3 through File3.invoke; since this is a class with
 * no fields, each user creates its own instance.
 */
class File3FieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.File3?> {
  override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.File3? =
      SsoMicrosoftMutation.File3.invoke(responseReader)
}
