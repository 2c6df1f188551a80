/*
 * Builds a Child by passing the reader directly to SignUpWithEmailMutation.Child.invoke, usable
 * wherever a (ResponseReader) -> Child function is expected.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignUpWithEmailMutationSignUpWithEmailChildReader : (ResponseReader) -> SignUpWithEmailMutation.Child {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Child =
            SignUpWithEmailMutation.Child.invoke(reader)
}
