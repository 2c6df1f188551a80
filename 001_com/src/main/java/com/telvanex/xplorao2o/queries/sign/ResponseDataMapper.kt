/*
 * Adapts Apollo's response-field mapper interface so that each response reader is turned into
 * sign-in mutation Data through Data.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ResponseDataMapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Data> {
    override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Data = SignInWithEmailOrPhoneMutation.Data.invoke(responseReader)
}
