/*
 * Maps a response reader to SignUpWithEmailMutation.Orig5 by delegating to Orig5's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Orig5Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Orig5> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Orig5 = SignUpWithEmailMutation.Orig5.invoke(responseReader)
}
