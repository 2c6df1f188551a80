/*
 * Builds the SignInWithEmailOrPhone result object by passing a reader that already sits on that
 * object to SignInWithEmailOrPhone.invoke, with no extra step.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object DataSignInWithEmailOrPhoneMapper : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.SignInWithEmailOrPhone> {
  override fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.SignInWithEmailOrPhone =
      SignInWithEmailOrPhoneMutation.SignInWithEmailOrPhone.invoke(reader)
}
