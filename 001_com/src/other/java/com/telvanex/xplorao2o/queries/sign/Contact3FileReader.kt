/*
 * Wraps File6.invoke as a function object that turns a ResponseReader into a
 * SignUpWithEmailMutation.File6.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact3FileReader : (ResponseReader) -> SignUpWithEmailMutation.File6 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.File6 = SignUpWithEmailMutation.File6.invoke(reader)
}
