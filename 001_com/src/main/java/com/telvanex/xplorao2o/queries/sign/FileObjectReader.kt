/*
 * Wraps File4's reader-based factory as a one-argument function object that builds a File4 from
 * the ResponseReader it is given.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object FileObjectReader : Lambda<SsoMicrosoftMutation.File4>(1),
    (ResponseReader) -> SsoMicrosoftMutation.File4 {
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.File4 =
      SsoMicrosoftMutation.File4.invoke(reader)
}
