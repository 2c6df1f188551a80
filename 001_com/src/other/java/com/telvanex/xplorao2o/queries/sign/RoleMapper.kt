/*
 * Apollo field mapper that produces the sign-up mutation's Role object, leaving all field reading
 * to Role's invoke on the given reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoleMapper : ResponseFieldMapper<SignUpWithEmailAndPhoneMutation.Role> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneMutation.Role =
            SignUpWithEmailAndPhoneMutation.Role.invoke(responseReader)
}
