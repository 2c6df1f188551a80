/*
 * Maps a response reader to the sign-in Contacter model; the mapper keeps no state and only
 * forwards the reader to Contacter's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContacterMapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Contacter> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Contacter =
      SignInWithEmailOrPhoneMutation.Contacter.invoke(responseReader)
}
