/*
 * Wraps Contacter's invoke operator as a stateless function object, so a Contacter can be parsed
 * wherever a (ResponseReader) -> Contacter is expected.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation.Contacter

internal object ContacterReader : (ResponseReader) -> Contacter {
  override fun invoke(reader: ResponseReader): SsoMicrosoftMutation.Contacter = Contacter.invoke(reader)
}
