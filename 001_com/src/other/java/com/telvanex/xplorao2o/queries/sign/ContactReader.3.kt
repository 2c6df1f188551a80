/*
 * Builds a SignUpWithEmailMutation.Contact3 from a response reader by delegating to Contact3's
 * invoke, exposed as a plain function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContactReader : (ResponseReader) -> SignUpWithEmailMutation.Contact3 {
    override fun invoke(responseReader: ResponseReader): SignUpWithEmailMutation.Contact3 = SignUpWithEmailMutation.Contact3.invoke(responseReader)
}
