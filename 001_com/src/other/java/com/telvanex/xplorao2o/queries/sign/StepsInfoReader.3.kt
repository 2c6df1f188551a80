/*
 * Builds a StepsInfo1 by passing the Apollo response reader straight to its constructor.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.StepsInfo1

internal object StepsInfoReader  : Function1<ResponseReader, StepsInfo1> {
  override operator fun invoke(reader: ResponseReader): StepsInfo1 = StepsInfo1(reader)
}
