/*
 * Builds a Role1 from an Apollo response reader, and RoleListItemReader uses it for each element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Role1

internal object RoleReader  : Function1<ResponseReader, Role1> {
  override operator fun invoke(reader: ResponseReader): Role1 = Role1(reader)
}
