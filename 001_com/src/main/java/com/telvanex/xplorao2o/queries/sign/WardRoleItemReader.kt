/*
 * Builds one Role2 from a response reader through its invoke factory, and WardRolesReader applies
 * it to each element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object WardRoleItemReader : Function1<ResponseReader, Connect360Mutation.Role2> {
    override fun invoke(reader: ResponseReader): Connect360Mutation.Role2 = Connect360Mutation.Role2.invoke(
            reader)
}
