/*
 * Reads one element of a response list as a nested object, letting ChildReader build the resulting
 * Child1 through Child1.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Child1

internal object ChildListItemReader : Function1<ResponseReader.ListItemReader, Child1> {
    override fun invoke(reader: ResponseReader.ListItemReader): Child1 =
            reader.readObject(ChildReader)
}
