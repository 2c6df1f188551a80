/*
 * Function object that turns the reader for a nested object into a new Orig4 instance on every
 * call.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object File7OrigReader : Lambda<SignUpWithEmailMutation.Orig4>(1), (ResponseReader) -> SignUpWithEmailMutation.Orig4 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Orig4 =
      SignUpWithEmailMutation.Orig4(reader)
}
