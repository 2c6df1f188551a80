/*
 * Turns one response object of the V2 sign-up mutation into an Orig by passing the reader to Orig,
 * which reads every field itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Orig

class OrigMapper : ResponseFieldMapper<Orig> {
    override fun map(responseReader: ResponseReader): Orig = Orig(responseReader)
}
