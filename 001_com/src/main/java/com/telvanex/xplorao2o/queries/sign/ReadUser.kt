/*
 * Wraps User.invoke as a stateless function object, letting User parsing be passed wherever a
 * ResponseReader-to-User lambda is expected.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.User

internal object ReadUser : (ResponseReader) -> User {
  override operator fun invoke(reader: ResponseReader): User = User.invoke(reader)
}
