/*
 * Wraps SsoMicrosoft's reader-based factory as a one-argument function object that builds an
 * SsoMicrosoft from the ResponseReader it receives.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object SsoMicrosoftObjectReader : Lambda<SsoMicrosoftMutation.SsoMicrosoft>(1),
    (ResponseReader) -> SsoMicrosoftMutation.SsoMicrosoft {
  override operator fun invoke(reader: ResponseReader): SsoMicrosoftMutation.SsoMicrosoft = SsoMicrosoftMutation.SsoMicrosoft.invoke(reader)
}
