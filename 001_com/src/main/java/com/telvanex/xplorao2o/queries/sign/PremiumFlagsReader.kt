/*
 * Builds a PremiumFlags4 from an Apollo response reader, as a singleton usable wherever a
 * (ResponseReader) -> PremiumFlags4 function is expected.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.PremiumFlags4

object PremiumFlagsReader : Function1<ResponseReader, PremiumFlags4> {
    override fun invoke(responseReader: ResponseReader): PremiumFlags4 = PremiumFlags4(responseReader)
}
