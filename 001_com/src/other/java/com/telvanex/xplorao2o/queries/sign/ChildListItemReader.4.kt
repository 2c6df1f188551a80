/*
 * Reads one Child1 element of a response list by having the list item reader parse it as an object
 * with ChildObjectReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ChildListItemReader : Lambda<SsoMicrosoftMutation.Child1>(1),
    (ResponseReader.ListItemReader) -> SsoMicrosoftMutation.Child1 {
  override operator fun invoke(reader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Child1
      = reader.readObject(ChildObjectReader)
}
