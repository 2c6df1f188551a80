/*
 * ResponseFieldMapper for File3 that forwards the reader to File3.invoke, the same factory
 * ContacterFileReader also wraps.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object File3Mapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.File3> {
  override fun map(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.File3 =
      SignUpWithEmailAndPhoneV2Mutation.File3.invoke(reader)
}
