/*
 * Maps a response reader to SignUpWithEmailMutation.Menu2 by delegating to Menu2's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Menu2Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Menu2> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Menu2 = SignUpWithEmailMutation.Menu2.invoke(responseReader)
}
