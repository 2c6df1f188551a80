/*
 * Wraps Contacter2.invoke as a function object that turns a ResponseReader into a
 * SignUpWithEmailMutation.Contacter2.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact3ContacterReader : (ResponseReader) -> SignUpWithEmailMutation.Contacter2 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Contacter2 = SignUpWithEmailMutation.Contacter2.invoke(reader)
}
