/*
 * Adapts Role1 parsing to Apollo's ResponseFieldMapper interface; map holds no state and only
 * forwards the reader to Role1.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Role1

class Role1FieldMapper : ResponseFieldMapper<Role1> {
  override fun map(reader: ResponseReader): Role1 = Role1.invoke(reader)
}
