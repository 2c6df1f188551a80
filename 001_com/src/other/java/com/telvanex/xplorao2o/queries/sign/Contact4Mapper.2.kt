/*
 * Maps a response reader to the sign-in Contact4 model; the mapper keeps no state and only
 * forwards the reader to Contact4's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Contact4Mapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Contact4> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Contact4 =
      SignInWithEmailOrPhoneMutation.Contact4.invoke(responseReader)
}
