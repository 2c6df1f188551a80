/*
 * Builds SignUpWithEmailMutation.Data from a response reader by passing the reader straight to the
 * Data constructor, without reading fields itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<SignUpWithEmailMutation.Data> {
  override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.Data =
      SignUpWithEmailMutation.Data(responseReader)
}
