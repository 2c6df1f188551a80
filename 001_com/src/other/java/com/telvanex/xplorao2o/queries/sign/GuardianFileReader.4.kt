/*
 * Adapts File1 parsing to a plain function type by passing the given ResponseReader straight to
 * File1.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.File1

internal object GuardianFileReader : Function1<ResponseReader, File1> {
  override operator fun invoke(reader: ResponseReader): File1 = File1.invoke(reader)
}
