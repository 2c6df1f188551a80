/*
 * Builds a Connect360Mutation.File3 from the reader's current object by passing it to File3's
 * invoke factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileFileReader : Function1<ResponseReader, Connect360Mutation.File3> {
  override operator fun invoke(reader: ResponseReader): Connect360Mutation.File3 {
    return Connect360Mutation.File3.invoke(reader)
  }
}
