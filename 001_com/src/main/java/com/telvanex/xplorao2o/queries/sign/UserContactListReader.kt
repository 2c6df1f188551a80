/*
 * Reads each response list element as a nested object and builds a Contact2 from it through
 * UserContactReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object UserContactListReader : Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Contact2> {
    override fun invoke(_reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Contact2 =
            _reader.readObject { reader ->
                UserContactReader(reader)
            }


}
