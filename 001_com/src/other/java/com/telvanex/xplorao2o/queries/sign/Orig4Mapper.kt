/*
 * Maps a response reader to SignUpWithEmailMutation.Orig4 by delegating to Orig4's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Orig4Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Orig4> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Orig4 = SignUpWithEmailMutation.Orig4.invoke(responseReader)
}
