/*
 * Top-level field mapper for the sign-up mutation's SignUpWithEmailAndPhoneV2 result: map gives
 * the response reader to that type's invoke and returns what it builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SignUpWithEmailAndPhoneV2Mapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.SignUpWithEmailAndPhoneV2?> {
  public override fun map(responseReader: ResponseReader):
    SignUpWithEmailAndPhoneV2Mutation.SignUpWithEmailAndPhoneV2? = responseReader.run {
    SignUpWithEmailAndPhoneV2Mutation.SignUpWithEmailAndPhoneV2.invoke(this)
  }
}
