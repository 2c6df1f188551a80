/*
 * Builds a Connect360Mutation.Role1 from the reader's current object by passing it to Role1's
 * invoke factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianRoleReader : Function1<ResponseReader, Connect360Mutation.Role1> {
  override operator fun invoke(reader: ResponseReader): Connect360Mutation.Role1 {
    return Connect360Mutation.Role1.invoke(reader)
  }
}
