/*
 * Maps a response reader to the sign-in Child4 model; the mapper keeps no state and only forwards
 * the reader to Child4's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child4Mapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Child4> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Child4 =
      SignInWithEmailOrPhoneMutation.Child4.invoke(responseReader)
}
