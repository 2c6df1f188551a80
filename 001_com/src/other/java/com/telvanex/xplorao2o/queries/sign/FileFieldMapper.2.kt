/*
 * Builds a File from a response reader by passing the reader straight to the File constructor,
 * without reading fields itself.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FileFieldMapper : ResponseFieldMapper<SignUpWithEmailMutation.File> {
  override fun map(responseReader: ResponseReader): SignUpWithEmailMutation.File =
      SignUpWithEmailMutation.File(responseReader)
}
