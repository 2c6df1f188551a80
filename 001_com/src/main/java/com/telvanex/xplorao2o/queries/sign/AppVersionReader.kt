/*
 * Reads a Connect360Mutation.Version from an Apollo ResponseReader by forwarding the reader to
 * Version's invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object AppVersionReader : Function1<ResponseReader, Connect360Mutation.Version> {
  override fun invoke(reader: ResponseReader) =
      Connect360Mutation.Version.invoke(reader)
}
