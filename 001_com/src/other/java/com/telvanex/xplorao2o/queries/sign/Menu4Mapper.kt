/*
 * Maps a response reader to SignUpWithEmailMutation.Menu4 by delegating to Menu4's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Menu4Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Menu4> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Menu4 = SignUpWithEmailMutation.Menu4.invoke(responseReader)
}
