/*
 * Builds a Connect360Mutation.Role3 from the reader's current object by passing it to Role3's
 * invoke factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileRoleReader : Function1<ResponseReader, Connect360Mutation.Role3> {
  override operator fun invoke(reader: ResponseReader): Connect360Mutation.Role3 {
    return Connect360Mutation.Role3.invoke(reader)
  }
}
