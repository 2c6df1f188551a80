/*
 * Maps a reader onto SignInWithEmailOrPhoneMutation.File but returns it typed as Any, so a caller
 * must cast the result before using it.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object FileFieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = SignInWithEmailOrPhoneMutation.File.invoke(responseReader)
  }
