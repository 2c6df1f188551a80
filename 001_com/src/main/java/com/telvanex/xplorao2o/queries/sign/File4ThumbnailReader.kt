/*
 * Adapts Thumbnail1 parsing to a plain function type by passing the given ResponseReader straight
 * to Thumbnail1.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Thumbnail1

internal object File4ThumbnailReader : Function1<ResponseReader, Thumbnail1> {
  override operator fun invoke(reader: ResponseReader): Thumbnail1 = Thumbnail1.invoke(reader)
}
