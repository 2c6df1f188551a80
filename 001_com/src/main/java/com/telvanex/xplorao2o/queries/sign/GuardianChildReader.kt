/*
 * Builds a sign-in mutation Child1 from a ResponseReader by passing the reader unchanged to
 * Child1's companion invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianChildReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Child1> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Child1 {
    return SignInWithEmailOrPhoneMutation.Child1.invoke(reader)
  }
}
