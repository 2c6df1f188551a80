/*
 * Field mapper for SignInWithEmailOrPhoneMutation's W360 object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class W360FieldMapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.W360> {
    /**
     * Delegates to W360.invoke; the class has no fields, so each call depends only on the reader
     * passed in.
     */
    override fun map(reader: ResponseReader):
        SignInWithEmailOrPhoneMutation.W360 =
            SignInWithEmailOrPhoneMutation.W360.invoke(reader)


}
