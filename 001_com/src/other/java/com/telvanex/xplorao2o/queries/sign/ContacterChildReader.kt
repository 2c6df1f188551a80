/*
 * Builds the sign-in Child4 model by passing the reader to its constructor, so it can serve as a
 * plain function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContacterChildReader : Function1<ResponseReader,
    SignInWithEmailOrPhoneMutation.Child4> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Child4 =
      SignInWithEmailOrPhoneMutation.Child4(reader)
}
