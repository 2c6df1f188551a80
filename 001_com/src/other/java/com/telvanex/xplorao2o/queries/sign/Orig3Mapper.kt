/*
 * Maps a response reader to SignUpWithEmailMutation.Orig3 by delegating to Orig3's invoke, meeting
 * the Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Orig3Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Orig3> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Orig3 = SignUpWithEmailMutation.Orig3.invoke(responseReader)
}
