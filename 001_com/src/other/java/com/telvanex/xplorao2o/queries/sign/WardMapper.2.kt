/*
 * ResponseFieldMapper that parses a SignUpWithEmailAndPhoneMutation.Ward by handing the response
 * reader straight to Ward.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WardMapper : ResponseFieldMapper<SignUpWithEmailAndPhoneMutation.Ward> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneMutation.Ward {
        return SignUpWithEmailAndPhoneMutation.Ward.invoke(responseReader)
    }
}
