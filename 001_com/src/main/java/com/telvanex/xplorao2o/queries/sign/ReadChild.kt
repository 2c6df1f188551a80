/*
 * Wraps Child.invoke as a stateless function object, letting Child parsing be passed wherever a
 * ResponseReader-to-Child lambda is expected.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.Child

internal object ReadChild : (ResponseReader) -> Child {
  override operator fun invoke(reader: ResponseReader): Child = Child.invoke(reader)
}
