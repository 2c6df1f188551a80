/*
 * Implements ResponseFieldMapper for File, so a reader can be mapped to File through File.invoke
 * without extra logic.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object FileMapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.File> {
  override fun map(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.File =
      SignUpWithEmailAndPhoneV2Mutation.File.invoke(reader)
}
