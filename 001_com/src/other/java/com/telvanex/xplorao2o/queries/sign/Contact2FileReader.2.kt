/*
 * Builds the sign-in File5 model by handing the given reader straight to the File5 constructor,
 * with no extra reading.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Contact2FileReader : Function1<ResponseReader, SignInWithEmailOrPhoneMutation.File5>
    {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.File5 =
      SignInWithEmailOrPhoneMutation.File5(reader)
}
