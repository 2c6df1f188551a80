/*
 * Lets Apollo map a response object to Orig2 through ResponseFieldMapper, leaving all field
 * reading to the Orig2 constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Orig2

class Orig2Mapper : ResponseFieldMapper<Orig2> {
    override fun map(responseReader: ResponseReader): Orig2 = Orig2(responseReader)
}
