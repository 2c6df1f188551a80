/*
 * Function object that turns the reader for a nested object into a new Thumbnail3 instance on
 * every call it receives.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object File5ThumbnailReader : Lambda<SignUpWithEmailMutation.Thumbnail3>(1), (ResponseReader) -> SignUpWithEmailMutation.Thumbnail3 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Thumbnail3 =
      SignUpWithEmailMutation.Thumbnail3(reader)
}
