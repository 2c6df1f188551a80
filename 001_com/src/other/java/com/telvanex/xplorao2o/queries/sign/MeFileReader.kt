/*
 * Builds a sign-in mutation File3 from a ResponseReader by passing the reader unchanged to File3's
 * companion invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeFileReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.File3> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.File3 {
    return SignInWithEmailOrPhoneMutation.File3.invoke(reader)
  }
}
