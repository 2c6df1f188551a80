package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a reader onto SsoMicrosoftMutation.File through File.invoke; since this is a class with no
 * fields, each user creates its own instance.
 */
class FileFieldMapper : ResponseFieldMapper<SsoMicrosoftMutation.File?> {
  override fun map(responseReader: ResponseReader): SsoMicrosoftMutation.File? =
      SsoMicrosoftMutation.File.invoke(responseReader)
}
