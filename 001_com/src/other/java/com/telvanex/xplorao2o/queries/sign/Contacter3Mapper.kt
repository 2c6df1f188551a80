/*
 * Exposes Contacter3.invoke as an Apollo ResponseFieldMapper, so code that takes a mapper can
 * build a SignUpWithEmailMutation.Contacter3 from a ResponseReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Contacter3Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Contacter3> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Contacter3 = SignUpWithEmailMutation.Contacter3.invoke(responseReader)
}
