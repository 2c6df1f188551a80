/*
 * Maps a response reader to the sign-in Contact3 model; the mapper keeps no state and only
 * forwards the reader to Contact3's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Contact3Mapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Contact3> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Contact3 =
      SignInWithEmailOrPhoneMutation.Contact3.invoke(responseReader)
}
