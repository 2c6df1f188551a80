/*
 * Turns an Apollo ResponseReader into a Ward by passing it to Ward.invoke, which holds all the
 * field parsing for that type.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Ward

class WardMapper : ResponseFieldMapper<Ward> {
    override fun map(responseReader: ResponseReader): Ward = Ward.invoke(responseReader)
}
