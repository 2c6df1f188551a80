/*
 * Function object that builds a Menu2 by passing the reader straight to
 * SignUpWithEmailMutation.Menu2.invoke, adding no logic of its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpWithEmailMutationRole2MenuReader : (ResponseReader) -> SignUpWithEmailMutation.Menu2 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Menu2 =
            SignUpWithEmailMutation.Menu2.invoke(reader)
}
