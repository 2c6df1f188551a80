/*
 * Turns one response object of the V2 sign-up mutation into a Menu by passing the reader to Menu,
 * which reads every field itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Menu

class MenuMapper : ResponseFieldMapper<Menu> {
    override fun map(responseReader: ResponseReader): Menu = Menu(responseReader)
}
