package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is read as a nested object and handed to WardContactReader to build a
 * Contact1.
 */
object WardContactListReader : Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Contact1> {
    override fun invoke(_reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Contact1 =
            _reader.readObject { reader ->
                WardContactReader(reader)
            }


}
