/*
 * Builds a Connect360Mutation.Contact3 from the reader's current object by delegating straight to
 * Contact3's own invoke factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileContactReader : Function1<ResponseReader, Connect360Mutation.Contact3> {
  override operator fun invoke(reader: ResponseReader): Connect360Mutation.Contact3 {
    return Connect360Mutation.Contact3.invoke(reader)
  }
}
