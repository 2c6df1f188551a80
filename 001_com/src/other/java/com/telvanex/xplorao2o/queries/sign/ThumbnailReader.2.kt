/*
 * Exposes Thumbnail.invoke(reader) as a function object, so Thumbnail parsing can be passed
 * wherever a reader function is expected.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ThumbnailReader : (ResponseReader) -> SignUpWithEmailAndPhoneV2Mutation.Thumbnail {
  override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Thumbnail =
      SignUpWithEmailAndPhoneV2Mutation.Thumbnail.invoke(reader)
}
