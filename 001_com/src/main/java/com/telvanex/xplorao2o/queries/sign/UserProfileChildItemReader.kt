/*
 * Builds a Connect360Mutation.Child3 from the reader's current object by delegating straight to
 * Child3's own invoke factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileChildItemReader : Function1<ResponseReader, Connect360Mutation.Child3> {
  override operator fun invoke(reader: ResponseReader): Connect360Mutation.Child3 {
    return Connect360Mutation.Child3.invoke(reader)
  }
}
