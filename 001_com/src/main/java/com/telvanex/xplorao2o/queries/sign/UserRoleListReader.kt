package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is read as a nested object and handed to Role's reader to build a Role.
 */
object UserRoleListReader : Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Role> {
    override fun invoke(_reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Role =
            _reader.readObject { reader ->
                SignInWithEmailOrPhoneMutation.Role(reader)
            }


}
