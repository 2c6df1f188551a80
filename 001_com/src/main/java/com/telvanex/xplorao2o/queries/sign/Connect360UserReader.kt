/*
 * Reads a Connect360Mutation.User from an Apollo ResponseReader by forwarding the reader to User's
 * invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Connect360UserReader : Function1<ResponseReader, Connect360Mutation.User> {
  override fun invoke(reader: ResponseReader) =
      Connect360Mutation.User.invoke(reader)
}
