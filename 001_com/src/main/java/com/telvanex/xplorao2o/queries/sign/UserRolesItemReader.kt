/*
 * Reads one Role element of a list by reading it as an object and handing that object's reader to
 * UserRoleObjectReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserRolesItemReader : Function1<ResponseReader.ListItemReader, Connect360Mutation.Role> {
    override fun invoke(reader: ResponseReader.ListItemReader): Connect360Mutation.Role =
    reader.readObject(UserRoleObjectReader)
}
