/*
 * Adapts Role parsing to Apollo's ResponseFieldMapper interface; map holds no state and only
 * forwards the reader to Role.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Role

class RoleFieldMapper : ResponseFieldMapper<Role> {
  override fun map(reader: ResponseReader): Role = Role.invoke(reader)
}
