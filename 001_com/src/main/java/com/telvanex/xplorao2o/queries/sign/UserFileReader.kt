/*
 * Exposes File parsing as a function value by passing the reader directly to File.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object UserFileReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.File> {
    override fun invoke(_reader: ResponseReader): SignInWithEmailOrPhoneMutation.File =
            SignInWithEmailOrPhoneMutation.File.invoke(_reader)


}
