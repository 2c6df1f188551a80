/*
 * Adapts Thumbnail3 to Apollo's ResponseFieldMapper interface: map hands the reader it receives
 * straight to Thumbnail3's invoke and returns the result unchanged.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Thumbnail3Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Thumbnail3> {
  override  fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Thumbnail3 {
    return SignUpWithEmailMutation.Thumbnail3.invoke(responseReader)
  }
}
