/*
 * Adapts Thumbnail1 to Apollo's ResponseFieldMapper interface: map hands the reader it receives
 * straight to Thumbnail1's invoke and returns the result unchanged.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Thumbnail1Mapper : ResponseFieldMapper<SignUpWithEmailMutation.Thumbnail1> {
  override  fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Thumbnail1 {
    return SignUpWithEmailMutation.Thumbnail1.invoke(responseReader)
  }
}
