/*
 * Parses one element of a Role list by opening it as a nested object and handing that object's
 * reader to RoleReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoleListReader : Function1<ResponseReader.ListItemReader, SignUpWithEmailMutation.Role> {
  override  fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Role {
    return reader.readObject<SignUpWithEmailMutation.Role> {
      RoleReader(it)
    }
  }
}
