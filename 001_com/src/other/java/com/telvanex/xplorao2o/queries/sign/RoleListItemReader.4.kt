/*
 * Reads one Role1 list element by passing the nested object reader to RoleReader, which constructs
 * Role1 from it.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Role1

internal object RoleListItemReader  : Function1<ResponseReader.ListItemReader, Role1> {
  override operator fun invoke(listItemReader: ResponseReader.ListItemReader): Role1 =
      listItemReader.readObject(RoleReader)
}
