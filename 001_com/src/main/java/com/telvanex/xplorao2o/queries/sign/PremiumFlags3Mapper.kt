/*
 * Field mapper for PremiumFlags3: map hands the response reader to PremiumFlags3.invoke and
 * returns that result under the mapper's nullable declared type.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PremiumFlags3Mapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.PremiumFlags3?> {
  public override fun map(responseReader: ResponseReader):
    SignUpWithEmailAndPhoneV2Mutation.PremiumFlags3? = responseReader.run {
    SignUpWithEmailAndPhoneV2Mutation.PremiumFlags3.invoke(this)
  }
}
