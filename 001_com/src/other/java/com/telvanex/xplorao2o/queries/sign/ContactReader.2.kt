/*
 * Builds a Contact1 from a ResponseReader by delegating to Contact1.invoke, packaged as a function
 * object for reader callbacks.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Contact1

internal object ContactReader : Function1<ResponseReader, Contact1> {
    override fun invoke(reader: ResponseReader): Contact1 = Contact1.invoke(reader)
}
