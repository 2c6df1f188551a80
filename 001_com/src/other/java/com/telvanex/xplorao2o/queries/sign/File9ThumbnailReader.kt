/*
 * Stateless function object that turns a ResponseReader into a Thumbnail5 by delegating entirely
 * to Thumbnail5.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Thumbnail5

internal object File9ThumbnailReader : Function1<ResponseReader, Thumbnail5> {
  override fun invoke(reader: ResponseReader): Thumbnail5 = Thumbnail5.invoke(reader)
}
