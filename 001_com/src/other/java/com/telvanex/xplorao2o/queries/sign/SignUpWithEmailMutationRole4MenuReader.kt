/*
 * Function object that builds a Menu4 by passing the reader straight to
 * SignUpWithEmailMutation.Menu4.invoke, adding no logic of its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpWithEmailMutationRole4MenuReader : (ResponseReader) -> SignUpWithEmailMutation.Menu4 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Menu4 =
            SignUpWithEmailMutation.Menu4.invoke(reader)
}
