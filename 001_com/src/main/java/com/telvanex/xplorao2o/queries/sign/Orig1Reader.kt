/*
 * Exposes Orig1.invoke(reader) as a function object; the field parsing itself happens inside
 * Orig1.invoke, not here.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Orig1Reader : (ResponseReader) -> SignUpWithEmailAndPhoneV2Mutation.Orig1 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Orig1 =
      SignUpWithEmailAndPhoneV2Mutation.Orig1.invoke(reader)
}
