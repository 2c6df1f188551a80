/*
 * Reads one list element as an object and builds a Connect360Mutation.Role1 through
 * GuardianRoleReader, so list and single reads share one parsing path.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianRolesReader : Function1<ResponseReader.ListItemReader, Connect360Mutation.Role1> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Role1 {
    return reader.readObject<Connect360Mutation.Role1> {
      GuardianRoleReader.invoke(it)
    }
  }
}
