/*
 * Wraps Contact4.invoke as a function object that turns a ResponseReader into a
 * SignUpWithEmailMutation.Contact4.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contacter3ContactsItemReader : (ResponseReader) -> SignUpWithEmailMutation.Contact4 {
    override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Contact4 = SignUpWithEmailMutation.Contact4.invoke(reader)
}
