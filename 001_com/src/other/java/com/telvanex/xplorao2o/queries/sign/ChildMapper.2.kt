/*
 * Maps a response reader to the sign-in Child model; it holds no state and only hands the reader
 * to Child's factory.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildMapper : ResponseFieldMapper<SignInWithEmailOrPhoneMutation.Child> {
  override fun map(responseReader: ResponseReader): SignInWithEmailOrPhoneMutation.Child =
      SignInWithEmailOrPhoneMutation.Child.invoke(responseReader)
}
