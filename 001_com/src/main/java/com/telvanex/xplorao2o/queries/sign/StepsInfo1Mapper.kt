/*
 * Turns an Apollo ResponseReader into a StepsInfo1 by passing it to that type's invoke factory,
 * which does all field parsing.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.StepsInfo1

class StepsInfo1Mapper : ResponseFieldMapper<StepsInfo1> {
    override fun map(responseReader: ResponseReader): StepsInfo1 = StepsInfo1.invoke(responseReader)
}
