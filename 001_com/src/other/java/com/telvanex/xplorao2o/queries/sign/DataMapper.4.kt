/*
 * Mapper that turns a response reader into the mutation's Data by delegating to Data.invoke,
 * matching the ResponseFieldMapper interface Apollo expects.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DataMapper : ResponseFieldMapper<SignUpWithEmailAndPhoneV2Mutation.Data> {
  override
      fun map(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Data =
      SignUpWithEmailAndPhoneV2Mutation.Data.invoke(reader)
}
