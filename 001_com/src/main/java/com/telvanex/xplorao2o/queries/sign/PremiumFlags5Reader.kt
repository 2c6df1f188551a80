/*
 * Function form of PremiumFlags5 parsing, usable where a ResponseReader-to-value lambda such as a
 * readObject callback is expected.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object PremiumFlags5Reader : Function1<ResponseReader,
    SignUpWithEmailAndPhoneV2Mutation.PremiumFlags5> {
  public override fun invoke(reader: ResponseReader):
      SignUpWithEmailAndPhoneV2Mutation.PremiumFlags5 = reader.run {
    SignUpWithEmailAndPhoneV2Mutation.PremiumFlags5.invoke(this)
  }
}
