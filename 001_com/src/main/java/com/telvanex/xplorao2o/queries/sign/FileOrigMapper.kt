/*
 * Builds an Orig by passing a reader that already sits on that object to Orig.invoke, with no
 * extra step.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

object FileOrigMapper : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.Orig> {
  override fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Orig =
      SignInWithEmailOrPhoneMutation.Orig.invoke(reader)
}
