/*
 * Wraps Child4.invoke as a function object that turns a ResponseReader into a
 * SignUpWithEmailMutation.Child4.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contacter3ChildrenItemReader : (ResponseReader) -> SignUpWithEmailMutation.Child4 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Child4 = SignUpWithEmailMutation.Child4.invoke(reader)
}
