/*
 * Builds a Role by passing an object's reader straight to Role's own invoke; RoleListReader calls
 * it once per list element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoleReader : Function1<ResponseReader, SignUpWithEmailMutation.Role> {
  override  fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Role {
    return SignUpWithEmailMutation.Role.invoke(reader)
  }
}
