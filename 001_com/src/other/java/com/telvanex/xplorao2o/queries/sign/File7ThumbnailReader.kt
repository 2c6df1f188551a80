/*
 * Function object that turns the reader for a nested object into a new Thumbnail4 instance on
 * every call it receives.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object File7ThumbnailReader : Lambda<SignUpWithEmailMutation.Thumbnail4>(1), (ResponseReader) -> SignUpWithEmailMutation.Thumbnail4 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Thumbnail4 =
      SignUpWithEmailMutation.Thumbnail4(reader)
}
