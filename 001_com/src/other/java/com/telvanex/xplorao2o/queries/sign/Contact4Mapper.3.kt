/*
 * Exposes Contact4.invoke as an Apollo ResponseFieldMapper, so code that takes a mapper can build
 * a SignUpWithEmailMutation.Contact4 from a ResponseReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Contact4Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Contact4> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Contact4 = SignUpWithEmailMutation.Contact4.invoke(responseReader)
}
