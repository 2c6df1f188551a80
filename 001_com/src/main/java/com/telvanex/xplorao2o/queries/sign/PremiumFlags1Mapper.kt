/*
 * Lets Apollo map a response object to PremiumFlags1 through ResponseFieldMapper, leaving all
 * field reading to the PremiumFlags1 constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.PremiumFlags1

class PremiumFlags1Mapper : ResponseFieldMapper<PremiumFlags1> {
    override fun map(responseReader: ResponseReader): PremiumFlags1 = PremiumFlags1(responseReader)
}
