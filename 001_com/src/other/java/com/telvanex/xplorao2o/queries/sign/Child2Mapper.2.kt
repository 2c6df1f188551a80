/*
 * Maps a response reader to the sign-in Child2 model; the mapper keeps no state and only forwards
 * the reader to Child2's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child2Mapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Child2> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Child2 =
      SignInWithEmailOrPhoneMutation.Child2.invoke(responseReader)
}
