/*
 * Maps a response reader to SignUpWithEmailMutation.Orig1 by delegating to Orig1's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Orig1Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Orig1> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Orig1 = SignUpWithEmailMutation.Orig1.invoke(responseReader)
}
