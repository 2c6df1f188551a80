/*
 * Apollo field mapper that builds a V2 mutation Role by calling Role's invoke with the reader as
 * receiver; its declared result type allows null.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoleMapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.Role?> {
  public override fun map(responseReader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Role?
      = responseReader.run {
    SignUpWithEmailAndPhoneV2Mutation.Role.invoke(this)
  }
}
