/*
 * Reads one list element as a Role: readObject hands the element's nested reader to the lambda,
 * which builds the Role.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Role

internal object GuardianRoleItemReader : Function1<ResponseReader.ListItemReader, Role> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Role =
      reader.readObject<Role> { Role(it) }
}
