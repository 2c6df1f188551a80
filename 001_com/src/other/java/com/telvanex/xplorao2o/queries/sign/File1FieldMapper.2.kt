/*
 * Builds a File1 from a response reader by passing the reader straight to the File1 constructor,
 * without reading fields itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File1FieldMapper : ResponseFieldMapper<SignUpWithEmailMutation.File1> {
  override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.File1 =
      SignUpWithEmailMutation.File1(responseReader)
}
