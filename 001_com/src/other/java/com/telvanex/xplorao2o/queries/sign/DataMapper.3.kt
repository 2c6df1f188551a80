/*
 * ResponseFieldMapper for the whole SignUpWithEmailAndPhoneMutation response, which parses the
 * top-level Data by delegating to Data.invoke with the reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<SignUpWithEmailAndPhoneMutation.Data> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneMutation.Data {
        return SignUpWithEmailAndPhoneMutation.Data.invoke(responseReader)
    }
}
