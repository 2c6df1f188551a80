/*
 * Builds a PremiumFlags2 by passing the Apollo response reader straight to its constructor, as a
 * reader function.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.PremiumFlags2

internal object PremiumFlagsReader  : Function1<ResponseReader, PremiumFlags2> {
  override operator fun invoke(reader: ResponseReader): PremiumFlags2 = PremiumFlags2(reader)
}
