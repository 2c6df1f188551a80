/*
 * Reads one element of a Child2 list as a nested object and parses its fields with
 * WardChildItemReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object WardChildrenReader : Function1<ListItemReader, Connect360Mutation.Child2> {
    override fun invoke(reader: ListItemReader): Connect360Mutation.Child2 = reader.readObject(
            WardChildItemReader)
}
