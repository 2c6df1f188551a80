/*
 * Maps a reader onto SignInWithEmailOrPhoneMutation.File5 but returns it typed as Any, so a caller
 * must cast the result before using it.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object File5FieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = SignInWithEmailOrPhoneMutation.File5.invoke(responseReader)
  }
