/*
 * Maps a reader onto SignInWithEmailOrPhoneMutation.File1 but returns it typed as Any, so a caller
 * must cast the result before using it.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object File1FieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = SignInWithEmailOrPhoneMutation.File1.invoke(responseReader)
  }
