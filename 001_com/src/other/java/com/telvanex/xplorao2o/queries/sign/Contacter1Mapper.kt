/*
 * Exposes Contacter1.invoke as an Apollo ResponseFieldMapper, so code that takes a mapper can
 * build a SignUpWithEmailMutation.Contacter1 from a ResponseReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Contacter1Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Contacter1> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Contacter1 = SignUpWithEmailMutation.Contacter1.invoke(responseReader)
}
