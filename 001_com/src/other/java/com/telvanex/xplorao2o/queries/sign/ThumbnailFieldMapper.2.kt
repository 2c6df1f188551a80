/*
 * Adapts Thumbnail parsing to Apollo's ResponseFieldMapper interface; map holds no state and only
 * forwards the given reader to Thumbnail.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Thumbnail

class ThumbnailFieldMapper : ResponseFieldMapper<Thumbnail> {
  override fun map(reader: ResponseReader): Thumbnail = Thumbnail.invoke(reader)
}
