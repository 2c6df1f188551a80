/*
 * Implements ResponseFieldMapper for File4; map simply forwards the reader to File4.invoke and
 * returns its result unchanged.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object File4Mapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.File4> {
  override fun map(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.File4 =
      SignUpWithEmailAndPhoneV2Mutation.File4.invoke(reader)
}
