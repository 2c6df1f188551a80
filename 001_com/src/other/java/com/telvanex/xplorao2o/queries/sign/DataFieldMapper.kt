/*
 * Maps a response into SignInWithEmailOrPhoneMutation.Data but returns it typed as Any, so a
 * caller must cast the result before reading its fields.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DataFieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = SignInWithEmailOrPhoneMutation.Data.invoke(responseReader)
  }
