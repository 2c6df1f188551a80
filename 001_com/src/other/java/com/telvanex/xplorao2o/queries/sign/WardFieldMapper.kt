/*
 * Field mapper for SignInWithEmailOrPhoneMutation's Ward object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WardFieldMapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Ward> {
    /**
     * Delegates to Ward.invoke; the class has no fields, so each call depends only on the reader
     * passed in.
     */
    override fun map(reader: ResponseReader):
        SignInWithEmailOrPhoneMutation.Ward =
            SignInWithEmailOrPhoneMutation.Ward.invoke(reader)


}
