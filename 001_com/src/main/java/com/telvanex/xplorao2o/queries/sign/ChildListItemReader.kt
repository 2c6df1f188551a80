/*
 * Reads each element of an Apollo response list as a nested object, handing its reader to
 * ChildReader to build a Child3.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Child3

object ChildListItemReader : Function1<ResponseReader.ListItemReader, Child3> {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): Child3 = listItemReader.readObject<Child3>(ChildReader)
}
