/*
 * Reads a Connect360Mutation.W360 from an Apollo ResponseReader by forwarding the reader to W360's
 * invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Connect360W360Reader : Function1<ResponseReader, Connect360Mutation.W360> {
  override fun invoke(reader: ResponseReader) =
      Connect360Mutation.W360.invoke(reader)
}
