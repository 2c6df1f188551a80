/*
 * Builds a SignInWithEmailOrPhoneMutation Role2 by passing the reader directly to Role2.invoke, as
 * a function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object WardRoleReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Role2> {
    override fun invoke(_reader: ResponseReader): SignInWithEmailOrPhoneMutation.Role2 =
            SignInWithEmailOrPhoneMutation.Role2.invoke(_reader)


}
