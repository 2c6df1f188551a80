/*
 * Builds a File4 from a response reader by passing the reader straight to the File4 constructor,
 * without reading fields itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File4FieldMapper : ResponseFieldMapper<SignUpWithEmailMutation.File4> {
  override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.File4 =
      SignUpWithEmailMutation.File4(responseReader)
}
