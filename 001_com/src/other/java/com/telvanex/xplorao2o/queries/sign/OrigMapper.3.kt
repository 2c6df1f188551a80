/*
 * Maps a response reader to SignUpWithEmailMutation.Orig by delegating to Orig's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OrigMapper : ResponseFieldMapper<SignUpWithEmailMutation.Orig> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Orig = SignUpWithEmailMutation.Orig.invoke(responseReader)
}
