/*
 * Builds a File2 from a response reader by passing the reader straight to the File2 constructor,
 * without reading fields itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File2FieldMapper : ResponseFieldMapper<SignUpWithEmailMutation.File2> {
  override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.File2 =
      SignUpWithEmailMutation.File2(responseReader)
}
