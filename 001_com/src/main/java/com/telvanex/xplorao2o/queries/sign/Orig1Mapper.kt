/*
 * Lets Apollo map a response object to Orig1 through ResponseFieldMapper, leaving all field
 * reading to the Orig1 constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Orig1

class Orig1Mapper : ResponseFieldMapper<Orig1> {
    override fun map(responseReader: ResponseReader): Orig1 = Orig1(responseReader)
}
