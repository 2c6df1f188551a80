/*
 * Stateless function object that builds an Orig5 from a ResponseReader by delegating entirely to
 * Orig5.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Orig5

internal object File9OrigReader : Function1<ResponseReader, Orig5> {
  override fun invoke(reader: ResponseReader): Orig5 = Orig5.invoke(reader)
}
