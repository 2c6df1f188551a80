/*
 * Wraps Child1's reader-based factory as a one-argument function object, which ChildListItemReader
 * passes to readObject to build each Child1.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ChildObjectReader : Lambda<SsoMicrosoftMutation.Child1>(1),
    (ResponseReader) -> SsoMicrosoftMutation.Child1 {
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Child1 =
      SsoMicrosoftMutation.Child1.invoke(reader)
}
