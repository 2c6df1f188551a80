package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts a list item to Child's reader by opening it as a nested object, so each list element is
 * parsed as one Child.
 */
object UserChildListReader : Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Child> {
    override fun invoke(_reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Child =
            _reader.readObject { reader ->
                SignInWithEmailOrPhoneMutation.Child(reader)
            }


}
