/*
 * Builds a SignUpWithEmailMutation.Role3 from a response reader by delegating to Role3's invoke,
 * exposed as a plain function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoleReader : (ResponseReader) -> SignUpWithEmailMutation.Role3 {
    override fun invoke(responseReader: ResponseReader): SignUpWithEmailMutation.Role3 = SignUpWithEmailMutation.Role3.invoke(responseReader)
}
