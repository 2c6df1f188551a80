/*
 * Builds a Child1 from a ResponseReader through Child1.invoke, and is the object that
 * ChildListItemReader hands to readObject.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Child1

internal object ChildReader : Function1<ResponseReader, Child1> {
    override fun invoke(reader: ResponseReader): Child1 = Child1.invoke(reader)
}
