/*
 * Builds the sign-in Guardian model by passing the reader to its constructor, so it can serve as a
 * plain function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildGuardianReader : Function1<ResponseReader,
    SignInWithEmailOrPhoneMutation.Guardian> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Guardian =
      SignInWithEmailOrPhoneMutation.Guardian(reader)
}
