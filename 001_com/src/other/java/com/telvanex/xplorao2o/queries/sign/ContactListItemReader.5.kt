/*
 * Reads one Contact4 element of a response list by having the list item reader parse it as an
 * object with ContactObjectReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ContactListItemReader : Lambda<SsoMicrosoftMutation.Contact4>(1),
    (ResponseReader.ListItemReader) -> SsoMicrosoftMutation.Contact4 {
  override operator fun invoke(reader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Contact4
      = reader.readObject(ContactObjectReader)
}
