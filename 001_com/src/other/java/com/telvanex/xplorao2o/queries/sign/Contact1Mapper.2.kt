/*
 * Maps a response reader to the sign-in Contact1 model; the mapper keeps no state and only
 * forwards the reader to Contact1's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Contact1Mapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Contact1> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Contact1 =
      SignInWithEmailOrPhoneMutation.Contact1.invoke(responseReader)
}
