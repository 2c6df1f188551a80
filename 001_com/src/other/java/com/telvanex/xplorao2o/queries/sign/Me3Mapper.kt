/*
 * Maps a response reader to SignUpWithEmailMutation.Me3 by delegating to Me3's invoke, meeting the
 * Apollo ResponseFieldMapper interface.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Me3Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Me3> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Me3 = SignUpWithEmailMutation.Me3.invoke(responseReader)
}
