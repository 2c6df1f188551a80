/*
 * Adapts Thumbnail4 to Apollo's ResponseFieldMapper interface: map hands the reader it receives
 * straight to Thumbnail4's invoke and returns the result unchanged.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Thumbnail4Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Thumbnail4> {
  override  fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Thumbnail4 {
    return SignUpWithEmailMutation.Thumbnail4.invoke(responseReader)
  }
}
