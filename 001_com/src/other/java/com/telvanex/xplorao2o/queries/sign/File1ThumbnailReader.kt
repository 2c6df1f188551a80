/*
 * Function object that turns the reader for a nested object into a new Thumbnail1 instance on
 * every call it receives.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object File1ThumbnailReader : Lambda<SignUpWithEmailMutation.Thumbnail1>(1), (ResponseReader) -> SignUpWithEmailMutation.Thumbnail1 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Thumbnail1 =
      SignUpWithEmailMutation.Thumbnail1(reader)
}
