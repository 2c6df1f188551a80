/*
 * Maps a response reader to the sign-in Contact2 model; the mapper keeps no state and only
 * forwards the reader to Contact2's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Contact2Mapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Contact2> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Contact2 =
      SignInWithEmailOrPhoneMutation.Contact2.invoke(responseReader)
}
