/*
 * Builds a Role1 from a ResponseReader via Role1.invoke; GuardianRolesItemReader relies on it for
 * each list element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Role1

internal object GuardianRoleReader : Function1<ResponseReader, Role1> {
  override fun invoke(reader: ResponseReader): Role1 = Role1.invoke(reader)
}
