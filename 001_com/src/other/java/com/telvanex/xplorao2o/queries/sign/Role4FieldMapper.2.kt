/*
 * Adapts Role4 parsing to Apollo's ResponseFieldMapper interface; map holds no state and only
 * forwards the reader to Role4.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Role4

class Role4FieldMapper : ResponseFieldMapper<Role4> {
  override fun map(reader: ResponseReader): Role4 = Role4.invoke(reader)
}
