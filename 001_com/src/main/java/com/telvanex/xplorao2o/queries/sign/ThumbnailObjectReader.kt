/*
 * Wraps Thumbnail's reader-based factory as a one-argument function object that builds a Thumbnail
 * from the ResponseReader it receives.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ThumbnailObjectReader : Lambda<SsoMicrosoftMutation.Thumbnail>(1),
    (ResponseReader) -> SsoMicrosoftMutation.Thumbnail {
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Thumbnail = SsoMicrosoftMutation.Thumbnail.invoke(reader)
}
