/*
 * Reads one list element as a nested object and hands that object's reader to
 * SignUpWithEmailMutationRoleMenuReader to produce the Menu.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpWithEmailMutationRoleMenusReader : (ResponseReader.ListItemReader) ->
    SignUpWithEmailMutation.Menu {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailMutation.Menu =
     reader.readObject { SignUpWithEmailMutationRoleMenuReader.invoke(it) }
}
