/*
 * Wraps Contact4's reader-based factory as a one-argument function object, which
 * ContactListItemReader hands to readObject for each list element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ContactObjectReader : Lambda<SsoMicrosoftMutation.Contact4>(1),
    (ResponseReader) -> SsoMicrosoftMutation.Contact4 {
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Contact4 = SsoMicrosoftMutation.Contact4.invoke(reader)
}
