package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is read as a nested object and handed to Contact1's reader to build a
 * Contact1.
 */
object WardContactListReader : Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Contact1> {
    override fun invoke(_reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Contact1 =
            _reader.readObject { reader ->
                SignInWithEmailOrPhoneMutation.Contact1(reader)
            }


}
