/*
 * Implements Apollo's ResponseFieldMapper by handing the reader to
 * SignUpWithEmailMutation.SignUpWithEmail.invoke and returning that result typed as Any.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SignUpWithEmailMutationSignUpWithEmailCompanionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader) =
      SignUpWithEmailMutation.SignUpWithEmail.invoke(responseReader)
}
