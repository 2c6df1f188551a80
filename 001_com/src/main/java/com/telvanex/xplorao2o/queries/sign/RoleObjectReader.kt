/*
 * Wraps the Role4.invoke factory in a one-argument function object that reads one
 * SsoMicrosoftMutation.Role4 from a response reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object RoleObjectReader : Lambda<SsoMicrosoftMutation.Role4>(1),
    (ResponseReader) -> SsoMicrosoftMutation.Role4 {
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Role4 = SsoMicrosoftMutation.Role4.invoke(reader)
}
