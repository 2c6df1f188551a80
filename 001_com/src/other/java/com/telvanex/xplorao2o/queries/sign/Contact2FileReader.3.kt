/*
 * Wraps File9.invoke as a function object that turns a ResponseReader into a
 * SignUpWithEmailMutation.File9.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2FileReader : (ResponseReader) -> SignUpWithEmailMutation.File9 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.File9 = SignUpWithEmailMutation.File9.invoke(reader)
}
