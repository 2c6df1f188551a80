/*
 * Reads a Connect360Mutation.Ward from an Apollo ResponseReader by forwarding the reader to Ward's
 * invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildWardReader : Function1<ResponseReader, Connect360Mutation.Ward> {
  override fun invoke(reader: ResponseReader) =
      Connect360Mutation.Ward.invoke(reader)
}
