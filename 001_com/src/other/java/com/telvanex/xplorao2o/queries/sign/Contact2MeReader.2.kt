/*
 * Builds the sign-in Me model by handing the given reader straight to the Me constructor, with no
 * extra reading.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2MeReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Me> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Me =
      SignInWithEmailOrPhoneMutation.Me(reader)
}
