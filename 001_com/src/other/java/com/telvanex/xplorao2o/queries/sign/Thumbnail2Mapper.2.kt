/*
 * Adapts Thumbnail2 to Apollo's ResponseFieldMapper interface: map hands the reader it receives
 * straight to Thumbnail2's invoke and returns the result unchanged.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Thumbnail2Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Thumbnail2> {
  override  fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Thumbnail2 {
    return SignUpWithEmailMutation.Thumbnail2.invoke(responseReader)
  }
}
