/*
 * Function object that turns the reader for a nested object into a new Thumbnail2 instance on
 * every call it receives.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object File3ThumbnailReader : Lambda<SignUpWithEmailMutation.Thumbnail2>(1), (ResponseReader) -> SignUpWithEmailMutation.Thumbnail2 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Thumbnail2 =
      SignUpWithEmailMutation.Thumbnail2(reader)
}
