/*
 * Adapts User parsing to Apollo's ResponseFieldMapper interface; map holds no state and only
 * forwards the reader to User.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.User

class UserFieldMapper : ResponseFieldMapper<User> {
  override fun map(reader: ResponseReader): User = User.invoke(reader)
}
