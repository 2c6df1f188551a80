/*
 * Field mapper for Role2 whose map method delegates all parsing to Role2.invoke with the given
 * reader, adding no logic.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Role2Mapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.Role2?> {
  public override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Role2?
      = responseReader.run {
    SignUpWithEmailAndPhoneV2Mutation.Role2.invoke(this)
  }
}
