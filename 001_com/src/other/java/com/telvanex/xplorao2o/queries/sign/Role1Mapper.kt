/*
 * Apollo field mapper that produces the sign-up mutation's Role1 object, leaving all field reading
 * to Role1's invoke on the given reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Role1Mapper : ResponseFieldMapper<SignUpWithEmailAndPhoneMutation.Role1> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneMutation.Role1 =
            SignUpWithEmailAndPhoneMutation.Role1.invoke(responseReader)
}
