/*
 * Turns an Apollo ResponseReader into a StepsInfo4 by passing it to that type's invoke factory,
 * which does all field parsing.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.StepsInfo4

class StepsInfo4Mapper : ResponseFieldMapper<StepsInfo4> {
    override fun map(responseReader: ResponseReader): StepsInfo4 = StepsInfo4.invoke(responseReader)
}
