/*
 * Reads a Connect360Mutation.File6 from an Apollo ResponseReader by forwarding the reader to
 * File6's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object AppFileReader : Function1<ResponseReader, Connect360Mutation.File6> {
  override fun invoke(reader: ResponseReader) =
      Connect360Mutation.File6.invoke(reader)
}
