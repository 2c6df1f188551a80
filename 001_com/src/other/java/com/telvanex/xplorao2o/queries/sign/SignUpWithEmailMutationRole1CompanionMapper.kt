/*
 * Implements Apollo's ResponseFieldMapper by handing the whole ResponseReader to
 * SignUpWithEmailMutation.Role1.invoke and returning its result as Any.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SignUpWithEmailMutationRole1CompanionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader) = SignUpWithEmailMutation.Role1.invoke(responseReader)
}
