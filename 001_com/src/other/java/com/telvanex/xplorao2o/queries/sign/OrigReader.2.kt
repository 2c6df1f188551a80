/*
 * Exposes Orig.invoke(reader) as a function object; the field parsing itself happens inside
 * Orig.invoke, not here.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrigReader : (ResponseReader) -> SignUpWithEmailAndPhoneV2Mutation.Orig {
  override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Orig =
      SignUpWithEmailAndPhoneV2Mutation.Orig.invoke(reader)
}
