/*
 * Function object that turns the reader for a nested object into a new Orig3 instance on every
 * call.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object File5OrigReader : Lambda<SignUpWithEmailMutation.Orig3>(1), (ResponseReader) -> SignUpWithEmailMutation.Orig3 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Orig3 =
      SignUpWithEmailMutation.Orig3(reader)
}
