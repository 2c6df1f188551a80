/*
 * Builds a Contact3 by passing the reader positioned on that object straight to the Contact3
 * constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Contact3

object ContactReader : Function1<ResponseReader, Contact3> {
    override fun invoke(responseReader: ResponseReader): Contact3 = Contact3(responseReader)
}
