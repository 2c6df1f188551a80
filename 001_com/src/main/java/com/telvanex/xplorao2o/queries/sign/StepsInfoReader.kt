/*
 * Builds a StepsInfo3 from an Apollo response reader, delegating all field reading to the
 * StepsInfo3 constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.StepsInfo3

object StepsInfoReader : Function1<ResponseReader, StepsInfo3> {
    override fun invoke(responseReader: ResponseReader): StepsInfo3 = StepsInfo3(responseReader)
}
