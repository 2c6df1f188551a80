/*
 * Maps a response reader to the sign-in Child3 model; the mapper keeps no state and only forwards
 * the reader to Child3's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child3Mapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Child3> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Child3 =
      SignInWithEmailOrPhoneMutation.Child3.invoke(responseReader)
}
