/*
 * A reusable function object that turns a response reader into a Menu by calling the Menu
 * constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoleMenuObjectReader : Function1<ResponseReader, Connect360Mutation.Menu> {
    override fun invoke(reader: ResponseReader): Connect360Mutation.Menu =
    Connect360Mutation.Menu(reader)
}
