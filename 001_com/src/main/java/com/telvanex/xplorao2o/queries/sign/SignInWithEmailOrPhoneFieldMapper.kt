/*
 * Exposes SignInWithEmailOrPhone parsing through Apollo's ResponseFieldMapper interface, with map
 * delegating straight to SignInWithEmailOrPhone.invoke and keeping no state.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation.SignInWithEmailOrPhone

class SignInWithEmailOrPhoneFieldMapper : ResponseFieldMapper<SignInWithEmailOrPhone> {
  override fun map(reader: ResponseReader): SignInWithEmailOrPhone =
      SignInWithEmailOrPhone.invoke(reader)
}
