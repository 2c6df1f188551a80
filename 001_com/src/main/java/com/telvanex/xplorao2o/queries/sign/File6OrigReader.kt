/*
 * Adapts Orig2 parsing to a plain function type by passing the given ResponseReader straight to
 * Orig2.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Orig2

internal object File6OrigReader : Function1<ResponseReader, Orig2> {
  override operator fun invoke(reader: ResponseReader): Orig2 = Orig2.invoke(reader)
}
