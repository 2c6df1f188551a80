/*
 * Builds a SignInWithEmailOrPhoneMutation File2 by passing the reader directly to File2.invoke, as
 * a function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object WardFileReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.File2> {
    override fun invoke(_reader: ResponseReader): SignInWithEmailOrPhoneMutation.File2 =
            SignInWithEmailOrPhoneMutation.File2.invoke(_reader)


}
