/*
 * Maps a response reader to the sign-in Child1 model; the mapper keeps no state and only forwards
 * the reader to Child1's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child1Mapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Child1> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Child1 =
      SignInWithEmailOrPhoneMutation.Child1.invoke(responseReader)
}
