/*
 * Maps a response reader to SignUpWithEmailMutation.Menu1 by delegating to Menu1's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Menu1Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Menu1> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Menu1 = SignUpWithEmailMutation.Menu1.invoke(responseReader)
}
