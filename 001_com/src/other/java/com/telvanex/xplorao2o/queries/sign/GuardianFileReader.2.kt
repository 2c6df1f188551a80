/*
 * Builds a sign-in mutation File1 from a ResponseReader by passing the reader unchanged to File1's
 * companion invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianFileReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.File1> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.File1 {
    return SignInWithEmailOrPhoneMutation.File1.invoke(reader)
  }
}
