/*
 * Adapts Thumbnail2 parsing to a plain function type by passing the given ResponseReader straight
 * to Thumbnail2.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Thumbnail2

internal object File6ThumbnailReader : Function1<ResponseReader, Thumbnail2> {
  override operator fun invoke(reader: ResponseReader): Thumbnail2 = Thumbnail2.invoke(reader)
}
