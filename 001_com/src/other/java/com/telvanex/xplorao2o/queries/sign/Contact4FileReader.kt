/*
 * Wraps File8.invoke as a function object that turns a ResponseReader into a
 * SignUpWithEmailMutation.File8.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact4FileReader : (ResponseReader) -> SignUpWithEmailMutation.File8 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.File8 = SignUpWithEmailMutation.File8.invoke(reader)
}
