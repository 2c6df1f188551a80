/*
 * Adapts Ward to Apollo's ResponseFieldMapper interface: map passes the reader it receives to
 * Ward's invoke and returns that object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WardMapper : ResponseFieldMapper<SignUpWithEmailMutation.Ward> {
  override  fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Ward {
    return SignUpWithEmailMutation.Ward.invoke(responseReader)
  }
}
