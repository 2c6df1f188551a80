/*
 * Wraps Role4.invoke as a function object that turns a ResponseReader into a
 * SignUpWithEmailMutation.Role4.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contacter3RolesItemReader : (ResponseReader) -> SignUpWithEmailMutation.Role4 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Role4 = SignUpWithEmailMutation.Role4.invoke(reader)
}
