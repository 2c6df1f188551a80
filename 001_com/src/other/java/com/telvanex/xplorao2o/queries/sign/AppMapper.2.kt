/*
 * Maps a response reader to the sign-in App model; the mapper keeps no state and only forwards the
 * reader to App's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AppMapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.App> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.App =
      SignInWithEmailOrPhoneMutation.App.invoke(responseReader)
}
