/*
 * Turns an Apollo ResponseReader into a StepsInfo by passing it to that type's invoke factory,
 * which does all field parsing.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.StepsInfo

class StepsInfoMapper : ResponseFieldMapper<StepsInfo> {
    override fun map(responseReader: ResponseReader): StepsInfo = StepsInfo.invoke(responseReader)
}
