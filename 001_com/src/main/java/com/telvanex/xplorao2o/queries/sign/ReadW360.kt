/*
 * Wraps W360.invoke as a stateless function object, letting W360 parsing be passed wherever a
 * ResponseReader-to-W360 lambda is expected.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.W360

internal object ReadW360 : (ResponseReader) -> W360 {
  override operator fun invoke(reader: ResponseReader): W360 = W360.invoke(reader)
}
