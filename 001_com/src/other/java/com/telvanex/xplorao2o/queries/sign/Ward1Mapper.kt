/*
 * Adapts Ward1 to Apollo's ResponseFieldMapper interface: map passes the reader it receives to
 * Ward1's invoke and returns that object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Ward1Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Ward1> {
  override  fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Ward1 {
    return SignUpWithEmailMutation.Ward1.invoke(responseReader)
  }
}
