package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is read as a nested object and handed to Child2's reader to build a Child2.
 */
object WardChildListReader : Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Child2> {
    override fun invoke(_reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Child2 =
            _reader.readObject { reader ->
                SignInWithEmailOrPhoneMutation.Child2(reader)
            }


}
