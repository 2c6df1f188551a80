/*
 * Field mapper for SignInWithEmailOrPhoneMutation's Version object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VersionFieldMapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Version> {
    /**
     * Delegates to Version.invoke; the class has no fields, so each call depends only on the
     * reader passed in.
     */
    override fun map(reader: ResponseReader):
        SignInWithEmailOrPhoneMutation.Version =
            SignInWithEmailOrPhoneMutation.Version.invoke(reader)


}
