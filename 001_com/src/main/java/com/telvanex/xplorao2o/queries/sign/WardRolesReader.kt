/*
 * Reads one element of a Role2 list as a nested object and parses its fields with
 * WardRoleItemReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object WardRolesReader : Function1<ListItemReader, Connect360Mutation.Role2> {
    override fun invoke(reader: ListItemReader): Connect360Mutation.Role2 = reader.readObject(
            WardRoleItemReader)
}
