/*
 * Function object that turns the reader for a nested object into a new Orig2 instance on every
 * call.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object File3OrigReader : Lambda<SignUpWithEmailMutation.Orig2>(1), (ResponseReader) -> SignUpWithEmailMutation.Orig2 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Orig2 =
      SignUpWithEmailMutation.Orig2(reader)
}
