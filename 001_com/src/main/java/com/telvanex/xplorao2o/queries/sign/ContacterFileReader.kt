/*
 * Wraps File3.invoke(reader) in a function object, so File3 parsing can be passed wherever a
 * reader function is expected.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContacterFileReader : (ResponseReader) -> SignUpWithEmailAndPhoneV2Mutation.File3 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.File3 =
      SignUpWithEmailAndPhoneV2Mutation.File3.invoke(reader)
}
