/*
 * Lets Apollo map a response object to PremiumFlags2 through ResponseFieldMapper, leaving all
 * field reading to the PremiumFlags2 constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.PremiumFlags2

class PremiumFlags2Mapper : ResponseFieldMapper<PremiumFlags2> {
    override fun map(responseReader: ResponseReader): PremiumFlags2 = PremiumFlags2(responseReader)
}
