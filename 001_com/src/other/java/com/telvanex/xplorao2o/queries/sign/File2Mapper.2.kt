/*
 * Implements ResponseFieldMapper for File2; map simply forwards the reader to File2.invoke and
 * returns whatever that builds.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object File2Mapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.File2> {
  override fun map(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.File2 =
      SignUpWithEmailAndPhoneV2Mutation.File2.invoke(reader)
}
