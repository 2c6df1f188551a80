/*
 * Maps a response reader to SignUpWithEmailMutation.Menu by delegating to Menu's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MenuMapper : ResponseFieldMapper<SignUpWithEmailMutation.Menu> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Menu = SignUpWithEmailMutation.Menu.invoke(responseReader)
}
