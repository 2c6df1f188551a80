/*
 * Wraps Me3.invoke as a function object that turns a ResponseReader into a
 * SignUpWithEmailMutation.Me3.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact4MeReader : (ResponseReader) -> SignUpWithEmailMutation.Me3 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Me3 = SignUpWithEmailMutation.Me3.invoke(reader)
}
