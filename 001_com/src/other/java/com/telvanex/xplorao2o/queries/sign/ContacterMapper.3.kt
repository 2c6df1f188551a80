/*
 * Exposes Contacter.invoke as an Apollo ResponseFieldMapper, so code that takes a mapper can build
 * a SignUpWithEmailMutation.Contacter from a ResponseReader.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ContacterMapper : ResponseFieldMapper<SignUpWithEmailMutation.Contacter> {
    override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Contacter = SignUpWithEmailMutation.Contacter.invoke(responseReader)
}
