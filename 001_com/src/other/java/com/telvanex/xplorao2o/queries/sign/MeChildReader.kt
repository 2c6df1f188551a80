/*
 * Builds a sign-in mutation Child3 from a ResponseReader by passing the reader unchanged to
 * Child3's companion invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeChildReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Child3> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Child3 {
    return SignInWithEmailOrPhoneMutation.Child3.invoke(reader)
  }
}
