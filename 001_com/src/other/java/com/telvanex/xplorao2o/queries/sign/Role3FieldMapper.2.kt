/*
 * Adapts Role3 parsing to Apollo's ResponseFieldMapper interface; map holds no state and only
 * forwards the reader to Role3.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Role3

class Role3FieldMapper : ResponseFieldMapper<Role3> {
  override fun map(reader: ResponseReader): Role3 = Role3.invoke(reader)
}
