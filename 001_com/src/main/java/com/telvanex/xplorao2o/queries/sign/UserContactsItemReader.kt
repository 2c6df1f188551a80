/*
 * Reads one Contact2 element of a list by reading it as an object and handing that object's reader
 * to UserContactObjectReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserContactsItemReader : Function1<ResponseReader.ListItemReader, Connect360Mutation.Contact2> {
    override fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Contact2 =
    reader.readObject(UserContactObjectReader)
}
