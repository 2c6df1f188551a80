/*
 * Builds a SignUpWithEmailMutation.Menu from a response reader by delegating to Menu's invoke,
 * exposed as a plain function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MenuReader : (ResponseReader) -> SignUpWithEmailMutation.Menu {
    override fun invoke(responseReader: ResponseReader): SignUpWithEmailMutation.Menu = SignUpWithEmailMutation.Menu.invoke(responseReader)
}
