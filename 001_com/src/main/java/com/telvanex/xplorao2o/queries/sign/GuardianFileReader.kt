/*
 * Builds a Connect360Mutation.File1 from the reader's current object by passing it to File1's
 * invoke factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianFileReader : Function1<ResponseReader, Connect360Mutation.File1> {
  override operator fun invoke(reader: ResponseReader): Connect360Mutation.File1 {
    return Connect360Mutation.File1.invoke(reader)
  }
}
