/*
 * Turns an Apollo ResponseReader into a StepsInfo3 by passing it to that type's invoke factory,
 * which does all field parsing.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.StepsInfo3

class StepsInfo3Mapper : ResponseFieldMapper<StepsInfo3> {
    override fun map(responseReader: ResponseReader): StepsInfo3 = StepsInfo3.invoke(responseReader)
}
