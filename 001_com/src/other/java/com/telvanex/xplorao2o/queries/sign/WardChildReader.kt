/*
 * Builds a SignInWithEmailOrPhoneMutation Child2 by passing the reader directly to Child2.invoke,
 * adding no field handling.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object WardChildReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Child2> {
    override fun invoke(_reader: ResponseReader): SignInWithEmailOrPhoneMutation.Child2 =
            SignInWithEmailOrPhoneMutation.Child2.invoke(_reader)


}
