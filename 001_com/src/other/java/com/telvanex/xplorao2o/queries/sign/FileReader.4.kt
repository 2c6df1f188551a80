/*
 * Builds a SignUpWithEmailMutation.File5 from a response reader by delegating to File5's invoke,
 * exposed as a plain function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object FileReader : (ResponseReader) -> SignUpWithEmailMutation.File5 {
    override fun invoke(responseReader: ResponseReader): SignUpWithEmailMutation.File5 = SignUpWithEmailMutation.File5.invoke(responseReader)
}
