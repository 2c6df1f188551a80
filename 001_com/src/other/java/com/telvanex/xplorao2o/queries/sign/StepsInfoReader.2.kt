/*
 * Builds a StepsInfo4 from a ResponseReader by delegating to StepsInfo4.invoke, packaged as a
 * function object for reader callbacks.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.StepsInfo4

internal object StepsInfoReader : Function1<ResponseReader, StepsInfo4> {
    override fun invoke(reader: ResponseReader): StepsInfo4 = StepsInfo4.invoke(reader)
}
