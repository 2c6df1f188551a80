/*
 * Reads a Connect360Mutation.File5 from an Apollo ResponseReader by forwarding the reader to
 * File5's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2FileReader : Function1<ResponseReader, Connect360Mutation.File5> {
  override fun invoke(reader: ResponseReader) =
      Connect360Mutation.File5.invoke(reader)
}
