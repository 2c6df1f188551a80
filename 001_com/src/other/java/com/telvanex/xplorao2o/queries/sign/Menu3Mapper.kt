/*
 * Maps a response reader to SignUpWithEmailMutation.Menu3 by delegating to Menu3's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Menu3Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Menu3> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Menu3 = SignUpWithEmailMutation.Menu3.invoke(responseReader)
}
