/*
 * Reads one Menu list element. readObject opens the nested object, and RoleMenuReader then builds
 * the Menu from that object's reader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoleMenusItemReader : (ResponseReader.ListItemReader) -> SignUpWithEmailAndPhoneMutation.Menu {
    override fun invoke(reader: ResponseReader.ListItemReader): SignUpWithEmailAndPhoneMutation.Menu =
            reader.readObject<SignUpWithEmailAndPhoneMutation.Menu> { reader ->
                RoleMenuReader(reader)
            }
}
