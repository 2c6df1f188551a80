/*
 * Reads a Connect360Mutation.Me from an Apollo ResponseReader by forwarding the reader to Me's
 * invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2MeReader : Function1<ResponseReader, Connect360Mutation.Me> {
  override fun invoke(reader: ResponseReader) =
      Connect360Mutation.Me.invoke(reader)
}
