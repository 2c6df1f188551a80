/*
 * Adapts Role2 parsing to Apollo's ResponseFieldMapper interface; map holds no state and only
 * forwards the reader to Role2.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Role2

class Role2FieldMapper : ResponseFieldMapper<Role2> {
  override fun map(reader: ResponseReader): Role2 = Role2.invoke(reader)
}
