/*
 * Wraps Orig's reader-based factory as a one-argument function object that builds an Orig from the
 * ResponseReader it is given.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object OrigObjectReader : Lambda<SsoMicrosoftMutation.Orig>(1),
    (ResponseReader) -> SsoMicrosoftMutation.Orig {
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Orig = SsoMicrosoftMutation.Orig.invoke(reader)
}
