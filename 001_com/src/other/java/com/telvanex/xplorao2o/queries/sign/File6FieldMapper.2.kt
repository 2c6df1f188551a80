/*
 * Builds a File6 from a response reader by passing the reader straight to the File6 constructor,
 * without reading fields itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File6FieldMapper : ResponseFieldMapper<SignUpWithEmailMutation.File6> {
  override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.File6 =
      SignUpWithEmailMutation.File6(responseReader)
}
