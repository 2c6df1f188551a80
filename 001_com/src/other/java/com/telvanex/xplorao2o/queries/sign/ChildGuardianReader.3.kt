/*
 * Turns a ResponseReader into a Guardian by forwarding to Guardian's invoke, packaged as a
 * stateless singleton function object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation.Guardian

internal object ChildGuardianReader : (ResponseReader) -> Guardian {
  override fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Guardian = Guardian.invoke(reader)
}
