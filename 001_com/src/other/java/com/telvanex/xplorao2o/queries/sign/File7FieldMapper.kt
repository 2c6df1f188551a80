/*
 * Builds a File7 from a response reader by passing the reader straight to the File7 constructor,
 * without reading fields itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class File7FieldMapper : ResponseFieldMapper<SignUpWithEmailMutation.File7> {
  override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.File7 =
      SignUpWithEmailMutation.File7(responseReader)
}
