/*
 * Two-argument-free function object that turns the reader for a nested object into a new
 * SignUpWithEmail instance on every call.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataSignUpWithEmailReader : Lambda<SignUpWithEmailMutation.SignUpWithEmail>(1), (ResponseReader) -> SignUpWithEmailMutation.SignUpWithEmail {
  override fun invoke(reader: ResponseReader): SignUpWithEmailMutation.SignUpWithEmail =
      SignUpWithEmailMutation.SignUpWithEmail(reader)
}
