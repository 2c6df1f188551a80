/*
 * Builds the sign-in mutation's File6 model by passing the whole reader straight to the File6
 * constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object AppFile6Reader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.File6> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.File6 =
      SignInWithEmailOrPhoneMutation.File6(reader)
}
