/*
 * Adapts Thumbnail5 to Apollo's ResponseFieldMapper interface: map hands the reader it receives
 * straight to Thumbnail5's invoke and returns the result unchanged.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Thumbnail5Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Thumbnail5> {
  override  fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Thumbnail5 {
    return SignUpWithEmailMutation.Thumbnail5.invoke(responseReader)
  }
}
