/*
 * Function object that turns the reader for a nested object into a new Orig instance on every
 * call.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object FileOrigReader : Lambda<SignUpWithEmailMutation.Orig>(1), (ResponseReader) -> SignUpWithEmailMutation.Orig {
  override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Orig = SignUpWithEmailMutation.Orig(reader)
}
