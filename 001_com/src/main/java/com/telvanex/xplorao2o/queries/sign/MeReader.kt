/*
 * Exposes Me's invoke operator as a stateless singleton function object that parses a Me from a
 * ResponseReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation.Me

internal object MeReader : (ResponseReader) -> Me {
  override fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Me = Me.invoke(reader)
}
