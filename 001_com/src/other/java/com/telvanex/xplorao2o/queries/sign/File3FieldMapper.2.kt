/*
 * Builds a File3 from a response reader by passing the reader straight to the File3 constructor,
 * without reading fields itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File3FieldMapper : ResponseFieldMapper<SignUpWithEmailMutation.File3> {
  override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.File3 =
      SignUpWithEmailMutation.File3(responseReader)
}
