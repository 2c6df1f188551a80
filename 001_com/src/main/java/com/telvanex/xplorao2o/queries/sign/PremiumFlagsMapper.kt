/*
 * Lets Apollo map a response object to PremiumFlags through ResponseFieldMapper, leaving all field
 * reading to the PremiumFlags constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.PremiumFlags

class PremiumFlagsMapper : ResponseFieldMapper<PremiumFlags> {
    override fun map(responseReader: ResponseReader): PremiumFlags = PremiumFlags(responseReader)
}
