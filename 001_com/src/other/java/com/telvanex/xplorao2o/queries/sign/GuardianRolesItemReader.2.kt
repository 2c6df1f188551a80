/*
 * Reads one element of a Role1 list: it asks the list item reader for a nested object and lets
 * GuardianRoleReader build it.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Role1

internal object GuardianRolesItemReader : Function1<ResponseReader.ListItemReader, Role1> {
  override fun invoke(reader: ResponseReader.ListItemReader): Role1 =
      reader.readObject<Role1>(GuardianRoleReader)
}
