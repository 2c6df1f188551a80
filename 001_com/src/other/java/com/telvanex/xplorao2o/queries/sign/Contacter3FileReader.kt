/*
 * Wraps File7.invoke as a function object that turns a ResponseReader into a
 * SignUpWithEmailMutation.File7.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contacter3FileReader : (ResponseReader) -> SignUpWithEmailMutation.File7 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.File7 = SignUpWithEmailMutation.File7.invoke(reader)
}
