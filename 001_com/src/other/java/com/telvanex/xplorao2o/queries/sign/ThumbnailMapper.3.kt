/*
 * Adapts Thumbnail to Apollo's ResponseFieldMapper interface: map hands the reader it receives
 * straight to Thumbnail's invoke and returns the result unchanged.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ThumbnailMapper : ResponseFieldMapper<SignUpWithEmailMutation.Thumbnail> {
  override  fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Thumbnail {
    return SignUpWithEmailMutation.Thumbnail.invoke(responseReader)
  }
}
