/*
 * Implements ResponseFieldMapper for File1, so callers holding a reader get a File1 built by
 * File1.invoke without extra logic.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object File1Mapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.File1> {
  override fun map(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.File1 =
      SignUpWithEmailAndPhoneV2Mutation.File1.invoke(reader)
}
