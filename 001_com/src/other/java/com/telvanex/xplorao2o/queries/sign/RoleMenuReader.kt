/*
 * Builds a sign-up mutation Menu from a reader through Menu's invoke; RoleMenusItemReader calls it
 * for each menu element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoleMenuReader : (ResponseReader) -> SignUpWithEmailAndPhoneMutation.Menu {
    override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneMutation.Menu =
            SignUpWithEmailAndPhoneMutation.Menu.invoke(reader)
}
