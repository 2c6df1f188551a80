/*
 * Field mapper for PremiumFlags5: map delegates to PremiumFlags5.invoke with the response reader,
 * doing no reading of its own, and returns a nullable value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PremiumFlags5Mapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.PremiumFlags5?> {
  public override fun map(responseReader: ResponseReader):
    SignUpWithEmailAndPhoneV2Mutation.PremiumFlags5? = responseReader.run {
    SignUpWithEmailAndPhoneV2Mutation.PremiumFlags5.invoke(this)
  }
}
