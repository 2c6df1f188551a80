/*
 * Function object that turns the reader for a nested object into a new Thumbnail instance on every
 * call it receives.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object FileThumbnailReader : Lambda<SignUpWithEmailMutation.Thumbnail>(1), (ResponseReader) -> SignUpWithEmailMutation.Thumbnail {
  override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Thumbnail =
      SignUpWithEmailMutation.Thumbnail(reader)
}
