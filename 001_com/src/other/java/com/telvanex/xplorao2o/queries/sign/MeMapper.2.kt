/*
 * Apollo field mapper that produces the sign-up mutation's Me object, leaving all field reading to
 * Me's invoke on the given reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MeMapper : ResponseFieldMapper<SignUpWithEmailAndPhoneMutation.Me> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneMutation.Me =
            SignUpWithEmailAndPhoneMutation.Me.invoke(responseReader)
}
