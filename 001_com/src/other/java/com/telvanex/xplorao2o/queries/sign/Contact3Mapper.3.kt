/*
 * Exposes Contact3.invoke as an Apollo ResponseFieldMapper, so code that takes a mapper can build
 * a SignUpWithEmailMutation.Contact3 from a ResponseReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Contact3Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Contact3> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Contact3 = SignUpWithEmailMutation.Contact3.invoke(responseReader)
}
