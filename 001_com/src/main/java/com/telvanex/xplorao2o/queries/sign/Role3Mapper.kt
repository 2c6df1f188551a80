/*
 * Field mapper for Role3: map passes the response reader to Role3.invoke and returns its result as
 * a nullable Role3.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Role3Mapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.Role3?> {
  public override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Role3?
      = responseReader.run {
    SignUpWithEmailAndPhoneV2Mutation.Role3.invoke(this)
  }
}
