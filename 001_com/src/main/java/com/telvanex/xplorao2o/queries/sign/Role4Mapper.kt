/*
 * Field mapper for Role4 whose map hands the reader to Role4.invoke, so all field reading happens
 * inside that invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Role4Mapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.Role4?> {
  public override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Role4?
      = responseReader.run {
    SignUpWithEmailAndPhoneV2Mutation.Role4.invoke(this)
  }
}
