/*
 * Maps a response reader to SignUpWithEmailMutation.Orig2 by delegating to Orig2's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Orig2Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Orig2> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Orig2 = SignUpWithEmailMutation.Orig2.invoke(responseReader)
}
