/*
 * Turns a ResponseReader into a Ward by forwarding to Ward's invoke, packaged as a stateless
 * singleton function object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation.Ward

internal object ChildWardReader : (ResponseReader) -> Ward {
  override fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Ward = Ward.invoke(reader)
}
