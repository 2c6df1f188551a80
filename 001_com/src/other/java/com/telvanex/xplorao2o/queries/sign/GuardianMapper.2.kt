/*
 * Mapper for the Guardian object of the sign-in mutation. Its map builds the object by passing the
 * ResponseReader unchanged to Guardian.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GuardianMapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Guardian> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Guardian {
    return SignInWithEmailOrPhoneMutation.Guardian.invoke(responseReader)
  }
}
