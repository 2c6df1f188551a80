/*
 * Wraps Contacter3.invoke as a function object that turns a ResponseReader into a
 * SignUpWithEmailMutation.Contacter3.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2ContacterReader : (ResponseReader) -> SignUpWithEmailMutation.Contacter3 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Contacter3 = SignUpWithEmailMutation.Contacter3.invoke(reader)
}
