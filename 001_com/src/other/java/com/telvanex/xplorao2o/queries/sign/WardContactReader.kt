/*
 * Builds a SignInWithEmailOrPhoneMutation Contact1 by passing the reader directly to
 * Contact1.invoke, with no field handling of its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object WardContactReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Contact1> {
    override fun invoke(_reader: ResponseReader): SignInWithEmailOrPhoneMutation.Contact1 =
            SignInWithEmailOrPhoneMutation.Contact1.invoke(_reader)


}
