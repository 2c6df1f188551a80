/*
 * Builds a Contact2 by passing the reader straight to Contact2.invoke, with no field handling of
 * its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object UserContactReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Contact2> {
    override fun invoke(_reader: ResponseReader): SignInWithEmailOrPhoneMutation.Contact2 =
            SignInWithEmailOrPhoneMutation.Contact2.invoke(_reader)


}
