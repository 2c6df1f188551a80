/*
 * Reads one Menu element of a list by reading it as an object and handing that object's reader to
 * RoleMenuObjectReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoleMenusItemReader : Function1<ResponseReader.ListItemReader, Connect360Mutation.Menu> {
    override fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Menu =
    reader.readObject(RoleMenuObjectReader)
}
