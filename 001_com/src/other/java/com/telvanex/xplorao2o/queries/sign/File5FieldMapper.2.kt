/*
 * Builds a File5 from a response reader by passing the reader straight to the File5 constructor,
 * without reading fields itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File5FieldMapper : ResponseFieldMapper<SignUpWithEmailMutation.File5> {
  override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.File5 =
      SignUpWithEmailMutation.File5(responseReader)
}
