/*
 * Builds a sign-in mutation Contact3 from a ResponseReader by passing the reader unchanged to
 * Contact3's companion invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeContactReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Contact3> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Contact3 {
    return SignInWithEmailOrPhoneMutation.Contact3.invoke(reader)
  }
}
