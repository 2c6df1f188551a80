/*
 * Lets Apollo map a Guardian response field through its ResponseFieldMapper interface by
 * delegating the reader straight to Guardian.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Guardian

class GuardianMapper : ResponseFieldMapper<Guardian> {
  override fun map(responseReader: ResponseReader): Guardian =
      Guardian.invoke(responseReader)
}
