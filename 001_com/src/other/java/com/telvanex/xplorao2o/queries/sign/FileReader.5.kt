/*
 * Builds a File by passing the given reader straight to File's own invoke and returning the object
 * it produces.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object FileReader : Function1<ResponseReader, SignUpWithEmailMutation.File> {
  override  fun invoke(reader: ResponseReader): SignUpWithEmailMutation.File {
    return SignUpWithEmailMutation.File.invoke(reader)
  }
}
