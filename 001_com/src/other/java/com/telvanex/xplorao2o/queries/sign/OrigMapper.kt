/*
 * Apollo field mapper that produces the sign-up mutation's Orig object, leaving all field reading
 * to Orig's invoke on the given reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OrigMapper : ResponseFieldMapper<SignUpWithEmailAndPhoneMutation.Orig> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneMutation.Orig =
            SignUpWithEmailAndPhoneMutation.Orig.invoke(responseReader)
}
