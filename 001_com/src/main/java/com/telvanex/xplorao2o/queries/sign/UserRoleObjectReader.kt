/*
 * A reusable function object that turns a response reader into a Role by calling the Role
 * constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserRoleObjectReader : Function1<ResponseReader, Connect360Mutation.Role> {
    override fun invoke(reader: ResponseReader): Connect360Mutation.Role =
    Connect360Mutation.Role(reader)
}
