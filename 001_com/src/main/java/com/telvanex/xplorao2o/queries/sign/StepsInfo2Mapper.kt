/*
 * Turns an Apollo ResponseReader into a StepsInfo2 by passing it to that type's invoke factory,
 * which does all field parsing.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.StepsInfo2

class StepsInfo2Mapper : ResponseFieldMapper<StepsInfo2> {
    override fun map(responseReader: ResponseReader): StepsInfo2 = StepsInfo2.invoke(responseReader)
}
