/*
 * Reads a Connect360Mutation.Guardian from an Apollo ResponseReader by forwarding the reader to
 * Guardian's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildGuardianReader : Function1<ResponseReader, Connect360Mutation.Guardian> {
  override fun invoke(reader: ResponseReader) =
      Connect360Mutation.Guardian.invoke(reader)
}
