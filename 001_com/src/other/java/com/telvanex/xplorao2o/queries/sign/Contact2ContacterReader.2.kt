/*
 * Builds the sign-in Contacter model by passing the reader to its constructor, so it can serve as
 * a plain function value.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2ContacterReader : Function1<ResponseReader,
    SignInWithEmailOrPhoneMutation.Contacter> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Contacter =
      SignInWithEmailOrPhoneMutation.Contacter(reader)
}
