/*
 * Mapper for the Me object of the sign-in mutation. Its map builds the object by passing the
 * ResponseReader unchanged to Me.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MeMapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Me> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Me {
    return SignInWithEmailOrPhoneMutation.Me.invoke(responseReader)
  }
}
