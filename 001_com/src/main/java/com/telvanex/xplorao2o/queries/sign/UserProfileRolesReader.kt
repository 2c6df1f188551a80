/*
 * Reads one list element as an object and builds a Connect360Mutation.Role3 by calling Role3's
 * invoke directly rather than going through UserProfileRoleReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfileRolesReader : Function1<ResponseReader.ListItemReader, Connect360Mutation.Role3> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Role3 =
      reader.readObject<Connect360Mutation.Role3> { reader ->
    Connect360Mutation.Role3.invoke(reader)
  }
}
