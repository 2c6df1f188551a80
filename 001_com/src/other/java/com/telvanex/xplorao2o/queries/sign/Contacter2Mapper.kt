/*
 * Exposes Contacter2.invoke as an Apollo ResponseFieldMapper, so code that takes a mapper can
 * build a SignUpWithEmailMutation.Contacter2 from a ResponseReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Contacter2Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Contacter2> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Contacter2 = SignUpWithEmailMutation.Contacter2.invoke(responseReader)
}
