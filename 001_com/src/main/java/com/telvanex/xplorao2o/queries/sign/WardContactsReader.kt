/*
 * Reads one element of a Contact1 list as a nested object and parses its fields with
 * WardContactItemReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object WardContactsReader : Function1<ListItemReader, Connect360Mutation.Contact1> {
    override fun invoke(reader: ListItemReader): Connect360Mutation.Contact1 = reader.readObject(
            WardContactItemReader)
}
