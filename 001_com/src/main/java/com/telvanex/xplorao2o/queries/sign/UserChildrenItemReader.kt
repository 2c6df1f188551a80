/*
 * Reads one Child element of a list by reading it as an object and handing that object's reader to
 * UserChildObjectReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserChildrenItemReader : Function1<ResponseReader.ListItemReader, Connect360Mutation.Child> {
    override fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Child =
    reader.readObject(UserChildObjectReader)
}
