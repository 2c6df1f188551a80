/*
 * Function object that turns the reader for a nested object into a new Orig1 instance on every
 * call.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object File1OrigReader : Lambda<SignUpWithEmailMutation.Orig1>(1), (ResponseReader) -> SignUpWithEmailMutation.Orig1 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Orig1 =
      SignUpWithEmailMutation.Orig1(reader)
}
