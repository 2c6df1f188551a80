/*
 * Builds a Thumbnail by passing a reader that already sits on that object to Thumbnail.invoke,
 * with no extra step.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object FileThumbnailMapper : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Thumbnail> {
  override fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Thumbnail =
      SignInWithEmailOrPhoneMutation.Thumbnail.invoke(reader)
}
