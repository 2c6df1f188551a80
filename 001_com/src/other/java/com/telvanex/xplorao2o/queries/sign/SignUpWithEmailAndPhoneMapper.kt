/*
 * Apollo field mapper for the top-level SignUpWithEmailAndPhone result object. It gives the whole
 * reader to that type's invoke, which reads the nested fields itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SignUpWithEmailAndPhoneMapper : ResponseFieldMapper<SignUpWithEmailAndPhoneMutation.SignUpWithEmailAndPhone> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneMutation.SignUpWithEmailAndPhone =
            SignUpWithEmailAndPhoneMutation.SignUpWithEmailAndPhone.invoke(responseReader)
}
