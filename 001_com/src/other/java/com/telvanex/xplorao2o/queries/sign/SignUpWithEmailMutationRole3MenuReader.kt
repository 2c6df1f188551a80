/*
 * Function object that builds a Menu3 by passing the reader straight to
 * SignUpWithEmailMutation.Menu3.invoke, adding no logic of its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpWithEmailMutationRole3MenuReader : (ResponseReader) -> SignUpWithEmailMutation.Menu3 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Menu3 =
            SignUpWithEmailMutation.Menu3.invoke(reader)
}
