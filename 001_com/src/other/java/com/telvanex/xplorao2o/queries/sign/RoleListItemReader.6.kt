/*
 * Reads one Role4 element of a response list by having the list item reader parse it as an object
 * with RoleObjectReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object RoleListItemReader : Lambda<SsoMicrosoftMutation.Role4>(1),
    (ResponseReader.ListItemReader) -> SsoMicrosoftMutation.Role4 {
  override operator fun invoke(reader: ResponseReader.ListItemReader): SsoMicrosoftMutation.Role4 =
      reader.readObject(RoleObjectReader)
}
