/*
 * Builds a SignInWithEmailOrPhoneMutation Role by passing the reader directly to Role.invoke, as a
 * function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object UserRoleReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Role> {
    override fun invoke(_reader: ResponseReader): SignInWithEmailOrPhoneMutation.Role =
            SignInWithEmailOrPhoneMutation.Role.invoke(_reader)


}
