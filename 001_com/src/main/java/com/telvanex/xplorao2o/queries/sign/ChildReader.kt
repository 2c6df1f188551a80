/*
 * Builds a Child3 from an Apollo response reader. ChildListItemReader uses it for every list
 * element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Child3

object ChildReader : Function1<ResponseReader, Child3> {
    override fun invoke(responseReader: ResponseReader): Child3 = Child3(responseReader)
}
