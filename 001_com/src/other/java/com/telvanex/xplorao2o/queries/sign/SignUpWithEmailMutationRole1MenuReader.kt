/*
 * Function object that builds a Menu1 by passing the reader straight to
 * SignUpWithEmailMutation.Menu1.invoke, adding no logic of its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpWithEmailMutationRole1MenuReader : (ResponseReader) -> SignUpWithEmailMutation.Menu1 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Menu1 =
            SignUpWithEmailMutation.Menu1.invoke(reader)
}
