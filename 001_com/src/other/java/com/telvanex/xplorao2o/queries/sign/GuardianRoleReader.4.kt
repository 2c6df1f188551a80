/*
 * Adapts Role parsing to a plain function type by passing the given ResponseReader straight to
 * Role.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Role

internal object GuardianRoleReader : Function1<ResponseReader, Role> {
  override operator fun invoke(reader: ResponseReader): Role = Role.invoke(reader)
}
