/*
 * Wraps Me2.invoke as a function object that turns a ResponseReader into a
 * SignUpWithEmailMutation.Me2.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2MeReader : (ResponseReader) -> SignUpWithEmailMutation.Me2 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Me2 = SignUpWithEmailMutation.Me2.invoke(reader)
}
