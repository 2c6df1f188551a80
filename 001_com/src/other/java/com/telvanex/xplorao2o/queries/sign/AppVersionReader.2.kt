/*
 * Builds the sign-in Version model by handing the given reader straight to the Version
 * constructor, with no extra reading.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object AppVersionReader : Function1<ResponseReader,
    SignInWithEmailOrPhoneMutation.Version> {
  override operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhoneMutation.Version =
      SignInWithEmailOrPhoneMutation.Version(reader)
}
